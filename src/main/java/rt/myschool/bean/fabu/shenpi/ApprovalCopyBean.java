/*
 * Groups a list of ApprovalUserListBean and a list of CopyUserListBean, plus an isValid string.
 * The two nested types carry the same four fields: avatar image, flag, teacher name and user id.
 * Both implement Serializable, so a single entry can be passed where a serialized object is
 * needed, though the outer class does not implement it. The outer class has only getters, while
 * the entries also have setters for every field except flag.
 */
package rt.myschool.bean.fabu.shenpi;

import java.io.Serializable;
import java.util.List;

public class ApprovalCopyBean {
    private List<ApprovalUserListBean> approvalUserList;
    private List<CopyUserListBean> copyUserList;
    private String isValid;

    public List<ApprovalUserListBean> getApprovalUserList() {
        return approvalUserList;
    }

    public List<CopyUserListBean> getCopyUserList() {
        return copyUserList;
    }

    /**
     * Returns the raw isValid text unchanged; any comparison with an expected value is up to the
     * caller.
     */
    public String isIsValid() {
        return isValid;
    }

    public static class ApprovalUserListBean implements Serializable {
        private String avatarImg;
        private String flag;
        private String teacherName;
        private String userId;

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        /**
         * flag has no setter, so it keeps the value placed in the field when the entry was filled.
         */
        public String isFlag() {
            return flag;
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

    public static class CopyUserListBean implements Serializable {
        private String avatarImg;
        private String flag;
        private String teacherName;
        private String userId;

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public String isFlag() {
            return flag;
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
}
