// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity of the Umeng share SDK (not served).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** Entry that WeChat calls back after a share; without the WeChat client there is no reply, so it closes. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
