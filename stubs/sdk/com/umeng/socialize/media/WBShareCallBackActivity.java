// Stand-in for com.umeng.socialize.media.WBShareCallBackActivity of the Umeng share SDK (not served).
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/** Entry that Weibo calls back after a share; without the Weibo client there is no reply, so it closes. */
public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
