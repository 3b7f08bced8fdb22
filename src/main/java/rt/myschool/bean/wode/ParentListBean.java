/*
 * Holds one parent record: user and parent ids, parent name and nick, mobile, sex, kinship id and
 * name, a primary status, a creator and a mutable checked flag.
 */
package rt.myschool.bean.wode;

public class ParentListBean {
    /**
     * The only field with a setter. It is false until setChecked is called, so freshly built
     * instances start unchecked.
     */
    private boolean checked;
    private String createUser;
    private String kinshipId;
    private String kinshipName;
    private String mobile;
    private String nickName;
    private String parentId;
    private String parentName;
    /**
     * primaryStatus and sex are Strings, so any test on them is a string comparison that must
     * allow for null.
     */
    private String primaryStatus;
    private String sex;
    private String userId;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getKinshipId() {
        return kinshipId;
    }

    public String getKinshipName() {
        return kinshipName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPrimaryStatus() {
        return primaryStatus;
    }

    public String getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }
}
