// Stand-in for com.umeng.socialize.ShareAction of the Umeng share SDK (not served).
// There is no network and no WeChat client: share() reports to the listener on the main thread,
// onStart and then onResult for the chosen platform, or onError when nothing can be shared.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener listener;

    /** The activity would host the platform's share screen; here nothing is shown. */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        final String problem;
        if (target == null) {
            problem = "no platform chosen";
        } else if (media == null) {
            problem = "nothing to share";
        } else if (!PlatformConfig.isWeixinConfigured()) {
            problem = "WeChat is not configured";
        } else {
            problem = null;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(target);
                if (problem == null) {
                    callback.onResult(target);
                } else {
                    callback.onError(target, new IllegalStateException(problem));
                }
            }
        });
    }
}
