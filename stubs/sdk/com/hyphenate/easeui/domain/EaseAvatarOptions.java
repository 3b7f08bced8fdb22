// Stand-in for com.hyphenate.easeui.domain.EaseAvatarOptions of the EaseUI chat kit (com.hyphenate.easeui,
// not served): avatar shape, border and corner radius; 0 means not set.
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {

    private int avatarShape;
    private int avatarBorderWidth;
    private int avatarBorderColor;
    private int avatarRadius;

    public int getAvatarShape() {
        return avatarShape;
    }

    public int getAvatarBorderWidth() {
        return avatarBorderWidth;
    }

    public int getAvatarBorderColor() {
        return avatarBorderColor;
    }

    public int getAvatarRadius() {
        return avatarRadius;
    }
}
