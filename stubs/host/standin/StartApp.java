package standin;

import com.philips.olfapure.SplashActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher: starts the firmware server stand-in and the app on the host stand-in, with a
 * stand-in diffuser advertising nearby, lets the splash's 3 s pass and prints the screen. Then
 * each line read is a user action, and the screen is printed again: tap TEXT-OR-ID, type ID
 * TEXT, time HH:MM, wait SECONDS, back, quit. When the diffuser takes new firmware, a line says
 * whether it holds exactly the served latest.bin.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static final Path FIRMWARE = Paths.get("stubs/firmware");

    @Test
    public void run() throws Exception {
        new FirmwareServer(FIRMWARE);
        AppHost host = new AppHost();
        FakeDiffuser diffuser = new FakeDiffuser("C0:FF:EE:00:00:01", "Living room", "0a0b0c0d0e01", "1.2.0",
                new int[]{64, 66, 0, 70}, new int[]{80, 15, 0, 55});
        diffuser.startAdvertising();
        host.launch(SplashActivity.class);
        host.settle(3200);
        System.out.println(host.screen());
        byte[] installed = diffuser.firmware;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split(" ", 2);
            try {
                switch (words[0]) {
                    case "tap": host.tap(words[1]); break;
                    case "type": host.type(words[1].split(" ", 2)[0], words[1].split(" ", 2)[1]); break;
                    case "time": host.time(Integer.parseInt(words[1].split(":")[0]), Integer.parseInt(words[1].split(":")[1])); break;
                    case "wait": host.settle((long) (Double.parseDouble(words[1]) * 1000)); break;
                    case "back": host.back(); break;
                    default: System.out.println("? tap TEXT-OR-ID | type ID TEXT | time HH:MM | wait SECONDS | back | quit"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            host.settle(500);
            System.out.println(host.screen());
            if (diffuser.firmware != installed) {
                installed = diffuser.firmware;
                System.out.println("(the diffuser now holds " + installed.length + " bytes of firmware, "
                        + (Arrays.equals(installed, Files.readAllBytes(FIRMWARE.resolve("latest.bin"))) ? "the same as" : "unlike")
                        + " " + FIRMWARE.resolve("latest.bin") + ")");
            }
        }
    }
}
