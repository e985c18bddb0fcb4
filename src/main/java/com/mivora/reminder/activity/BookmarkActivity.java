/*
 * Shows either the bookmarked stories or the recently read ones, chosen by the boolean "is_recent"
 * intent extra, and lets the user clear that whole list. onCreate sets up the colors, the left- or
 * right-handed header and the banner ad. onResume reloads the list from DataManager every time the
 * screen returns, so flags changed in StoriesActivity appear. The delete buttons open a
 * confirmation dialog that clears the flag on every listed story and then leaves. Leaving goes
 * through onBackPressed, which first shows a loaded interstitial; closing that ad calls
 * onBackPressed again.
 */
package com.mivora.reminder.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mivora.reminder.DataManager;
import com.mivora.reminder.R;
import com.mivora.reminder.adapter.StoriesAdapter;
import com.mivora.reminder.model.StoriesModel;
import com.mivora.reminder.utils.SPmanager;

import java.util.ArrayList;

public class BookmarkActivity extends AppCompatActivity {

    RecyclerView rvBookMarkStories;
    StoriesAdapter storiesAdapter;
    DataManager dataManager;
    RelativeLayout rLayout, rLayoutLeft, rLayoutRight, rLayoutTop;
    /**
     * Stories currently shown. onResume replaces this list, and deleteDialog reads it to collect
     * ids.
     */
    ArrayList<StoriesModel> storiesModelArrayList = new ArrayList<>();
    ImageView btnBookMarkDelete, btnBookMarkDeleteRight, ivBackRight;
    ImageView ivBack;
    TextView tvBookmark, tvNoData;
    /**
     * Recreated and reloaded on every onResume; onBackPressed shows it when it has loaded.
     */
    private InterstitialAd interstitialAd;
    ImageView ivBookmark;
    private AdView mAdView;
    /**
     * Mode taken from the intent: true lists read stories and false lists bookmarks. It also
     * selects which clearing method the dialog calls.
     */
    boolean isRecent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        // MainActivity.theme must be a color string that Color.parseColor accepts, or parseColor
        // throws. On M and above, the translucent status flag is cleared and system bar background
        // drawing is enabled before the color is set. Between Lollipop and M only the color is
        // set, and older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(MainActivity.theme));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(MainActivity.theme));
        }
        // The callback is empty, so nothing waits for initialization before the banner request
        // below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdView mAdView1 = new AdView(this);
        mAdView1.setAdSize(AdSize.BANNER);
        rLayout = findViewById(R.id.rLayout);
        ivBack = findViewById(R.id.ivBack);
        ivBackRight = findViewById(R.id.ivBackRight);
        tvBookmark = findViewById(R.id.tvBookmark);
        tvNoData = findViewById(R.id.tvNoData);
        ivBookmark = findViewById(R.id.ivBookmark);
        btnBookMarkDelete = findViewById(R.id.btnBookMarkDelete);
        btnBookMarkDeleteRight = findViewById(R.id.btnBookMarkDeleteRight);
        rLayoutTop = findViewById(R.id.rLayoutTop);
        rLayoutLeft = findViewById(R.id.rLayoutLeft);
        rLayoutRight = findViewById(R.id.rLayoutRight);
        // The extra defaults to false, so an intent without it shows bookmarks.
        isRecent = getIntent().getBooleanExtra("is_recent", false);
        if (isRecent) {
            // In bookmark mode the title keeps the text from the layout.
            tvBookmark.setText(R.string.recently_read);
        }
        // Exactly one of the left and right header groups is visible, and the delete button inside
        // the hidden group cannot be tapped.
        boolean isRight = SPmanager.getPreferenceBoolean(getApplicationContext(), "isRight");
        if (isRight) {
            rLayoutLeft.setVisibility(View.GONE);
            rLayoutRight.setVisibility(View.VISIBLE);
        } else {
            rLayoutLeft.setVisibility(View.VISIBLE);
            rLayoutRight.setVisibility(View.GONE);
        }
        rLayoutTop.setBackgroundColor(Color.parseColor(MainActivity.theme));
        // In dark mode the page turns black, and so do the header's text and icons. Otherwise the
        // page is white and those turn white. The header bar itself always uses the theme color.
        if (MainActivity.isDark) {
            rLayout.setBackgroundColor(getResources().getColor(R.color.black));
            tvNoData.setTextColor(getResources().getColor(R.color.white));
            tvBookmark.setTextColor(getResources().getColor(R.color.black));
            ivBack.setColorFilter(getResources().getColor(R.color.black));
            ivBackRight.setColorFilter(getResources().getColor(R.color.black));
            btnBookMarkDelete.setColorFilter(getResources().getColor(R.color.black));
            btnBookMarkDeleteRight.setColorFilter(getResources().getColor(R.color.black));
            ivBookmark.setColorFilter(getResources().getColor(R.color.black));
        } else {
            rLayout.setBackgroundColor(getResources().getColor(R.color.white));
            tvNoData.setTextColor(getResources().getColor(R.color.black));
            tvBookmark.setTextColor(getResources().getColor(R.color.white));
            ivBack.setColorFilter(getResources().getColor(R.color.white));
            ivBackRight.setColorFilter(getResources().getColor(R.color.white));
            btnBookMarkDelete.setColorFilter(getResources().getColor(R.color.white));
            btnBookMarkDeleteRight.setColorFilter(getResources().getColor(R.color.white));
            ivBookmark.setColorFilter(getResources().getColor(R.color.white));
        }

        // Both delete buttons open the same dialog; only the one in the visible header can receive
        // taps.
        btnBookMarkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
            }
        });
        btnBookMarkDeleteRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        interstitialAd();
        // Created once and kept across resumes, because the DataManager constructor prepares and
        // opens the database.
        if (dataManager == null)
            dataManager = new DataManager(this);
        // The cast holds because getBookmarkAndRecentData builds an ArrayList.
        storiesModelArrayList = (ArrayList<StoriesModel>) dataManager.getBookmarkAndRecentData(isRecent);
        // With nothing listed, both delete buttons are hidden, so the dialog cannot be opened on
        // an empty list.
        if (storiesModelArrayList.size() == 0) {
            btnBookMarkDelete.setVisibility(View.GONE);
            btnBookMarkDeleteRight.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
            btnBookMarkDelete.setVisibility(View.VISIBLE);
            btnBookMarkDeleteRight.setVisibility(View.VISIBLE);
        }
        rvBookMarkStories = findViewById(R.id.rvBookMarkStories);
        rvBookMarkStories.setHasFixedSize(true);
        rvBookMarkStories.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every resume, so the freshly loaded list replaces whatever was
        // shown before.
        storiesAdapter = new StoriesAdapter(getApplicationContext(), storiesModelArrayList, new StoriesAdapter.OnClick() {
            @Override
            public void OnClickListener(StoriesModel storiesModel) {
                // Passes the story's fields and the current mode to StoriesActivity; the category
                // id and file are not passed.
                startActivity(new Intent(getApplicationContext(), StoriesActivity.class)
                        .putExtra("story", storiesModel.story)
                        .putExtra("story_title", storiesModel.story_title)
                        .putExtra("story_id", storiesModel.story_id)
                        .putExtra("read_state", storiesModel.read_state)
                        .putExtra("is_bookmark", storiesModel.is_bookmark)
                        .putExtra("is_recent", isRecent));
            }
        });
        rvBookMarkStories.setAdapter(storiesAdapter);
    }

    public void deleteDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Favorite");
        alertDialog.setMessage("Do you want to clear bookmark list ?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Ids are copied from the list loaded in the last onResume, so only the stories on
                // this screen are cleared.
                ArrayList<Integer> arrayList = new ArrayList<>();
                for (int i = 0; i < storiesModelArrayList.size(); i++) {
                    arrayList.add(storiesModelArrayList.get(i).story_id);
                    // Logs the growing list on every iteration, so n stories produce n log lines.
                    Log.e("----", arrayList.toString());
                }
                // The mode decides which flag is cleared: read_state in recent mode, is_bookmark
                // otherwise.
                if (isRecent) {
                    dataManager.getDeleteRecentData(arrayList);
                } else {
                    dataManager.getDeleteBookMarkData(arrayList);
                }
                // The replacement adapter's click handler does nothing. The list is then hidden
                // and the no-data text shown before the screen leaves.
                rvBookMarkStories.setAdapter(new StoriesAdapter(getApplicationContext(), storiesModelArrayList, new StoriesAdapter.OnClick() {
                    @Override
                    public void OnClickListener(StoriesModel storiesModel) {
                    }
                }));
                tvNoData.setVisibility(View.VISIBLE);
                rvBookMarkStories.setVisibility(View.GONE);
                // Leaves through onBackPressed, so a loaded interstitial may show first.
                onBackPressed();
            }

        });

        // Cancelling leaves both the database and the shown list unchanged.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    private void interstitialAd() {
        // A new ad object is created on each call, replacing the previous one along with its load
        // state.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd. Its onAdClosed calls onBackPressed, which is what
        // leaves the screen once the ad is dismissed.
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

    @Override
    public void onBackPressed() {
        try {
            // When an ad is loaded, back shows it instead of leaving, and onAdClosed calls this
            // method again afterwards. When no ad is loaded, the default back handling runs.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // On any exception the back press is retried before the error is logged.
            onBackPressed();
            e.getMessage();
            Log.e("TAG", "onAdLoaded: " + e.getMessage());
        }
    }


    /**
     * Public and taking a View, so a layout onClick attribute can call it. It routes through
     * onBackPressed so the ad logic still applies.
     */
    public void onBack(View view) {
        onBackPressed();
    }
}
