/*
 * Static helpers read and write single boolean and string values in the private "myPref"
 * preferences file, which is separate from MyPref's file, and reopen it from the given context on
 * each call.
 */
package com.mivora.reminder.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPmanager {
    public static  String preferenceName = "myPref" ;
    private static SharedPreferences.Editor editor;

    /**
     * Returns the key it was given, not the stored value; the shared static editor is replaced on
     * every call.
     */
    public static  String saveValueBoolean(Context c, String key, boolean value){
        SharedPreferences sp = c.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
        return key;
    }

    public static boolean getPreferenceBoolean(Context c, String key){
        SharedPreferences sp = c.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public static void saveValue(Context c, String key, String value){
        SharedPreferences sp = c.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * Yields null for a missing key, while getPreferenceBoolean yields false.
     */
    public static String getPreference(Context c, String key){
        SharedPreferences sp = c.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return sp.getString(key,null);
    }
}
