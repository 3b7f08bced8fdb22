/*
 * Holds a school's id and name together with a parent id, all Strings read through getters only.
 */
package rt.myschool.bean.wode;

public class SchoolBean {
    private String parentId;
    private String schoolId;
    private String schoolName;

    public String getParentId() {
        return parentId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
