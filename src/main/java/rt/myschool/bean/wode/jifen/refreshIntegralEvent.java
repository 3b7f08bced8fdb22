/*
 * Wraps one boolean fixed at construction; with no setter, it cannot change afterwards.
 */
package rt.myschool.bean.wode.jifen;

public class refreshIntegralEvent {
    private boolean isRefresh;

    public refreshIntegralEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
