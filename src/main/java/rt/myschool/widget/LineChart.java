package rt.myschool.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The score chart's line chart: MPAndroidChart's LineChart under the app's own name, so that the
 * layout and the screen refer to one place.
 */
public class LineChart extends com.github.mikephil.charting.charts.LineChart {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
