/*
 * Describes a class by id, class name and grade name, with a join flag, all through getters only.
 */
package rt.myschool.bean.banji;

public class BanJiQuanBean {
    private String classId;
    private String className;
    private String gradeName;
    /**
     * join is a primitive boolean, so it reads false unless the field is written from outside the
     * class's methods.
     */
    private boolean join;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public boolean isJoin() {
        return join;
    }
}
