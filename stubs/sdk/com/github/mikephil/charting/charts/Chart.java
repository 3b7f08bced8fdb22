// Stand-in for com.github.mikephil.charting.charts.Chart of MPAndroidChart (not served).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The common part of the charts: it keeps the data, the highlights and the settings, lays out the
 * content area (extra offsets and the legend), draws the no-data text, legend, description and
 * marker, runs the animations and turns a tap into a highlight for the listener.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    /** The highlighted values, or null for none. */
    protected Highlight[] mIndicesToHighlight;
    /** The area the data is drawn in, set on each draw. */
    protected final RectF mContentRect = new RectF();
    /** Animation phases, 0 to 1. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    private String noDataText = "No chart data available.";
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private IMarker marker;
    private float extraLeftOffset, extraTopOffset, extraRightOffset, extraBottomOffset;
    /**
     * This stub only stores and returns the coefficient, so a released drag never keeps the chart
     * moving. In the library, a drag released with speed glides on and is slowed by this value.
     */
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;
    private boolean tapCandidate;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /** Drops the data and the highlights; the no-data text shows again. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeftOffset = left;
        extraTopOffset = top;
        extraRightOffset = right;
        extraBottomOffset = bottom;
    }

    public void setExtraLeftOffset(float offsetDp) {
        extraLeftOffset = offsetDp;
    }

    public void setExtraRightOffset(float offsetDp) {
        extraRightOffset = offsetDp;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    /** How much of its speed a flung chart keeps per frame, 0 (stops at once) to 0.999. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** Highlights these values (null: none) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Reveals the data from left to right. */
    public void animateX(int durationMillis) {
        if (animatorX != null) {
            animatorX.cancel();
        }
        animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillis);
        animatorX.setInterpolator(new LinearInterpolator());
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animatorX.start();
    }

    /** Grows the data's values from zero. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (animatorY != null) {
            animatorY.cancel();
        }
        animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillis);
        animatorY.setInterpolator(easing);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animatorY.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In this stub a data object with no entries counts as no data, so the no-data text shows
        // and touches go to the plain View. The library shows the text only while no data object
        // is set at all.
        if (!hasData()) {
            if (noDataText != null && noDataText.length() > 0) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        mContentRect.set(getPaddingLeft() + dp(extraLeftOffset), getPaddingTop() + dp(extraTopOffset),
                getWidth() - getPaddingRight() - dp(extraRightOffset),
                getHeight() - getPaddingBottom() - dp(extraBottomOffset));
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        RectF legendBox = legend.isEnabled() && !labels.isEmpty() ? layoutLegend(labels) : null;
        calculateOffsets(mContentRect);
        drawData(canvas);
        if (legendBox != null) {
            drawLegend(canvas, legendBox, labels, colors);
        }
        if (description.isEnabled()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), textPaint);
        }
        drawMarkers(canvas);
    }

    /** Shrinks the content area further for the chart's own parts (axis labels, label lines). */
    protected abstract void calculateOffsets(RectF content);

    protected abstract void drawData(Canvas canvas);

    /** The legend's colours and labels. */
    protected abstract void collectLegendEntries(List<String> labels, List<Integer> colors);

    /** Where a marker for this highlight goes, in pixels, or null where it is not visible. */
    protected abstract float[] getMarkerPosition(Highlight h);

    /** The highlight at this touch point, or null where there is no value. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected void drawMarkers(Canvas canvas) {
        if (marker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            float[] pos = e == null ? null : getMarkerPosition(h);
            if (pos == null) {
                continue;
            }
            marker.refreshContent(e, h);
            marker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** Places the legend box and, unless it is drawn inside, takes its room from the content area. */
    private RectF layoutLegend(List<String> labels) {
        float textSize = dp(legend.getTextSize());
        textPaint.setTextSize(textSize);
        float form = dp(8f);
        float gap = dp(6f);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float w = 0f;
        float h = 0f;
        for (String label : labels) {
            float itemW = form + gap / 2 + textPaint.measureText(label == null ? "" : label);
            if (vertical) {
                w = Math.max(w, itemW);
                h += textSize + gap / 2;
            } else {
                w += itemW + gap;
                h = textSize;
            }
        }
        RectF area = new RectF(mContentRect);
        float left;
        switch (legend.getHorizontalAlignment()) {
            case LEFT:
                left = area.left;
                break;
            case RIGHT:
                left = area.right - w;
                break;
            default:
                left = area.centerX() - w / 2;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = area.top;
                break;
            case BOTTOM:
                top = area.bottom - h;
                break;
            default:
                top = area.centerY() - h / 2;
        }
        if (!legend.isDrawInsideEnabled()) {
            boolean side = vertical && legend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER;
            if (side && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                mContentRect.left += w + gap;
            } else if (side) {
                mContentRect.right -= w + gap;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                mContentRect.top += h + gap;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                mContentRect.bottom -= h + gap;
            }
        }
        return new RectF(left, top, left + w, top + h);
    }

    private void drawLegend(Canvas canvas, RectF box, List<String> labels, List<Integer> colors) {
        float textSize = dp(legend.getTextSize());
        float form = dp(8f);
        float gap = dp(6f);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        textPaint.setTextSize(textSize);
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = box.left;
        float y = box.top;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            formPaint.setColor(colors.get(i));
            float formTop = y + (textSize - form) / 2;
            canvas.drawRect(x, formTop, x + form, formTop + form, formPaint);
            canvas.drawText(label, x + form + gap / 2, y + textSize * 0.85f, textPaint);
            if (vertical) {
                y += textSize + gap / 2;
            } else {
                x += form + gap / 2 + textPaint.measureText(label) + gap;
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        onChartGesture(event);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapCandidate = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    tapCandidate = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                tapCandidate = false;
                break;
            case MotionEvent.ACTION_UP:
                if (tapCandidate && highlightPerTapEnabled) {
                    highlightByTap(getHighlightByTouchPoint(event.getX(), event.getY()));
                }
                if (tapCandidate) {
                    performClick();
                }
                tapCandidate = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Drag, zoom or rotation of the chart; the tap itself is handled here. */
    protected void onChartGesture(MotionEvent event) {
    }

    /** A tap on a value highlights it; a tap on nothing or on the highlighted value clears it. */
    private void highlightByTap(Highlight h) {
        Highlight current = mIndicesToHighlight == null ? null : mIndicesToHighlight[0];
        Entry e = h == null ? null : mData.getEntryForHighlight(h);
        if (e == null || h.equalTo(current)) {
            mIndicesToHighlight = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            mIndicesToHighlight = new Highlight[]{h};
            if (selectionListener != null) {
                selectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }
}
