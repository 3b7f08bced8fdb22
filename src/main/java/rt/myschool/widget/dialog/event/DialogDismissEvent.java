/*
 * Carries one flag; SendSuccessDialog posts it with true whenever it closes.
 */
package rt.myschool.widget.dialog.event;

public class DialogDismissEvent {
    private boolean isClose;

    public DialogDismissEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }
}
