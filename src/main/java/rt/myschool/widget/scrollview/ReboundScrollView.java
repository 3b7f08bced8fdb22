/*
 * Handles touches before the ScrollView sees them. When a drag goes down at the top or up at the
 * bottom, it moves the first child by translationY instead of scrolling, at half the finger's
 * distance. While such a pull lasts, move events are consumed and children get a cancel; when the
 * offset returns to zero, a synthetic down hands the gesture back to ordinary scrolling. On
 * release, the child animates back to zero over 300 ms.
 */
package rt.myschool.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that can be pulled past its top or bottom: the content follows the finger at half
 * speed and springs back when it is let go.
 */
public class ReboundScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;

    private float lastY;
    private boolean pulling;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean atTop() {
        return getScrollY() <= 0;
    }

    private boolean atBottom() {
        View content = content();
        // With no child, or with content no taller than the view, this counts as the bottom.
        return content == null || getScrollY() + getHeight() >= content.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The change since the last event, not since the down, so each move adds only its
                // own step.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float shift = content.getTranslationY();
                if (pulling || (dy > 0 && atTop()) || (dy < 0 && atBottom())) {
                    // Example: an offset of 10 with dy -30 gives 10 - 15 = -5, which crosses zero
                    // and is clamped to 0 below. This ends the pull instead of flipping the
                    // content to the other edge.
                    float next = shift + dy * DAMPING;
                    // once back at rest, ordinary scrolling takes over again
                    if ((shift > 0 && next < 0) || (shift < 0 && next > 0) || (pulling && next == 0)) {
                        next = 0;
                    }
                    boolean wasPulling = pulling;
                    pulling = next != 0;
                    content.setTranslationY(next);
                    if (pulling) {
                        if (!wasPulling) {
                            // the pull takes over this gesture: children stop tracking it
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // Consumed, so the ScrollView does not scroll while the content is offset.
                        return true;
                    }
                    if (wasPulling) {
                        // the scroll view missed the pull: let it start from here
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(down);
                        down.recycle();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content.getTranslationY() != 0) {
                    // Springs back only when the content is displaced; pulling is then reset so
                    // the next gesture starts with normal scrolling.
                    content.animate().translationY(0).setDuration(300).start();
                }
                pulling = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
