/*
 * Describes one class and subject assignment, with class, grade and subject ids kept as strings
 * rather than numbers, plus names and a teacherJob value. All six fields have getters only, so
 * nothing in the class changes them.
 */
package rt.myschool.bean.Tscore;

public class TeachClassListBean {
    private String classId;
    private String className;
    private String gradeId;
    private String subjectId;
    private String subjectName;
    private String teacherJob;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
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

    public String getTeacherJob() {
        return teacherJob;
    }
}
