/*
 * Speaks a text aloud: Talk builds a TextToSpeech engine and, once it is ready, sets English, a
 * lower pitch and the stored speech rate before speaking; stop halts and releases that engine.
 */
package com.mivora.reminder.utils;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public class TTS {

    public static TextToSpeech tts;
    public static String S_str;
    private static MyPref myPref;

    public static void Talk(final Context context, String str) {
        // Kept static because the init callback runs later and reads it then, so it speaks the
        // latest Talk's text.
        S_str = str;
        myPref = MyPref.getPreferences(context);
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = tts.setLanguage(Locale.ENGLISH);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(context, "This language is not supported!", Toast.LENGTH_SHORT).show();
                    } else {
                        tts.setPitch(0.6f);
                        tts.setSpeechRate(Float.valueOf(myPref.getVoiceSpeed()));
                    }
                }

                // The four-argument speak exists only from Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // QUEUE_FLUSH drops any pending speech first.
                    tts.speak(S_str, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    tts.speak(S_str, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

    /**
     * A shut-down engine cannot speak again; the next Talk makes a new one.
     */
    public static void stop() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }
}
