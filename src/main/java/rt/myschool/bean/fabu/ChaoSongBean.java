package rt.myschool.bean.fabu;

public class ChaoSongBean {

    public static class DataBean {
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
