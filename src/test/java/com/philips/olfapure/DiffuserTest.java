/*
 * Drives the connect screen and one opened diffuser through the hosted app, with FakeDiffuser
 * peers standing in for real devices. Each test advertises one or two fakes, waits for scan
 * results, and may tap one to open it. It then checks the rendered screen text, the commands the
 * fake received, or MainActivity statics. Each fake's four slots hold scents 64, 66, none and 70
 * at levels 80, 15, 0 and 55, so every expected line can be traced to that one layout.
 */
package com.philips.olfapure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.philips.olfapure.ui.LicencesActivity;
import com.philips.olfapure.utils.MyDatabaseHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import standin.FakeDiffuser;

/** The diffusers nearby, one diffuser's cartridges and fan, and its name. */
public class DiffuserTest extends HostedTest {

    /**
     * Version 1.2.0 and the same four slots for every fake; the fake starts advertising before
     * returning, so it is visible to the next scan.
     */
    private FakeDiffuser diffuser(String address, String name, String serial) {
        FakeDiffuser diffuser = new FakeDiffuser(address, name, serial, "1.2.0",
                new int[]{64, 66, 0, 70}, new int[]{80, 15, 0, 55});
        diffuser.startAdvertising();
        return diffuser;
    }

    /** The connect screen once the first scan results are in. */
    private void showConnectScreen() {
        host.launch(MainActivity.class);
        host.settle(3500);
    }

    private void openDiffuser(String name) {
        showConnectScreen();
        host.tap(name);
        // past the scan results batched before the link came up
        host.settle(2500);
    }

    private List<String> lines() {
        // One entry per rendered line, so containsAll can check lines wherever they appear on
        // screen.
        return Arrays.asList(host.screen().split("\n"));
    }

    @Test
    public void advertisedDiffusersAreListedAndOneOpens() {
        diffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01");
        FakeDiffuser diffusing = diffuser("AA:BB:CC:DD:EE:02", "Kitchen", "0a0b0c0d0e02");
        // With slot 2 in use, the Kitchen row shows only the running scent and fan icons. Bedroom,
        // with no slot in use, lists all four slots, and its empty third slot shows as Empty.
        diffusing.slotInUse = 2;
        showConnectScreen();
        String screen = host.screen();
        assertTrue(screen, screen.contains("Kitchen\n<imgDiffuser: olfapure_clean>\n<imgScent: jasmine_garden_path>\nJasmine\n15%\n"
                + "<imgFan1: ic_fan_blue_small>\n<imgFan2: ic_fan_blue_small>\n<imgFan3: ic_fan_grey_small>\n"
                + "Bedroom\n<slot1Img: cherry_jubilee>\nBlack Cherry\n80%\n<slot2Img: jasmine_garden_path>\nJasmine\n15%\n"
                + "<slot3Img: slot_3>\nEmpty\n<slot4Img: lavendar_pleasure>\nLavender\n55%\n"));

        // Opening a row titles My diffuser with the device name. Back returns to the connect
        // screen, which needs another scan period before Bedroom is listed again.
        host.tap("Bedroom");
        host.settle(500);
        assertTrue(host.screen().contains("# Bedroom"));
        host.back();
        host.settle(3500);
        assertTrue(host.screen(), host.screen().contains("Bedroom"));
    }

    @Test
    public void bluetoothOffOrNoPermissionShowsTheBluetoothPanel() {
        diffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01");
        // With the adapter off, the Bluetooth panel replaces the list. The screen's poll brings
        // the list back once the adapter is on, and shows the panel again when location permission
        // is withdrawn.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        showConnectScreen();
        assertTrue(host.screen(), host.screen().contains("Switch Bluetooth on") && !host.screen().contains("Bedroom"));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        host.settle(3500);
        assertTrue(host.screen().contains("Bedroom") && !host.screen().contains("Switch Bluetooth on"));

        shadowOf(host.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        host.settle(1500);
        assertTrue(host.screen().contains("Switch Bluetooth on") && !host.screen().contains("Bedroom"));
    }

    @Test
    public void aRefusedBluetoothPromptIsNotRepeatedOnReturn() {
        Activity main = host.launch(MainActivity.class);
        // Bluetooth goes off after launch, so the enable request comes from the running screen.
        // host.external records each outside intent as its action followed by its data.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        host.settle(1500);
        Intent about = new Intent(host.app, LicencesActivity.class).putExtra("isFromSettings", true).putExtra("type", "licences");
        host.launch(about);
        host.back();
        assertEquals(Arrays.asList("android.bluetooth.adapter.action.REQUEST_ENABLE null"), host.external);
        // A cancelled result must stop further prompts: returning from About again adds nothing to
        // host.external.
        shadowOf(main).receiveResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Activity.RESULT_CANCELED, null);
        host.launch(about);
        host.back();
        assertEquals(1, host.external.size());
    }

