/*
 * Shows first-run guide images in a Banner, choosing a landscape or portrait set from the
 * terminal's orientation setting. Reaching the last image schedules a single jump. After three
 * seconds it saves the current version code under "VERSION_CODE", which SplashActivity compares to
 * decide whether to show this guide again, and starts MainActivity. An orientation change swaps
 * the image set but keeps the current page.
 */
package cn.zallero.adandroidnativeapp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.zallero.adandroidnativeapp.Constants;
import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseActivity;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BasePresenter;
import cn.zallero.adandroidnativeapp.ui.adapter.GuideAdapter;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.util.SPUtils;
import cn.zallero.adandroidnativeapp.util.VersionController;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * 横屏
     */
    private static final List<Integer> landscapeResources = Arrays.asList(R.mipmap.guide00, R.mipmap.guide01, R.mipmap.guide02, R.mipmap.guide03);

    /**
     * 竖屏
     */
    private static final List<Integer> portraitResources = Arrays.asList(R.mipmap.guide10, R.mipmap.guide11, R.mipmap.guide12, R.mipmap.guide13);


    @BindView(R.id.guide_banner)
    Banner banner;

    /**
     * 当前Banner位置
     */
    private int currentPosition = 0;

    /**
     * Set once the delayed jump is scheduled and never cleared, so returning to the last page
     * cannot schedule a second jump.
     */
    private boolean isDelaying = false;

    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }


    /**
     * 按横屏或者竖屏选择引导图
     */
    private void initData() {
        TerminalBean terminalBean = BaseApplication.getInstance().getTerminalBean();
        // A missing terminal bean falls back to landscape. Only a bean that reports non-landscape
        // selects portrait.
        int screenOrientation = (terminalBean != null && !terminalBean.isLandscape()) ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            initView(landscapeResources);
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            initView(portraitResources);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            banner.setDatas(landscapeResources);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            banner.setDatas(portraitResources);
        }
        // Restores the stored page after the image set has been swapped; the looping banner's items start at
        // its start position.
        banner.setCurrentItem(banner.getStartPosition() + currentPosition);
    }

    private void initView(final List<Integer> imgResources) {
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new GuideAdapter(imgResources))
                .setIndicator(new CircleIndicator(this))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentPosition = position;
                        // Compares against the list captured at setup. With four images, selecting
                        // position 3 triggers delay.
                        if (position == imgResources.size() - 1) {
                            //最后一页
                            delay();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
    }

    private void delay() {
        if (isDelaying) {
            return;
        }
        //延时3秒跳转到首页，并且记录版本号
        isDelaying = true;
        // Stops auto-looping so the banner stays on the last image during the three-second wait.
        banner.isAutoLoop(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Saving before navigating means the next launch compares against this version and
                // skips the guide.
                cacheVersionCode();
                jumpToMain();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the guide before the jump cancels it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void cacheVersionCode() {
        SPUtils.setSharedIntData(this, Constants.VERSION_CODE, VersionController.getVersionCode());
    }

    private void jumpToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
