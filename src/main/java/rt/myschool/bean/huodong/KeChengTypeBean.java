/*
 * Wraps one type string set by the constructor and read-only afterward.
 */
package rt.myschool.bean.huodong;

public class KeChengTypeBean {
    private String type;

    public KeChengTypeBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
