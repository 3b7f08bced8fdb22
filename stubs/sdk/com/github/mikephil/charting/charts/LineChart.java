// Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart (not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lines through the entries of each data set, with circles, values, an x axis and a left and right
 * y axis. The axis ranges are the data's (the y range with 10% room above and below; a range of
 * zero is widened by 1 on both sides), and the labels are spaced at a rounded interval. Pinching
 * zooms and dragging moves a zoomed chart.
 */
public class LineChart extends Chart<LineData> {
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);
    private static final float MIN_OFFSET_DP = 15f;
    private static final float MAX_HIGHLIGHT_DISTANCE_DP = 500f;
    private static final int MAX_VISIBLE_VALUE_COUNT = 100;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    /** Zoom (at least 1) and pan (as a fraction of the content size, at most 0) of each direction. */
    private float zoomX = 1f, zoomY = 1f, panX = 0f, panY = 0f;
    private float xMin, xRange, yMin, yRange;
    private float dataXMin, dataXMax;
    private double[] xTicks, leftTicks, rightTicks;
    private int xDecimals, leftDecimals, rightDecimals;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ScaleGestureDetector scaleDetector;
    private float lastTouchX, lastTouchY;
    private boolean scaling;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** A light grey background behind the plot. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** A frame around the plot. */
    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Dragging moves a zoomed chart. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Pinching zooms the chart. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Drops the zoom with the data. */
    @Override
    public void clear() {
        zoomX = zoomY = 1f;
        panX = panY = 0f;
        super.clear();
    }

    // ---- ranges and labels ----

    private void calculateRanges() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        dataXMin = minX;
        dataXMax = maxX;
        if (maxX - minX == 0f) {
            maxX += 1f;
            minX -= 1f;
        }
        if (maxY - minY == 0f) {
            maxY += 1f;
            minY -= 1f;
        }
        float space = (maxY - minY) * 0.1f;
        xMin = minX;
        xRange = maxX - minX;
        yMin = minY - space;
        yRange = maxY - minY + 2 * space;

        float visXMin = xMin + (-panX / zoomX) * xRange;
        float visYMin = yMin + (-panY / zoomY) * yRange;
        xTicks = ticks(xAxis, visXMin, visXMin + xRange / zoomX);
        xDecimals = decimals;
        // This stub gives both y axes one range, taken from every data set. In the library, each
        // axis is scaled to the data sets that depend on it, and it falls back to the other axis's
        // range only when it has none.
        leftTicks = ticks(axisLeft, visYMin, visYMin + yRange / zoomY);
        leftDecimals = decimals;
        rightTicks = ticks(axisRight, visYMin, visYMin + yRange / zoomY);
        rightDecimals = decimals;
    }

    private int decimals;

    /**
     * Label values from min to max: the interval range / label count is rounded to one significant
     * digit, raised to the granularity while that is enabled, and a first digit above 5 becomes 10.
     */
    private double[] ticks(AxisBase axis, float min, float max) {
        double range = Math.abs(max - min);
        decimals = 0;
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            return new double[0];
        }
        double interval = roundToOneDigit(range / axis.getLabelCount());
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double magnitude = roundToOneDigit(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        if (interval <= 0) {
            return new double[0];
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.nextUp(Math.floor(max / interval) * interval);
        List<Double> values = new ArrayList<>();
        for (double v = first; v <= last && values.size() < 1000; v += interval) {
            values.add(v == 0.0 ? 0.0 : v);
        }
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        decimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        return result;
    }

    private static double roundToOneDigit(double number) {
        if (number == 0 || Double.isInfinite(number) || Double.isNaN(number)) {
            return 0;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(Math.abs(number))));
        return Math.round(number / magnitude) * magnitude;
    }

    private String label(AxisBase axis, double value, int decimals) {
        IAxisValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) {
            return formatter.getFormattedValue((float) value, axis);
        }
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < decimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    private boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float widestLabel(YAxis axis, double[] ticks, int decimals) {
        paint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (double v : ticks) {
            widest = Math.max(widest, paint.measureText(label(axis, v, decimals)));
        }
        return widest;
    }

    @Override
    protected void calculateOffsets(RectF content) {
        calculateRanges();
        float left = labelsShown(axisLeft) ? widestLabel(axisLeft, leftTicks, leftDecimals) + dp(10f) : 0f;
        float right = labelsShown(axisRight) ? widestLabel(axisRight, rightTicks, rightDecimals) + dp(10f) : 0f;
        float xLabels = labelsShown(xAxis) ? dp(xAxis.getTextSize()) * 1.2f + dp(5f) : 0f;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float min = dp(MIN_OFFSET_DP);
        content.left = Math.max(content.left + left, getPaddingLeft() + min);
        content.right = Math.min(content.right - right, getWidth() - getPaddingRight() - min);
        content.top = Math.max(content.top + (bottom ? 0f : xLabels), getPaddingTop() + min);
        content.bottom = Math.min(content.bottom - (bottom ? xLabels : 0f), getHeight() - getPaddingBottom() - min);
    }

    // ---- value <-> pixel ----

    private float toPxX(float x) {
        return mContentRect.left + ((x - xMin) / xRange * zoomX + panX) * mContentRect.width();
    }

    private float toPxY(float y) {
        return mContentRect.bottom - ((y - yMin) / yRange * zoomY + panY) * mContentRect.height();
    }

    private float toValueX(float px) {
        return xMin + ((px - mContentRect.left) / mContentRect.width() - panX) / zoomX * xRange;
    }

    // ---- drawing ----

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mContentRect;
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        drawGrid(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(dp(1f));
            canvas.drawRect(c, paint);
        }
        drawAxisLines(canvas);

        float maxX = dataXMin + (dataXMax - dataXMin) * mPhaseX;
        int saved = canvas.save();
        canvas.clipRect(c);
        for (ILineDataSet set : mData.getDataSets()) {
            drawLine(canvas, set, maxX);
        }
        drawHighlights(canvas);
        canvas.restoreToCount(saved);
        for (ILineDataSet set : mData.getDataSets()) {
            // This stub draws circles for every data set. It ignores a data set's setting to hide
            // its circles, which the library honours.
            drawCircles(canvas, set, maxX);
        }
        // In this stub only the entry count limits the values drawn. The library also skips the
        // values of any data set, or of the whole data, whose value drawing is switched off.
        if (mData.getEntryCount() <= MAX_VISIBLE_VALUE_COUNT * zoomX) {
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                drawValues(canvas, mData.getDataSetByIndex(i), i, maxX);
            }
        }
        drawAxisLabels(canvas);
    }

    private void drawLine(Canvas canvas, ILineDataSet set, float maxX) {
        path.reset();
        boolean started = false;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() > maxX) {
                continue;
            }
            float px = toPxX(e.getX());
            float py = toPxY(e.getY() * mPhaseY);
            if (started) {
                path.lineTo(px, py);
            } else {
                path.moveTo(px, py);
                started = true;
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        // This stub draws the whole line in the data set's first colour. The library draws each
        // segment in its own colour when a data set has more than one.
        paint.setColor(set.getColor(0));
        canvas.drawPath(path, paint);
    }

    /** A circle on each point inside the content area (it may reach past the edge). */
    private void drawCircles(Canvas canvas, ILineDataSet set, float maxX) {
        paint.setStyle(Paint.Style.FILL);
        float r = dp(set.getCircleRadius());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPxX(e.getX());
            float py = toPxY(e.getY() * mPhaseY);
            if (e.getX() > maxX || !inContent(px, py)) {
                continue;
            }
            paint.setColor(set.getCircleColor(i));
            canvas.drawCircle(px, py, r, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(px, py, r / 2f, paint);
            }
        }
    }

    private void drawValues(Canvas canvas, ILineDataSet set, int dataSetIndex, float maxX) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setColor(set.getValueTextColor());
        float offset = dp(set.getCircleRadius()) * 1.75f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPxX(e.getX());
            float py = toPxY(e.getY() * mPhaseY);
            if (e.getX() > maxX || !inContent(px, py)) {
                continue;
            }
            String text = set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex);
            canvas.drawText(text, px, py - offset, paint);
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(HIGHLIGHT_COLOR);
        for (Highlight h : mIndicesToHighlight) {
            float[] pos = getMarkerPosition(h);
            if (pos != null) {
                canvas.drawLine(pos[0], mContentRect.top, pos[0], mContentRect.bottom, paint);
                canvas.drawLine(mContentRect.left, pos[1], mContentRect.right, pos[1], paint);
            }
        }
    }

    private void drawGrid(Canvas canvas) {
        // NumberPicker takes a text colour and size only from API 29, so on older Android versions
        // setTextColorCenter and setContentSize have no effect in this stub. The library draws its
        // own wheels and applies both on every version.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.GRAY);
        RectF c = mContentRect;
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (double v : xTicks) {
                float px = toPxX((float) v);
                canvas.drawLine(px, c.top, px, c.bottom, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (double v : leftTicks) {
                float py = toPxY((float) v);
                canvas.drawLine(c.left, py, c.right, py, paint);
            }
        }
        if (axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled()) {
            for (double v : rightTicks) {
                float py = toPxY((float) v);
                canvas.drawLine(c.left, py, c.right, py, paint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.GRAY);
        RectF c = mContentRect;
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? c.bottom : c.top;
            canvas.drawLine(c.left, y, c.right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(c.right, c.top, c.right, c.bottom, paint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        RectF c = mContentRect;
        float slack = 1f;
        paint.setStyle(Paint.Style.FILL);
        if (labelsShown(xAxis)) {
            float size = dp(xAxis.getTextSize());
            paint.setTextSize(size);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float baseline = bottom ? c.bottom + dp(5f) + size : c.top - dp(5f);
            for (double v : xTicks) {
                float px = toPxX((float) v);
                if (px >= c.left - slack && px <= c.right + slack) {
                    canvas.drawText(label(xAxis, v, xDecimals), px, baseline, paint);
                }
            }
        }
        drawYLabels(canvas, axisLeft, leftTicks, leftDecimals, true);
        drawYLabels(canvas, axisRight, rightTicks, rightDecimals, false);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, double[] ticks, int decimals, boolean left) {
        if (!labelsShown(axis)) {
            return;
        }
        RectF c = mContentRect;
        float size = dp(axis.getTextSize());
        paint.setTextSize(size);
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? c.left - dp(5f) : c.right + dp(5f);
        for (double v : ticks) {
            float py = toPxY((float) v);
            if (py >= c.top - 1f && py <= c.bottom + 1f) {
                canvas.drawText(label(axis, v, decimals), x, py + size / 3f, paint);
            }
        }
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (ILineDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        Entry e = mData.getEntryForHighlight(h);
        if (e == null) {
            return null;
        }
        float px = toPxX(e.getX());
        float py = toPxY(e.getY() * mPhaseY);
        return inContent(px, py) ? new float[]{px, py} : null;
    }

    /** Inside the content area, with a pixel of slack for rounding. */
    private boolean inContent(float px, float py) {
        RectF c = mContentRect;
        return px >= c.left - 1f && px <= c.right + 1f && py >= c.top - 1f && py <= c.bottom + 1f;
    }

    // ---- touch ----

    /** The entry with the x closest to the tap; among data sets, the one whose point is closest to it. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float valueX = toValueX(x);
        float bestXDistance = Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                bestXDistance = Math.min(bestXDistance, Math.abs(set.getEntryForIndex(i).getX() - valueX));
            }
        }
        Highlight best = null;
        double bestDistance = dp(MAX_HIGHLIGHT_DISTANCE_DP);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - valueX) != bestXDistance) {
                    continue;
                }
                double distance = Math.hypot(toPxX(e.getX()) - x, toPxY(e.getY() * mPhaseY) - y);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    /**
     * This stub handles only pinch and one-finger drag. A double tap does not zoom and a released
     * drag does not glide on, though the library does both by default.
     */
    @Override
    protected void onChartGesture(MotionEvent event) {
        if (scaleEnabled) {
            if (scaleDetector == null) {
                scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomAround(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
            }
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scaling = false;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaling = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && !scaling && event.getPointerCount() == 1 && (zoomX > 1f || zoomY > 1f)) {
                    panX += (event.getX() - lastTouchX) / mContentRect.width();
                    panY -= (event.getY() - lastTouchY) / mContentRect.height();
                    clampPan();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    invalidate();
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            default:
                break;
        }
    }

    private void zoomAround(float factor, float focusX, float focusY) {
        RectF c = mContentRect;
        if (c.width() <= 0 || c.height() <= 0) {
            return;
        }
        float u = (focusX - c.left) / c.width();
        float v = (c.bottom - focusY) / c.height();
        float fx = (u - panX) / zoomX;
        float fy = (v - panY) / zoomY;
        // This stub scales both directions by the same factor. With pinch zoom off, which is its
        // default, the library zooms only x or only y, whichever way the fingers are spread
        // further apart.
        zoomX = Math.max(1f, zoomX * factor);
        zoomY = Math.max(1f, zoomY * factor);
        panX = u - fx * zoomX;
        panY = v - fy * zoomY;
        clampPan();
        invalidate();
    }

    private void clampPan() {
        panX = Math.max(1f - zoomX, Math.min(panX, 0f));
        panY = Math.max(1f - zoomY, Math.min(panY, 0f));
    }
}
