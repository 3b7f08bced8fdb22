// Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK (not served).
package com.umeng.socialize;

import android.content.Context;

/** The share entry point, one per process. */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}
