// Stand-in for com.github.mikephil.charting.components.ComponentBase of MPAndroidChart (not served).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart part has: whether it is drawn, and its text colour and size (dp). */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** 6 to 24 dp. */
    public void setTextSize(float sizeDp) {
        textSize = Math.max(6f, Math.min(sizeDp, 24f));
    }

    public float getTextSize() {
        return textSize;
    }
}
