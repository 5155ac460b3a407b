/*
 * Main screen with a two-page ViewPager: page 0 is HomeFragment and page 1 is SettingFragment. On
 * creation it polls terminal info through the presenter every 58 seconds. Each result sets the
 * screen orientation and is forwarded to HomeFragment's play mode. Swipes and HomeFragment
 * requests both go through changeTab, which notifies HomeFragment, records the page and toggles
 * fullscreen. The latest instance is kept in a static field so other components can finish it or
 * stop local playback.
 */
package cn.zallero.adandroidnativeapp.ui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseActivity;
import cn.zallero.adandroidnativeapp.ui.adapter.FragmentAdapter;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.ui.contract.BaseSettingContract;
import cn.zallero.adandroidnativeapp.ui.fragment.HomeFragment;
import cn.zallero.adandroidnativeapp.ui.fragment.SettingFragment;
import cn.zallero.adandroidnativeapp.ui.model.BaseSettingModel;
import cn.zallero.adandroidnativeapp.ui.presenter.BaseSettingPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<BaseSettingPresenter, BaseSettingModel> implements BaseSettingContract.View {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private HomeFragment homeFragment;

    private SettingFragment settingFragment;
    /**
     * Set in initView and never cleared, so finishApp and usbWillUnmounted act on the most
     * recently created activity.
     */
    private static MainActivity instance;
    //定时任务
    private MyHandler longRunningHandler = new MyHandler();

    //当前位置
    private static int currentPosition = 0;

    static class MyHandler extends Handler {
    }

    private final Runnable longRunningRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.getTerminalInfo();
            // Reposts itself: the first request runs at once from initView, and later ones every
            // 58000 ms until onDestroy removes the callback.
            longRunningHandler.postDelayed(this, 58000L);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        instance = this;
        longRunningHandler.post(longRunningRunnable);
        List<Fragment> listFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        // Lets HomeFragment switch pages through the same path as a swipe.
        homeFragment.setOnSetMainPage(new OnSetMainPage() {
            @Override
            public void setMainPage(int position) {
                changeTab(position);
            }
        });
        settingFragment = new SettingFragment();
        listFragments.add(homeFragment);
        listFragments.add(settingFragment);
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listFragments));
        // A limit of 2 keeps both fragments created, so the home fragment stays alive while
        // settings are shown.
        mViewPager.setOffscreenPageLimit(listFragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {

                changeTab(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected BaseSettingPresenter initPresenter() {
        BaseSettingPresenter basePresenter = new BaseSettingPresenter();
        basePresenter.setVM(this, new BaseSettingModel(), this);
        return basePresenter;
    }


    private void changeTab(int pos) {
        int size = mViewPager.getChildCount();
        // Makes no change when the pager has no child views yet or pos is not below the child
        // count.
        if (size == 0 || size <= pos) {
            return;
        }
        // Position 1 is settings and any other position counts as home, so onChange receives true
        // for position 0.
        boolean isSettingItem = pos == 1;
        homeFragment.onPageChangeListener.onChange(!isSettingItem);
        currentPosition = pos;
        mViewPager.setCurrentItem(pos);
        // Home runs fullscreen, while settings show the status bar.
        if (isSettingItem) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        if (longRunningHandler != null) {
            // Removing the callback before nulling the handler ends the polling loop, which would
            // otherwise keep reposting itself.
            longRunningHandler.removeCallbacks(longRunningRunnable);
            longRunningHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getTerminalInfoSuccess(TerminalBean terminalBean) {
        if (terminalBean != null) {
            // Applied on every poll, so a changed orientation setting takes effect within about 58
            // seconds.
            setScreenOrientation(terminalBean.isLandscape());
            homeFragment.onPlayModeChange(terminalBean);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        homeFragment.onOrientationChange(newConfig.orientation);
    }

    public static boolean isShowHome() {
        return currentPosition == 0;
    }

    public static void finishApp() {
        if (instance != null) {
            instance.finish();
        }
    }

    public static void usbWillUnmounted() {
        if (instance != null) {
            if (instance.homeFragment != null) {
                instance.homeFragment.stopLocalPlay();
            }
        }
    }

    public interface OnSetMainPage {
        void setMainPage(int position);
    }
}
