/*
 * Lists the stories of one category, whose id, image resource and name arrive as intent extras.
 * onCreate loads the stories through DataManager.getStoriesData, shows them in a RecyclerView
 * through StoriesAdapter, and shows tvNoData when the list is empty. Tapping a row opens
 * StoriesActivity with the extras that activity reads. The header is styled from
 * MainActivity.theme and MainActivity.isDark, and the "isRight" preference decides which back
 * arrow is visible. A banner loads once in onCreate, while an interstitial is reloaded on every
 * resume and shown on back.
 */
package com.mivora.reminder.activity;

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

public class SubStoriesActivity extends AppCompatActivity {

    ImageView ivImage, ivBack, ivBackRight;
    TextView tvName, tvNoData;
    RelativeLayout rLayout, rLayoutTop;
    RecyclerView rvStories;
    /**
     * id and img stay 0 when there are no extras; img is passed directly to setImageResource as a
     * drawable resource id.
     */
    int id, img;
    String name;
    DataManager dataManager;
    ArrayList<StoriesModel> storiesModels = new ArrayList<>();
    StoriesAdapter storiesAdapter;
    private InterstitialAd interstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_stories);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(MainActivity.theme));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(MainActivity.theme));
        }


        // The three reads share one null check in effect: with no extras id and img stay 0 and
        // name stays null, so tvName.setText(null) shows empty text.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getInt("id");
        }

        if (extras != null) {
            img = extras.getInt("img");
        }

        if (extras != null) {
            name = extras.getString("name");
        }
        // Starts the Mobile Ads SDK; the completion callback is empty, so loading below does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        // The banner in the layout is loaded once per creation, unlike the interstitial, which is
        // rebuilt on every resume.
        mAdView = findViewById(R.id.mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);

        tvNoData = findViewById(R.id.tvNoData);
        ivImage = findViewById(R.id.ivImage);
        tvName = findViewById(R.id.tvName);
        rLayout = findViewById(R.id.rLayout);

        ivBack = findViewById(R.id.ivBack);
        ivBackRight = findViewById(R.id.ivBackRight);
        rLayoutTop = findViewById(R.id.rLayoutTop);

        rLayoutTop.setBackgroundColor(Color.parseColor(MainActivity.theme));
        // With "isRight" set only the right-hand back arrow shows; otherwise only the left one
        // does.
        if (SPmanager.getPreferenceBoolean(getApplicationContext(), "isRight")) {
            ivBack.setVisibility(View.GONE);
            ivBackRight.setVisibility(View.VISIBLE);
        }else {
            ivBack.setVisibility(View.VISIBLE);
            ivBackRight.setVisibility(View.GONE);
        }

        // Dark mode uses black header text and icons with white "no data" text on a black page;
        // light mode swaps black and white.
        if (MainActivity.isDark) {
            rLayout.setBackgroundColor(getResources().getColor(R.color.black));
            tvName.setTextColor(getResources().getColor(R.color.black));
            tvNoData.setTextColor(getResources().getColor(R.color.white));
            ivBack.setColorFilter(getResources().getColor(R.color.black));
            ivBackRight.setColorFilter(getResources().getColor(R.color.black));

        } else {
            rLayout.setBackgroundColor(getResources().getColor(R.color.white));
            tvName.setTextColor(getResources().getColor(R.color.white));
            tvNoData.setTextColor(getResources().getColor(R.color.black));
            ivBack.setColorFilter(getResources().getColor(R.color.white));
            ivBackRight.setColorFilter(getResources().getColor(R.color.white));
        }

        tvName.setText(name);
        ivImage.setImageResource(img);

        dataManager = new DataManager(this);
        // The cast assumes getStoriesData returns an ArrayList at runtime; any other List type
        // would throw ClassCastException here.
        storiesModels = (ArrayList<StoriesModel>) dataManager.getStoriesData(String.valueOf(id));


        rvStories = findViewById(R.id.rvStories);
        // Fixed size lets RecyclerView skip re-measuring itself when items change, which fits a
        // list loaded once here.
        rvStories.setHasFixedSize(true);
        rvStories.setLayoutManager(new LinearLayoutManager(this));


        // The extra keys and types must match what StoriesActivity reads: story_id and read_state
        // as ints, the rest as strings. A mismatched type makes the Bundle getter there return its
        // default, such as 0 or null.
        storiesAdapter = new StoriesAdapter(getApplicationContext(), storiesModels, new StoriesAdapter.OnClick() {
            @Override
            public void OnClickListener(StoriesModel storiesModel) {
                Log.e("----", storiesModel.category_id + "  ");
                Intent intent = new Intent(SubStoriesActivity.this.getApplicationContext(), StoriesActivity.class);
                intent.putExtra("story", storiesModel.story);
                intent.putExtra("story_title", storiesModel.story_title);
                intent.putExtra("story_id", storiesModel.story_id);
                intent.putExtra("read_state", storiesModel.read_state);
                intent.putExtra("is_bookmark", storiesModel.is_bookmark);
                intent.putExtra("file", storiesModel.file);
                startActivity(intent);
            }
        });


        rvStories.setAdapter(storiesAdapter);

        // An empty result shows the "no data" label over the empty list; any stories hide it.
        if (storiesModels.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else
            tvNoData.setVisibility(View.GONE);


    }


    /**
     * A new interstitial is requested each time the screen resumes, so returning from
     * StoriesActivity loads a fresh ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        interstitialAd();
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
     * A loaded ad is shown in place of leaving; with no loaded ad the activity finishes through
     * the superclass.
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
     * Sends the header back arrow through onBackPressed so the interstitial check applies to it as
     * well.
     */
    public void onBack(View v) {
        onBackPressed();
    }

}
