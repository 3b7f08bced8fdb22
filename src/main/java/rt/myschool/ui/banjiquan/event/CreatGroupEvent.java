/*
 * Immutable event object carrying one success flag, fixed at construction and read through
 * isSucceed().
 */
package rt.myschool.ui.banjiquan.event;

public class CreatGroupEvent {
    private boolean isSucceed;

    public CreatGroupEvent(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public boolean isSucceed() {
        return isSucceed;
    }
}
