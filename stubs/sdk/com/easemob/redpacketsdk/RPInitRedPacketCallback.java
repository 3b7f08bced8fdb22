// Stand-in for com.easemob.redpacketsdk.RPInitRedPacketCallback of the EaseMob red packet SDK (not served).
package com.easemob.redpacketsdk;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;

/** The app's side of the red packet SDK: it supplies the token data and the current user on request. */
public interface RPInitRedPacketCallback {
    void initTokenData(RPValueCallback<TokenData> callback);

    RedPacketInfo initCurrentUserSync();
}
