package rt.myschool.bean.wode;

public class ActivateParentListBean {

    public static class StatusListBean {
        private String idStatus;
        private String nickName;
        private String realName;

        public String getIdStatus() {
            return idStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRealName() {
            return realName;
        }
    }
}
