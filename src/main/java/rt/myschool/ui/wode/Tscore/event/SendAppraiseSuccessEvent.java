/*
 * Holds one boolean flag that is set when the event is built and can be read or replaced later, so
 * it can be passed as an event object.
 */
package rt.myschool.ui.wode.Tscore.event;

/**
 * Eventbus
 */

public class SendAppraiseSuccessEvent {
    private boolean isRefresh;//刷新界面

    public SendAppraiseSuccessEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
