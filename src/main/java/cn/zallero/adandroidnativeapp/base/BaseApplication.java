/*
 * Application object that exposes itself as a static singleton and holds the current terminal for
 * all screens. On creation it stores the instance, looks up its process name, sets up logging and
 * starts BootService. The device id is fetched on first request and cached. Project and company
 * ids come from the stored terminal and fall back to 0 when no terminal has been set.
 */
package cn.zallero.adandroidnativeapp.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.zallero.adandroidnativeapp.service.BootService;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.util.DeviceIdUtils;
import cn.zallero.adandroidnativeapp.util.LogUtil;

import java.util.List;

public class BaseApplication extends Application {
    /**
     * Set when the class loads, so it marks roughly when the process started rather than when
     * onCreate ran.
     */
    public static long startTime = System.currentTimeMillis();
    private static BaseApplication mInstance;
    public static String processName;
    private static String uuid = "";
    private TerminalBean mTerminalBean;

    public static BaseApplication getInstance() {
        return mInstance;
    }

    public static String getUUID() {
        // The lookup is retried on every call while the cached value is still empty.
        if (TextUtils.isEmpty(uuid)) {
            uuid = DeviceIdUtils.getDeviceId(BaseApplication.getInstance());
        }
        return uuid;
    }

    public TerminalBean getTerminalBean() {
        return mTerminalBean;
    }

    public long getProjectId() {
        if (mTerminalBean != null)
            return mTerminalBean.getProjectId();
        return 0;
    }

    public long getCompanyId() {
        if (mTerminalBean != null)
            return mTerminalBean.getCompanyId();
        return 0;
    }

    public void setTerminalBean(TerminalBean terminalBean) {
        this.mTerminalBean = terminalBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the singleton is available to code run later in this method and to
        // anything the service or logger calls.
        mInstance = this;
        processName = getProcessName(this, android.os.Process.myPid());
        String applicationPackageName = getPackageName();
        LogUtil.init();
        LogUtil.e("启动应用: processName = " + processName + "; " + "applicationPackageName = " + applicationPackageName + "; " + "startTime = " + startTime);
        startService(new Intent(this, BootService.class));
    }

    public void onCreateInAllProcess(String processName) {

    }

    public void onCreateInMainProcess(String processName) {

    }

    public void onCreateInOtherProcess(String processName) {

    }

    /**
     * Scans the running processes for the matching pid and returns its name, or null when the
     * system returns no list or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) return null;
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfoList) {
            if (appProcessInfo.pid == pid) {
                return appProcessInfo.processName;
            }
        }
        return null;
    }
}
