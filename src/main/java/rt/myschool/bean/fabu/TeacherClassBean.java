/*
 * Pairs a class id and name with a grade id and name, with a getter and setter for each field, and
 * extends PinYinAbstract so instances can be used wherever that type is expected.
 */
package rt.myschool.bean.fabu;

import rt.myschool.bean.PinYinAbstract;

/**
 * The setters allow an instance to be edited in place after it is filled, so every holder of the
 * same reference sees the change.
 */
public class TeacherClassBean extends PinYinAbstract {
    private String classId;
    private String className;
    private String gradeId;
    private String gradeName;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
