/*
 * Pairs an int id with a selected flag, both fixed at construction. loginName and useId are public
 * fields set directly, and only loginName has a getter.
 */
package rt.myschool.bean;

public class CheckBoxSelectBean {
    private int id;
    public String loginName;
    private boolean select;
    public String useId;

    public CheckBoxSelectBean(int id, boolean select) {
        this.id = id;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public boolean isSelect() {
        return select;
    }
}
