package rt.myschool.widget.recycleview;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

/**
 * The entrance animations of the app's lists.
 */
public class MyLayoutAnimationHelper {

    /** A row sliding in from the right edge while fading in. */
    public static AnimationSet getAnimationSetFromRight() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(400);
        return set;
    }

    /** Slides a screen's children in from the right, one after another. */
    public static LayoutAnimationController makeLayoutAnimationController() {
        LayoutAnimationController controller = new LayoutAnimationController(getAnimationSetFromRight());
        controller.setDelay(0.1f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
}
