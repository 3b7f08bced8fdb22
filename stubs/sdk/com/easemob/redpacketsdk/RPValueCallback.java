// Stand-in for com.easemob.redpacketsdk.RPValueCallback of the EaseMob red packet SDK (not served).
package com.easemob.redpacketsdk;

/** Receives a value that the app builds for the red packet SDK. */
public interface RPValueCallback<T> {
    void onSuccess(T value);
}
