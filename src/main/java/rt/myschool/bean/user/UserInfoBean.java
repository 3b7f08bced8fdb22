/*
 * Models a user account: numeric id and user type, login, user, nick and real names, mobile, card
 * number, avatar, token, an image service string, isFull and isHeadTeacher flags, a school name, a
 * list of SchoolBean entries and a list of StudentsBean children. Each StudentsBean links a
 * student to a parent, class, grade, school and community by id and name. The class exposes only
 * getters, and neither it nor StudentsBean implements Serializable.
 */
package rt.myschool.bean.user;

import java.util.List;

import rt.myschool.bean.wode.SchoolBean;

public class UserInfoBean {
    private String avatarImg;
    private String cardNo;
    /**
     * id and userType are ints and read 0 when unset; every other scalar field is a string and
     * reads null.
     */
    private int id;
    private String imageService;
    /**
     * isFull and isHeadTeacher are strings, not booleans, so checks against them compare text.
     */
    private String isFull;
    private String isHeadTeacher;
    private String loginName;
    private String mobile;
    private String nickName;
    private String realName;
    /**
     * schoolInfoOutDtos holds SchoolBean items from another package, while students uses the
     * nested StudentsBean.
     */
    private List<SchoolBean> schoolInfoOutDtos;
    private String schoolName;
    private List<StudentsBean> students;
    private String token;
    private String userName;
    private int userType;

    public String getAvatarImg() {
        return avatarImg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getId() {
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

    public String getRealName() {
        return realName;
    }

    public List<SchoolBean> getSchoolInfoOutDtos() {
        return schoolInfoOutDtos;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public List<StudentsBean> getStudents() {
        return students;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Has both id and studentId as separate fields, and nothing here keeps them related.
     */
    public static class StudentsBean {
        private String classId;
        private String className;
        private String communityId;
        private String gradeName;
        private String id;
        private String idCard;
        /**
         * This isFull belongs to each child and is separate from the account-level isFull.
         */
        private String isFull;
        private String parentId;
        private String schoolId;
        private String schoolName;
        private String studentId;
        private String studentImg;
        private String studentName;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getCommunityId() {
            return communityId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIsFull() {
            return isFull;
        }

        public String getParentId() {
            return parentId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentImg() {
            return studentImg;
        }

        public String getStudentName() {
            return studentName;
        }
    }
}
