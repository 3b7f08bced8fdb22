package rt.myschool.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes, judged by how much of the window the
 * keyboard covers after each layout.
 */
public class KeyboardVisibilityEvent {

    /** A keyboard covers more than this part of the window's height. */
    private static final float KEYBOARD_MIN_PART = 0.15f;

    /** Calls listener each time the keyboard's state changes, for as long as the activity lives. */
    public static void setEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean wasOpen = false;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                boolean isOpen = height > 0 && height - visible.bottom > height * KEYBOARD_MIN_PART;
                if (isOpen != wasOpen) {
                    wasOpen = isOpen;
                    listener.onVisibilityChanged(isOpen);
                }
            }
        });
    }
}
