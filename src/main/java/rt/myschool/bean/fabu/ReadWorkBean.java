/*
 * Splits users into a read list and a not-read list, each entry with an avatar and nickname, all
 * through getters only.
 */
package rt.myschool.bean.fabu;

import java.util.List;

public class ReadWorkBean {
    private List<NoReadUserListBean> noReadUserList;
    private List<ReadUserListBean> readUserList;

    public List<NoReadUserListBean> getNoReadUserList() {
        return noReadUserList;
    }

    public List<ReadUserListBean> getReadUserList() {
        return readUserList;
    }

    /**
     * NoReadUserListBean and ReadUserListBean have the same fields but are distinct types, so an
     * entry from one list cannot be added to the other as is.
     */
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
