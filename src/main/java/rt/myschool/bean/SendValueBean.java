/*
 * Pairs a value with its value_type.
 */
package rt.myschool.bean;

public class SendValueBean {
    private String value;
    private String value_type;

    /**
     * The arguments come type first, then value: the reverse of the field order.
     */
    public SendValueBean(String value_type, String value) {
        this.value_type = value_type;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getValue_type() {
        return value_type;
    }
}
