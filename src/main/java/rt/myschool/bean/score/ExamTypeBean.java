/*
 * Describes an exam by name, type, grade id and term. Only examType has a setter, so it alone can
 * be changed after the bean is filled.
 */
package rt.myschool.bean.score;

public class ExamTypeBean {
    private String examName;
    private String examType;
    private String gradeId;
    private String term;

    public String getExamName() {
        return examName;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getTerm() {
        return term;
    }
}
