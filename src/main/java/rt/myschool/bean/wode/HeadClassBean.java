/*
 * Holds a class's id and name with its grade name, all Strings that stay null until set from
 * outside this code.
 */
package rt.myschool.bean.wode;

public class HeadClassBean {
    private String classId;
    private String className;
    private String gradeName;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getGradeName() {
        return gradeName;
    }
}
