package rt.myschool.bean;

public class AllListBean {

    public static class DataBean {
        private int commentCount;
        private String createTime;
        private String createUserName;
        private int goodCount;
        private boolean markRead;
        private String newsStyleType;
        private String newsStyleTypeStr;
        private String title;
        private String titleImgUrl;

        public int getCommentCount() {
            return commentCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public boolean isMarkRead() {
            return markRead;
        }

        public String getNewsStyleType() {
            return newsStyleType;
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
