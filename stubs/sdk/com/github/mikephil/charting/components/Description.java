// Stand-in for com.github.mikephil.charting.components.Description of MPAndroidChart (not served).
package com.github.mikephil.charting.components;

/** The chart's description, drawn at its bottom right while enabled. */
public class Description extends ComponentBase {
    public Description() {
        setTextSize(8f);
    }

    public String getText() {
        return "Description Label";
    }
}
