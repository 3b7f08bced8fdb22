/*
 * Forwards each scroll-position change from onScrollChanged to an optional listener, together with
 * the view's context, after the base handling has run. Since onScrollChanged fires on any change
 * of scroll position, flings and scrolls made in code are reported as well.
 */
package rt.myschool.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every change of its scroll position, the fling after the finger
 * lifts included, to its ScrollViewListener.
 */
public class ScrollViewInertia extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public ScrollViewInertia(Context context) {
        super(context);
    }

    public ScrollViewInertia(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, changes go unreported.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(getContext(), x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(Context context, int x, int y, int oldx, int oldy);
    }
}
