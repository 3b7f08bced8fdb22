/*
 * Describes one contact with avatar, ids, names and type, built on PinYinAbstract. Most fields
 * have setters, but loginName and studentId have getters only, so the class's own methods never
 * change them.
 */
package rt.myschool.bean.banji;

import rt.myschool.bean.PinYinAbstract;

public class ContactListBean extends PinYinAbstract {
    private String avatarImg;
    /**
     * id and studentId are Strings here, not numbers.
     */
    private String id;
    private String loginName;
    private String nickName;
    private String studentId;
    private String userName;
    private String userType;

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getStudentId() {
        return studentId;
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
