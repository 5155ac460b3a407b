/*
 * Shows short toasts through the application context. The resource-id overload resolves its text
 * and hands it to the string overload.
 */
package cn.zallero.adandroidnativeapp.util;

import android.widget.Toast;

import cn.zallero.adandroidnativeapp.base.BaseApplication;

public class ToastUtil {

    public static void showToast(int resId) {
        showToast(AppUtil.getString(resId));
    }

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
