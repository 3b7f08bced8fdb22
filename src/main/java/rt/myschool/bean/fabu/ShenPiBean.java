/*
 * Wraps a list of DataBean entries, each holding an id, creation time, creator image and name, a
 * style label, a title and a title image URL, all as strings. No method assigns any field, so a
 * new instance returns null from every getter until its private fields are filled from outside.
 */
package rt.myschool.bean.fabu;

import java.util.List;

public class ShenPiBean {
    /** One page of the list (ShenPiActivity). */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }


    /**
     * createTime is kept as text, so any date parsing or formatting is left to the caller.
     */
    public static class DataBean {
        /** Id of the notice or news, for DaiShenDetailActivity. */
        private String id;

        public String getId() {
            return id;
        }

        private String createTime;
        private String createUserImg;
        private String createUserName;
        private String newsStyleTypeStr;
        private String title;
        private String titleImgUrl;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserImg() {
            return createUserImg;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getNewsStyleTypeStr() {
            return newsStyleTypeStr;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImgUrl() {
            return titleImgUrl;
        }
    }
}
