/*
 * Keeps the chosen point in position and draws the track, ticks, labels and thumb from it on every
 * draw. pointAt maps a touch x to the nearest point. The points are spread evenly between track
 * ends set 40dp in from each padded edge, and the labels are centred 20dp in. Down and move only
 * update and redraw; the listener hears the value once, on up. setDefaultPosition clamps its value
 * and does not notify the listener.
 */
package rt.myschool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import rt.myschool.R;

/**
 * A five-step font size slider: a line with five points, a small "A" at the left and a large one at
 * the right, and a round thumb on the chosen point. Touching or dragging moves the thumb to the
 * nearest point; on release the point (0 to 4) is reported.
 */
public class SetTextSizeView extends View {

    private static final int POINTS = 5;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached once to turn dp values into pixels for every size and offset.
     */
    private final float density;
    /**
     * Always within 0 to POINTS-1, because every assignment is clamped or comes from pointAt.
     */
    private int position;
    private OnPointResultListener onPointResultListener;

    public SetTextSizeView(Context context) {
        this(context, null);
    }

    public SetTextSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(getResources().getColor(R.color.black_on));
        linePaint.setStrokeWidth(density);
        thumbPaint.setColor(getResources().getColor(R.color.colorPrimary));
        textPaint.setColor(getResources().getColor(R.color.black_on));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getDefaultPosition() {
        return position;
    }

    public void setDefaultPosition(int position) {
        // Out-of-range input is clamped, for example 7 becomes 4 and -2 becomes 0. The listener is
        // not called.
        this.position = Math.max(0, Math.min(POINTS - 1, position));
        invalidate();
    }

    public void setOnPointResultListener(OnPointResultListener listener) {
        this.onPointResultListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to 72dp within the parent's limits; the width takes whatever the
        // parent offers.
        int height = resolveSize((int) (72 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float lineLeft() {
        return getPaddingLeft() + 40 * density;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - 40 * density;
    }

    private float pointX(int index) {
        // With a track from 100 to 500 px, the points fall at 100, 200, 300, 400 and 500.
        return lineLeft() + (lineRight() - lineLeft()) * index / (POINTS - 1);
    }

    /** The point nearest to x. */
    int pointAt(float x) {
        // The step is zero or negative before layout, or when the view is narrower than the 80dp
        // of insets; touches then keep the current position.
        float step = (lineRight() - lineLeft()) / (POINTS - 1);
        if (step <= 0) {
            return position;
        }
        // Rounds to the nearest point. On a 100 to 500 track, x=260 gives 1.6, which rounds to 2;
        // x=40 gives -0.6, which rounds to -1 and is clamped to 0.
        int index = Math.round((x - lineLeft()) / step);
        return Math.max(0, Math.min(POINTS - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(lineLeft(), cy, lineRight(), cy, linePaint);
        for (int i = 0; i < POINTS; i++) {
            canvas.drawLine(pointX(i), cy - 5 * density, pointX(i), cy + 5 * density, linePaint);
        }
        textPaint.setTextSize(13 * density);
        canvas.drawText("A", getPaddingLeft() + 20 * density, cy + 5 * density, textPaint);
        textPaint.setTextSize(22 * density);
        canvas.drawText("A", getWidth() - getPaddingRight() - 20 * density, cy + 8 * density, textPaint);
        canvas.drawCircle(pointX(position), cy, 10 * density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops an enclosing scrolling parent from taking the drag over once it has
                // started.
                getParent().requestDisallowInterceptTouchEvent(true);
                position = pointAt(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                position = pointAt(event.getX());
                invalidate();
                if (onPointResultListener != null) {
                    onPointResultListener.onPointResult(position);
                }
                return true;
            // A cancel falls through here, so the thumb stays where it last moved and nothing is
            // reported.
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnPointResultListener {
        void onPointResult(int position);
    }
}
