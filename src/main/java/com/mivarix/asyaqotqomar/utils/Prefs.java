/*
 * Reads and writes single string values in private SharedPreferences files. The caller names both
 * the file and the key on every call, so reads and writes must use the same file name and key to
 * meet.
 */
package com.mivarix.asyaqotqomar.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    public static final String SET_PREFERENCES = "set_prefs";
    public static final String APP_CHECK = "app_check";
    public static final String PREFERENCES = "PREFS";


    public static boolean setPreference(Context context, String preference, String key, String value) {
        SharedPreferences.Editor editor =
                context.
                        getSharedPreferences(preference, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes to storage before returning and reports whether the write succeeded,
        // unlike apply.
        return editor.commit();
    }


    public static String getPreference(Context context, String preference, String key, String defaultValue) {
        SharedPreferences preferences =
                context.
                        getSharedPreferences(preference, Context.MODE_PRIVATE);

        // Returns defaultValue when the key is absent from that file.
        return preferences.getString(key, defaultValue);
    }


}
