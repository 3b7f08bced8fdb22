// Stand-in for com.github.mikephil.charting.components.YAxis of MPAndroidChart (not served).
package com.github.mikephil.charting.components;

/** A vertical axis of a line chart (left or right). */
public class YAxis extends AxisBase {
}
