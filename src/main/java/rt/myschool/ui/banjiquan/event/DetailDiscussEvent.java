/*
 * Immutable event object carrying one change flag, set by the constructor and read by isChange().
 */
package rt.myschool.ui.banjiquan.event;

public class DetailDiscussEvent {
    private boolean isChange;

    public DetailDiscussEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }
}
