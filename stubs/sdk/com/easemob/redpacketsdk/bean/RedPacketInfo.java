// Stand-in for com.easemob.redpacketsdk.bean.RedPacketInfo of the EaseMob red packet SDK (not served).
package com.easemob.redpacketsdk.bean;

/** The sender shown on a red packet. */
public class RedPacketInfo {
    public String fromUserId;
    public String fromAvatarUrl;
    public String fromNickName;
}
