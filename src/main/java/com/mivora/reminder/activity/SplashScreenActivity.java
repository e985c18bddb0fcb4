/*
 * Full-screen splash that colors its background and titles from the stored "isDark" flag, then
 * opens MainActivity after two seconds and finishes. Each `onResume` writes "isRight" from the
 * default locale's display language, and SettingActivity later reads it to choose which back icon
 * to show. `onDestroy` cancels the pending launch, so leaving the splash early does not start
 * MainActivity.
 */
package com.mivora.reminder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivora.reminder.R;
import com.mivora.reminder.utils.SPmanager;

import java.util.Locale;

public class SplashScreenActivity extends AppCompatActivity {
    LinearLayout lLayout;
    TextView tx_title,tx_subtitle;
    /**
     * Created while the activity is constructed on the main thread, so the delayed launch runs on
     * the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams. FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        lLayout = findViewById(R.id.lLayout);
        tx_title = findViewById(R.id.tx_title);
        tx_subtitle = findViewById(R.id.tx_subtitle);

        if (SPmanager.getPreferenceBoolean(getApplicationContext(), "isDark")) {
            lLayout.setBackgroundColor(this.getResources().getColor(R.color.black));
            tx_title.setTextColor(this.getResources().getColor(R.color.white));
            tx_subtitle.setTextColor(this.getResources().getColor(R.color.white));
        } else {
            lLayout.setBackgroundColor(this.getResources().getColor(R.color.white));
            tx_title.setTextColor(this.getResources().getColor(R.color.black));
            tx_subtitle.setTextColor(this.getResources().getColor(R.color.black));
        }

        // Runs after 2000 ms. Calling `finish()` removes the splash, so pressing back in
        // MainActivity does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        },2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the delayed launch.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The display language name, as rendered in the default locale, is compared
        // case-insensitively against three fixed names. Any match stores true and everything else
        // stores false, rewritten on every resume.
        if (Locale.getDefault().getDisplayLanguage().equalsIgnoreCase("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")
                || Locale.getDefault().getDisplayLanguage().equalsIgnoreCase("\u0627\u0631\u062f\u0648")
                || Locale.getDefault().getDisplayLanguage().equalsIgnoreCase("\u0641\u0627\u0631\u0633\u06cc")) {
            SPmanager.saveValueBoolean(getApplicationContext(), "isRight", true);
        } else {
            SPmanager.saveValueBoolean(getApplicationContext(), "isRight", false);
        }
        Log.e("--------","//"+Locale.getDefault().getDisplayLanguage()+"//");
    }
}
