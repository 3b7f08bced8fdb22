package rt.myschool.widget.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;

/**
 * Plays an entrance animation over a list's rows, one row after another.
 */
public class RecycleViewAnimationUtil {

    /** Runs animation on each row, the first row first, or the last first when reverse. */
    public static void playLayoutAnimation(RecyclerView recyclerView, Animation animation, boolean reverse) {
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setDelay(0.1f);
        controller.setOrder(reverse ? LayoutAnimationController.ORDER_REVERSE : LayoutAnimationController.ORDER_NORMAL);
        recyclerView.setLayoutAnimation(controller);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        recyclerView.scheduleLayoutAnimation();
    }
}
