// Stand-in for com.github.mikephil.charting.formatter.IValueFormatter of MPAndroidChart (not served).
// The library's form also passes its view-port handler; that class is not part of this stand-in.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

/** Turns a drawn value into its text. */
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
