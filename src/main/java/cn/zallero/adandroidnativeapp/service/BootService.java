/*
 * Background service that restarts the app once a day shortly after 2 AM. A main-thread Handler
 * runs a heartbeat one second after creation and then once a minute. Each tick calls restart,
 * which checks a stored day and the clock, schedules SplashActivity through AlarmManager, and
 * finishes MainActivity.
 */
package cn.zallero.adandroidnativeapp.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cn.zallero.adandroidnativeapp.Constants;
import cn.zallero.adandroidnativeapp.ui.activity.MainActivity;
import cn.zallero.adandroidnativeapp.ui.activity.SplashActivity;
import cn.zallero.adandroidnativeapp.util.SPUtils;

import java.util.Calendar;

public class BootService extends Service {


    //心跳
    private final Handler handler = new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //定时任务
            restart(getApplicationContext());
            // The tick reposts only after restart returns, so an exception in restart stops the
            // heartbeat.
            handler.postDelayed(runnable, 60 * 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            //移除handler的runnable，并不是结束runnable的运行，而是意味着，runnable将有机会被GC
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system recreates the service after killing it.
        return START_STICKY;
    }


    /**
     * 这里定义重启操作
     */
    public void restart(Context context) {

        // Calendar.DATE is the day of the month, so this compares day numbers such as 15 against
        // 15.
        int cacheDate = SPUtils.getSharedIntData(context, Constants.RESTART_DATE);//缓存日期

        Calendar instance = Calendar.getInstance();
        int curDate = instance.get(Calendar.DATE);
        int curHour = instance.get(Calendar.HOUR_OF_DAY);
        int curMinute = instance.get(Calendar.MINUTE);

        //隔天再执行
        if (cacheDate == curDate) {
            return;
        }

        //2点钟执行
        if (curHour != Constants.APP_RESTART_HOUR) {
            return;
        }

        //2分内执行
        if (curMinute > 2) {
            return;
        }

        // Minutes 0 to 2 pass the checks, so up to three one-minute ticks qualify. Saving the day
        // first makes every later tick that day return at the first check.
        SPUtils.setSharedIntData(context, Constants.RESTART_DATE, curDate);

        Intent i = new Intent(context, SplashActivity.class);
        PendingIntent restartIntent = PendingIntent.getActivity(context, 123456, i, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires SplashActivity 5000 ms from now even if the device sleeps, after
        // MainActivity has been finished below.
        mgr.set(AlarmManager.RTC_WAKEUP, instance.getTimeInMillis() + 5000, restartIntent);
        MainActivity.finishApp();
    }

}
