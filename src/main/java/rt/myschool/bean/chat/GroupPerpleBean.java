/*
 * Describes one group member with avatar, ids, names and type, built on PinYinAbstract. Values are
 * read through getters, and the settable fields can be filled or corrected in code after loading.
 */
package rt.myschool.bean.chat;

import rt.myschool.bean.PinYinAbstract;

public class GroupPerpleBean extends PinYinAbstract {
    private String avatarImg;
    /**
     * classCirlce, classId and communityId have getters but no setters, so the class's own methods
     * never change them; the remaining six fields can be set.
     */
    private String classCirlce;
    private String classId;
    private String communityId;
    /**
     * id is a String here, where BookFriendInfo uses an int id, so the two cannot be compared
     * without conversion.
     */
    private String id;
    private String loginName;
    private String nickName;
    private String userName;
    private String userType;

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    public String getClassCirlce() {
        return classCirlce;
    }

    public String getClassId() {
        return classId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
