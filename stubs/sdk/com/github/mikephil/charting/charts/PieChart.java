// Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart (not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie: one slice per entry, drawn from the rotation angle clockwise (0 is three o'clock), with an
 * optional hole, labels and values inside or outside the slices, and rotation by dragging.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues = false;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private int entryLabelColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float radius;
    private float touchStartAngle;
    private float rotationAtTouchStart;
    private boolean rotating;
    private float angularVelocity;
    private long lastMoveTime;
    private float lastMoveAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Values are drawn as their percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** The radius of the half-transparent ring around the hole, in percent of the pie's. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** No caller sets a centre text, so there is none to draw either way. */
    public void setDrawCenterText(boolean enabled) {
        // The flag is stored but never read, because this stub has no centre text at all, unlike
        // MPAndroidChart, whose PieChart draws a text set through setCenterText in the hole when
        // this flag is on.
        drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = normalize(angle);
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    // ---- geometry ----

    private float[] sliceAngles() {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
        }
        return angles;
    }

    private boolean outside(PieDataSet.ValuePosition position) {
        return position == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    private float line1Factor(PieDataSet set) {
        return 1f + 0.2f * set.getValueLinePart1Length();
    }

    private float line2Factor(PieDataSet set) {
        return 0.2f * set.getValueLinePart2Length();
    }

    /** Radius at which the inside labels sit. */
    private float insideLabelRadius() {
        float hole = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        return drawHole ? hole + (radius - hole) / 2f : radius * 0.64f;
    }

    @Override
    protected void calculateOffsets(RectF content) {
        PieDataSet set = mData.getDataSet();
        float half = Math.min(content.width(), content.height()) / 2f - dp(set.getSelectionShift());
        radius = half;
        if (outside(set.getXValuePosition()) || outside(set.getYValuePosition())) {
            textPaint.setTextSize(dp(13f));
            float widest = 0f;
            for (String[][] lines : labelTexts()) {
                for (String text : lines[1]) {
                    widest = Math.max(widest, text == null ? 0f : textPaint.measureText(text));
                }
            }
            float k1 = line1Factor(set);
            float k2 = k1 + line2Factor(set);
            float byWidth = (content.width() / 2f - widest - dp(4f)) / k2;
            float byHeight = (content.height() / 2f - dp(26f)) / k1;
            radius = Math.min(half, Math.min(byWidth, byHeight));
            if (radius < dp(10f)) {
                radius = half / 2f;
            }
        }
        radius = Math.max(radius, 1f);
    }

    /** For each slice its value text and label; lines[0] is drawn inside the slice, lines[1] outside. */
    private List<String[][]> labelTexts() {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        List<String[][]> result = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float value = usePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
            String valueText = set.getValueFormatter().getFormattedValue(value, e, 0);
            String label = e.getLabel() == null ? "" : e.getLabel();
            String[][] lines = {{null, null}, {null, null}};
            lines[outside(set.getYValuePosition()) ? 1 : 0][0] = valueText;
            lines[outside(set.getXValuePosition()) ? 1 : 0][1] = label.length() > 0 ? label : null;
            result.add(lines);
        }
        return result;
    }

    // ---- drawing ----

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float cx = mContentRect.centerX();
        float cy = mContentRect.centerY();
        float[] angles = sliceAngles();
        int visible = 0;
        for (float a : angles) {
            if (a > 0f) {
                visible++;
            }
        }
        float gapDeg = visible > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;

        float start = rotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = Math.max(0f, angles[i] - gapDeg) * mPhaseY;
            if (sweep > 0f) {
                float r = isHighlighted(i) ? radius + dp(set.getSelectionShift()) : radius;
                oval.set(cx - r, cy - r, cx + r, cy + r);
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, start + gapDeg / 2f, sweep, true, slicePaint);
            }
            start += angles[i] * mPhaseX;
        }

        if (drawHole) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                slicePaint.setColor(transparentCircleColor);
                slicePaint.setAlpha((int) (transparentCircleAlpha * mPhaseX * mPhaseY));
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, slicePaint);
            }
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, slicePaint);
        }

        drawLabels(canvas, cx, cy, angles);
    }

    private void drawLabels(Canvas canvas, float cx, float cy, float[] angles) {
        PieDataSet set = mData.getDataSet();
        List<String[][]> texts = labelTexts();
        float inR = insideLabelRadius();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(dp(1f));
        linePaint.setStyle(Paint.Style.STROKE);
        float start = rotationAngle;
        for (int i = 0; i < angles.length; i++) {
            double mid = Math.toRadians(start + angles[i] * mPhaseY / 2f);
            start += angles[i] * mPhaseX;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String[] inside = texts.get(i)[0];
            if (inside[0] != null || inside[1] != null) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                drawTexts(canvas, inside, cx + inR * cos, cy + inR * sin, set);
            }
            String[] out = texts.get(i)[1];
            if (out[0] != null || out[1] != null) {
                float side = cos >= 0 ? 1f : -1f;
                float r0 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = radius * line1Factor(set);
                float x1 = cx + r1 * cos;
                float y1 = cy + r1 * sin;
                float x2 = x1 + side * radius * line2Factor(set);
                canvas.drawLine(cx + r0 * cos, cy + r0 * sin, x1, y1, linePaint);
                canvas.drawLine(x1, y1, x2, y1, linePaint);
                textPaint.setTextAlign(side > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                drawTexts(canvas, out, x2 + side * dp(2f), y1, set);
            }
        }
    }

    /**
     * Draws a value (texts[0], in the data set's value style) above a label (texts[1], 13 dp in the
     * entry label colour), either may be null, centred vertically on y.
     */
    private void drawTexts(Canvas canvas, String[] texts, float x, float y, PieDataSet set) {
        float[] sizes = {dp(set.getValueTextSize()), dp(13f)};
        int[] colors = {set.getValueTextColor(), entryLabelColor};
        float total = 0f;
        for (int j = 0; j < 2; j++) {
            total += texts[j] == null ? 0f : sizes[j];
        }
        float bottom = y - total / 2f;
        for (int j = 0; j < 2; j++) {
            if (texts[j] == null) {
                continue;
            }
            textPaint.setTextSize(sizes[j]);
            textPaint.setColor(colors[j]);
            bottom += sizes[j];
            canvas.drawText(texts[j], x, bottom - textPaint.descent(), textPaint);
        }
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        float[] angles = sliceAngles();
        int index = (int) h.getX();
        if (index < 0 || index >= angles.length) {
            return null;
        }
        float start = rotationAngle;
        for (int i = 0; i < index; i++) {
            start += angles[i] * mPhaseX;
        }
        double mid = Math.toRadians(start + angles[index] * mPhaseY / 2f);
        float r = insideLabelRadius();
        return new float[]{mContentRect.centerX() + r * (float) Math.cos(mid),
                mContentRect.centerY() + r * (float) Math.sin(mid)};
    }

    // ---- touch ----

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mContentRect.centerX();
        float dy = y - mContentRect.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > radius) {
            return null;
        }
        float angle = normalize(angleOf(x, y) - rotationAngle);
        float[] angles = sliceAngles();
        float end = 0f;
        for (int i = 0; i < angles.length; i++) {
            end += angles[i];
            if (angle < end) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    /** Dragging turns the pie; when let go it keeps turning and slows by the friction coefficient. */
    @Override
    protected void onChartGesture(MotionEvent event) {
        if (!rotationEnabled) {
            return;
        }
        float angle = angleOf(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                angularVelocity = 0f;
                rotating = false;
                touchStartAngle = angle;
                rotationAtTouchStart = rotationAngle;
                lastMoveAngle = angle;
                lastMoveTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!rotating && Math.abs(angleDelta(angle, touchStartAngle)) * Math.PI / 180 * radius > slop) {
                    rotating = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (rotating) {
                    long dt = event.getEventTime() - lastMoveTime;
                    if (dt > 0) {
                        angularVelocity = angleDelta(angle, lastMoveAngle) / dt * 1000f;
                    }
                    lastMoveAngle = angle;
                    lastMoveTime = event.getEventTime();
                    setRotationAngle(rotationAtTouchStart + angleDelta(angle, touchStartAngle));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (rotating && getDragDecelerationFrictionCoef() > 0f && Math.abs(angularVelocity) > 1f) {
                    postOnAnimation(decelerate);
                }
                rotating = false;
                break;
            default:
                break;
        }
    }

    private final Runnable decelerate = new Runnable() {
        private static final float FRAME_SECONDS = 1f / 60f;

        @Override
        public void run() {
            if (rotating || Math.abs(angularVelocity) < 1f || mData == null) {
                angularVelocity = 0f;
                return;
            }
            // This stub advances the angle by a fixed 1/60 s step per frame, whereas
            // MPAndroidChart multiplies the velocity by the time measured between animation
            // frames, so here the spin speed depends on the actual frame rate.
            setRotationAngle(rotationAngle + angularVelocity * FRAME_SECONDS);
            angularVelocity *= getDragDecelerationFrictionCoef();
            invalidate();
            postOnAnimation(this);
        }
    };

    private float angleOf(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - mContentRect.centerY(), x - mContentRect.centerX())));
    }

    private static float angleDelta(float to, float from) {
        float d = normalize(to - from);
        return d > 180f ? d - 360f : d;
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }
}
