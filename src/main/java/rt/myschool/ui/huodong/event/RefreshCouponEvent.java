/*
 * An event carrying one flag, isChange, that is set when the event is built and only read
 * afterwards.
 */
package rt.myschool.ui.huodong.event;

public class RefreshCouponEvent {
    private boolean isChange;

    public RefreshCouponEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }
}
