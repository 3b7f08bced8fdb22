/*
 * One student's row of a score panel: name, score, class and grade ranking, content and ids, all
 * kept as Strings.
 */
package rt.myschool.bean.Tscore;

public class PanelListBean {
    private String classRanking;
    private String content;
    private String gradeId;
    private String gradeRanking;
    private String id;
    /**
     * Score and rankings are text, so parse them before sorting or comparing; as text, "10" sorts
     * before "9".
     */
    private String score;
    private String studentName;

    public String getClassRanking() {
        return classRanking;
    }

    public String getContent() {
        return content;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeRanking() {
        return gradeRanking;
    }

    public String getId() {
        return id;
    }

    public String getScore() {
        return score;
    }

    public String getStudentName() {
        return studentName;
    }
}
