// Stand-in for com.umeng.socialize.media.UMImage of the Umeng share SDK (not served).
package com.umeng.socialize.media;

import android.content.Context;

/** An image named by its URL; nothing is downloaded. */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
