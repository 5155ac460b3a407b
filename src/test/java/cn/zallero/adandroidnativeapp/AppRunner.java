package cn.zallero.adandroidnativeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.zallero.adandroidnativeapp.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app here as its device would, under Robolectric; not a test (the README's test command leaves it
 * out). Robolectric creates BaseApplication, then this starts the manifest's launcher activity and, for
 * -Drun.seconds (60 by default), advances the main looper's clock in 100 ms steps, hands each activity and service
 * that the app starts to Robolectric, and prints each screen that comes up, saving a screenshot of the screen on
 * top 2 s later under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land", instrumentedPackages = "cn.zallero.adandroidnativeapp") // its clock follows the looper's
public class AppRunner {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("device id: " + BaseApplication.getUUID());
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        long shownAt = 0;
        int screens = 0;
        long end = Long.getLong("run.seconds", 60) * 1000;
        for (long now = 0; now <= end; now += 100) {
            for (; next != null; next = shadowOf(app).getNextStartedActivity()) {
                System.out.println(now / 1000.0 + " s: " + next.getComponent().getShortClassName());
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                running.add(Robolectric.buildActivity(type, next).setup());
            }
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    running.remove(controller);
                }
            }
            Activity top = running.isEmpty() ? null : running.get(running.size() - 1).get();
            if (top != shown) {
                shown = top;
                shownAt = now;
            } else if (top != null && now - shownAt == 2000) {
                screenshot(top, new File("target/screens", ++screens + "-" + top.getClass().getSimpleName() + ".png"));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
