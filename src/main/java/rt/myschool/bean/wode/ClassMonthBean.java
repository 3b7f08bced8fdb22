/*
 * Pairs a date string with a check flag, which is false when never set.
 */
package rt.myschool.bean.wode;

public class ClassMonthBean {
    private boolean check;
    private String checkDate;

    public boolean isCheck() {
        return check;
    }

    public String getCheckDate() {
        return checkDate;
    }
}
