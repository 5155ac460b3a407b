/*
 * Static helpers that read and write ints and strings by key in a private preferences file,
 * fetched from the given Context on every call.
 */
package cn.zallero.adandroidnativeapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one SharedPreferences file; a missing int reads 0 and a missing string "".
 */
public class SPUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getSharedIntData(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        // apply writes to disk in the background and returns at once; a read made right afterwards
        // already sees the new value.
        getSp(context).edit().putInt(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
