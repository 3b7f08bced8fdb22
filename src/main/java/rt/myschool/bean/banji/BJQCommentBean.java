/*
 * Holds one comment's avatar, text, author and creation time, readable through getters only.
 */
package rt.myschool.bean.banji;

public class BJQCommentBean {
    private String avatarImg;
    private String commentText;
    /**
     * createTime is a primitive long, so a missing value reads as 0, not null.
     */
    private long createTime;
    private String createUser;

    public String getAvatarImg() {
        return avatarImg;
    }

    public String getCommentText() {
        return commentText;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }
}
