/*
 * Draws the image clipped to the largest circle centred in the view and then, if a ring colour
 * other than transparent has been set, strokes a ring just inside that circle. The clip path is
 * rebuilt from the current size on every draw, so a resize needs no extra handling.
 */
package rt.myschool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView cut to a circle (the largest one that fits), with an optional ring around it.
 * Any drawable works, colour resources included.
 */
public class CircleImageView extends ImageView {

    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.TRANSPARENT);
        // The ring is 2dp in whole pixels, truncated: density 2.75 gives 5, not 5.5.
        borderWidth = (int) (2 * getResources().getDisplayMetrics().density);
        borderPaint.setStrokeWidth(borderWidth);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // The save and restore keep the clip on the image only, so the ring drawn afterwards is
        // not clipped.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // Transparent doubles as "no ring". Taking half the stroke off the radius keeps the ring
        // inside the circle: with radius 50 and width 4, the stroke is centred at 48 and covers 46
        // to 50.
        if (borderPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
