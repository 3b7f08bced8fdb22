package rt.myschool.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits under Robolectric for an answer of the server: the request runs on the io thread and its
 * callback is posted to the main looper, so this idles the main looper until the condition holds.
 */
public class Wait {

    public static final long TIMEOUT_MS = 10000;

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // one frame of the app's clock per turn, so layout passes and delayed posts run as on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + TIMEOUT_MS + " ms");
            }
            Thread.sleep(10);
        }
    }
}
