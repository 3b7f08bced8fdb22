/*
 * Draws two filled sine waves that share one phase: a translucent back wave a quarter period ahead
 * and an opaque white front wave, each closed down to the bottom edge. Attaching builds a looping
 * ValueAnimator that sweeps the phase from 0 to 2π every 2000 ms; each frame stores the phase,
 * asks for a redraw and, if a listener is set, hands it the front wave's y at mid-width. Drawing
 * and the listener both use waveY, so the reported height matches the drawn curve. Detaching
 * cancels and drops the animator, and the next attach builds a new one.
 */
package rt.myschool.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Two white waves rolling along the bottom of a header. While the view is on screen the waves move,
 * and every frame reports the height of the front wave at the middle of the view (in px from the
 * top), so that something can float on it.
 */
public class WaveView extends View {

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Radians in [0, 2π], written only by the animator's update listener and read by waveY.
     */
    private float phase;
    private ValueAnimator animator;
    private OnWaveAnimationListener onWaveAnimationListener;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontPaint.setColor(Color.WHITE);
        backPaint.setColor(Color.argb(100, 255, 255, 255));
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
        this.onWaveAnimationListener = listener;
    }

    /**
     * The centre line is at half the height and the amplitude is a quarter of it, so y stays
     * between h/4 and 3h/4. One period spans the whole width, and max(width, 1) avoids dividing by
     * zero before layout. Example: height 200, x at mid-width, phase 0, shift 0 gives angle π, sin
     * ≈ 0, so y = 100.
     */
    private float waveY(float x, float shift) {
        float amplitude = getHeight() / 4f;
        double angle = 2 * Math.PI * x / Math.max(getWidth(), 1) + phase + shift;
        return getHeight() / 2f + (float) (amplitude * Math.sin(angle));
    }

    private void drawWave(Canvas canvas, float shift, Paint paint) {
        // Both waves reuse the one Path, so it must be cleared before each outline.
        path.reset();
        path.moveTo(0, getHeight());
        for (int x = 0; x <= getWidth(); x += 4) {
            path.lineTo(x, waveY(x, shift));
        }
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The back wave is drawn first so the front wave paints over it.
        drawWave(canvas, (float) Math.PI / 2, backPaint);
        drawWave(canvas, 0, frontPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0, (float) (2 * Math.PI));
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
                if (onWaveAnimationListener != null) {
                    // Shift 0 is the front wave, matching what onDraw fills in white.
                    onWaveAnimationListener.OnWaveAnimation(waveY(getWidth() / 2f, 0));
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    public interface OnWaveAnimationListener {
        void OnWaveAnimation(float y);
    }
}
