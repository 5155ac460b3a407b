/*
 * Checks BootService's daily restart while a MainActivity is running. At 3:00 local time it
 * schedules nothing and leaves MainActivity open. At 2:01 it sets an RTC_WAKEUP alarm about five
 * seconds ahead that relaunches SplashActivity, and finishes MainActivity. Once that alarm is
 * cancelled, another minute passes with none scheduled again. Local time is moved by swapping the
 * default time zone, which tearDown restores.
 */
package cn.zallero.adandroidnativeapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;

import cn.zallero.adandroidnativeapp.TestServer;
import cn.zallero.adandroidnativeapp.ui.activity.MainActivity;
import cn.zallero.adandroidnativeapp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class BootServiceTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Makes the device's local time now hour:minute, by its time zone. */
    private static void clockAt(int hour, int minute) {
        // The minute of the current UTC day, from 0 to 1439.
        long minuteOfDay = System.currentTimeMillis() / 60_000 % 1440;
        // The offset that shifts that UTC minute to the wanted one, wrapped into 0 to 1439. For
        // 2:01 when UTC reads 23:30 (minute 1410): 121 minus 1410 is -1289, and floorMod turns
        // that into 151, a +2:31 zone.
        long offset = Math.floorMod(hour * 60 + minute - minuteOfDay, 1440);
        TimeZone.setDefault(new SimpleTimeZone((int) offset * 60_000, "device"));
    }

    private static void idle(long seconds) {
        // Advances the main looper's clock by that many seconds, running any tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void restartsOnceADayBetweenTwoAndTwoPastTwo() throws Exception {
        TestServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The service is only created, never sent a start command.
        Robolectric.buildService(BootService.class).create();

        clockAt(3, 0);
        idle(1);
        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(main.isFinishing());

        clockAt(2, 1);
        idle(60);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Allows a second of slack around five seconds from now.
        assertEquals(System.currentTimeMillis() + 5000, alarm.getTriggerAtMs(), 1000);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Local time is still about 2:01, inside the window. An empty schedule after another
        // minute therefore shows the restart is not set up a second time.
        app.getSystemService(AlarmManager.class).cancel(alarm.operation);
        idle(60);
        assertNull(alarms.getNextScheduledAlarm());
    }
}
