package rt.myschool.ui.huodong.db;

/** One saved coupon search (a row of SearchDao's table). */
public class SearchBean {
    private long id;
    private String content;

    public SearchBean(long id, String content) {
        this.id = id;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
