// Stand-in for com.easemob.redpacketsdk.RedPacket of the EaseMob red packet SDK (not served).
// The red packet service is not rebuilt: init and the debug switch are taken, without any network.
package com.easemob.redpacketsdk;

import android.content.Context;
import android.util.Log;

public class RedPacket {
    private static final String TAG = "RedPacket";
    private static final RedPacket INSTANCE = new RedPacket();

    private boolean debugMode;

    private RedPacket() {
    }

    public static RedPacket getInstance() {
        return INSTANCE;
    }

    /** Takes the call (the context and callback are not needed without the service). */
    public void initRedPacket(Context context, String authMethod, RPInitRedPacketCallback callback) {
        if (debugMode) {
            Log.d(TAG, "initRedPacket " + authMethod);
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
