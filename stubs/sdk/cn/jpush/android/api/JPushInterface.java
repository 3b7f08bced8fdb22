// Stand-in for cn.jpush.android.api.JPushInterface of the JPush SDK (not served).
// Push is a service that is not rebuilt: init only records that push was started.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName() + " (no push service)");
        }
    }
}
