// Stand-in for com.easemob.redpacketsdk.RedPacket of the EaseMob red packet SDK (not served).
// The red packet service is not rebuilt: this keeps the init callback and asks it for the token
// data when a token is requested, without any network.
package com.easemob.redpacketsdk;

import android.content.Context;
import android.util.Log;

import com.easemob.redpacketsdk.bean.TokenData;

public class RedPacket {
    private static final String TAG = "RedPacket";
    private static final RedPacket INSTANCE = new RedPacket();

    private String authMethod;
    private RPInitRedPacketCallback initCallback;
    private boolean debugMode;

    private RedPacket() {
    }

    public static RedPacket getInstance() {
        return INSTANCE;
    }

    /** Keeps the callback (the context is not needed without the service); it is asked for token data only when a token is requested. */
    public void initRedPacket(Context context, String authMethod, RPInitRedPacketCallback callback) {
        this.authMethod = authMethod;
        this.initCallback = callback;
        if (debugMode) {
            Log.d(TAG, "initRedPacket " + authMethod);
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Asks the init callback for the token data and hands what it builds on to the given callback. */
    public void requestTokenData(final RPValueCallback<TokenData> callback) {
        if (initCallback == null) {
            throw new IllegalStateException("initRedPacket has not been called");
        }
        initCallback.initTokenData(new RPValueCallback<TokenData>() {
            @Override
            public void onSuccess(TokenData tokenData) {
                if (debugMode) {
                    Log.d(TAG, "token data for " + tokenData.imUserId + " (" + authMethod + ")");
                }
                callback.onSuccess(tokenData);
            }
        });
    }
}
