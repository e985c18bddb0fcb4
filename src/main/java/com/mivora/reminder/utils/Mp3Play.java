/*
 * Plays a raw resource named by file from a millisecond offset and keeps at most one MediaPlayer.
 * play stops and releases the previous player first, and stop is harmless when nothing is playing.
 */
package com.mivora.reminder.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class Mp3Play {
    MediaPlayer mediaPlayer;

    public void play(Context context, int position, String file) {
        stop();
        int resID = context.getResources().getIdentifier(file, "raw", context.getPackageName());
        mediaPlayer = MediaPlayer.create(context, resID);
        mediaPlayer.seekTo(position);
        mediaPlayer.start();
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
