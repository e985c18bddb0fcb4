/*
 * Tests BookmarkActivity in its two modes: the bookmark list, and the recently read list reached
 * from the home screen's recent icon. Stories are first bookmarked or marked read through
 * DataManager. Then a row is clicked and the clear button's confirmation is answered. Storage is
 * read back through fresh DataManager instances. A clear must empty only the list on screen and
 * leave the other list untouched.
 */
package com.mivora.reminder.activity;

import static com.mivora.reminder.activity.ReadingTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivora.reminder.DataManager;
import com.mivora.reminder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Taps the delete button and presses the given button on the newest AlertDialog. It then runs
     * pending main-looper work so whatever the click posted has finished before the caller
     * asserts.
     */
    private static void answerClearDialog(BookmarkActivity list, int button) {
        list.findViewById(R.id.btnBookMarkDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookmarksListOpensAndClearsTheBookmarkedStories() {
        // With nothing stored, the empty-list message is shown.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(BookmarkActivity.class).setup().get().findViewById(R.id.tvNoData).getVisibility());

        DataManager dataManager = new DataManager(context);
        dataManager.bookMarkStories("4");
        dataManager.recentStories("4");
        // getBookmarkAndRecentData(false) gives bookmarks and true gives recently read stories, as
        // the asserts below rely on.
        assertEquals(List.of(4), ids(dataManager.getBookmarkAndRecentData(false)));
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        assertEquals(View.GONE, bookmarks.findViewById(R.id.tvNoData).getVisibility());
        RecyclerView rvBookMarkStories = bookmarks.findViewById(R.id.rvBookMarkStories);
        assertEquals(1, rvBookMarkStories.getAdapter().getItemCount());
        rvBookMarkStories.getChildAt(0).performClick();
        Intent story = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(4, story.getIntExtra("story_id", 0));
        // The default passed is true, so this passes only when the extra is present and false.
        assertFalse(story.getBooleanExtra("is_recent", true));

        // Cancelling keeps the bookmark.
        answerClearDialog(bookmarks, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of(4), ids(new DataManager(context).getBookmarkAndRecentData(false)));
        // Confirming empties the bookmarks, keeps story 4 in the recent list and finishes the
        // screen.
        answerClearDialog(bookmarks, AlertDialog.BUTTON_POSITIVE);
        assertTrue(new DataManager(context).getBookmarkAndRecentData(false).isEmpty());
        assertEquals(List.of(4), ids(new DataManager(context).getBookmarkAndRecentData(true)));
        assertTrue(bookmarks.isFinishing());
    }

    @Test
    public void recentlyReadListOpensAndClearsTheStoriesRead() {
        // Story 6 goes into both lists, so clearing the recent list can be shown to spare the
        // bookmark.
        new DataManager(context).recentStories("6");
        new DataManager(context).bookMarkStories("6");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivRecent).performClick();
        // Built from the intent the recent icon started, so the is_recent extra reaches the list.
        BookmarkActivity recent = Robolectric.buildActivity(BookmarkActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Recently read", ((TextView) recent.findViewById(R.id.tvBookmark)).getText().toString());

        ((RecyclerView) recent.findViewById(R.id.rvBookMarkStories)).getChildAt(0).performClick();
        StoriesActivity story = Robolectric.buildActivity(StoriesActivity.class, shadowOf(recent).getNextStartedActivity()).setup().get();
        // A story opened from the recent list carries "Recently read" as its title.
        assertEquals("Recently read", ((TextView) story.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) story.findViewById(R.id.tvStories)).getText().toString().startsWith("The Sleepy Moon"));

        // Fresh DataManager reads confirm that the clear reached storage, not only the adapter.
        answerClearDialog(recent, AlertDialog.BUTTON_POSITIVE);
        assertTrue(new DataManager(context).getBookmarkAndRecentData(true).isEmpty());
        assertEquals(List.of(6), ids(new DataManager(context).getBookmarkAndRecentData(false)));
    }
}
