/*
 * Keeps the current story's id, text, title, read state, bookmark flag and voice speed as strings
 * in the private "MyPreferences" file. getPreferences lazily builds one instance, whose
 * constructor fills static fields with the preferences and a single editor that every setter
 * reuses and applies at once. Absent keys read as an empty string, except voice speed, which reads
 * as "1.0".
 */
package com.mivora.reminder.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPref {

    public static final String STORY_ID = "story_id";
    public static final String STORY = "story";
    public static final String STORY_TITLE = "story_title";
    public static final String READ_STATE = "read_state";
    public static final String IS_BOOKMARK = "is_bookmark";
    public static final String VOICE_SPEED = "voice_speed";

    public static final String SHARED_PREFERENCES_NAME = "MyPreferences";

    /**
     * Created on the first getPreferences call and reused afterwards, so the context passed to
     * later calls is ignored.
     */
    private static MyPref myPreferences;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    /**
     * Because the fields it sets are static, constructing another instance directly repoints every
     * existing instance at the new preferences and editor.
     */
    public MyPref(Context context) {
        sharedPreferences = context.getSharedPreferences(MyPref.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.apply();
    }

    public static MyPref getPreferences(Context context) {
        if (myPreferences == null) {
            myPreferences = new MyPref(context);
        }
        return myPreferences;
    }

    public void setIsBookmark(String status) {
        editor.putString(IS_BOOKMARK, status);
        editor.apply();
    }

    public String getIsBookmark() {
        return sharedPreferences.getString(IS_BOOKMARK, "");
    }

    public void setReadState(String status) {
        editor.putString(READ_STATE, status);
        editor.apply();
    }

    public String getReadState() {
        return sharedPreferences.getString(READ_STATE, "");
    }

    public void setStoryId(String id) {
        editor.putString(STORY_ID, id);
        editor.apply();
    }

    public String getStoryId() {
        return sharedPreferences.getString(STORY_ID, "");
    }

    public void setStory(String story) {
        editor.putString(STORY, story);
        editor.apply();
    }

    public String getStory() {
        return sharedPreferences.getString(STORY, "");
    }

    public void setStoryTitle(String title) {
        editor.putString(STORY_TITLE, title);
        editor.apply();
    }

    public String getStoryTitle() {
        return sharedPreferences.getString(STORY_TITLE, "");
    }

    public void setVoiceSpeed(String speed) {
        editor.putString(VOICE_SPEED, speed);
        editor.apply();
    }

    public String getVoiceSpeed() {
        return sharedPreferences.getString(VOICE_SPEED, "1.0");
    }

    /**
     * Removes every key in this preferences file, not only the story keys, and applies the removal
     * at once.
     */
    public void isClear() {
        editor.clear();
        editor.apply();
    }
}
