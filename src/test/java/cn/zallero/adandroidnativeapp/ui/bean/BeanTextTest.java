package cn.zallero.adandroidnativeapp.ui.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeanTextTest {
    @Test
    public void programDateTimeAndCountText() {
        ProgramBean program = new ProgramBean();
        program.setEndDate("2026-12-31");
        program.setStartTime("08:00");
        assertEquals(" - 2026-12-31", program.getDate());
        assertEquals("08:00 - ", program.getTime());
        assertEquals("0", program.getCount());
        program.setAdvertProgramIds("3,7,");
        assertEquals("2", program.getCount());
        program.setIsForever(1);
        assertEquals("永久", program.getDate());
        assertEquals("永久", program.getTime());
    }

    @Test
    public void terminalAddressAndStatusText() {
        TerminalBean terminal = new TerminalBean();
        assertEquals("", terminal.getFullAddress());
        terminal.setCity("深圳市");
        terminal.setAddress("科技园一号");
        assertEquals("深圳市科技园一号", terminal.getFullAddress());
        assertEquals("离线", terminal.getOnlineStatusStr());
        terminal.setOnlineStatus(1);
        assertEquals("空闲", terminal.getOnlineStatusStr());
        terminal.setOnlineStatus(3);
        assertEquals("", terminal.getOnlineStatusStr());
    }
}
