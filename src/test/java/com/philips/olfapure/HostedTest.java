package com.philips.olfapure;

import com.philips.olfapure.data.User;
import com.philips.olfapure.utils.MyDatabaseHelper;

import java.lang.reflect.Field;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;

/**
 * Runs the app on the host stand-in. The app keeps its state in statics, which outlive a test in
 * Robolectric's sandbox, so they are reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {
    protected final AppHost host = new AppHost();

    protected User storedUser() {
        return new MyDatabaseHelper(host.app).getUser();
    }

    protected void storeUser(int age, int terms, int privacy) {
        User user = new User();
        user.setBirthYear(age);
        user.setTerms(terms);
        user.setPrivacy(privacy);
        new MyDatabaseHelper(host.app).updateUser(user);
    }

    @After
    public void resetAppStatics() throws Exception {
        if (MainActivity.myBleManager != null) MainActivity.myBleManager.close();
        MainActivity.myBleManager = null;
        MainActivity.connectedDiffuser = null;
        MainActivity.scanner = null;
        MainActivity.ScanCallbacks.clear();
        MainActivity.db = null;
        MainActivity.user = null;
        MainActivity.selectedMenuPos = 0;
        MainActivity.lastIntensity = null;
        MainActivity.command = 0;
        MainActivity.background = false;
        Field scanner = BluetoothLeScannerCompat.class.getDeclaredField("instance");
        scanner.setAccessible(true);
        scanner.set(null, null);
    }
}
