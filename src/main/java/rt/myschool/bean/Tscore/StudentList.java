/*
 * Pairs a student's id with a name, both strings, readable through getters only.
 */
package rt.myschool.bean.Tscore;

public class StudentList {
    private String id;
    private String studentName;

    public String getId() {
        return id;
    }

    public String getStudentName() {
        return studentName;
    }
}
