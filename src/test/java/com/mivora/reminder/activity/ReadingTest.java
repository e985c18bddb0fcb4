/*
 * Tests the reading path. It checks a category's story list, the story text, its size and title,
 * and bookmark toggling across the left and right button sets. It also covers sharing, night mode,
 * and listening through an audio file or through text-to-speech. Static helpers open a category
 * from a hand-built intent, click a row and build StoriesActivity from the intent that click
 * started; ListsTest and SettingsTest reuse them. Story ids and texts come from the bundled data.
 */
package com.mivora.reminder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivora.reminder.DataManager;
import com.mivora.reminder.R;
import com.mivora.reminder.model.StoriesModel;
import com.mivora.reminder.utils.SPmanager;
import com.mivora.reminder.utils.TTS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The extras copy the keys MainActivity's adapter sends; img and name are fixed whatever the
     * id, so only the id picks the stories listed.
     */
    static SubStoriesActivity openCategory(int id) {
        Intent intent = new Intent().putExtra("id", id).putExtra("img", R.drawable.dll1).putExtra("name", "Category");
        return Robolectric.buildActivity(SubStoriesActivity.class, intent).setup().get();
    }

    /**
     * Returns the controller rather than the activity so a caller can drive pause, stop and
     * destroy. It also asserts that the row click targets StoriesActivity.
     */
    static ActivityController<StoriesActivity> startStory(int categoryId, int row) {
        SubStoriesActivity category = openCategory(categoryId);
        ((RecyclerView) category.findViewById(R.id.rvStories)).getChildAt(row).performClick();
        Intent intent = shadowOf(category).getNextStartedActivity();
        assertEquals(StoriesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StoriesActivity.class, intent).setup();
    }

    static StoriesActivity openStory(int categoryId, int row) {
        return startStory(categoryId, row).get();
    }

    /**
     * Keeps list order, so comparing with List.of checks both which stories are stored and their
     * order.
     */
    static List<Integer> ids(List<StoriesModel> stories) {
        List<Integer> ids = new ArrayList<>();
        for (StoriesModel story : stories) {
            ids.add(story.story_id);
        }
        return ids;
    }

    /**
     * Gives the resource id the view's current drawable was created from, read through its shadow,
     * so tests can tell which icon is shown.
     */
    static int drawableOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoryListsItsStoriesOrSaysItHasNone() {
        SubStoriesActivity fables = openCategory(2);
        RecyclerView rvStories = fables.findViewById(R.id.rvStories);
        // Category 2 (Fables) holds two stories; category 4 holds none and must show the empty
        // message instead.
        assertEquals(2, rvStories.getAdapter().getItemCount());
        assertEquals("The Tortoise and the Hare", ((TextView) rvStories.getChildAt(0).findViewById(R.id.tvStoriesTitle)).getText().toString());
        assertEquals(View.GONE, fables.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.VISIBLE, openCategory(4).findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void readingShowsTheStoryAndMarksItRead() {
        StoriesActivity story = openStory(2, 1);
        TextView tvStories = story.findViewById(R.id.tvStories);
        // The text is the title, a line holding one space, then the body. getTextSize is in
        // pixels, and 17 matches the default of 17 that SettingsTest reads from the size bar.
        assertTrue(tvStories.getText().toString().startsWith("The Crow and the Pitcher\n \nA thirsty crow"));
        assertEquals(17f, tvStories.getTextSize(), 0.01f);
        // Opened from a category rather than the recent list, the title is a single space.
        assertEquals(" ", ((TextView) story.findViewById(R.id.tvTitle)).getText().toString());
        // Opening a story records it as read; row 1 of category 2 is story 5.
        assertEquals(List.of(5), ids(new DataManager(context).getBookmarkAndRecentData(true)));
    }

    @Test
    public void bookmarkTogglesTheStoryInTheBookmarks() {
        // Row 1 of category 1 is story 2.
        StoriesActivity story = openStory(1, 1);
        story.findViewById(R.id.btnBookMark).performClick();
        assertEquals(List.of(2), ids(new DataManager(context).getBookmarkAndRecentData(false)));
        assertEquals(R.drawable.ic_bookmark_fill, drawableOf(story, R.id.btnBookMark));
        SPmanager.saveValueBoolean(context, "isRight", true);
        // A story opened after isRight is set shows the filled icon on its right-hand button, so
        // the bookmark state is read when the screen opens.
        assertEquals(R.drawable.ic_bookmark_fill, drawableOf(openStory(1, 1), R.id.btnBookMarkRight));

        // The right-hand button on the first screen also unbookmarks and updates the left icon, so
        // both button sets share one state.
        story.findViewById(R.id.btnBookMarkRight).performClick();
        assertTrue(new DataManager(context).getBookmarkAndRecentData(false).isEmpty());
        assertEquals(R.drawable.ic_bookmark_outline, drawableOf(story, R.id.btnBookMark));
    }

    @Test
    public void shareSendsTheStoryText() {
        StoriesActivity story = openStory(3, 0);
        story.findViewById(R.id.btnShareRight).performClick();
        Intent chooser = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, which carries the story text as
        // plain text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("The moon yawned"));
    }

    @Test
    public void nightModeSwitchesTheBackgroundAndBack() {
        StoriesActivity story = openStory(1, 0);
        View bg = story.findViewById(R.id.bg);
        story.findViewById(R.id.btnNightMode).performClick();
        // The first press sets the warm background and swaps the icon on the right-hand twin as
        // well; pressing that twin restores the green background and the moon icon.
        assertEquals(Color.parseColor("#d4bc74"), ((ColorDrawable) bg.getBackground()).getColor());
        assertEquals(R.drawable.ic_baseline_brightness_7_24, drawableOf(story, R.id.btnNightModeRight));
        story.findViewById(R.id.btnNightModeRight).performClick();
        assertEquals(Color.parseColor("#a3d3a3"), ((ColorDrawable) bg.getBackground()).getColor());
        assertEquals(R.drawable.ic_baseline_brightness_3_24, drawableOf(story, R.id.btnNightMode));
    }

    @Test
    public void listenPlaysTheStoryFileOrSpeaksItsTextAndStops() {
        // Every data source reports a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare and play whatever file the story names.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
        ActivityController<StoriesActivity> controller = startStory(1, 0);
        StoriesActivity withFile = controller.get();
        withFile.findViewById(R.id.ivPlay).performClick();
        // The player is a private field of mp3Play, read by reflection.
        MediaPlayer player = ReflectionHelpers.getField(withFile.mp3Play, "mediaPlayer");
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, withFile.findViewById(R.id.ivStop).getVisibility());
        withFile.findViewById(R.id.ivStop).performClick();
        assertEquals(View.VISIBLE, withFile.findViewById(R.id.ivPlay).getVisibility());
        // Stopping releases the player and clears the field.
        assertNull(ReflectionHelpers.getField(withFile.mp3Play, "mediaPlayer"));
        withFile.findViewById(R.id.ivPlay).performClick();
        controller.pause().stop().destroy();
        // Destroying the screen while playing clears the player as well.
        assertNull(ReflectionHelpers.getField(withFile.mp3Play, "mediaPlayer"));

        // English must be marked available for the speech engine to accept the language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // Row 1 of category 1 has no audio file, so playing falls back to speech.
        controller = startStory(1, 1);
        StoriesActivity withoutFile = controller.get();
        withoutFile.findViewById(R.id.ivPlay).performClick();
        ShadowTextToSpeech tts = shadowOf(TTS.tts);
        // The test fires onInit with SUCCESS itself; only then is the text spoken.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(tts.getLastSpokenText().startsWith("A boy found a coin"));
        withoutFile.findViewById(R.id.ivStop).performClick();
        // Stopping shuts the engine down and hides the stop button.
        assertTrue(tts.isShutdown());
        assertEquals(View.GONE, withoutFile.findViewById(R.id.ivStop).getVisibility());
        withoutFile.findViewById(R.id.ivPlay).performClick();
        controller.pause().stop().destroy();
        // TTS.tts is read again after destroy because the second play may have created a new
        // engine.
        assertTrue(shadowOf(TTS.tts).isShutdown());
    }
}
