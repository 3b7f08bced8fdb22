/*
 * Holds a user's account data, plus a student id and a nested student record. The account part is
 * id, login and user names, nick, mobile, avatar, image service, token and user type. The student
 * record has class, grade, school and community ids or names, an ID card number and an image.
 */
package rt.myschool.bean.wode;

public class switchSchoolBean {
    private String avatarImg;
    private String id;
    private String imageService;
    private String loginName;
    private String mobile;
    private String nickName;
    /**
     * Null when never set, so callers must check it before reading the nested fields.
     */
    private StudentBean student;
    /**
     * The nested StudentBean has no id field of its own, so this is the only student id in the
     * bean.
     */
    private String studentId;
    private String token;
    private String userName;
    /**
     * userType is a String, so tests on it are string comparisons that must allow for null.
     */
    private String userType;

    public String getAvatarImg() {
        return avatarImg;
    }

    public String getId() {
        return id;
    }

    public String getImageService() {
        return imageService;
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

    public StudentBean getStudent() {
        return student;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Static nested, so it can be built apart from an outer instance; every field is a String and
     * stays null until set.
     */
    public static class StudentBean {
        private String classId;
        private String className;
        private String communityId;
        private String gradeName;
        private String idCard;
        private String schoolId;
        private String schoolName;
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

        public String getIdCard() {
            return idCard;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getStudentImg() {
            return studentImg;
        }

        public String getStudentName() {
            return studentName;
        }
    }
}
