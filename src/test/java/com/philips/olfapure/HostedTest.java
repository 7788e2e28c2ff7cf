package com.philips.olfapure;

import com.philips.olfapure.data.User;
import com.philips.olfapure.utils.MyDatabaseHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;

/**
 * Runs the app on the host stand-in. The app keeps its state in statics and its polls in timer
 * threads, which outlive a test in Robolectric's sandbox, so they are reset after each test.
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
        stopAppTimers();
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
        MainActivity.last_version = null;
        MainActivity.min_version = 0;
        Field scanner = BluetoothLeScannerCompat.class.getDeclaredField("instance");
        scanner.setAccessible(true);
        scanner.set(null, null);
    }

    /** The live threads of java.util.Timer, where the screens poll. */
    protected static List<Thread> timerThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().equals("java.util.TimerThread")).collect(Collectors.toList());
    }

    /**
     * The screens poll on java.util.Timer threads that the app never cancels; a phone ends them
     * with the app's process. Here they are cancelled as Timer.cancel() does, so that they do not
     * reach into the next test.
     */
    private static void stopAppTimers() throws Exception {
        for (Thread thread : timerThreads()) {
            Field queueField = thread.getClass().getDeclaredField("queue");
            Field open = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
            queueField.setAccessible(true);
            open.setAccessible(true);
            Object queue = queueField.get(thread);
            Method clear = queue.getClass().getDeclaredMethod("clear");
            clear.setAccessible(true);
            synchronized (queue) {
                open.setBoolean(thread, false);
                clear.invoke(queue);
                queue.notify();
            }
        }
    }
}
