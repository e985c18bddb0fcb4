/*
 * Settings screen that styles itself from SPmanager preferences and the static
 * `MainActivity.theme` and `MainActivity.isDark` values, and writes the user's choices back
 * through SPmanager. `onCreate` colors the status bar and header, picks the left or right back
 * icon from "isRight", loads the stored text size into the seek bar, and applies a dark or light
 * palette. Switching mode or picking a theme color saves the preference, then starts MainActivity
 * and calls `finishAffinity`, so the whole task is rebuilt. Each `onResume` loads a new
 * interstitial ad, and `onBackPressed` shows it when loaded; closing the ad goes back into
 * `onBackPressed`.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.dhaval2404.colorpicker.MaterialColorPickerDialog;
import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.github.dhaval2404.colorpicker.model.ColorSwatch;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mohammedalaa.seekbar.OnRangeSeekBarChangeListener;
import com.mohammedalaa.seekbar.RangeSeekBarView;
import com.mivora.reminder.R;
import com.mivora.reminder.utils.SPmanager;

public class SettingActivity extends AppCompatActivity {
    RelativeLayout rLayout,lightMode;
    ImageView darkMode,ivSetting,ivBack, ivBackRight;
    TextView tvSetting,tvLight,tvVoiceSpeed,tvRate,tvShare,tvOur,tvSize,tvTheme;
    LinearLayout btnVoiceSpeed;
    RangeSeekBarView rangeSeekbar;
    RelativeLayout rLayoutTop;
    /**
     * Replaced with a fresh instance on every `onResume` by `interstitialAd()`, and read by
     * `onBackPressed`.
     */
    private InterstitialAd interstitialAd;
    ImageView imageOn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        SPmanager.getPreference(this, "theme_color");
        // On M and above, the translucent-status flag is cleared and the
        // draw-system-bar-backgrounds flag is added before the color is set. On Lollipop only the
        // color is set, and below Lollipop the status bar is left alone. `Color.parseColor` throws
        // `IllegalArgumentException` if `MainActivity.theme` is not a color string such as
        // "#303F9F".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(Color.parseColor(MainActivity.theme));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(MainActivity.theme));
        }
        lightMode = findViewById(R.id.lightMode);
        darkMode = findViewById(R.id.darkMode);
        rLayout = findViewById(R.id.rLayout);
        ivSetting = findViewById(R.id.ivSetting);
        ivBack = findViewById(R.id.ivBack);
        ivBackRight = findViewById(R.id.ivBackRight);
        tvSetting = findViewById(R.id.tvSetting);
        tvLight = findViewById(R.id.tvLight);
        tvVoiceSpeed = findViewById(R.id.tvVoiceSpeed);
        tvRate = findViewById(R.id.tvRate);
        tvShare = findViewById(R.id.tvShare);
        tvOur = findViewById(R.id.tvOur);
        tvSize = findViewById(R.id.tvSize);
        rangeSeekbar = findViewById(R.id.rangeSeekbar);
        rLayoutTop = findViewById(R.id.rLayoutTop);
        imageOn = findViewById(R.id.imageOn);
        tvTheme = findViewById(R.id.tvTheme);

        // "isRight" is written by `SplashScreenActivity.onResume` from the device display
        // language. When it is true, only the right-hand back icon is shown; otherwise only the
        // left one is shown.
        if (SPmanager.getPreferenceBoolean(getApplicationContext(), "isRight")) {
            ivBack.setVisibility(View.GONE);
            ivBackRight.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ivBackRight.setVisibility(View.GONE);
        }
        rLayoutTop.setBackgroundColor(Color.parseColor(MainActivity.theme));
        imageOn.setColorFilter(Color.parseColor(MainActivity.theme));


        // The size is stored as a string and is null until the slider has been released once, so
        // 17 is the default. A saved "20" parses to 20; a non-numeric value would throw
        // `NumberFormatException`.
        String text_size = SPmanager.getPreference(this, "text_size");
        if (text_size != null) {
            rangeSeekbar.setCurrentValue(Integer.parseInt(text_size));
        } else {
            rangeSeekbar.setCurrentValue(17);
        }
        // Both bounds are read from string resources and parsed as ints.
        rangeSeekbar.setMinValue(Integer.parseInt(getResources().getString(R.string.text_size_min)));
        rangeSeekbar.setMaxValue(Integer.parseInt(getResources().getString(R.string.text_size_max)));

        // In dark mode the content area is black with white item text, and the header text and
        // icons on the theme-colored bar turn black. Light mode swaps the two. Only the toggle for
        // the other mode is visible, so in dark mode the light-mode button shows.
        if (MainActivity.isDark){
            lightMode.setVisibility(View.VISIBLE);
            darkMode.setVisibility(View.GONE);
            rLayout.setBackgroundColor(this.getResources().getColor(R.color.black));

            tvSetting.setTextColor(this.getResources().getColor(R.color.black));
            ivBack.setColorFilter(this.getResources().getColor(R.color.black));
            ivBackRight.setColorFilter(this.getResources().getColor(R.color.black));
            ivSetting.setColorFilter(this.getResources().getColor(R.color.black));

            tvLight.setTextColor(this.getResources().getColor(R.color.white));
            tvVoiceSpeed.setTextColor(this.getResources().getColor(R.color.white));
            tvRate.setTextColor(this.getResources().getColor(R.color.white));
            tvShare.setTextColor(this.getResources().getColor(R.color.white));
            tvOur.setTextColor(this.getResources().getColor(R.color.white));
            tvSize.setTextColor(this.getResources().getColor(R.color.white));
            tvTheme.setTextColor(this.getResources().getColor(R.color.white));
            rangeSeekbar.setCircleFillColor(Color.parseColor(MainActivity.theme));
            rangeSeekbar.setCircleTextColor(this.getResources().getColor(R.color.black));
            rangeSeekbar.setFillColor(Color.parseColor(MainActivity.theme));
        }else {
            lightMode.setVisibility(View.GONE);
            darkMode.setVisibility(View.VISIBLE);

            rLayout.setBackgroundColor(this.getResources().getColor(R.color.white));
            tvSetting.setTextColor(this.getResources().getColor(R.color.white));
            ivBack.setColorFilter(this.getResources().getColor(R.color.white));
            ivBackRight.setColorFilter(this.getResources().getColor(R.color.white));
            ivSetting.setColorFilter(this.getResources().getColor(R.color.white));

            tvLight.setTextColor(this.getResources().getColor(R.color.black));
            tvVoiceSpeed.setTextColor(this.getResources().getColor(R.color.black));
            tvRate.setTextColor(this.getResources().getColor(R.color.black));
            tvShare.setTextColor(this.getResources().getColor(R.color.black));
            tvOur.setTextColor(this.getResources().getColor(R.color.black));
            tvSize.setTextColor(this.getResources().getColor(R.color.black));
            tvTheme.setTextColor(this.getResources().getColor(R.color.black));
            rangeSeekbar.setCircleFillColor(Color.parseColor(MainActivity.theme));
            rangeSeekbar.setCircleTextColor(this.getResources().getColor(R.color.white));
            rangeSeekbar.setFillColor(Color.parseColor(MainActivity.theme));
        }


        // Only the release of the slider is persisted, so a drag writes once. The value at
        // release, for example 19, is saved as "19" under "text_size".
        rangeSeekbar.setOnRangeSeekBarViewChangeListener(new OnRangeSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBarView rangeSeekBarView, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBarView rangeSeekBarView, int progress) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBarView rangeSeekBarView, int thumb) {
                SPmanager.saveValue(SettingActivity.this,"text_size",String.valueOf(thumb));
                Log.e("------",SPmanager.getPreference(SettingActivity.this,"text_size"));
            }
        });

        btnVoiceSpeed = findViewById(R.id.btnVoiceSpeed);
        // Opens VoiceSpeedActivity on top of this screen, which stays on the back stack; returning
        // here triggers `onResume` and another ad load.
        btnVoiceSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), VoiceSpeedActivity.class);
                startActivity(i);
            }
        });


        // Saves light mode, starts a new MainActivity and finishes this activity together with the
        // ones below it in the task, so every screen is recreated with the new mode. The
        // visibility changes that follow apply only to this finishing screen.
        lightMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPmanager.saveValueBoolean(SettingActivity.this,"isDark",false);
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finishAffinity();
                lightMode.setVisibility(View.GONE);
                darkMode.setVisibility(View.VISIBLE);
            }
        });

        // Mirror of the light-mode handler: it saves `isDark` as true and restarts the task from
        // MainActivity.
        darkMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPmanager.saveValueBoolean(SettingActivity.this,"isDark",true);
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finishAffinity();
                lightMode.setVisibility(View.VISIBLE);
                darkMode.setVisibility(View.GONE);
            }
        });


    }
    /**
     * A new ad is requested on every resume, including a return from VoiceSpeedActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        interstitialAd();
    }

    /**
     * Builds a new interstitial with the unit id from resources and starts loading it; the
     * listener is attached after `loadAd`. The `onAdClosed` callback calls `onBackPressed`, so
     * dismissing the ad continues the back navigation that showed it.
     */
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
     * If an ad has finished loading, pressing back shows it instead of leaving; otherwise the
     * normal back behavior closes the screen. On any exception the method calls itself again and
     * then logs the message.
     */
    @Override
    public void onBackPressed() {
        try{
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                super.onBackPressed();
            }
        }catch (Exception e){
            onBackPressed();
            e.getMessage();
            Log.e("TAG", "onAdLoaded: " + e.getMessage());
        }

    }

    /**
     * Click handler referenced from the layout; it routes through the same ad-or-back logic as the
     * system back button.
     */
    public void onBack(View view){
        onBackPressed();
    }

    /**
     * Click handler for the theme row. It opens a picker of circular 700-shade swatches; choosing
     * one stores its hex string under "theme_color", then restarts MainActivity with
     * `finishAffinity` in the same way as the mode toggles.
     */
    public void btnTheme(View view) {
        new MaterialColorPickerDialog
                .Builder(this)
                .setTitle("Pick Theme")
                .setColorShape(ColorShape.CIRCLE)
                .setColorSwatch(ColorSwatch._700)
                .setColorListener(new ColorListener() {
                    @Override
                    public void onColorSelected(int color, String colorHex) {
                        SPmanager.saveValue(SettingActivity.this,"theme_color",colorHex);
                        Log.e("---------",SPmanager.getPreference(SettingActivity.this,"theme_color"));
                        Log.e("---------",SPmanager.getPreference(SettingActivity.this,"theme_color"));
                        Log.e("---------",SPmanager.getPreference(SettingActivity.this,"theme_color"));
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(i);
                        finishAffinity();
                    }
                })
                .show();
    }
}
