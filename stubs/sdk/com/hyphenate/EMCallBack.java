// Stand-in for com.hyphenate.EMCallBack of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat),
// whose native libraries cannot load under Robolectric.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
