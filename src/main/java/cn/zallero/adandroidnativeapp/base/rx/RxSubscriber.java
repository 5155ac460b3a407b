/*
 * Base RxJava subscriber that turns each response into one of two callbacks: onLoadNext for a
 * successful response, or onLoadError with a message to display. onStart can show a loading
 * dialog, and onNext or onError cancels it again. A non-success response becomes a ServerException
 * routed through onError, except the token-invalidated code, which goes to tokenInvalidated
 * instead. Exceptions thrown while handling a response also end in onError, including those from
 * onLoadNext.
 */
package cn.zallero.adandroidnativeapp.base.rx;

import android.app.Activity;
import android.content.Context;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.exception.ErrorCode;
import cn.zallero.adandroidnativeapp.base.exception.ServerException;
import cn.zallero.adandroidnativeapp.util.AppUtil;
import cn.zallero.adandroidnativeapp.util.LogUtil;
import cn.zallero.adandroidnativeapp.util.NetWorkUtils;
import cn.zallero.adandroidnativeapp.widget.LoadingDialog;

import rx.Subscriber;

public abstract class RxSubscriber<T extends BaseResponse> extends Subscriber<T> {

    private Context mContext;
    /**
     * onStart reads this to decide whether to show the dialog, and onNext and onError read it to
     * decide whether to cancel it. The setters below therefore only affect showing if they are
     * called before the subscription starts.
     */
    private boolean showDialog;
    private String message;

    public RxSubscriber(Context context) {
        this(context, AppUtil.getString(R.string.loading), true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, AppUtil.getString(R.string.loading), showDialog);
    }

    public RxSubscriber(Context context, String message, boolean showDialog) {
        this.mContext = context;
        this.message = message;
        this.showDialog = showDialog;
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        showDialog = true;
    }

    /**
     * 隐藏dialog
     */
    public void hideDialog() {
        showDialog = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            try {
                // The context must be an Activity. Any other context makes the cast fail, the
                // exception is caught and printed, and the request goes on without a dialog.
                LoadingDialog.showDialogForLoading((Activity) mContext, message,true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(final T t) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        try {
            LogUtil.i(t.toString());
            if (t.success()) {
                onLoadNext(t);
            } else {
                createError(t);
            }
        } catch (Exception e) {
            // Wrapping keeps the message, so when the network is up onError reports it through the
            // ServerException branch.
            onError(new ServerException(e.getMessage()));
        }
    }

    @Override
    public void onError(Throwable error) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        if (AppUtil.isDebug()) {
            error.printStackTrace();
        }
        // A missing network wins over every other cause, so even a ServerException shows the
        // no-network string while offline.
        if (!NetWorkUtils.isNetConnected(BaseApplication.getInstance())) {
            onLoadError(AppUtil.getString(R.string.no_net));
        } else if (error instanceof ServerException) {
            onLoadError(error.getMessage());
        } else {
            onLoadError(AppUtil.getString(R.string.net_error));
        }
    }


    /**
     * 异常处理
     */
    private void createError(T t) {
        // Example: code 500 with message "busy" becomes ServerException("busy"), which ends as
        // onLoadError("busy") when connected.
        if (t.code != ErrorCode.TOKEN_INVALIDATED) {
            this.onError(new ServerException(t.message));
        } else {
            tokenInvalidated(t);
        }
    }

    /**
     * Token失效
     */
    private void tokenInvalidated(T t) {

    }

    protected abstract void onLoadError(String error);

    protected abstract void onLoadNext(T t);
}
