/*
 * Draws a line across the middle of the view. While running, it is a sine wave that redraws itself
 * every 50 ms with its phase advanced; after setPause, it is one flat line and no further redraws
 * are scheduled.
 */
package rt.myschool.widget.richeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import rt.myschool.R;

/**
 * The sound line of the recording dialog: a wave that moves while running and lies flat once
 * paused.
 */
public class VoiceLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean paused;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Stops the wave and draws a flat line. */
    public void setPause() {
        paused = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        if (paused) {
            canvas.drawLine(0, mid, getWidth(), mid, paint);
            return;
        }
        float amplitude = getHeight() / 3f;
        float lastX = 0;
        float lastY = mid;
        for (int x = 4; x <= getWidth(); x += 4) {
            // The second sine is 0 at both ends and 1 in the middle, so the wave tapers to the
            // midline at the edges; the max guards against a zero width.
            float y = mid + (float) (amplitude * Math.sin(x / 20.0 + phase) * Math.sin(x * Math.PI / Math.max(getWidth(), 1)));
            canvas.drawLine(lastX, lastY, x, y, paint);
            lastX = x;
            lastY = y;
        }
        phase += 0.3f;
        // Schedules the next frame; the paused branch returns before reaching this, which ends the
        // animation.
        postInvalidateDelayed(50);
    }
}
