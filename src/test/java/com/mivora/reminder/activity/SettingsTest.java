/*
 * Tests SettingActivity: dark and light mode, the text size bar, the theme colour dialog, the
 * voice speed screen and right-to-left layouts. Each change is saved through SPmanager. It is then
 * observed on a newly built screen: MainActivity built from the intent settings started,
 * StoriesActivity through ReadingTest's helpers, or a rebuilt settings or voice speed screen.
 * Building a new screen proves the preference is read back in onCreate, not only applied to live
 * views.
 */
package com.mivora.reminder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivora.reminder.R;
import com.mivora.reminder.utils.SPmanager;
import com.mivora.reminder.utils.TTS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Asserts that settings restarted the home screen and builds it from that intent, so
     * MainActivity reloads theme and isDark.
     */
    private static MainActivity restartedMain(SettingActivity setting) {
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Reads a plain background colour; it throws ClassCastException if the view's background is
     * not a ColorDrawable.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void darkAndLightModeRestartHomeInTheirColours() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The dark switch stores isDark, and the rebuilt home paints rLayout black.
        setting.findViewById(R.id.darkMode).performClick();
        assertTrue(SPmanager.getPreferenceBoolean(setting, "isDark"));
        assertEquals(Color.BLACK, background(restartedMain(setting).findViewById(R.id.rLayout)));

        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A settings screen built after dark mode offers the light switch.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.lightMode).getVisibility());
        setting.findViewById(R.id.lightMode).performClick();
        assertEquals(Color.WHITE, background(restartedMain(setting).findViewById(R.id.rLayout)));
    }

    @Test
    public void textSizeIsSavedWhenTheBarIsLetGoAndUsedByStories() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SeekBar rangeSeekbar = setting.findViewById(R.id.rangeSeekbar);
        assertEquals(17, rangeSeekbar.getProgress());
        // setProgress alone saves nothing. With no real touch, the test calls onStopTrackingTouch
        // itself, and the value is stored as the string "24".
        rangeSeekbar.setProgress(24);
        shadowOf(rangeSeekbar).getOnSeekBarChangeListener().onStopTrackingTouch(rangeSeekbar);
        assertEquals("24", SPmanager.getPreference(setting, "text_size"));

        StoriesActivity story = ReadingTest.openStory(1, 0);
        // A story opened afterwards uses the saved size instead of the default 17.
        assertEquals(24f, ((TextView) story.findViewById(R.id.tvStories)).getTextSize(), 0.01f);
    }

    @Test
    public void pickedThemeColourIsSavedAndRestartsHomeInIt() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tvTheme).performClick();
        // The dialog's custom slot holds a container whose first child is the swatch grid. Child 0
        // is the first swatch, "#D32F2F", the first entry of ColorSwatch._700.
        ViewGroup colours = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        colours.getChildAt(0).performClick();
        assertEquals("#D32F2F", SPmanager.getPreference(setting, "theme_color"));

        MainActivity main = restartedMain(setting);
        // The static theme field shows the rebuilt home reloaded the saved colour.
        assertEquals("#D32F2F", MainActivity.theme);
        assertEquals(Color.parseColor("#D32F2F"), background(main.findViewById(R.id.rLayoutTop)));
    }

    @Test
    public void chosenVoiceSpeedIsSavedShownAndSpoken() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btnVoiceSpeed).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        VoiceSpeedActivity voiceSpeed = Robolectric.buildActivity(VoiceSpeedActivity.class, intent).setup().get();
        ((RadioGroup) voiceSpeed.findViewById(R.id.rgSpeed)).getChildAt(2).performClick();

        // Rebuilding from the same intent shows the third choice was saved, not merely checked on
        // the old screen.
        voiceSpeed = Robolectric.buildActivity(VoiceSpeedActivity.class, intent).setup().get();
        assertTrue(((RadioButton) ((RadioGroup) voiceSpeed.findViewById(R.id.rgSpeed)).getChildAt(2)).isChecked());

        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        TTS.Talk(context, "Once upon a time");
        shadowOf(TTS.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // mParams is a private Bundle of TextToSpeech; setSpeechRate stores the rate times 100
        // there, so 150 means a rate of 1.5.
        Bundle params = ReflectionHelpers.getField(TTS.tts, "mParams");
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
    }

    @Test
    public void rightToLeftScreensShowTheirRightHandTwins() {
        // Set once; every screen built afterwards must show its right-hand views and hide the
        // left-hand ones.
        SPmanager.saveValueBoolean(context, "isRight", true);
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.rLayoutRight).getVisibility());
        assertEquals(View.GONE, bookmarks.findViewById(R.id.rLayoutLeft).getVisibility());
        SubStoriesActivity category = ReadingTest.openCategory(1);
        assertEquals(View.VISIBLE, category.findViewById(R.id.ivBackRight).getVisibility());
        assertEquals(View.GONE, category.findViewById(R.id.ivBack).getVisibility());
        StoriesActivity story = ReadingTest.openStory(1, 0);
        assertEquals(View.VISIBLE, story.findViewById(R.id.rLayoutTopRight).getVisibility());
        assertEquals(View.GONE, story.findViewById(R.id.rLayoutTop).getVisibility());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ivBackRight).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.ivBack).getVisibility());
    }
}
