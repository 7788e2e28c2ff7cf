/*
 * Opens the Schedule tab of a FakeDiffuser whose schedule bytes were preset. It then checks how
 * entries are listed, added, edited and sent back as one "program:" command. A schedule is a row
 * of 7-byte slots in the fake. entry builds one slot and preset copies it into place, so every
 * expected value can be traced from these bytes. Tab position 3 is the schedule list and 5 is the
 * editor.
 */
package com.philips.olfapure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorsarex.ble.utils.HexUtil;
import com.philips.olfapure.ui.scent.schedule.DataSchedule;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import standin.FakeDiffuser;

/** The diffuser's schedules listed, added, edited and sent back. */
public class ScheduleTest extends HostedTest {
    /**
     * Each test gets a new fake, which only advertises once openSchedules starts it.
     */
    private final FakeDiffuser diffuser = new FakeDiffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01", "1.2.0",
            new int[]{64, 66, 0, 70}, new int[]{80, 15, 0, 55});

    /** One 7-byte entry: day mask (bit 0 Monday), start and stop in minutes, fan, scent id. */
    private static byte[] entry(int days, int start, int stop, int fan, int scent) {
        // ByteBuffer writes big-endian. Fan and scent share the last two bytes, fan in the top
        // four bits. For example, fan 6 with scent 64 gives 6<<12|64 = 0x6040.
        return ByteBuffer.allocate(7).put((byte) days).putShort((short) start).putShort((short) stop)
                .putShort((short) (fan << 12 | scent)).array();
    }

    private void preset(int slot, byte[] entry) {
        // Slot n starts at byte n*7 of the fake's schedule.
        System.arraycopy(entry, 0, diffuser.schedule, slot * 7, 7);
    }

    private void openSchedules() {
        diffuser.startAdvertising();
        host.launch(MainActivity.class);
        host.settle(3500);
        host.tap("Bedroom");
        host.settle(2500);
        host.tap("Schedule");
        host.settle(2500);
    }

    private List<String> lines() {
        return Arrays.asList(host.screen().split("\n"));
    }

    private String lastCommand() {
        return diffuser.commands.get(diffuser.commands.size() - 1);
    }

    @Test
    public void schedulesAreListedAndAnAddedOneComesBack() {
        // Mask 0b101 is Monday and Wednesday. 495 and 570 minutes are 08:15 and 09:30. Fan 6 shows
        // two of three fans blue.
        preset(0, entry(0b101, 495, 570, 6, 64));
        openSchedules();
        assertTrue(host.screen(), lines().containsAll(Arrays.asList("Black Cherry", "08:15", "09:30",
                "<imgFan2: ic_fan_blue_small>", "<imgFan3: ic_fan_grey_small>",
                "Mo (bg_weekday_selected)", "Tu (bg_weekday)", "We (bg_weekday_selected)")));

        host.tap("menu:Add");
        assertEquals(5, MainActivity.selectedMenuPos);
        // A new entry defaults to 08:00–18:00 with Sunday selected. Tapping Su clears Sunday,
        // which leaves mask 0b0111111 (Monday to Saturday).
        assertTrue(lines().containsAll(Arrays.asList("08 : 00", "18 : 00", "Su (bg_weekday_selected)")));
        host.tap("Su");
        host.tap("imgFan3");
        host.tap("btnRight");
        host.tap("Save");
        // The command carries every entry in list order, the existing one first, each as 14 hex
        // digits. The new one is 480 and 1080 minutes, fan 9 from the third fan, and scent 66.
        assertEquals("program:" + HexUtil.formatHexString(entry(0b101, 495, 570, 6, 64))
                + HexUtil.formatHexString(entry(0b0111111, 480, 1080, 9, 66)), lastCommand());
        assertEquals(3, MainActivity.selectedMenuPos);
        host.settle(1500);
        assertTrue(host.screen(), lines().containsAll(Arrays.asList("Black Cherry", "Jasmine", "18:00")));

        // Leaving the editor with back sends nothing and returns to position 3 with the list
        // intact.
        host.tap("menu:Add");
        host.back();
        assertEquals(3, MainActivity.selectedMenuPos);
        assertTrue(lines().containsAll(Arrays.asList("Black Cherry", "Jasmine")) && host.screen().contains("[Add]"));
    }

    @Test
    public void editReplacesItsEntryAndTimesMustStayInOrder() {
        preset(0, entry(0b101, 495, 570, 6, 64));
        openSchedules();
        host.tap("Black Cherry");
        host.tap("txtStartTime");
        host.time(10, 0);
        // 10:00 is later than the 09:30 end, so the start is refused and stays 08:15.
        assertTrue(host.screen().contains("The start time must be before the end time."));
        host.tap("txtEndTime");
        // 08:00 is earlier than the 08:15 start, so this end is refused too. 11:00 is accepted as
        // 660 minutes.
        host.time(8, 0);
        assertTrue(host.screen().contains("The end time must be after the start time."));
        host.tap("txtEndTime");
        host.time(11, 0);
        assertTrue(lines().containsAll(Arrays.asList("08 : 15", "11 : 00")));
        host.tap("btnLeft");
        host.tap("Save");
        // Editing replaces the entry in place, so the command holds one entry. btnLeft has moved
        // its scent from 64 to 70.
        assertEquals("program:" + HexUtil.formatHexString(entry(0b101, 495, 660, 6, 70)), lastCommand());
        host.settle(1500);
        assertTrue(lines().contains("Lavender"));
        assertFalse(lines().contains("Black Cherry"));
    }

    @Test
    public void entriesRoundTripAndEmptySlotsAreSkipped() {
        byte[] first = entry(0b1000001, 425, 1439, 9, 73);
        byte[] second = entry(0b10000, 720, 780, 3, 64);
        preset(0, first);
        // Slot 1 stays empty and must be skipped when the schedule is read.
        preset(2, second);
        openSchedules();
        ArrayList<DataSchedule> list = MainActivity.connectedDiffuser.getScheduleList();
        assertEquals(2, list.size());
        // Ids follow list position, not slot, so the entry from slot 2 gets id 1.
        assertEquals(1, list.get(1).getId());
        DataSchedule parsed = list.get(0);
        // Mask 0b1000001 is bit 0 (Monday) and bit 6 (Sunday). 1439 minutes is 23:59, the last
        // minute of the day.
        assertEquals(Arrays.asList(true, false, false, false, false, false, true),
                parsed.getWeeks().stream().map(week -> week.isScheduled()).collect(java.util.stream.Collectors.toList()));
        assertEquals(425, parsed.getStart());
        assertEquals(1439, parsed.getStop());
        assertEquals(9, parsed.getFanIntensity());
        assertEquals(73, parsed.getScent().getFragrance());
        // getFormatedData re-encodes to exactly the bytes that were preset.
        assertEquals(HexUtil.formatHexString(first), parsed.getFormatedData());
        assertEquals(HexUtil.formatHexString(second), list.get(1).getFormatedData());
    }
}
