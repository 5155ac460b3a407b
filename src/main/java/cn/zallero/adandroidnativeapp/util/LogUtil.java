/*
 * Writes error and info lines to the Android log under one shared tag. The tag stays "LogUtil"
 * until init replaces it.
 */
package cn.zallero.adandroidnativeapp.util;

import android.util.Log;

import cn.zallero.adandroidnativeapp.base.BaseApplication;

public class LogUtil {
    private static String tag = "LogUtil";

    /**
     * Tags every later line with the application's package name.
     */
    public static void init() {
        tag = BaseApplication.getInstance().getPackageName();
    }

    public static void e(String msg) {
        // String.valueOf makes a null message print as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
