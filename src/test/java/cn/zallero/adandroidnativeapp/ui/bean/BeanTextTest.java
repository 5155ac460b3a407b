/*
 * Checks the display text that ProgramBean and TerminalBean derive from their fields. It also
 * checks that a ProgramBean holding a BannerBean list survives being put in a Bundle, written to a
 * Parcel and read back.
 */
package cn.zallero.adandroidnativeapp.ui.bean;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeanTextTest {
    @Test
    public void programDateTimeAndCountText() {
        ProgramBean program = new ProgramBean();
        program.setEndDate("2026-12-31");
        program.setStartTime("08:00");
        // With only the end date and the start time set, each range keeps its " - " separator and
        // leaves the missing side empty.
        assertEquals(" - 2026-12-31", program.getDate());
        assertEquals("08:00 - ", program.getTime());
        assertEquals("0", program.getCount());
        // The trailing comma leaves an empty piece that is not counted: "3,7," gives 2, and no ids
        // gives 0.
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
        // A new TerminalBean's default status reads 离线, status 1 reads 空闲, and a status with no
        // text, such as 3, gives an empty string.
        assertEquals("离线", terminal.getOnlineStatusStr());
        terminal.setOnlineStatus(1);
        assertEquals("空闲", terminal.getOnlineStatusStr());
        terminal.setOnlineStatus(3);
        assertEquals("", terminal.getOnlineStatusStr());
    }

    @Test
    public void programWithMaterialsPassesThroughABundle() {
        BannerBean material = new BannerBean();
        material.setSourceMaterial("red.png");
        ProgramBean program = new ProgramBean();
        program.setOneProgram(List.of(material));
        Bundle bundle = new Bundle();
        bundle.putSerializable("program", program);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        // Set before reading, so the serialized ProgramBean is resolved with the app's class
        // loader.
        read.setClassLoader(ProgramBean.class.getClassLoader());
        assertEquals("red.png", ((ProgramBean) read.getSerializable("program")).getOneProgram().get(0).getSourceMaterial());
    }
}
