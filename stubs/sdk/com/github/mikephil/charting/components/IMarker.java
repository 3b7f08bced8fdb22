// Stand-in for com.github.mikephil.charting.components.IMarker of MPAndroidChart (not served).
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** What a chart draws at a highlighted value. */
public interface IMarker {
    /** Where the marker's top left corner goes, relative to the highlighted point. */
    MPPointF getOffset();

    /** The offset to use at this point, moved so the marker stays on the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Shows this entry; called before each draw. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
