package rt.myschool.widget.alert;

/**
 * A callback with one method, onHide, that takes no arguments and returns nothing.
 */
public interface OnHideAlertListener {

    void onHide();

}
