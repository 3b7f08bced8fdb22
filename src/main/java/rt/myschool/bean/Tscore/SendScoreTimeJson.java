/*
 * Carries the same fields as SendScoreJson plus a long sendTime, all set through setters with no
 * getters. Its nested SendScoresBean is a separate type from SendScoreJson.SendScoresBean despite
 * identical fields, so entries built for one cannot go into the other's list.
 */
package rt.myschool.bean.Tscore;

import java.util.List;

public class SendScoreTimeJson {
    private Integer classId;
    private String examName;
    private String examType;
    private Integer gradeId;
    private List<SendScoresBean> sendScores;
    /**
     * sendTime is a primitive long, so if setSendTime is never called it stays 0 rather than null.
     */
    private long sendTime;
    private Integer teahcerType;
    private String term;
    private Integer type;

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setSendScores(List<SendScoresBean> sendScores) {
        this.sendScores = sendScores;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setTeahcerType(Integer teahcerType) {
        this.teahcerType = teahcerType;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public static class SendScoresBean {
        /**
         * The ranking and average fields are ints that default to 0; subjectId is an Integer that
         * defaults to null.
         */
        private int averageScore;
        private int classRanking;
        private int gradeRanking;
        private Integer subjectId;

        public void setAverageScore(int averageScore) {
            this.averageScore = averageScore;
        }

        public void setClassRanking(int classRanking) {
            this.classRanking = classRanking;
        }

        public void setGradeRanking(int gradeRanking) {
            this.gradeRanking = gradeRanking;
        }

        public void setSubjectId(Integer subjectId) {
            this.subjectId = subjectId;
        }
    }
}
