package rt.myschool.utils;

/**
 * Drops a second tap that follows the previous one too closely, so one action is not sent twice.
 */
public class NoDoubleClickUtils {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /** True if the last accepted tap was less than a second ago; otherwise this tap is accepted. */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
