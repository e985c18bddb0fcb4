/*
 * Robolectric tests of the launch path: the splash screen's title colour and right-to-left flag,
 * its timed hand-off to MainActivity, and the home list's rows and click targets. Activities are
 * built with Robolectric.buildActivity(...).setup(), which drives them through create, start and
 * resume. Started activities are read as intents from each activity's shadow instead of being
 * launched, and are built by hand when the next screen is needed. The expected names and counts
 * come from the bundled category data.
 */
package com.mivora.reminder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivora.reminder.R;
import com.mivora.reminder.utils.SPmanager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    /**
     * Locale.setDefault changes the whole JVM, and the right-to-left test sets it. JUnit creates a
     * fresh test instance per test, so the captured locale is the one in force before that test.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void splashStartsMainActivityWhichListsTheShippedCategories() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Under the default locale the splash must leave isRight false.
        assertFalse(SPmanager.getPreferenceBoolean(context, "isRight"));
        assertEquals(Color.BLACK, ((TextView) splash.findViewById(R.id.tx_title)).getCurrentTextColor());

        // Robolectric's main looper stays paused until told to run. Advancing it two seconds lets
        // the splash's delayed start of the next screen fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds MainActivity from the intent the splash started, as a real launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView recyclerView = main.findViewById(R.id.recyclerView);
        assertEquals(4, recyclerView.getAdapter().getItemCount());
        // getChildAt reads laid-out row views, which match adapter positions here because the list
        // has not been scrolled.
        assertEquals("Moral Stories", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tvCategory)).getText().toString());
        assertEquals("3 Stories", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
        assertEquals("Folk Tales", ((TextView) recyclerView.getChildAt(3).findViewById(R.id.tvCategory)).getText().toString());
        // Row 3 has no stories, so the count text falls back to "0 Stories".
        assertEquals("0 Stories", ((TextView) recyclerView.getChildAt(3).findViewById(R.id.tvCount)).getText().toString());
    }

    @Test
    public void splashFollowsDarkModeAndRightToLeftLocales() {
        // Saved once before the loop; each splash built afterwards must turn its title white.
        SPmanager.saveValueBoolean(context, "isDark", true);
        for (String language : new String[]{"ar", "ur", "fa"}) {
            Locale.setDefault(new Locale(language));
            // A new splash is built for each language, after the default locale has been switched.
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            assertEquals(Color.WHITE, ((TextView) splash.findViewById(R.id.tx_title)).getCurrentTextColor());
            // The language is the assertion message, so a failure names the locale that broke.
            assertTrue(language, SPmanager.getPreferenceBoolean(context, "isRight"));
        }
    }

    @Test
    public void homeOpensACategoryAndTheTopBarScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recyclerView = main.findViewById(R.id.recyclerView);
        // Row 1 is Fables, id 2, whose drawable resolves to dll2; these are the extras
        // MainActivity's adapter puts on the intent.
        recyclerView.getChildAt(1).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(SubStoriesActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra("id", 0));
        assertEquals(R.drawable.dll2, category.getIntExtra("img", 0));
        assertEquals("Fables", category.getStringExtra("name"));

        main.findViewById(R.id.ivBookmark).performClick();
        Intent bookmarks = shadowOf(main).getNextStartedActivity();
        assertEquals(BookmarkActivity.class.getName(), bookmarks.getComponent().getClassName());
        // The bookmark icon adds no is_recent extra, so the false default comes back.
        assertFalse(bookmarks.getBooleanExtra("is_recent", false));
        main.findViewById(R.id.ivSetting).performClick();
        // getNextStartedActivity consumes intents in start order, so each click's intent is read
        // right after that click.
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
