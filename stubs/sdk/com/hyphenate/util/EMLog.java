// Stand-in for com.hyphenate.util.EMLog of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat):
// writes to the Android log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
