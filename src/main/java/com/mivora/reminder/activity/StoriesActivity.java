/*
 * Shows one story, received through intent extras, and lets the user hear it, bookmark it, share
 * it or change the reading background. onCreate copies the extras into fields and MyPref and marks
 * the story as recent through DataManager. It then styles whichever header variant the "isRight"
 * preference selects, using MainActivity.theme and MainActivity.isDark. Playback uses Mp3Play with
 * the raw file name when the "file" extra is non-empty, and TTS on the story text otherwise.
 * ivPlay and ivStop swap visibility so only the currently possible action shows. An interstitial
 * ad is reloaded on every resume and, once loaded, is shown on back; closing it calls
 * onBackPressed again.
 */
package com.mivora.reminder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mivora.reminder.DataManager;
import com.mivora.reminder.R;
import com.mivora.reminder.utils.Mp3Play;
import com.mivora.reminder.utils.MyPref;
import com.mivora.reminder.utils.SPmanager;
import com.mivora.reminder.utils.TTS;

public class StoriesActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    TextView tvTitle, tvStories, tvTitleRight;
    /**
     * Most header controls exist twice, a plain one and a "Right" one, because only one header row
     * is visible at a time, so each colour and icon update writes both copies.
     */
    ImageView btnShare, ivPlay, ivStop, btnBookMark, ivBack, btnNightMode, btnNightModeRight, btnShareRight,
            btnBookMarkRight, ivBackRight;
    RelativeLayout rLayout, rLayoutTop, rLayoutTopRight;
    LinearLayout btnPlay;
    ScrollView scrollView;
    CardView cardView;
    /**
     * The defaults matter when an extra is absent: is_bookmark "0" takes the outline-icon branch,
     * and file "" sends playback to TTS instead of Mp3Play.
     */
    String story, story_title, is_bookmark = "0", file = "";
    DataManager dataManager;
    private InterstitialAd interstitialAd;
    MyPref myPref;
    boolean isBookMark = false;
    boolean isRecent = false;
    boolean isNight = false;
    int story_id;
    /**
     * getIdentifier returns 0 when no raw resource has the given name; the value is only logged,
     * since playback passes the file name itself to Mp3Play.
     */
    int resID = 0;
    int read_state;
    Mp3Play mp3Play;

    /**
     * Creating the player here means onResume and onDestroy can call mp3Play.stop() even if
     * nothing was ever played.
     */
    public StoriesActivity() {
        mp3Play = new Mp3Play();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories);

        // On M and later the translucent flag is cleared and system bar backgrounds are enabled so
        // the colour actually shows; on Lollipop only the colour is set. MainActivity.theme must
        // be a string Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(MainActivity.theme));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(MainActivity.theme));
        }


        // Each read is guarded by hasExtra, so a missing key keeps the field default (0, null,
        // "0", false or ""), and extras is non-null whenever any hasExtra call is true.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (intent.hasExtra("read_state"))
            read_state = extras.getInt("read_state");

        if (intent.hasExtra("story_id"))
            story_id = extras.getInt("story_id");

        if (intent.hasExtra("story"))
            story = extras.getString("story");

        if (intent.hasExtra("story_title"))
            story_title = extras.getString("story_title");

        if (intent.hasExtra("is_bookmark"))
            is_bookmark = extras.getString("is_bookmark");

        if (intent.hasExtra("is_recent"))
            isRecent = extras.getBoolean("is_recent");

        if (intent.hasExtra("file")) {
            file = extras.getString("file");
            Log.e("--url----", "--  " + file);
        }

        // Because file defaults to "", the lookup runs unless a "file" extra was sent with a null
        // value.
        if (file != null) {
            resID = getResources().getIdentifier(file, "raw", getPackageName());
            Log.e("resID", "---  " + resID);
        }

        // The current story is persisted as strings, so a read_state of 2 is stored as "2" and a
        // missing story is stored as null.
        myPref = MyPref.getPreferences(getApplicationContext());
        myPref.setReadState(String.valueOf(read_state));
        myPref.setStoryId(String.valueOf(story_id));
        myPref.setStory(story);
        myPref.setStoryTitle(story_title);
        myPref.setIsBookmark(is_bookmark);

        dataManager = new DataManager(this);
        dataManager.recentStories(String.valueOf(story_id));


        tvTitle = findViewById(R.id.tvTitle);
        ivPlay = findViewById(R.id.ivPlay);
        btnShare = findViewById(R.id.btnShare);
        btnBookMark = findViewById(R.id.btnBookMark);
        rLayout = findViewById(R.id.rLayout);
        ivBack = findViewById(R.id.ivBack);
        tvStories = findViewById(R.id.tvStories);
        ivStop = findViewById(R.id.ivStop);
        btnPlay = findViewById(R.id.btnPlay);
        btnNightMode = findViewById(R.id.btnNightMode);
        btnNightModeRight = findViewById(R.id.btnNightModeRight);
        scrollView = findViewById(R.id.bg);
        rLayoutTop = findViewById(R.id.rLayoutTop);
        cardView = findViewById(R.id.cardView);
        rLayoutTopRight = findViewById(R.id.rLayoutTopRight);
        btnShareRight = findViewById(R.id.btnShareRight);
        btnBookMarkRight = findViewById(R.id.btnBookMarkRight);
        ivBackRight = findViewById(R.id.ivBackRight);
        tvTitleRight = findViewById(R.id.tvTitleRight);


        // The "isRight" preference shows exactly one of the two header rows; the other is GONE.
        if (SPmanager.getPreferenceBoolean(getApplicationContext(), "isRight")) {
            rLayoutTopRight.setVisibility(View.VISIBLE);
            rLayoutTop.setVisibility(View.GONE);
        }else {
            rLayoutTopRight.setVisibility(View.GONE);
            rLayoutTop.setVisibility(View.VISIBLE);
        }


        rLayoutTop.setBackgroundColor(Color.parseColor(MainActivity.theme));
        rLayoutTopRight.setBackgroundColor(Color.parseColor(MainActivity.theme));
        cardView.setCardBackgroundColor(Color.parseColor(MainActivity.theme));

        // The play control is shown only when the play_button string resource reads "true",
        // ignoring case; any other value hides it.
        if (getResources().getString(R.string.play_button).equalsIgnoreCase("true")) {
            btnPlay.setVisibility(View.VISIBLE);
        } else {
            btnPlay.setVisibility(View.GONE);
        }

        // The text size preference is stored as a string and applied in sp, so "20" gives 20sp;
        // with no stored value the size falls back to 17.
        String textsize = SPmanager.getPreference(this, "text_size");
        if (textsize != null)
            tvStories.setTextSize(Float.parseFloat(textsize));
        else
            tvStories.setTextSize(17);

        // Dark mode puts black header text and icons on the themed header and white story text on
        // a black page; light mode swaps black and white.
        if (MainActivity.isDark) {
            rLayout.setBackgroundColor(getResources().getColor(R.color.black));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            tvTitleRight.setTextColor(getResources().getColor(R.color.black));
            tvStories.setTextColor(getResources().getColor(R.color.white));

            btnBookMark.setColorFilter(getResources().getColor(R.color.black));
            btnBookMarkRight.setColorFilter(getResources().getColor(R.color.black));
            ivBack.setColorFilter(getResources().getColor(R.color.black));
            ivBackRight.setColorFilter(getResources().getColor(R.color.black));
            btnShare.setColorFilter(getResources().getColor(R.color.black));
            btnShareRight.setColorFilter(getResources().getColor(R.color.black));
            ivPlay.setColorFilter(getResources().getColor(R.color.black));
            ivStop.setColorFilter(getResources().getColor(R.color.black));
        } else {
            rLayout.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            tvTitleRight.setTextColor(getResources().getColor(R.color.white));
            tvStories.setTextColor(getResources().getColor(R.color.black));
            btnBookMark.setColorFilter(getResources().getColor(R.color.white));
            btnBookMarkRight.setColorFilter(getResources().getColor(R.color.white));
            ivBack.setColorFilter(getResources().getColor(R.color.white));
            ivBackRight.setColorFilter(getResources().getColor(R.color.white));
            btnShare.setColorFilter(getResources().getColor(R.color.white));
            btnShareRight.setColorFilter(getResources().getColor(R.color.white));
            ivPlay.setColorFilter(getResources().getColor(R.color.white));
            ivStop.setColorFilter(getResources().getColor(R.color.white));
        }


        if (isRecent) {
            tvTitle.setText("Recently read");
            tvTitleRight.setText("Recently read");
        } else {
            tvTitle.setText(" ");
            tvTitleRight.setText(" ");
        }
        // The body shows the title, a blank line, then the story text in one TextView.
        tvStories.setText(story_title + "\n \n" + story);

        // Only "1" fills the bookmark icons and sets isBookMark; any other non-empty value besides
        // "0" leaves the icons untouched and isBookMark false.
        if (is_bookmark != null && !is_bookmark.equals("0") && !is_bookmark.equals("")) {
            if (is_bookmark.equals("1")) {
                btnBookMark.setImageResource(R.drawable.ic_bookmark_fill);
                btnBookMarkRight.setImageResource(R.drawable.ic_bookmark_fill);
                isBookMark = true;
            }
        } else {
            btnBookMark.setImageResource(R.drawable.ic_bookmark_outline);
            btnBookMarkRight.setImageResource(R.drawable.ic_bookmark_outline);
            isBookMark = false;
        }

        // Tapping play shows the stop icon at once, before the chosen player starts.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivStop.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                if (file != null && !file.equalsIgnoreCase(""))
                    mp3Play.play(getApplicationContext(), 0, file);
                else {
                    // Runs of whitespace collapse to one space, so "Once\n\n  upon" becomes "Once
                    // upon"; the result is written back into story, so a later share sends the
                    // collapsed text.
                    story = story.trim().replaceAll("\\s+", " ");
                    TTS.Talk(getApplicationContext(), story);
                }

            }
        });
        // Both players are stopped whichever one was started, so the handler needs no record of
        // the playback source.
        ivStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivStop.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                TTS.stop();
                mp3Play.stop();
            }
        });
    }

    /**
     * A fresh interstitial is requested on every resume, and any playback from before is stopped;
     * a failure from mp3Play.stop() here is logged rather than thrown.
     */
    @Override
    public void onResume() {
        super.onResume();
        interstitialAd();
        TTS.stop();
        try {
            mp3Play.stop();
        } catch (Exception e) {
            Log.e("Exception", "----   " + e.toString());

        }
    }

    /**
     * Playback is stopped so speech or audio does not continue after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TTS.stop();
        mp3Play.stop();
    }

    /**
     * Routes through onBackPressed so the interstitial check also applies to the on-screen back
     * arrow.
     */
    public void onBack(View v) {
        onBackPressed();
    }

    //load inter ad
    private void interstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onBackPressed();
            }
        });


    }

    /**
     * With a loaded ad, back shows the ad instead of finishing; the activity is left through
     * onAdClosed. With no loaded ad it finishes normally.
     */
    @Override
    public void onBackPressed() {
        try {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            onBackPressed();
            Log.e("TAG", "onAdLoaded: " + e.getMessage());
        }

    }


    /**
     * Any status other than TextToSpeech.SUCCESS is reported to the user with a short toast.
     */
    @Override
    public void onInit(int i) {
        if (i != TextToSpeech.SUCCESS) {
            Toast.makeText(this, "Not Support in your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips isBookMark first and then acts on the new value. Bookmarking calls bookMarkStories and
     * fileAdd with the id as a string and fills both icons; unbookmarking only calls
     * unBookMarkStories and restores the outline icons.
     */
    public void btnBookMark(View view) {
        isBookMark = !isBookMark;
        if (isBookMark) {
            dataManager.bookMarkStories(String.valueOf(story_id));
            dataManager.fileAdd(String.valueOf(story_id));
            btnBookMark.setImageResource(R.drawable.ic_bookmark_fill);
            btnBookMarkRight.setImageResource(R.drawable.ic_bookmark_fill);
            Toast.makeText(getApplicationContext(), "Stories Bookmark.", Toast.LENGTH_SHORT).show();
        } else {
            btnBookMark.setImageResource(R.drawable.ic_bookmark_outline);
            btnBookMarkRight.setImageResource(R.drawable.ic_bookmark_outline);
            dataManager.unBookMarkStories(String.valueOf(story_id));
        }
    }

    /**
     * Shares the story text, followed on a new line by a store link built from this package name,
     * through the system chooser.
     */
    public void btnShare(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "StoryReader");
        share.putExtra(Intent.EXTRA_TEXT, story + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * isNight starts false on every creation, so the first tap always takes the first branch
     * whatever MainActivity.isDark is. Only the scroll view background and the two icons change;
     * the text colour is the same in both branches.
     */
    public void nightMode(View view) {
        if (!isNight) {
            isNight = true;
            btnNightMode.setImageResource(R.drawable.ic_baseline_brightness_7_24);
            btnNightModeRight.setImageResource(R.drawable.ic_baseline_brightness_7_24);
            scrollView.setBackgroundColor(Color.parseColor("#d4bc74"));
            tvStories.setTextColor(Color.parseColor("#424242"));
        } else {
            isNight = false;
            btnNightMode.setImageResource(R.drawable.ic_baseline_brightness_3_24);
            btnNightModeRight.setImageResource(R.drawable.ic_baseline_brightness_3_24);
            scrollView.setBackgroundColor(Color.parseColor("#a3d3a3"));
            tvStories.setTextColor(Color.parseColor("#424242"));
        }
    }
}
