/*
 * Describes one child linked to a parent: student id, name and image, school, grade and class,
 * plus separate ids for the link itself, the parent and the community, and a checked flag.
 */
package rt.myschool.bean.user;

public class ParentChildBean {
    /**
     * checked is the only mutable field; it starts false and changes only through setChecked.
     */
    private boolean checked;
    private String classId;
    private String className;
    private String comnunityId;
    private String gradeName;
    private String id;
    /**
     * parentId and id are distinct strings, and nothing here ties them to studentId.
     */
    private String parentId;
    private String schoolName;
    private String studentId;
    private String studentImg;
    private String studentName;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getComnunityId() {
        return comnunityId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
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
