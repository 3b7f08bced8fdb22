/*
 * Models a term score report: content text, creation time, exam type, class and grade student
 * counts, and a teacher's name and image, plus two lists of per-subject rows.
 * HeadTeacherOutDtoBean rows carry a score, an average score, class and grade rankings, a subject
 * name and subjectstatus. SubjectTeacherOutDtoBean rows add content, exam name and type, student
 * counts, teacher name and image, and term, so each row stands on its own. CommonScoreBean reuses
 * SubjectTeacherOutDtoBean for its paged lists.
 */
package rt.myschool.bean.score;

import java.util.List;

public class TermScoreDetailBean {
    private String content;
    private String createTime;
    private String examType;
    /**
     * Both student counts are strings, so pairing a ranking with a count, such as "5" out of "40",
     * needs both values parsed first.
     */
    private String gradeStudentCount;
    private List<HeadTeacherOutDtoBean> headTeacherOutDto;
    private String studentCount;
    private List<SubjectTeacherOutDtoBean> subjectTeacherOutDto;
    private String teacherImage;
    private String teacherName;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExamType() {
        return examType;
    }

    public String getGradeStudentCount() {
        return gradeStudentCount;
    }

    public List<HeadTeacherOutDtoBean> getHeadTeacherOutDto() {
        return headTeacherOutDto;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public List<SubjectTeacherOutDtoBean> getSubjectTeacherOutDto() {
        return subjectTeacherOutDto;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public static class HeadTeacherOutDtoBean {
        /**
         * Scores are text, so arithmetic needs parsing first: "87.5" and "80" passed through
         * Double.parseDouble give a gap of 7.5.
         */
        private String averageScore;
        /**
         * Rankings are strings, so sorting rows by them compares text, and "10" sorts before "9"
         * unless both are parsed to numbers.
         */
        private String classRanking;
        private String createTime;
        private String gradeRanking;
        private String score;
        private String subjectName;
        private String subjectstatus;

        public String getAverageScore() {
            return averageScore;
        }

        public String getClassRanking() {
            return classRanking;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGradeRanking() {
            return gradeRanking;
        }

        public String getScore() {
            return score;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectstatus() {
            return subjectstatus;
        }
    }

    /**
     * Repeats the report-level fields, such as content, counts and teacher, on every row, so a row
     * taken from CommonScoreBean needs no enclosing TermScoreDetailBean.
     */
    public static class SubjectTeacherOutDtoBean {
        private String averageScore;
        private String classRanking;
        private String content;
        private String createTime;
        private String examName;
        private String examType;
        private String gradeRanking;
        private String gradeStudentCount;
        private String score;
        private String studentCount;
        private String subjectName;
        private String subjectstatus;
        private String teacherImage;
        private String teacherName;
        private String term;

        public String getAverageScore() {
            return averageScore;
        }

        public String getClassRanking() {
            return classRanking;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamType() {
            return examType;
        }

        public String getGradeRanking() {
            return gradeRanking;
        }

        public String getGradeStudentCount() {
            return gradeStudentCount;
        }

        public String getScore() {
            return score;
        }

        public String getStudentCount() {
            return studentCount;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectstatus() {
            return subjectstatus;
        }

        public String getTeacherImage() {
            return teacherImage;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTerm() {
            return term;
        }
    }
}
