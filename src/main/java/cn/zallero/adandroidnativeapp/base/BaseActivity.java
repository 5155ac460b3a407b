/*
 * Base screen that sets up the window, orientation and view binding, then builds the presenter and
 * calls initView, in that order. Subclasses supply the layout, full-screen choice, presenter and
 * view setup. Orientation follows the terminal held by the application and falls back to landscape
 * when none is known. A back press closes the screen only if it follows a prior press within two
 * seconds.
 */
package cn.zallero.adandroidnativeapp.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.util.ToastUtil;

public abstract class BaseActivity<T extends BasePresenter, M extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    private Long backClickTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and full-screen window flags are set before super.onCreate and setContentView,
        // because window features must be requested before any content is added.
        if (isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if (isAlwaysLight()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //设置横屏或者竖屏
        TerminalBean terminalBean = BaseApplication.getInstance().getTerminalBean();
        if (terminalBean != null) {
            setScreenOrientation(terminalBean.isLandscape());
        } else setScreenOrientation(true);


        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The presenter is built after the view binding and before initView, so initView can use
        // both the bound views and mPresenter.
        mPresenter = initPresenter();
        initView();
    }

    /**
     * The orientation is requested only when it differs from the current request, since each new
     * request can recreate the activity.
     */
    public void setScreenOrientation(boolean isLandscape) {
        int requestedOrientation = getRequestedOrientation();
        if (isLandscape
                && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            setLandscape();
        } else if (!isLandscape
                && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            setPortrait();
        }
    }

    public void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
    }

    public void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
    }

    protected abstract int getLayoutId();

    protected abstract boolean isFullScreen();

    protected abstract T initPresenter();

    protected abstract void initView();

    public boolean isAlwaysLight() {
        return true;
    }

    @Override
    public void onBackPressed() {
        //两秒内再次按返回键才退出
        long currentTime = System.currentTimeMillis();

        // backClickTime starts at 0, so the first press always shows the toast; a press at 10000
        // ms after one at 9000 ms exits, while one at 11500 ms shows the toast again and restarts
        // the window.
        if ((currentTime - backClickTime) > 2000) {
            backClickTime = currentTime;
            ToastUtil.showToast(R.string.leave_app);
        } else super.onBackPressed();
    }
}
