/*
 * Carries the full detail of one item: title, content, attachment and title image URLs, creator
 * id, name and image, approver name and image, audit status and time, remark, signExp and a style
 * type with its label. Four lists go with it: approvalUsers, copyUsers, notifyDetails as grade and
 * class pairs, and treeDepartmentList as people with a numeric parentId. Only getters exist and
 * nothing assigns a field, so every value comes from whatever fills the private fields.
 */
package rt.myschool.bean.fabu.shenpi;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and each of its four nested types implement Serializable; if a nested type
 * stopped doing so, serializing an instance with a non-empty list of that type would throw
 * NotSerializableException.
 */
public class shenpiDetaiBean implements Serializable {
    /**
     * This single approver id is stored apart from the approvalUsers list, and nothing in the
     * class derives one from the other.
     */
    private String approvalUserId;
    private List<ApprovalUsersBean> approvalUsers;
    private String approver;
    private String approverImg;
    private String attachUrl;
    /**
     * auditStatus and auditTime are both strings, so callers compare status codes as text and
     * parse the time themselves.
     */
    private String auditStatus;
    private String auditTime;
    private String content;
    private List<CopyUsersBean> copyUsers;
    private String createTime;
    private String createUserId;
    private String createUserImg;
    private String createUserName;
    /**
     * newsStyleType and newsStyleTypeStr are filled independently; no method here maps the code to
     * its label.
     */
    private String newsStyleType;
    private String newsStyleTypeStr;
    private List<NotifyDetailsBean> notifyDetails;
    private String remark;
    private String signExp;
    private String title;
    private String titleImgUrl;
    private List<TreeDepartmentListBean> treeDepartmentList;

    public String getApprovalUserId() {
        return approvalUserId;
    }

    public List<ApprovalUsersBean> getApprovalUsers() {
        return approvalUsers;
    }

    public String getApprover() {
        return approver;
    }

    public String getApproverImg() {
        return approverImg;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getContent() {
        return content;
    }

    public List<CopyUsersBean> getCopyUsers() {
        return copyUsers;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserImg() {
        return createUserImg;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getNewsStyleType() {
        return newsStyleType;
    }

    public String getNewsStyleTypeStr() {
        return newsStyleTypeStr;
    }

    public List<NotifyDetailsBean> getNotifyDetails() {
        return notifyDetails;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignExp() {
        return signExp;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public List<TreeDepartmentListBean> getTreeDepartmentList() {
        return treeDepartmentList;
    }

    public static class ApprovalUsersBean implements Serializable {
        private String approvalUser;
        private String approvalUserId;
        private String avatarImg;
        private String flag;

        public String getApprovalUser() {
            return approvalUser;
        }

        public String getApprovalUserId() {
            return approvalUserId;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public String isFlag() {
            return flag;
        }
    }

    /**
     * Names a user by id and nickName, whereas ApprovalUsersBean uses approvalUserId and
     * approvalUser, so code reading both lists must use different getters.
     */
    public static class CopyUsersBean implements Serializable {
        private String avatarImg;
        private String flag;
        private String id;
        private String nickName;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String isFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }
    }

    /**
     * Holds the same four grade and class fields as TeacherClassBean, but read-only and
     * Serializable.
     */
    public static class NotifyDetailsBean implements Serializable {
        private String classId;
        private String className;
        private String gradeId;
        private String gradeName;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }
    }

    public static class TreeDepartmentListBean implements Serializable {
        private String avatarImg;
        private String loginName;
        /**
         * parentId is the one primitive in the class, so when never set it reads 0 rather than
         * null, and 0 cannot be told apart from a missing value.
         */
        private int parentId;
        private String teacherName;
        private String userId;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getLoginName() {
            return loginName;
        }

        public int getParentId() {
            return parentId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
