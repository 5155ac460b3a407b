package cn.zallero.adandroidnativeapp.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdUtils {

    /**
     * 设备唯一id: derived from ANDROID_ID and the Build values, so it is the same on every call and never empty,
     * even where ANDROID_ID is missing.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = androidId + Build.SERIAL + Build.BOARD + Build.BRAND + Build.DEVICE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.HARDWARE;
        return UUID.nameUUIDFromBytes(source.getBytes()).toString().replace("-", "");
    }
}
