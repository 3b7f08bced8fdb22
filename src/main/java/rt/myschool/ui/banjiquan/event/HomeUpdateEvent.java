/*
 * Event object holding one change flag set at construction; it offers no getter.
 */
package rt.myschool.ui.banjiquan.event;

public class HomeUpdateEvent {
    private boolean isChange;

    public HomeUpdateEvent(boolean isChange) {
        this.isChange = isChange;
    }
}
