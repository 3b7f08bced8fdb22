/*
 * Event object holding a single change flag that is fixed when it is built and read through
 * isChange().
 */
package rt.myschool.ui.banjiquan.event;

public class DiscussEvent {
    private boolean isChange;

    public DiscussEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }
}
