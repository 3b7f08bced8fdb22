package rt.myschool.widget.swipeitem;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets list rows slide sideways to uncover their action buttons: a row dragged to the left moves
 * up to its horizontal range (given by the Callback) and, when let go, opens fully if it went past
 * half of it, else closes. One row is open at a time; touching anywhere outside it closes it.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    private final Callback callback;
    private final int touchSlop;
    private View targetView;
    private int range;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public ItemSlideHelper(Context context, Callback callback) {
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                dragging = false;
                if (targetView != null && targetView.getScrollX() != 0) {
                    if (!inside(targetView, x, y)) {
                        // a touch outside the open row only closes it
                        slideTo(0);
                        return true;
                    }
                    return false;
                }
                targetView = callback.findTargetView(x, y);
                if (targetView == null) {
                    return false;
                }
                RecyclerView.ViewHolder holder = callback.getChildViewHolder(targetView);
                range = holder == null ? 0 : callback.getHorizontalRange(holder);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (targetView == null || range <= 0) {
                    return false;
                }
                float dx = Math.abs(x - downX);
                if (dx > touchSlop && dx > Math.abs(y - downY)) {
                    dragging = true;
                    lastX = x;
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!dragging || targetView == null) {
            return;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (animator != null) {
                    animator.cancel();
                }
                int next = (int) (targetView.getScrollX() + (lastX - e.getX()));
                targetView.scrollTo(Math.max(0, Math.min(range, next)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                slideTo(targetView.getScrollX() > range / 2 ? range : 0);
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean inside(View view, float x, float y) {
        Rect frame = new Rect();
        view.getHitRect(frame);
        return frame.contains((int) x, (int) y);
    }

    private void slideTo(int scrollX) {
        if (animator != null) {
            animator.cancel();
        }
        final View view = targetView;
        animator = ValueAnimator.ofInt(view.getScrollX(), scrollX);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    /** What the helper needs to know about the list. */
    public interface Callback {
        /** How far a row may slide (the width of its hidden buttons); 0 for a row that does not. */
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }
}
