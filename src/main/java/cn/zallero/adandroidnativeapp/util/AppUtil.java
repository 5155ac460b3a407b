/*
 * Static helpers that use the BaseApplication instance to read resources, the stored token, the
 * screen size and the app's debuggable flag.
 */
package cn.zallero.adandroidnativeapp.util;

import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;

import cn.zallero.adandroidnativeapp.Constants;
import cn.zallero.adandroidnativeapp.base.BaseApplication;

public class AppUtil {

    public static int getColor(int color) {
        return BaseApplication.getInstance().getResources().getColor(color);
    }

    public static String getString(int id) {
        return BaseApplication.getInstance().getResources().getString(id);
    }

    public static String getToken() {
        return SPUtils.getSharedStringData(BaseApplication.getInstance(), Constants.TOKEN);
    }

    public static void clearToken() {
        // Clearing stores an empty string under Constants.TOKEN through SPUtils.
        SPUtils.setSharedStringData(BaseApplication.getInstance(), Constants.TOKEN, "");
    }

    public static String getDisplayMetrics() {
        DisplayMetrics dm = BaseApplication.getInstance().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        // Width comes first, so a display 1920 pixels wide and 1080 high gives "1920 x 1080".
        return w_screen + " x " + h_screen;
    }

    /**
     * Returns true if the app was built in debug mode.
     */
    public static boolean isDebug() {
        try {
            ApplicationInfo info = BaseApplication.getInstance().getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit in the app's ApplicationInfo flags; any exception
            // while reading them gives false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
