/*
 * Holds one news item's id, title and content strings, readable through getters only.
 */
package rt.myschool.bean.banpai;

public class NewsDetailBean {
    private String content;
    private String id;
    private String title;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
