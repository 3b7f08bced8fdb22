/*
 * Holds a user's account data: id, login and user names, nick, mobile, avatar, image service,
 * token, card number, school, class and grade names. It also has bindingBp, isFull and
 * isHeadTeacher values.
 */
package rt.myschool.bean.wode;

/**
 * Unlike switchSchoolBean it has no nested record; class, grade and school names sit at top level.
 */
public class switchSchoolTBean {
    private String avatarImg;
    private String bindingBp;
    private String cardNo;
    private String className;
    private String gradeName;
    private String id;
    private String imageService;
    /**
     * isFull, like bindingBp and isHeadTeacher, is a String rather than a boolean, so each check
     * must compare text and handle null.
     */
    private String isFull;
    private String isHeadTeacher;
    private String loginName;
    private String mobile;
    private String nickName;
    private String schoolName;
    private String token;
    private String userName;

    public String getAvatarImg() {
        return avatarImg;
    }

    public String getBindingBp() {
        return bindingBp;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getClassName() {
        return className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getId() {
        return id;
    }

    public String getImageService() {
        return imageService;
    }

    public String getIsFull() {
        return isFull;
    }

    public String getIsHeadTeacher() {
        return isHeadTeacher;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }
}
