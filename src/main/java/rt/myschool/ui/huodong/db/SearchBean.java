package rt.myschool.ui.huodong.db;

/** A saved search as RecycleView_StoreSearchAdapter lists it (the adapter reads its content). */
public class SearchBean {
    private String content;

    public String getContent() {
        return content;
    }
}
