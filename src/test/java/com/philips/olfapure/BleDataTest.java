/*
 * Checks, without any screen, how a diffuser's advertisement and notified state bytes are read,
 * and how cartridges are ordered for the My diffuser grid. STATE is the 22-byte state block
 * carried inside ADVERTISEMENT. The notification test feeds the same block back with only its
 * version and slot byte changed. Tests write MainActivity statics directly, so the After method
 * puts the foreground flag back.
 */
package com.philips.olfapure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorsarex.ble.data.BleDevice;
import com.dorsarex.ble.utils.HexUtil;
import com.philips.olfapure.ui.mydiffuser.MyDiffuserViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The byte-level rules the diffuser screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class BleDataTest {
    /** Serial 0a0b0c0d0e01, version 1.2.0, slot 2 at intensity 6, slots 64/80%, 66/15%, empty, 70/55%. */
    private static final String STATE = "0a0b0c0d0e01" + "010200" + "26" + "004050" + "00420f" + "000000" + "004637";
    /**
     * The 16 UUID bytes are stored in reverse order, so the expected service UUID reads them from
     * the end: 84aa…538d becomes 8d53dc1d-…-8a527460aa84.
     */
    private static final String ADVERTISEMENT = "020106"
            + "1107" + "84aa6074528a8b86d34cb71d1ddc538d"
            + "17ff" + STATE + "00000000";

    @After
    public void foreground() {
        // The notification test leaves background true, and any later initDeviceData call would
        // then ignore its input.
        MainActivity.background = false;
    }

    @Test
    public void hexUtilFormatsAndParses() {
        byte[] bytes = {0x0a, (byte) 0xff, 0x6e};
        assertEquals("0aff6e", HexUtil.formatHexString(bytes));
        // The boolean adds a space between byte pairs; both forms use lower-case digits.
        assertEquals("0a ff 6e", HexUtil.formatHexString(bytes, true));
        assertEquals("0aff6e", HexUtil.encodeHexStr(bytes));
        // Parsing accepts mixed case, so 0AfF6e gives the same three bytes.
        assertArrayEquals(bytes, HexUtil.hexStringToBytes("0AfF6e"));
        assertEquals("6e616d653a", HexUtil.convertStringToHex("name:"));
    }

    @Test
    public void advertisementGivesServiceAndState() {
        BleDevice device = new BleDevice(null, -50, HexUtil.hexStringToBytes(ADVERTISEMENT), 0);
        device.setDeviceData();
        assertEquals("8d53dc1d-1db7-4cd3-868b-8a527460aa84", device.getServiceUUID());
        assertEquals("0a0b0c0d0e01", device.getSerialNumber());
        assertEquals("1.2.0", device.getVersion());
        assertEquals(2, device.getSlotInUse());
        assertEquals(6, device.getIntensity());
        // Fragrance and level in use follow the slot in use, so slot 2's 66 and 15 are reported
        // here, not slot 1's 64 and 80.
        assertEquals(66, device.getFragranceInUse());
        assertEquals(15, device.getFragranceLevelInUse());
        assertEquals(70, device.getSlot4Fragrance());
        assertEquals(55, device.getSlot4Level());
        assertEquals("", new BleDevice(null).getServiceUUID());
    }

    @Test
    public void notifiedStateReplacesItUnlessShortRepeatedOrInBackground() {
        BleDevice device = new BleDevice(null, -50, HexUtil.hexStringToBytes(ADVERTISEMENT), 0);
        device.setDeviceData();
        // Version 010200 becomes 010300 and slot byte 26 becomes 09, so slot 0 is in use and
        // intensity reads 0, while the raw 9 is kept in MainActivity.lastIntensity.
        device.initDeviceData(STATE.replace("01020026", "01030009"));
        assertEquals("1.3.0", device.getVersion());
        assertEquals(0, device.getSlotInUse());
        assertEquals(0, device.getIntensity());
        assertEquals(Integer.valueOf(9), MainActivity.lastIntensity);

        // A two-byte payload is too short to be state and leaves the device as it was.
        device.initDeviceData("0102");
        assertEquals("1.3.0", device.getVersion());
        MainActivity.background = true;
        device.initDeviceData(STATE);
        assertEquals("1.3.0", device.getVersion());
    }

    @Test
    public void gridPlacesSlotsFourOneThreeTwo() {
        // Slots arrive out of order, and slots 2 and 3 arrive twice; the list still comes out as
        // slots 4, 1, 3, 2, and a later add replaces the earlier one (slot 3 ends at 72, slot 2 at
        // 73 and 40).
        MyDiffuserViewModel model = new MyDiffuserViewModel();
        model.addCartridge(4, 70, 55);
        model.addCartridge(1, 64, 80);
        model.addCartridge(3, 0, 0);
        model.addCartridge(2, 66, 15);
        model.addCartridge(2, 73, 40);
        model.addCartridge(3, 72, 10);
        assertEquals(70, model.getArrayList().get(0).getFragrance());
        assertEquals(64, model.getArrayList().get(1).getFragrance());
        assertEquals(72, model.getArrayList().get(2).getFragrance());
        assertEquals(73, model.getArrayList().get(3).getFragrance());
        assertEquals(40, model.getArrayList().get(3).getCartridgeLevel());
    }
}
