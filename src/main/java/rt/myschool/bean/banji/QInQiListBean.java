/*
 * Holds a dictCode, dictName and addKins flag, all set once by the constructor; with no setters,
 * instances are read-only.
 */
package rt.myschool.bean.banji;

public class QInQiListBean {
    private boolean addKins;
    private String dictCode;
    private String dictName;

    /**
     * dictCode and dictName are both Strings, so passing them in reverse order compiles but swaps
     * them.
     */
    public QInQiListBean(String dictCode, String dictName, boolean addKins) {
        this.dictCode = dictCode;
        this.dictName = dictName;
        this.addKins = addKins;
    }

    public boolean isAddKins() {
        return addKins;
    }

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }
}
