/*
 * Wraps one title string set by the constructor, read-only afterward.
 */
package rt.myschool.bean.huodong;

public class LeftBean {
    private String title;

    public LeftBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
