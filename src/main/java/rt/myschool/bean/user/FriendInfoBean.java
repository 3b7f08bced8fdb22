/*
 * Describes a user profile: avatar, clazz, id, login name, mobile, user type, and a list of
 * attachment paths held in CommAttachListBean, all read-only.
 */
package rt.myschool.bean.user;

import java.util.List;

public class FriendInfoBean {
    private String avatarImg;
    /**
     * clazz is a plain string here, not a java.lang.Class object.
     */
    private String clazz;
    private List<CommAttachListBean> commAttachList;
    private String id;
    private String loginName;
    private String mobile;
    /**
     * userType is a string here, while UserInfoBean stores userType as an int.
     */
    private String userType;

    public String getAvatarImg() {
        return avatarImg;
    }

    public String getClazz() {
        return clazz;
    }

    public List<CommAttachListBean> getCommAttachList() {
        return commAttachList;
    }

    public String getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserType() {
        return userType;
    }

    public static class CommAttachListBean {
        private String pathName;

        public String getPathName() {
            return pathName;
        }
    }
}
