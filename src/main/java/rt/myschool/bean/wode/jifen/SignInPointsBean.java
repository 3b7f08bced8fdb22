/*
 * Holds four integer point and sign-in counters as plain fields with accessors. Each reads 0 until
 * its setter is called, and no value is checked or derived from another.
 */
package rt.myschool.bean.wode.jifen;

/**
 * 积分签到
 */
public class SignInPointsBean {

    private int bonusPoint;
    private int signInPoint;
    /**
     * Set on its own, never counted up by this class.
     */
    private int signInDays;
    private int todayPoints;

    public int getBonusPoint() {
        return bonusPoint;
    }

    public void setBonusPoint(int bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    public int getSignInPoint() {
        return signInPoint;
    }

    public void setSignInPoint(int signInPoint) {
        this.signInPoint = signInPoint;
    }

    public int getSignInDays() {
        return signInDays;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    public int getTodayPoints() {
        return todayPoints;
    }

    public void setTodayPoints(int todayPoints) {
        this.todayPoints = todayPoints;
    }
}
