/*
 * Holds one userId string, readable only through its getter.
 */
package rt.myschool.bean.user;

public class AddParentBean {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
