/*
 * Opens the pages behind the settings page's buttons and checks what they show from the terminal
 * record, the task list, the about record and the device id. Each test starts from reset server
 * records. The open helper starts the app through startMain, turns the pager to settings, clicks a
 * button and fetches the page from SettingFragment's child fragments by its tag. Most page text
 * arrives from background requests, so the checks wait for it first.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.TestServer;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.ui.activity.MainActivity;
import cn.zallero.adandroidnativeapp.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by open, so the tests can read it afterwards.
     */
    private MainActivity main;
    private SettingFragment setting;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    /** Starts the app, turns to the settings page and opens one of its pages by its button. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(String terminal, int button, String tag) throws Exception {
        // A null terminal starts the app with no record bound to this device.
        main = TestServer.startMain(terminal).get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment) {
                setting = (SettingFragment) fragment;
            }
        }
        setting.getView().findViewById(button).performClick();
        // Runs the fragment transaction started by the click, so the page can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) setting.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Reads each child of a list row as a TextView, in order.
     */
    private static List<String> texts(View row) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) row).getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void baseSettingsShowTheTerminalRecord() throws Exception {
        BaseSettingFragment page = open("landscape", R.id.btn_base_setting, SettingFragment.BASE_SETTING_TAG);
        // Waits on the name, which is filled in only once the record has arrived.
        TestServer.waitFor(() -> page.tvTerminalName.getText().length() > 0);
        assertEquals("landscape", page.tvTerminalCode.getText().toString());
        assertEquals("广东省深圳市南山区科技园一号", page.tvTerminalAddress.getText().toString());
        assertEquals("横屏", page.tvMonitorType.getText().toString());
        assertEquals("一分屏", page.tvMultiType.getText().toString());
        assertEquals(AppUtil.getDisplayMetrics(), page.tvMonitorPPI.getText().toString());
        assertEquals("1", page.tvTerminalGroup.getText().toString());
        assertEquals("云服务", page.tvTerminalPlayMode.getText().toString());
        assertEquals("播放中", page.tvDeviceStatus.getText().toString());
    }

    @Test
    public void baseSettingsWithoutARecordShowTheDeviceId() throws Exception {
        // With no record, the code field falls back to the device id and the name stays empty.
        BaseSettingFragment page = open(null, R.id.btn_base_setting, SettingFragment.BASE_SETTING_TAG);
        TestServer.waitFor(() -> page.tvTerminalCode.getText().length() > 0);
        assertEquals(BaseApplication.getUUID(), page.tvTerminalCode.getText().toString());
        assertEquals(AppUtil.getDisplayMetrics(), page.tvMonitorPPI.getText().toString());
        assertEquals("", page.tvTerminalName.getText().toString());
    }

    @Test
    public void programListShowsOneRowPerProgramAndRefreshes() throws Exception {
        TestServer.tasks(TestServer.sample("tasks/landscape.json"));
        ProgramListFragment page = open("landscape", R.id.btn_program_list, SettingFragment.PROGRAM_LIST_TAG);
        // Three children: the header row, then one row for each of the sample's two programs.
        TestServer.waitFor(() -> page.recyclerView.getChildCount() == 3);
        assertEquals(List.of("序号", "节目名称", "投放日期", "投放时间", "节目数", "终端状态"), texts(page.recyclerView.getChildAt(0)));
        // A program that runs forever shows 永久 for both date and time; the other program joins its
        // start and end with " - ".
        assertEquals(List.of("1", "新品上市", "永久", "永久", "2", "播放中"), texts(page.recyclerView.getChildAt(1)));
        assertEquals(List.of("2", "周末促销", "2026-12-01 - 2026-12-31", "08:00 - 22:00", "1", "播放中"),
                texts(page.recyclerView.getChildAt(2)));
        assertEquals(View.GONE, page.tvEmpty.getVisibility());

        TestServer.tasks("[]");
        // Refresh shows a loading dialog, which closes once the empty list arrives and the empty
        // text appears.
        page.btnRefresh.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestServer.waitFor(() -> page.tvEmpty.getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutShowsTheVersionAndTheContacts() throws Exception {
        TestServer.write("about.json", TestServer.sample("about.json"));
        AboutFragment page = open("landscape", R.id.btn_about, SettingFragment.ABOUT_TAG);
        // The version shows at once, before the contacts arrive from about.json.
        assertEquals("1.4", page.tvVersionName.getText().toString());
        TestServer.waitFor(() -> page.tvHotLine.getText().length() > 0);
        assertEquals("service@adplatform.example", page.tvEmail.getText().toString());
        assertEquals("adplatform-kf", page.tvWechat.getText().toString());
        assertEquals("400-800-1234", page.tvHotLine.getText().toString());
    }

    @Test
    public void deviceInfoShowsTheDeviceIdOnceTheCodeComes() throws Exception {
        DeviceInfoFragment page = open(null, R.id.btn_device_info, SettingFragment.DEVICE_INFO_TAG);
        // The id text waits for the code to arrive; the QR image is checked only after that.
        TestServer.waitFor(() -> page.tvUUID.getText().length() > 0);
        assertEquals(main.getString(R.string.device_uuid_code) + BaseApplication.getUUID(), page.tvUUID.getText().toString());
        TestServer.waitFor(() -> page.ivQrCode.getDrawable() != null);
    }
}
