/*
 * Opens a FakeDiffuser at a chosen firmware version while a FirmwareServer serves a folder of
 * version files and an image. The test then checks the version look-up done at app start, the
 * dialog shown below the minimum version, and the upgrade started from the settings screen. The
 * last test checks the DFU packet-count preference in isolation. openDiffuser creates the server,
 * and the After method stops it if one was made.
 */
package com.philips.olfapure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.philips.olfapure.ui.auth.RegisterActivity;
import com.philips.olfapure.ui.dfu.settings.DfuSettingsFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.FakeDiffuser;
import standin.FirmwareServer;

/** The diffuser's firmware: version look-ups, the minimum-version dialog and the upgrade. */
public class FirmwareTest extends HostedTest {
    /**
     * With this folder, 1.3.0 counts as the latest version and shows no update button. 1.2.0 is
     * allowed but upgradable. 1.0.0 is below the minimum and raises the dialog.
     */
    private static final Path FIRMWARE = Paths.get("stubs/firmware");
    private FirmwareServer server;

    @After
    public void stopServer() {
        // Null when a test, such as the DFU settings test, never opened a diffuser.
        if (server != null) server.stop();
    }

    /** A registered user starts the app (which looks the versions up) and opens the diffuser. */
    private FakeDiffuser openDiffuser(Path firmwareFolder, String version) throws Exception {
        server = new FirmwareServer(firmwareFolder);
        // Terms and privacy already accepted, so RegisterActivity routes straight to MainActivity.
        storeUser(30, 1, 1);
        FakeDiffuser diffuser = new FakeDiffuser("AA:BB:CC:DD:EE:01", "Bedroom", "0a0b0c0d0e01", version,
                new int[]{64, 66, 0, 70}, new int[]{80, 15, 0, 55});
        diffuser.startAdvertising();
        host.launch(RegisterActivity.class);
        host.settle(3500);
        host.tap("Bedroom");
        host.settle(2500);
        return diffuser;
    }

    @Test
    public void upgradeSendsTheServedImageWithProgressUntilComplete() throws Exception {
        FakeDiffuser diffuser = openDiffuser(FIRMWARE, "1.2.0");
        assertNull(host.dialog());
        host.tap("menu:Settings");
        host.tap("Update firmware");
        boolean sawProgress = false;
        // Polls for up to 100 × 50 ms = 5 s. Progress counts only if a value from 1 to 99 percent
        // is seen, not just the final state.
        for (int i = 0; i < 100 && !host.screen().contains("Update complete"); i++) {
            host.settle(50);
            sawProgress |= host.screen().matches("(?s).*Uploading firmware  : [1-9][0-9]?%.*");
        }
        assertTrue(sawProgress);
        assertTrue(host.screen().contains("Update complete"));
        assertFalse(host.screen().contains("[Update firmware]"));
        // The fake must end up holding exactly the served latest.bin bytes.
        assertArrayEquals(Files.readAllBytes(FIRMWARE.resolve("latest.bin")), diffuser.firmware);
    }

    @Test
    public void noUpgradeButtonOnTheLatestVersion() throws Exception {
        openDiffuser(FIRMWARE, "1.3.0");
        host.tap("menu:Settings");
        assertTrue(host.screen().contains("1.3.0"));
        assertFalse(host.screen().contains("[Update firmware]"));
    }

    @Test
    public void belowTheMinimumTheDialogLeadsToTheSettings() throws Exception {
        openDiffuser(FIRMWARE, "1.0.0");
        assertTrue(host.screen().contains("New firmware available"));
        host.tap("Ok");
        // Position 4 is the Settings tab, where the update button is offered.
        assertEquals(4, MainActivity.selectedMenuPos);
        assertTrue(host.screen().contains("[Update firmware]"));
    }

    @Test
    public void aRefusingDiffuserFailsTheUpgradeAndTheButtonReturns() throws Exception {
        FakeDiffuser diffuser = openDiffuser(FIRMWARE, "1.2.0");
        diffuser.refuseFirmware = true;
        host.tap("menu:Settings");
        host.tap("Update firmware");
        host.settle(1000);
        assertTrue(host.screen().contains("Update failed"));
        assertTrue(host.screen().contains("[Update firmware]"));
        // A refusal leaves the fake with no firmware bytes at all, and the button comes back for
        // another try.
        assertEquals(0, diffuser.firmware.length);
    }

    @Test
    public void missingVersionFilesGiveTheDefaults() throws Exception {
        openDiffuser(Files.createTempDirectory("no-firmware"), "1.0.0");
        // With no version files, the latest version falls back to "0" and the minimum to 0. No
        // version is below 0, so no dialog appears.
        assertEquals("0", MainActivity.last_version);
        assertEquals(0, MainActivity.min_version);
        assertNull(host.dialog());
    }

    @Test
    public void dfuSettingsShowThePacketCountAndFollowItsChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DfuSettingsFragment settings = new DfuSettingsFragment();
        // commitNow attaches the fragment at once, so its preferences exist before findPreference
        // runs.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        assertEquals("12", settings.findPreference("settings_number_of_packets").getSummary());
        // The summary follows a value written straight to SharedPreferences, without reopening the
        // fragment; 12 is the default before that.
        settings.getPreferenceManager().getSharedPreferences().edit().putString("settings_number_of_packets", "8").commit();
        assertEquals("8", settings.findPreference("settings_number_of_packets").getSummary());
    }
}
