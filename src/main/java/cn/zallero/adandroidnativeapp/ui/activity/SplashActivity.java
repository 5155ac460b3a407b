/*
 * Launch screen that first handles the phone-state permission, then asks the presenter for
 * terminal info and routes on the result. The response sets the screen orientation and compares
 * the stored "VERSION_CODE" with the running version. An older stored value opens GuideActivity,
 * otherwise MainActivity opens, and the splash finishes either way.
 */
package cn.zallero.adandroidnativeapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import cn.zallero.adandroidnativeapp.Constants;
import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseActivity;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.ui.contract.BaseSettingContract;
import cn.zallero.adandroidnativeapp.ui.model.BaseSettingModel;
import cn.zallero.adandroidnativeapp.ui.presenter.BaseSettingPresenter;
import cn.zallero.adandroidnativeapp.util.LogUtil;
import cn.zallero.adandroidnativeapp.util.SPUtils;
import cn.zallero.adandroidnativeapp.util.VersionController;

import com.tbruyelle.rxpermissions3.RxPermissions;

public class SplashActivity extends BaseActivity<BaseSettingPresenter, BaseSettingModel> implements BaseSettingContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        checkPermissions();
    }

    @Override
    protected BaseSettingPresenter initPresenter() {
        BaseSettingPresenter basePresenter = new BaseSettingPresenter();
        basePresenter.setVM(this, new BaseSettingModel(), this);
        return basePresenter;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Below API 23 permissions are granted at install, so only newer systems that lack
        // READ_PHONE_STATE go through the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requirePermission();
        } else {
            initData();
        }
    }

    /**
     * 授权
     */

    private void requirePermission() {
        // requestEach emits one result per permission. Only the READ_PHONE_STATE result continues
        // the flow, so initData runs once whether or not that permission was granted, and a denial
        // never blocks startup.
        new RxPermissions(this).requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    LogUtil.e(permission.toString());
                    if (permission.name.contains("READ_PHONE_STATE")) {
                        if (permission.granted) {
                            LogUtil.i("获取内存权限成功");
                        } else {
                            LogUtil.e("获取内存权限失败");
                        }
                        initData();
                    }
                });
    }

    private void initData() {
        // The answer arrives in getTerminalInfoSuccess, which performs the navigation.
        mPresenter.getTerminalInfo();
    }

    /**
     * 跳转到引导页
     */
    private void jumpToGuide() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }


    /**
     * 跳转到主界面
     */
    private void jumpToMain() {
        Bundle bundle = new Bundle();
        startActivity(new Intent(this, MainActivity.class), bundle);
        finish();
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
            setScreenOrientation(terminalBean.isLandscape());
        }
        int currentVersionCode = VersionController.getVersionCode();
        // Example: with stored 5 and current 6 the guide opens. The guide then stores 6, so the
        // next launch on version 6 goes straight to MainActivity.
        if (SPUtils.getSharedIntData(this, Constants.VERSION_CODE) < currentVersionCode) {
            jumpToGuide();
        } else {
            jumpToMain();
        }
    }
}
