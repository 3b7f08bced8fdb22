package rt.myschool.ui.banjiquan.event;

/**
 * Posted when the parent switches to another child. getRefresh() gives the same flag as text
 * ("true"/"false"), which XiaoYuanFragment compares.
 */
public class SelectChangeEvent {
    private boolean isChange;
    private String refresh;

    public SelectChangeEvent(boolean isChange) {
        this.isChange = isChange;
        this.refresh = String.valueOf(isChange);
    }

    public boolean isChange() {
        return isChange;
    }

    public String getRefresh() {
        return refresh;
    }
}
