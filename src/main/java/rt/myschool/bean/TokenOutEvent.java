package rt.myschool.bean;

public class TokenOutEvent {

    private boolean isTimeOut;

    public TokenOutEvent(boolean isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    /**
     * Returns the time-out flag, despite the method's name.
     */
    public boolean isChange() {
        return isTimeOut;
    }

    public void setChange(boolean timeOut) {
        isTimeOut = timeOut;
    }
}
