/*
 * Describes one contact entry with picture, ids, names and type, built on PinYinAbstract; every
 * private field has a getter and a setter.
 */
package rt.myschool.bean.banji;

import rt.myschool.bean.PinYinAbstract;

public class BookFriendInfo extends PinYinAbstract {
    private String headPic;
    /**
     * id is an int, so it is 0 until setId is called, unlike the String fields, which start as
     * null.
     */
    private int id;
    private String isAdd;
    /**
     * loginName is public, so direct field writes and setLoginName change the same value.
     */
    public String loginName;
    private String name;
    private String nickName;
    /**
     * useId is public and has no accessor, so it is read and written only as a field.
     */
    public String useId;
    private String userType;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
