/*
 * Holds one student's name and score as strings, with getters and setters for both, so entries can
 * be built and edited in place.
 */
package rt.myschool.bean.Tscore;

public class StudentListBean {
    private String score;
    private String studentName;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
