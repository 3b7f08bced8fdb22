/*
 * Pairs a dictionary code with its name, both Strings exposed through getters only.
 */
package rt.myschool.bean.wode.jifen;

public class FeeTypeBean {
    private String dictCode;
    private String dictName;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }
}
