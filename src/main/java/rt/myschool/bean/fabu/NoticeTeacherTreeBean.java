/*
 * Forms a tree of nodes, each with id, parentId, department name and teacher fields plus a
 * childTreeList of nodes of the same type; it implements Serializable. avatarImg, loginName,
 * teacherName and userId have setters, while id, parentId and departmentName do not, and the child
 * list can only be changed by editing the list getChildTreeList returns.
 */
package rt.myschool.bean.fabu;

import java.io.Serializable;
import java.util.List;

public class NoticeTeacherTreeBean implements Serializable {
    private String avatarImg;
    private List<NoticeTeacherTreeBean> childTreeList;
    private String departmentName;
    private String id;
    private String loginName;
    private String parentId;
    private String teacherName;
    private String userId;

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    public List<NoticeTeacherTreeBean> getChildTreeList() {
        return childTreeList;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
