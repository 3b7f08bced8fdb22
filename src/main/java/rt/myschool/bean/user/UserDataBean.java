/*
 * Describes a user's profile: avatar, nick name, user name, sex, job title, subjects and bonus
 * point, all as read-only strings.
 */
package rt.myschool.bean.user;

public class UserDataBean {
    private String avatarImg;
    /**
     * bonusPoint is text and must be parsed before any arithmetic.
     */
    private String bonusPoint;
    private String jobTitle;
    private String nickName;
    private String sex;
    /**
     * subjects is one string, not a list, so any splitting into separate subjects is left to the
     * caller.
     */
    private String subjects;
    private String userName;

    public String getAvatarImg() {
        return avatarImg;
    }

    public String getBonusPoint() {
        return bonusPoint;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getSubjects() {
        return subjects;
    }

    public String getUserName() {
        return userName;
    }
}
