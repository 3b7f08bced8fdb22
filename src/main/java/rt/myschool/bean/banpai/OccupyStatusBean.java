/*
 * Holds a single status string, readable through its getter only.
 */
package rt.myschool.bean.banpai;

public class OccupyStatusBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
