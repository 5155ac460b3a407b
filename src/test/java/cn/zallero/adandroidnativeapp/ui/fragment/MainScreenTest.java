/*
 * Drives the main screen end to end against TestServer. Each test resets the server's records,
 * writes a terminal record and a task list, starts the app through startMain, and advances the
 * main looper's clock with idle, while waitFor lets the background requests land. The checks read
 * HomeFragment's banners, player views and layout, plus the play and task-stop reports that
 * TestServer.record captures; the report helper splits those bodies into fields. The timings rely
 * on the landscape sample's first task showing a 5 s image and then a 3 s video, and on the
 * terminal being polled every 58 s.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.TestServer;
import cn.zallero.adandroidnativeapp.ui.activity.MainActivity;
import cn.zallero.adandroidnativeapp.ui.bean.BannerBean;
import cn.zallero.adandroidnativeapp.ui.bean.ProgramBean;
import cn.zallero.adandroidnativeapp.ui.helper.DownloadHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * API paths of the play report, which the app posts at the start of each 60 s round of the
     * list, and of the report it posts when a task's time ends; record answers both with code 0.
     */
    private static final String RECEIVE = "advert/api/advert/advertterminal/receiveRequest";
    private static final String STOP = "advert/api/advert/advertterminal/taskStopRequest";
    /**
     * Gson target type for handing a task list straight to getProgramListSuccess, without waiting
     * for a poll.
     */
    private static final Type PROGRAMS = new TypeToken<List<ProgramBean>>() { }.getType();

    @Before
    public void setUp() throws Exception {
        // Deletes this device's terminal and task records and removes the previous test's
        // recorders, so no test sees another test's data.
        TestServer.reset();
    }

    /**
     * Finds the HomeFragment among the activity's fragments, and fails the test instead of
     * returning null.
     */
    static HomeFragment home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    /**
     * Lists the file names of the banner's real items, taking the part of each source after its
     * last '/'; an address ending in /files/red.png and a local path both give red.png.
     */
    static List<String> names(Banner banner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < banner.getRealCount(); i++) {
            String source = ((BannerBean) banner.getAdapter().getData(i)).getSourceMaterial();
            names.add(source.substring(source.lastIndexOf('/') + 1));
        }
        return names;
    }

    /**
     * Advances the main looper's clock by whole seconds and runs the timers due in that span;
     * requests running in the background still need waitFor.
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void mainShellPagesFullscreenBackAndOrientation() throws Exception {
        MainActivity main = TestServer.startMain("landscape").get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The pager holds two pages: home at 0 and settings at 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof SettingFragment);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, main.getRequestedOrientation());

        // Turning to the settings page leaves fullscreen, and turning back to the home page
        // restores it.
        pager.setCurrentItem(1);
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        pager.setCurrentItem(0);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // The portrait split-screen record takes effect at the terminal poll, 58 s after start.
        TestServer.terminal("portrait-split");
        idle(58);
        TestServer.waitFor(() -> main.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        // The first back press only shows the leave prompt; the second one finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.leave_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void singleScreenPlaysAllGroupsInTurn() throws Exception {
        TestServer.tasks(TestServer.sample("tasks/landscape.json"));
        List<String> reports = TestServer.record(RECEIVE);
        MainActivity main = TestServer.startMain("landscape").get();
        HomeFragment home = home(main);
        // The first play report marks the list as loaded onto the banner.
        TestServer.waitFor(() -> reports.size() == 1);
        // On a single screen, banner1 plays the materials of both groups in a row.
        assertEquals(List.of("red.png", "clip.mp4", "blue.png", "green.png", "yellow.png"), names(home.banner1));
        assertEquals(View.GONE, home.rlScreen2.getVisibility());
        assertEquals(LinearLayout.HORIZONTAL, home.llRoot.getOrientation());
        // Kept to show later that replaying the same list leaves the banner's adapter in place.
        Object adapter = home.banner1.getAdapter();

        // At 5 s the first image's time ends and the video takes over; 3 s later the banner
        // returns.
        idle(5);
        assertEquals(View.VISIBLE, home.playerView1.getVisibility());
        assertEquals(View.GONE, home.banner1.getVisibility());
        idle(3);
        assertEquals(View.GONE, home.playerView1.getVisibility());
        assertEquals(View.VISIBLE, home.banner1.getVisibility());

        // 5 + 3 + 52 = 60 s brings the second play report, and because the list is unchanged the
        // adapter stays the same object.
        idle(52);
        TestServer.waitFor(() -> reports.size() == 2);
        assertSame(adapter, home.banner1.getAdapter());

        // An empty list turns the pager to the settings page at the next round.
        TestServer.tasks("[]");
        idle(60);
        ViewPager pager = main.findViewById(R.id.view_pager);
        TestServer.waitFor(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void splitScreenPutsGroupTwoOnScreenTwo() throws Exception {
        // The {server} placeholders are filled with the server's address, so the list handed in
        // below differs from the served one only in its image time.
        String tasks = TestServer.sample("tasks/landscape.json").replace("{server}", TestServer.SELF);
        TestServer.tasks(tasks);
        List<String> reports = TestServer.record(RECEIVE);
        HomeFragment home = home(TestServer.startMain("portrait-split").get());
        TestServer.waitFor(() -> reports.size() == 1);
        // On a split screen, group one goes to banner1 and group two to banner2; the second screen
        // shows and the two are stacked vertically.
        assertEquals(List.of("red.png", "clip.mp4", "blue.png"), names(home.banner1));
        assertEquals(List.of("green.png", "yellow.png"), names(home.banner2));
        assertEquals(View.VISIBLE, home.rlScreen2.getVisibility());
        assertEquals(LinearLayout.VERTICAL, home.llRoot.getOrientation());

        // A new image time with the same materials reaches both screens.
        Object adapter1 = home.banner1.getAdapter();
        Object adapter2 = home.banner2.getAdapter();
        home.getProgramListSuccess(new Gson().fromJson(tasks.replace("\"imgPlayTime\": 5", "\"imgPlayTime\": 7"), PROGRAMS));
        assertNotSame(adapter1, home.banner1.getAdapter());
        assertNotSame(adapter2, home.banner2.getAdapter());
    }

    @Test
    public void aLeadingVideoStaysForItsOwnTime() throws Exception {
        // A single task whose first material is a 20 s video, followed by an image, with an image
        // time of 5 s.
        TestServer.tasks("[{\"advertTaskId\": 103, \"imgPlayTime\": 5, \"oneProgram\": ["
                + "{\"sourceMaterialType\": 1, \"sourceMaterial\": \"{server}/files/clip.mp4\", \"videoTime\": \"20\"},"
                + "{\"sourceMaterialType\": 0, \"sourceMaterial\": \"{server}/files/red.png\"}]}]");
        List<String> reports = TestServer.record(RECEIVE);
        HomeFragment home = home(TestServer.startMain("landscape").get());
        TestServer.waitFor(() -> reports.size() == 1);
        assertEquals(View.VISIBLE, home.playerView1.getVisibility());
        // At 6 s the video still shows, so the 5 s image time does not cut it short; by 21 s its
        // 20 s are over.
        idle(6);
        assertEquals(View.VISIBLE, home.playerView1.getVisibility());
        idle(15);
        assertEquals(View.GONE, home.playerView1.getVisibility());
    }

    @Test
    public void videoIsDownloadedThenPlayedFromTheFile() throws Exception {
        TestServer.tasks(TestServer.sample("tasks/landscape.json"));
        HomeFragment home = home(TestServer.startMain("landscape").get());
        // The download is saved in DownloadHelper's folder under the address's file name, and must
        // match the source file's size.
        File file = new File(DownloadHelper.getFileDir(), "clip.mp4");
        TestServer.waitFor(file::exists);
        assertEquals(TestServer.DATA.resolve("files/clip.mp4").toFile().length(), file.length());
        // After the 5 s image, the player is given the downloaded file's path rather than the
        // address.
        idle(5);
        assertEquals(file.getPath(), home.playerView1.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void videoIsWrittenWithoutTheMainThread() throws Exception {
        // Only real time passes here and the main looper never runs, so the file has to fill from
        // another thread; the loop waits up to 3000 × 10 ms = 30 s.
        String url = TestServer.SELF + "/files/clip.mp4";
        long size = TestServer.DATA.resolve("files/clip.mp4").toFile().length();
        File file = new File(DownloadHelper.getFilePath(url));
        DownloadHelper.downloadFile(url);
        for (int i = 0; i < 3000 && file.length() < size; i++) {
            Thread.sleep(10);
        }
        assertEquals(size, file.length());
    }

    /** A recorded report as its fields: Content-Type, then the JSON body's values by name. */
    static String report(String recorded, String... names) throws Exception {
        // The recorded text is the Content-Type, a newline, then the JSON body; a stop report read
        // for terminalId, taskId and playDuration gives, for example, "application/json;
        // charset=utf-8 1001 101 8".
        int end = recorded.indexOf('\n');
        JSONObject body = new JSONObject(recorded.substring(end + 1));
        StringBuilder fields = new StringBuilder(recorded.substring(0, end));
        for (String name : names) {
            fields.append(' ').append(body.getString(name));
        }
        return fields.toString();
    }

    @Test
    @Config(instrumentedPackages = "cn.zallero.adandroidnativeapp.ui.fragment") // its clock follows the looper's
    public void reportsPlayCountsAndTaskStops() throws Exception {
        // A first task with no material (0 s) before the tasks of 8 s and 5 s.
        TestServer.tasks(TestServer.sample("tasks/landscape.json").replaceFirst("\\[", "[{\"advertTaskId\": 100},"));
        List<String> reports = TestServer.record(RECEIVE);
        List<String> stops = TestServer.record(STOP);
        TestServer.startMain("landscape");
        TestServer.waitFor(() -> reports.size() == 1);
        // The empty task 100 comes first, so the first play report names it with sourceNum 0.
        assertEquals("application/json; charset=utf-8 1001 100 0", report(reports.get(0), "terminalId", "taskId", "sourceNum"));
        // A stop report follows as each task's time ends: task 101 after 8 s, task 102 after 5 s,
        // then task 101 again after 3 s.
        idle(8);
        TestServer.waitFor(() -> stops.size() == 1);
        idle(5);
        TestServer.waitFor(() -> stops.size() == 2);
        idle(3);
        TestServer.waitFor(() -> stops.size() == 3);
        List<String> fields = new ArrayList<>();
        for (String stop : stops) {
            fields.add(report(stop, "terminalId", "taskId", "playDuration"));
        }
        assertEquals(List.of("application/json; charset=utf-8 1001 101 8", "application/json; charset=utf-8 1001 102 5",
                "application/json; charset=utf-8 1001 101 3"), fields);
        // 8 + 5 + 3 + 44 = 60 s brings the second play report, which carries sourceNum 13.
        idle(44);
        TestServer.waitFor(() -> reports.size() == 2);
        assertEquals("application/json; charset=utf-8 13", report(reports.get(1), "sourceNum"));
    }

    @Test
    public void taskStopsEndWithLocalPlayAndWithTheScreen() throws Exception {
        TestServer.tasks(TestServer.sample("tasks/landscape.json"));
        List<String> reports = TestServer.record(RECEIVE);
        List<String> stops = TestServer.record(STOP);
        ActivityController<MainActivity> main = TestServer.startMain("landscape");
        TestServer.waitFor(() -> reports.size() == 1);
        idle(8);
        TestServer.waitFor(() -> stops.size() == 1);

        // The terminal is polled at 58 s: local play, with no drive.
        TestServer.terminal("local");
        idle(50);
        TestServer.waitFor(() -> "没有找到本地资源".equals(ShadowToast.getTextOfLatestToast()));
        // The number of stops when local play begins; 20 s later no stop has been added, so local
        // play posts no task stops.
        int local = stops.size();
        idle(20);
        // The real-time sleep gives any request running in the background time to arrive before
        // the count is checked.
        Thread.sleep(300);
        assertEquals(local, stops.size());

        // Back to cloud play at the poll of 116 s: the stops go on, until the screen is destroyed.
        TestServer.terminal("landscape");
        // 8 + 50 + 20 + 38 = 116 s reaches the next poll, which brings cloud play back and posts a
        // new play report.
        idle(38);
        TestServer.waitFor(() -> reports.size() == 2);
        idle(8);
        TestServer.waitFor(() -> stops.size() == local + 1);
        // After the activity is destroyed, 30 s pass without another stop.
        main.pause().stop().destroy();
        idle(30);
        Thread.sleep(300);
        assertEquals(local + 1, stops.size());
    }

    @Test
    public void usbDrivePlaysUntilItIsEjected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A cache folder, registered below as a mounted removable volume, that holds one image and
        // one video.
        File usb = new File(app.getCacheDir(), "usb0");
        assertTrue(usb.mkdirs());
        Files.copy(TestServer.DATA.resolve("files/red.png"), usb.toPath().resolve("red.png"));
        Files.copy(TestServer.DATA.resolve("files/clip.mp4"), usb.toPath().resolve("clip.mp4"));
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "usb0", usb, "USB", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        // Records the task polls, to show that local play stops them.
        List<String> polls = TestServer.record("advert/api/advert/adverttask/queryAdvertTask");
        HomeFragment home = home(TestServer.startMain("local").get());
        TestServer.waitFor(() -> home.banner1.getRealCount() == 2);
        List<String> sources = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            sources.add(((BannerBean) home.banner1.getAdapter().getData(i)).getSourceMaterial());
        }
        assertTrue(sources.contains(new File(usb, "red.png").getPath()));
        assertTrue(sources.contains(new File(usb, "clip.mp4").getPath()));
        // 60 s of local play bring no task poll.
        int before = polls.size();
        idle(60);
        Thread.sleep(300);
        assertEquals(before, polls.size());

        // Robolectric registers the manifest's receivers by action alone, so the eject is handed to them directly.
        Intent eject = new Intent(Intent.ACTION_MEDIA_EJECT, Uri.fromFile(usb));
        // Each receiver for the eject is called directly; the eject ends local play, so the task
        // poll resumes and the banner empties.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(eject)) {
            receiver.onReceive(app, eject);
        }
        TestServer.waitFor(() -> polls.size() == before + 1);
        assertEquals(0, home.banner1.getRealCount());
    }

    @Test
    public void listChangesResetTheBannerOnlyWhenMaterialsOrTimesChange() throws Exception {
        // Each of the three changes (the image time, one video's time, one material's name) must
        // replace the adapter; each one is compared with the adapter left by the change before it.
        String tasks = TestServer.sample("tasks/landscape.json").replace("{server}", TestServer.SELF);
        TestServer.tasks(tasks);
        List<String> reports = TestServer.record(RECEIVE);
        HomeFragment home = home(TestServer.startMain("landscape").get());
        TestServer.waitFor(() -> reports.size() == 1);
        Object adapter = home.banner1.getAdapter();
        String[] changes = {tasks.replace("\"imgPlayTime\": 5", "\"imgPlayTime\": 7"),
                tasks.replace("\"videoTime\": \"3\"", "\"videoTime\": \"4\""), tasks.replace("blue.png", "red.png")};
        for (String changed : changes) {
            home.getProgramListSuccess(new Gson().fromJson(changed, PROGRAMS));
            assertNotSame(adapter, home.banner1.getAdapter());
            adapter = home.banner1.getAdapter();
        }
    }
}
