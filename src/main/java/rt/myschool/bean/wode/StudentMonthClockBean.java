/*
 * Pairs a date string with an isNormal value; it is a String rather than a boolean, so it must be
 * compared as text.
 */
package rt.myschool.bean.wode;

public class StudentMonthClockBean {
    private String checkDate;
    private String isNormal;

    public String getCheckDate() {
        return checkDate;
    }

    public String getIsNormal() {
        return isNormal;
    }
}
