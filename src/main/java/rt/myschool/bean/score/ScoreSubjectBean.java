/*
 * Identifies a subject by id and name together with the class and grade ids it belongs to, all
 * read-only.
 */
package rt.myschool.bean.score;

public class ScoreSubjectBean {
    private String classId;
    private String gradeId;
    private String subjectId;
    private String subjectName;

    public String getClassId() {
        return classId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
