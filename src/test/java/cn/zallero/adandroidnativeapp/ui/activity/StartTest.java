/*
 * Runs the launch path against the local server. With no stored VERSION_CODE, SplashActivity goes
 * to GuideActivity; with 19 stored, it goes to MainActivity. A terminal query answered with code
 * 500 keeps the splash open and shows the server's message as a toast. The guide case binds a
 * portrait record and checks the portrait image set, the swap to the landscape set on rotation
 * while the current page is kept, and that reaching the last page stores 19 and opens MainActivity
 * about three seconds later. Each test starts from a reset server with the landscape record bound.
 */
package cn.zallero.adandroidnativeapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.TestServer;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.reset();
        // Bound so that every launch finds a terminal; the guide test rebinds over it.
        TestServer.terminal("landscape");
    }

    @Test
    public void firstLaunchOpensTheGuide() {
        // Confirms the application class from the manifest is the one that is running.
        assertTrue(app instanceof BaseApplication);
        SplashActivity splash = TestServer.launch();
        TestServer.waitFor(splash::isFinishing);
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedVersionOpensMain() {
        // A stored 19 is the same value the guide writes when it finishes, so the splash skips the
        // guide.
        SPUtils.setSharedIntData(app, "VERSION_CODE", 19);
        SplashActivity splash = TestServer.launch();
        TestServer.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedTerminalRequestShowsItsMessageAndStays() {
        TestServer.answer("advert/api/advert/advertterminal/queryTerminal", 500, "终端已停用");
        SplashActivity splash = TestServer.launch();
        // Waits for any toast, because a failed request finishes nothing the test could wait on.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("终端已停用", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // null shows that no next activity was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void guideShowsThePortraitSetAndOpensMainAfterTheLastPage() throws Exception {
        TestServer.terminal("portrait-split");
        SplashActivity splash = TestServer.launch();
        TestServer.waitFor(splash::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, next).setup();
        GuideActivity guide = controller.get();
        // The portrait-split record puts the guide in user-portrait orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, guide.getRequestedOrientation());
        // getData(0) is the image resource of the first page.
        assertEquals(R.mipmap.guide10, guide.banner.getAdapter().getData(0));
        guide.banner.setCurrentItem(3);
        // idle lets the page change settle before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, guide.banner.getCurrentItem());
        Configuration land = new Configuration(guide.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // After the landscape change, the same instance keeps page 3 and its first page switches
        // to the landscape image.
        controller.configurationChange(land);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.guide00, guide.banner.getAdapter().getData(0));
        assertEquals(3, guide.banner.getCurrentItem());
        guide.banner.setCurrentItem(4);
        // At 2.9 seconds after the last page nothing is stored yet. By 3.1 seconds 19 is stored
        // and MainActivity has started, so the delay falls between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, SPUtils.getSharedIntData(app, "VERSION_CODE"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(19, SPUtils.getSharedIntData(app, "VERSION_CODE"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
