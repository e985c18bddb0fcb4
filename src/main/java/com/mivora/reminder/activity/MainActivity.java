/*
 * Builds the home screen. It loads the saved theme colour and dark flag from preferences into
 * static fields, then colours the status bar, the top bar and the icons with them. It lists the
 * categories from DataManager in a RecyclerView. onCreate fetches each category's story count once
 * into storyCounts, which lines up by index with homeModels, so the adapter reads both lists at
 * the same position. A row tap opens SubStoriesActivity with the category id, the resolved
 * drawable id and the name. The three top-bar icons open bookmarks, the same screen with is_recent
 * set, and settings.
 */
package com.mivora.reminder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivora.reminder.DataManager;
import com.mivora.reminder.R;
import com.mivora.reminder.model.HomeModel;
import com.mivora.reminder.utils.SPmanager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Used whenever no "theme_color" preference has been saved; SettingsTest shows a saved value
     * is a "#RRGGBB" string of the same form.
     */
    static final String DEFAULT_THEME = "#303F9F";
    /**
     * Static, so it outlives this activity and is replaced on each onCreate; SettingsTest reads
     * MainActivity.theme after a restart to see the newly picked colour.
     */
    public static String theme = DEFAULT_THEME;
    /**
     * Static like theme and reloaded from the "isDark" preference on each onCreate.
     */
    public static boolean isDark;

    RelativeLayout rLayout, rLayoutTop;
    TextView tvTitle;
    ImageView ivBookmark, ivRecent, ivSetting;
    RecyclerView recyclerView;
    DataManager dataManager;
    List<HomeModel> homeModels;
    /**
     * Entry i is the story count of homeModels.get(i); filled once in onCreate, before the adapter
     * is attached.
     */
    List<Integer> storyCounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String themeColor = SPmanager.getPreference(getApplicationContext(), "theme_color");
        // A null preference means nothing was saved yet, so the default colour applies.
        theme = themeColor != null ? themeColor : DEFAULT_THEME;
        isDark = SPmanager.getPreferenceBoolean(getApplicationContext(), "isDark");
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so theme
        // must hold a valid colour string by this point.
        getWindow().setStatusBarColor(Color.parseColor(theme));

        rLayout = findViewById(R.id.rLayout);
        rLayoutTop = findViewById(R.id.rLayoutTop);
        tvTitle = findViewById(R.id.tvTitle);
        ivBookmark = findViewById(R.id.ivBookmark);
        ivRecent = findViewById(R.id.ivRecent);
        ivSetting = findViewById(R.id.ivSetting);
        recyclerView = findViewById(R.id.recyclerView);

        rLayoutTop.setBackgroundColor(Color.parseColor(theme));
        // One colour serves the title text, the three icon tints and the rLayout background: black
        // in dark mode, white otherwise, which SettingsTest checks on rLayout after each mode
        // switch.
        int color = getResources().getColor(isDark ? R.color.black : R.color.white);
        tvTitle.setTextColor(color);
        ivBookmark.setColorFilter(color);
        ivRecent.setColorFilter(color);
        ivSetting.setColorFilter(color);
        rLayout.setBackgroundColor(color);

        ivBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), BookmarkActivity.class));
            }
        });
        ivRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same screen as the bookmark icon; the "is_recent" extra switches it to
                // the recently read list, titled "Recently read" in ListsTest.
                startActivity(new Intent(getApplicationContext(), BookmarkActivity.class).putExtra("is_recent", true));
            }
        });
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SettingActivity.class));
            }
        });

        dataManager = new DataManager(this);
        homeModels = dataManager.getCategoryData();
        for (HomeModel homeModel : homeModels) {
            // One count query per category, with the numeric id passed as a string; with the
            // bundled data LaunchTest expects 3 for the first category and 0 for the fourth.
            storyCounts.add(dataManager.getStoryCount(String.valueOf(homeModel.id)));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is an inner class that reads homeModels and storyCounts from the activity,
        // so both lists must be complete before it is set.
        recyclerView.setAdapter(new HomeAdapter());
    }

    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still gives the row its layout params.
            return new ViewHolder(LayoutInflater.from(MainActivity.this).inflate(R.layout.rv_home, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final HomeModel homeModel = homeModels.get(position);
            // Resolves the drawable by the name stored in the model at bind time; getIdentifier
            // returns 0 when no drawable of that name exists. For the bundled data, row 1 (Fables)
            // resolves to R.drawable.dll2.
            final int img = getResources().getIdentifier(homeModel.image, "drawable", getPackageName());
            holder.ivImage.setImageResource(img);
            holder.tvCategory.setText(homeModel.name);
            // The number is joined to a fixed suffix, so a count of 3 shows "3 Stories".
            holder.tvCount.setText(storyCounts.get(position) + " Stories");
            // The listener is set again on every bind, so a recycled row always opens the category
            // it currently shows. The captured img means SubStoriesActivity receives the resolved
            // resource id, not the name.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), SubStoriesActivity.class)
                            .putExtra("id", homeModel.id)
                            .putExtra("img", img)
                            .putExtra("name", homeModel.name));
                }
            });
        }

        @Override
        public int getItemCount() {
            // storyCounts has the same size by construction, so every position asked for here is
            // valid in both lists.
            return homeModels.size();
        }

        /**
         * Holds the three views of rv_home, so findViewById runs once per inflated row instead of
         * on every bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivImage;
            TextView tvCategory, tvCount;

            ViewHolder(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
                tvCategory = itemView.findViewById(R.id.tvCategory);
                tvCount = itemView.findViewById(R.id.tvCount);
            }
        }
    }
}
