// Stand-in for com.hyphenate.easeui.widget.EaseImageView of the EaseUI chat kit (com.hyphenate.easeui, not
// served): an avatar ImageView drawn as a circle (shape 1) or a rounded rectangle (shape 2), with an
// optional border; shape 0 draws it as a plain ImageView.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EaseImageView extends ImageView {

    private static final int SHAPE_CIRCLE = 1;
    private static final int SHAPE_RECTANGLE = 2;

    private int shapeType;
    private int borderWidth;
    private int borderColor;
    private int radius;
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EaseImageView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the shape, border and radius attributes in attrs, unlike the kit's view,
     * which reads them from XML, so here they take effect only through the setters.
     */
    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeType != SHAPE_CIRCLE && shapeType != SHAPE_RECTANGLE) {
            super.onDraw(canvas);
            return;
        }
        float inset = borderWidth / 2f;
        RectF bounds = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        clip.reset();
        if (shapeType == SHAPE_CIRCLE) {
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(bounds.width(), bounds.height()) / 2f,
                    Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(clip, borderPaint);
        }
    }
}
