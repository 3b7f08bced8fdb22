/*
 * Carries one flag; ModificationScoreDialog posts it with true after the server accepts a score.
 */
package rt.myschool.widget.dialog.event;

public class DialogModifyEvent {
    private boolean isClose;

    public DialogModifyEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }
}
