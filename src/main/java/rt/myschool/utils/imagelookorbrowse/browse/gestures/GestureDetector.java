/*
 * Contract for a detector that takes touch events, reports scaling state and notifies a gesture
 * listener.
 */
package rt.myschool.utils.imagelookorbrowse.browse.gestures;

import android.view.MotionEvent;

/**
 *手势监听器
 */
public interface GestureDetector  {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
