/*
 * Carries one change flag, set at construction and read with isChange.
 */
package rt.myschool.widget.dialog.event;

public class RefreshSwitchSchoolEvent {
    private boolean isChange;

    public RefreshSwitchSchoolEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }
}
