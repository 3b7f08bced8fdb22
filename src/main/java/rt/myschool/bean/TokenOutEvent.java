/*
 * Event object carrying a single time-out flag, set by the constructor and changeable later
 * through its setter.
 */
package rt.myschool.bean;

public class TokenOutEvent {

    private boolean isTimeOut;

    public TokenOutEvent(boolean isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    /**
     * Returns the time-out flag.
     */
    public boolean isTimeOut() {
        return isTimeOut;
    }

    public void setTimeOut(boolean timeOut) {
        isTimeOut = timeOut;
    }
}
