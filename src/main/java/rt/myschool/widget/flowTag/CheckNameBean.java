package rt.myschool.widget.flowTag;

/**
 * One attendance status tag of the roll-call dialog: its status code, its label, its colour and
 * whether it is the chosen one.
 */
public class CheckNameBean {
    private final String checkStatus;
    private final String name;
    private final int colorRes;
    private boolean check;

    public CheckNameBean(String checkStatus, String name, int colorRes, boolean check) {
        this.checkStatus = checkStatus;
        this.name = name;
        this.colorRes = colorRes;
        this.check = check;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    String getName() {
        return name;
    }

    int getColorRes() {
        return colorRes;
    }

    boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
