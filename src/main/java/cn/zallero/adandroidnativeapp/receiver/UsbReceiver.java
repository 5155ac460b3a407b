package cn.zallero.adandroidnativeapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zallero.adandroidnativeapp.ui.activity.MainActivity;

/**
 * Registered in the manifest for the removable drive's eject: stops the local (USB) playback.
 */
public class UsbReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity.usbWillUnmounted();
    }
}
