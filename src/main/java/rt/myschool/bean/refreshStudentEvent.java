/*
 * Carries one checkDate string, set by the constructor and never changed afterward.
 */
package rt.myschool.bean;

public class refreshStudentEvent {
    private String checkDate;

    public refreshStudentEvent(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckDate() {
        return checkDate;
    }
}
