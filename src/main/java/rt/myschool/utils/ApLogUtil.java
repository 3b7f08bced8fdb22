package rt.myschool.utils;

import android.util.Log;

public class ApLogUtil {

    /** Logs at error level; a null message is logged as "null" (android.util.Log rejects null). */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