    @Test
    public void eachConnectScreenStopsItsPollWhenItGoes() {
        // With permissions denied, the connect screen keeps polling instead of scanning.
        shadowOf(host.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        host.launch(MainActivity.class);
        host.back();
        long polls = 0;
        for (int i = 0; i < 3; i++) {
            host.tap("Settings");
            host.back();
            host.settle(300);
            // The count after the first round is the baseline. Later rounds reopen the connect
            // screen, and the test fails if each one leaves another Timer thread running.
            if (i == 0) polls = timerThreads().size();
        }
        assertEquals(polls, timerThreads().size());
    }

    @Test
    public void repeatedSerialIsListedOnceAndAnEmptyBatchClearsTheList() {
        FakeDiffuser first = diffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01");
        // Two addresses with the same serial collapse into one row, because rows are keyed by
        // serial.
        FakeDiffuser second = diffuser("AA:BB:CC:DD:EE:02", "Bedroom", "0a0b0c0d0e01");
        showConnectScreen();
        RecyclerView list = host.view("recyclerView");
        assertEquals(1, list.getAdapter().getItemCount());
        first.goAway();
        second.goAway();
        // Once both fakes stop advertising, the next empty scan batch empties the list instead of
        // keeping stale rows.
        host.settle(4500);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void myDiffuserSetsTheClockAndDrivesCartridgesFanAndPower() {
        FakeDiffuser diffuser = diffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01");
        openDiffuser("Bedroom");
        Calendar now = Calendar.getInstance();
        // Calendar numbers Sunday 1 to Saturday 7; the clock wants Monday 1 to Sunday 7. For
        // example, Monday 2 gives (2+5)%7+1 = 1, and Sunday 1 gives 6+1 = 7.
        int weekday = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // The clock string is that weekday digit followed by HHMMSS in 24-hour time, and the date
        // is DDMMYY.
        assertTrue(diffuser.clock, diffuser.clock.matches(weekday + "([01][0-9]|2[0-3])[0-5][0-9][0-5][0-9]"));
        assertEquals(String.format("%02d%02d%02d", now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.YEAR) % 100), diffuser.date);

        host.tap("Black Cherry");
        // Choosing slot 1 sends "slot:slot:intensity", here at intensity 6.
        assertEquals("slot:1:6", diffuser.commands.get(diffuser.commands.size() - 1));
        assertEquals(1, diffuser.slotInUse);
        // The third fan stands for intensity 9, so each fan step is worth 3.
        host.tap("imgFan3");
        assertEquals("slot:1:9", diffuser.commands.get(diffuser.commands.size() - 1));
        // The screen only shows the new state after the next poll, hence the wait before checking
        // the power button and fan icons.
        host.settle(5500);
        assertTrue(host.screen(), lines().containsAll(Arrays.asList("<powerBtn: ic_power_selector selected>", "<imgFan3: ic_fan_blue>")));

        host.tap("powerBtn");
        // Power off is sent as slot 0, keeping the slot:slot:intensity form.
        assertEquals("slot:1:0", diffuser.commands.get(diffuser.commands.size() - 1));
        assertEquals(0, diffuser.slotInUse);
        host.settle(5500);
        assertTrue(lines().containsAll(Arrays.asList("<powerBtn: ic_power_selector>", "<imgFan1: ic_fan_grey>")));
    }

    @Test
    public void anotherTabKeepsItsTitleWhileTheDiffuserStaysConnected() {
        diffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01");
        openDiffuser("Bedroom");
        host.tap("Scent library");
        host.settle(2000);
        // Another tab keeps its own title and is not renamed to the connected diffuser.
        assertTrue(host.screen().contains("# Scent library"));
    }

    @Test
    public void gridShowsSlotsFourOneThreeTwo() {
        diffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01");
        openDiffuser("Bedroom");
        String screen = host.screen();
        // Grid order is slot 4, 1, 3, 2. The empty slot 3 shows No cartridge and has no more
        // button, so btnMore#1 is Lavender and btnMore#2 is Black Cherry.
        assertTrue(screen, screen.contains("<imgScent: lavendar_pleasure>\nLavender\n55%\n<btnMore: ic_more>\n"
                + "<imgScent: cherry_jubilee>\nBlack Cherry\n80%\n<btnMore: ic_more>\n"
                + "<imgScent: slot_3>\nNo cartridge\n<imgScent: jasmine_garden_path>\nJasmine\n15%\n"));
    }

    @Test
    public void likeAndLoveAreStoredAndShownAgain() {
        diffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01");
        openDiffuser("Bedroom");
        // Following that grid order, btnMore#2 belongs to Black Cherry (scent 64) and btnMore#1 to
        // Lavender (scent 70). Notes are stored per scent id.
        host.tap("btnMore#2");
        host.tap("btnLike");
        assertEquals(1, new MyDatabaseHelper(host.app).getNote(64).getLike());
        host.tap("btnMore#1");
        host.tap("btnLove");
        assertEquals(1, new MyDatabaseHelper(host.app).getNote(70).getLove());
        // The grid icons only change after a later refresh, which the wait covers.
        host.settle(6000);
        assertTrue(lines().containsAll(Arrays.asList("<btnMore: ic_love>", "<btnMore: ic_like>")));
    }

    @Test
    public void settingsShowTheDiffuserAndRenameIt() {
        FakeDiffuser diffuser = diffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01");
        openDiffuser("Bedroom");
        host.tap("menu:Settings");
        // Settings show the name in an editable field, plus the serial and version taken from the
        // advertisement.
        assertTrue(lines().containsAll(Arrays.asList("deviceName: [Bedroom]", "0a0b0c0d0e01", "1.2.0")));
        host.type("deviceName", "Hall");
        host.tap("Save");
        host.settle(200);
        // Saving sends the new name to the diffuser as "name:Hall", and the My diffuser title
        // follows it.
        assertEquals("name:Hall", diffuser.commands.get(diffuser.commands.size() - 1));
        assertEquals("Hall", diffuser.name);
        assertTrue(host.screen().contains("# Hall"));
        assertFalse(host.screen().contains("# Bedroom"));
    }
}
