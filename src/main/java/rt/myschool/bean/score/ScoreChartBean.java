/*
 * Holds one exam type with a score and an average score, all kept as strings.
 */
package rt.myschool.bean.score;

public class ScoreChartBean {
    private String averageScore;
    private String examType;
    private String score;

    public String getAverageScore() {
        return averageScore;
    }

    public String getExamType() {
        return examType;
    }

    public String getScore() {
        return score;
    }
}
