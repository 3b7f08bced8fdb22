/*
 * tableTile holds entries named by subject, and strings holds a list of string lists. Nothing here
 * checks that each inner list has as many entries as tableTile.
 */
package rt.myschool.bean.Tscore;

import java.util.List;

public class ScoreAllBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list is null when never filled.
         */
        private List<List<String>> strings;
        private List<TableTileBean> tableTile;

        public List<List<String>> getStrings() {
            return strings;
        }

        public List<TableTileBean> getTableTile() {
            return tableTile;
        }

        public static class TableTileBean {
            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
