// Stand-in for com.hyphenate.chat.EMGroupOptions of the Hyphenate chat SDK (io.hyphenate:hyphenate-chat).
package com.hyphenate.chat;

public class EMGroupOptions {

    /** Most users the group may hold, owner included. */
    public int maxUsers = 200;
    public EMGroupManager.EMGroupStyle style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
    /** Invitations are not modelled here: invitees join at once, whatever this says. */
    public boolean inviteNeedConfirm;
}
