/*
 * Adds a sideways slide to each added row of DefaultItemAnimator's add animation.
 */
package rt.myschool.widget.recycleview.RecycleView_ItemDecoration;

import android.animation.ObjectAnimator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The default item animations, with added rows also sliding in from the right edge.
 */
public class SlideItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // The default add animation stays queued and its result is returned unchanged.
        boolean pending = super.animateAdd(holder);
        View view = holder.itemView;
        View parent = (View) view.getParent();
        // Starting one parent width to the right puts the row just past the right edge; a detached
        // row uses its own width.
        float from = parent != null ? parent.getWidth() : view.getWidth();
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, 0f);
        slide.setDuration(getAddDuration());
        slide.start();
        return pending;
    }
}
