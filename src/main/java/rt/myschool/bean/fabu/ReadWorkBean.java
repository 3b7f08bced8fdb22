package rt.myschool.bean.fabu;

public class ReadWorkBean {

    public static class NoReadUserListBean {
        private String avatarImg;
        private String nickName;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getNickName() {
            return nickName;
        }
    }

    public static class ReadUserListBean {
        private String avatarImg;
        private String nickName;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
