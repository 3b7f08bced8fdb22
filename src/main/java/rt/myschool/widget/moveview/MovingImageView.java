/*
 * The constructor sets up one endless linear animator from 0 to 1 that reverses direction, each
 * leg lasting 8 seconds. Every frame stores the animated value in progress and rebuilds the image
 * matrix. The matrix is also rebuilt when the size or the drawable changes. The animator is
 * started on attach and cancelled on detach.
 */
package rt.myschool.widget.moveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * A header picture that fills the view and slowly pans back and forth over the part that does not
 * fit. getMovingAnimator gives the running animation, to pause, resume, cancel or start it.
 */
public class MovingImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ValueAnimator movingAnimator;
    private float progress;

    public MovingImageView(Context context) {
        this(context, null);
    }

    public MovingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view draws with the matrix built in updateMatrix only under the MATRIX scale type;
        // other scale types ignore it.
        setScaleType(ScaleType.MATRIX);
        movingAnimator = ValueAnimator.ofFloat(0f, 1f);
        movingAnimator.setDuration(8000);
        movingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        movingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        movingAnimator.setInterpolator(new LinearInterpolator());
        movingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                updateMatrix();
            }
        });
    }

    public ValueAnimator getMovingAnimator() {
        return movingAnimator;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // When ImageView's constructor calls this for an android:src, the fields are not assigned
        // yet. The width is still 0 then, so updateMatrix returns before it uses them.
        updateMatrix();
    }

    /** Scales the picture to cover the view and shifts it by progress over the overflow. */
    private void updateMatrix() {
        Drawable d = getDrawable();
        int w = getWidth();
        int h = getHeight();
        if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Taking the larger ratio makes the picture cover the view, so at least one overflow is 0
        // and the picture pans along one axis. Example: a 1000 by 500 picture in a 400 by 400 view
        // gives a scale of max(0.4, 0.8) = 0.8, an 800 by 400 image, an extraX of 400 and an
        // extraY of 0.
        float scale = Math.max(w / (float) d.getIntrinsicWidth(), h / (float) d.getIntrinsicHeight());
        float extraX = d.getIntrinsicWidth() * scale - w;
        float extraY = d.getIntrinsicHeight() * scale - h;
        matrix.setScale(scale, scale);
        // A progress of 0 shows the left or top edge and 1 shows the right or bottom edge. In the
        // example, 0.5 shifts the picture 200 px to the left.
        matrix.postTranslate(-extraX * progress, -extraY * progress);
        setImageMatrix(matrix);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A caller may already have started the animator through getMovingAnimator; start is
        // skipped then, so the running animation is not reset.
        if (!movingAnimator.isStarted()) {
            movingAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the update callbacks once the view leaves its window. On a later attach
        // the animator is no longer started, so it begins again from 0.
        movingAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
