package rt.myschool.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides for views that BaseActivity shows and hides at the bottom of a screen.
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    /** Moves a view from its place down by its own height (hiding). */
    public static Animation moveToViewBottom() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        return animation;
    }

    /** Moves a view up from one own height below into its place (showing). */
    public static Animation moveToViewLocation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
