/*
 * Wraps one title string, fixed by the constructor, then only readable.
 */
package rt.myschool.bean.huodong;

public class SortBean {
    private String title;

    public SortBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
