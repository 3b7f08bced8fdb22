package rt.myschool.widget.dialog;

/**
 * Told when an AlertView has been closed, whichever way.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
