/*
 * Holds a score analysis result: summary statistics as strings plus three lists of nested entries,
 * all reachable through getters only. Nothing in these classes assigns a field, so each getter
 * returns null until the fields are filled from outside the class's own methods. Only the nested
 * ThreeNameBean implements Serializable; the outer class does not.
 */
package rt.myschool.bean.Tscore;

import java.io.Serializable;
import java.util.List;

public class ScoreAnalyzeBean {
    /**
     * Every statistic, including averages and rates, is a String, so numeric use needs parsing
     * first.
     */
    private String averageScore;
    private List<GoodListBean> goodList;
    private String goodRate;
    private String higScore;
    private String lowScore;
    private String passRate;
    private List<StageListBean> stageList;
    private String standardDeviation;
    private List<ThreeNameBean> threeName;

    public String getAverageScore() {
        return averageScore;
    }

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public String getHigScore() {
        return higScore;
    }

    public String getLowScore() {
        return lowScore;
    }

    public String getPassRate() {
        return passRate;
    }

    public List<StageListBean> getStageList() {
        return stageList;
    }

    public String getStandardDeviation() {
        return standardDeviation;
    }

    public List<ThreeNameBean> getThreeName() {
        return threeName;
    }

    /**
     * GoodListBean and StageListBean have the same count and stage fields yet are distinct types,
     * so a list of one cannot be assigned to a field of the other.
     */
    public static class GoodListBean {
        private String count;
        private String stage;

        public String getCount() {
            return count;
        }

        public String getStage() {
            return stage;
        }
    }

    public static class StageListBean {
        private String count;
        private String stage;

        public String getCount() {
            return count;
        }

        public String getStage() {
            return stage;
        }
    }

    public static class ThreeNameBean implements Serializable {
        private String score;
        private String studentName;

        public String getScore() {
            return score;
        }

        public String getStudentName() {
            return studentName;
        }
    }
}
