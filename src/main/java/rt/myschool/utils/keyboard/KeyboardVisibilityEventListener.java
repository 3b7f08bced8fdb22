/*
 * Receives the soft keyboard's new state; true when it has just opened.
 */
package rt.myschool.utils.keyboard;

public interface KeyboardVisibilityEventListener {

    void onVisibilityChanged(boolean isOpen);
}
