/*
 * Pairs a dictCode with a dictName, both strings readable through getters only.
 */
package rt.myschool.bean.fabu;

public class NoticeTypeBean {
    private String dictCode;
    private String dictName;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }
}
