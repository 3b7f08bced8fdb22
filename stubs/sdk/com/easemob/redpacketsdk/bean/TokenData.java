// Stand-in for com.easemob.redpacketsdk.bean.TokenData of the EaseMob red packet SDK (not served).
package com.easemob.redpacketsdk.bean;

/** The chat identity the red packet service signs in with. */
public class TokenData {
    public String imUserId;
    public String appUserId;
    public String imToken;
}
