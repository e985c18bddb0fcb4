/*
 * A settings screen that lists fixed playback speeds as radio buttons, checks the one matching the
 * saved preference, and saves a new value as soon as a button is tapped. Colours come from
 * MainActivity's static theme and isDark values, which are read only once, in onCreate.
 */
package com.mivora.reminder.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivora.reminder.R;
import com.mivora.reminder.utils.MyPref;

public class VoiceSpeedActivity extends AppCompatActivity {
    /**
     * These values are saved and compared as exact strings, so a stored "1" would not equal "1.0"
     * and no button would be checked.
     */
    static final String[] SPEEDS = {"0.5", "1.0", "1.5", "2.0"};
    RelativeLayout rLayout, rLayoutTop;
    ImageView ivBack;
    TextView tvVoiceSpeed;
    RadioGroup rgSpeed;
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_speed);
        getWindow().setStatusBarColor(Color.parseColor(MainActivity.theme));
        rLayout = findViewById(R.id.rLayout);
        rLayoutTop = findViewById(R.id.rLayoutTop);
        ivBack = findViewById(R.id.ivBack);
        tvVoiceSpeed = findViewById(R.id.tvVoiceSpeed);
        rgSpeed = findViewById(R.id.rgSpeed);
        myPref = MyPref.getPreferences(getApplicationContext());

        rLayoutTop.setBackgroundColor(Color.parseColor(MainActivity.theme));
        int color = getResources().getColor(MainActivity.isDark ? R.color.black : R.color.white);
        int textColor = getResources().getColor(MainActivity.isDark ? R.color.white : R.color.black);
        rLayout.setBackgroundColor(color);
        // The title and back arrow take the page background shade, which shows against the themed
        // top bar: white in light mode and black in dark mode.
        tvVoiceSpeed.setTextColor(color);
        ivBack.setColorFilter(color);

        for (final String speed : SPEEDS) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(speed + "x");
            radioButton.setTextColor(textColor);
            rgSpeed.addView(radioButton);
            radioButton.setChecked(speed.equals(myPref.getVoiceSpeed()));
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no confirm step; each tap writes straight to MyPref.
                    myPref.setVoiceSpeed(speed);
                }
            });
        }
    }

    public void onBack(View view) {
        onBackPressed();
    }
}
