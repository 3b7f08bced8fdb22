package rt.myschool.widget.alert;

/**
 * A callback with one method, onShow, that takes no arguments and returns nothing.
 */
public interface OnShowAlertListener {

    void onShow();

}
