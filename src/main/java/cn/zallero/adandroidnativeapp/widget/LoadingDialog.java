/*
 * A static field holds the open dialog, so each new show first cancels the previous dialog.
 * Cancelling does nothing when no dialog is open.
 */
package cn.zallero.adandroidnativeapp.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One loading dialog at a time, showing a message.
 */
public class LoadingDialog {
    private static ProgressDialog mLoadingDialog;

    public static void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        // Shown with no title and an indeterminate spinner; cancelable decides whether the user
        // can dismiss it.
        mLoadingDialog = ProgressDialog.show(context, null, msg, true, cancelable);
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            // Cleared so that a second cancel does nothing.
            mLoadingDialog = null;
        }
    }
}
