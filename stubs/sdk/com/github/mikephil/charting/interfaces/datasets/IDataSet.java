// Stand-in for com.github.mikephil.charting.interfaces.datasets.IDataSet of MPAndroidChart (not served).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/** A labelled list of entries with its colours and value text style. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The colour for the entry at this index; the colours repeat. */
    int getColor(int index);

    void setValueFormatter(IValueFormatter formatter);

    IValueFormatter getValueFormatter();

    void setValueTextSize(float sizeDp);

    float getValueTextSize();

    void setValueTextColor(int color);

    int getValueTextColor();
}
