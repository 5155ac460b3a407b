/*
 * Returns the version code and name that were fixed into BuildConfig when the app was built.
 */
package cn.zallero.adandroidnativeapp.util;

import cn.zallero.adandroidnativeapp.BuildConfig;

/**
 * The running app's version.
 */
public class VersionController {

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
