/*
 * Callbacks for drag offsets, a fling's start point with its velocities, and a scale factor with
 * its focus point.
 */
package rt.myschool.utils.imagelookorbrowse.browse.gestures;

/**
 *
 *手势监听
 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
