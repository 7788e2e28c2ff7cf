/*
 * Covers MainActivity without any diffuser: the Bluetooth and permission prompts at start, the
 * bottom tabs and the back rules between them, and the scent library. It also covers the settings
 * links, which open the privacy, licence and profile activities in their from-settings form. Tab
 * state is read from the static MainActivity.selectedMenuPos, which the base class resets after
 * each test.
 */
package com.philips.olfapure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.philips.olfapure.data.User;
import com.philips.olfapure.ui.LicencesActivity;
import com.philips.olfapure.ui.PrivacyPolicyActivity;
import com.philips.olfapure.ui.auth.RegisterActivity;

import org.junit.Test;

/** The main screen with its tabs, the scent library and the settings. */
public class MainScreenTest extends HostedTest {

    @Test
    public void grantedPermissionsSwitchBluetoothOnAndRefusalCloses() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity main = host.launch(MainActivity.class);
        // With the adapter off at launch, the enable request is the first outside intent.
        // Cancelling it finishes the activity.
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE null", host.external.get(0));
        shadowOf(main).receiveResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedPermissionsOfferSettingsThenQuit() {
        // Denying location and scan permissions raises a dialog. Allow opens the app's details
        // page in system settings.
        shadowOf(host.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        host.launch(MainActivity.class);
        assertTrue(host.screen().contains("Permissions needed"));
        host.tap("Allow");
        assertTrue(host.external.get(0).startsWith("android.settings.APPLICATION_DETAILS_SETTINGS package:"));

        // A fresh launch shows the dialog again. Cancel leads to a second dialog whose Quit closes
        // the activity.
        Activity main = host.launch(MainActivity.class);
        host.tap("Cancel");
        assertTrue(host.screen().contains("Permissions refused"));
        host.tap("Quit");
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsSetTitlesAndBackReturnsToTheConnectScreen() {
        host.launch(MainActivity.class);
        assertTrue(host.screen().contains("# My diffuser"));
        host.tap("Scent library");
        // Tab positions: 0 My diffuser, 1 Schedule, 2 Scent library, 4 Settings. Back from any
        // other tab returns to position 0.
        assertEquals(2, MainActivity.selectedMenuPos);
        assertTrue(host.screen().contains("# Scent library"));
        host.back();
        assertEquals(0, MainActivity.selectedMenuPos);
        assertTrue(host.screen().contains("# My diffuser"));

        host.tap("Settings");
        assertEquals(4, MainActivity.selectedMenuPos);
        assertTrue(host.screen().contains("# Settings"));
        host.tap("Schedule");
        assertEquals(1, MainActivity.selectedMenuPos);
        // Without a connected diffuser, the Schedule tab only shows a prompt to connect.
        assertTrue(host.screen().contains("Connect to a diffuser to see and edit its schedules."));
        host.back();
        assertEquals(0, MainActivity.selectedMenuPos);
        // Back on position 0 closes the activity, leaving nothing on top.
        host.back();
        assertTrue(host.top() == null);
    }

    @Test
    public void scentLibraryListsTenScentsAndShowsMoreInfo() {
        host.launch(MainActivity.class);
        host.tap("Scent library");
        RecyclerView list = host.view("recyclerView");
        // The library always lists ten scents.
        assertEquals(10, list.getAdapter().getItemCount());
        // Tapping a scent expands its description and More info. Tapping it again collapses it.
        host.tap("Black Cherry");
        assertTrue(host.screen().contains("Dark, ripe cherries"));
        host.tap("More info");
        assertEquals("android.intent.action.VIEW https://www.example.com/scents/black-cherry", host.external.get(0));
        host.tap("Black Cherry");
        assertTrue(!host.screen().contains("Dark, ripe cherries"));
    }

    @Test
    public void settingsOpenProfileSupportAndAboutFromSettings() {
        host.launch(MainActivity.class);
        host.tap("Settings");
        host.tap("Support");
        // Opened from settings, the privacy and licence screens hide Accept.
        assertTrue(host.top() instanceof PrivacyPolicyActivity);
        assertTrue(host.screen().contains("# Privacy policy") && !host.screen().contains("[Accept]"));
        host.back();
        host.tap("About");
        assertTrue(host.top() instanceof LicencesActivity);
        assertTrue(host.screen().contains("# Licences") && !host.screen().contains("[Accept]"));
        host.back();
        host.tap("My account");
        assertTrue(host.top() instanceof RegisterActivity);
    }

    @Test
    public void profileFromSettingsShowsStoredValuesAndSavesChanges() {
        storeUser(30, 1, 1);
        User user = storedUser();
        // Diag is set by hand so the profile screen's Share box has a stored 1 to show checked.
        user.setDiag(1);
        new com.philips.olfapure.utils.MyDatabaseHelper(host.app).updateUser(user);
        host.launch(new Intent(host.app, RegisterActivity.class).putExtra("isFromSettings", true));
        String screen = host.screen();
        // Stored values fill the form: 30 in etBdate, gender 0 shown as Mr, and Share checked.
        assertTrue(screen.contains("etBdate: <30>") && screen.contains("\nMr\n") && screen.contains("[x] Share"));
        host.type("etBdate", "50");
        host.tap("Submit");
        // Submit from settings saves and closes the profile screen. Only the birth year changes;
        // gender, diag and both consents keep their stored values.
        assertTrue(host.top() == null);
        user = storedUser();
        assertEquals(50, user.getBirthYear());
        assertEquals(0, user.getGender());
        assertEquals(1, user.getDiag());
        assertEquals(1, user.getTerms());
        assertEquals(1, user.getPrivacy());
    }
}
