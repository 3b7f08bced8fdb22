/*
 * Carries four refresh flags fixed at construction, one each for FengCai, homework, news and
 * notice, readable through getters only.
 */
package rt.myschool.bean.wode;

public class refreshMySendEvent {
    private boolean refreshFengCai;
    private boolean refreshHomework;
    private boolean refreshNews;
    private boolean refreshNotice;

    /**
     * All four parameters are booleans, so swapping two arguments still compiles. Keep the order
     * FengCai, homework, news, notice at every call.
     */
    public refreshMySendEvent(boolean refreshFengCai, boolean refreshHomework, boolean refreshNews, boolean refreshNotice) {
        this.refreshFengCai = refreshFengCai;
        this.refreshHomework = refreshHomework;
        this.refreshNews = refreshNews;
        this.refreshNotice = refreshNotice;
    }

    public boolean isRefreshFengCai() {
        return refreshFengCai;
    }

    public boolean isRefreshHomework() {
        return refreshHomework;
    }

    public boolean isRefreshNews() {
        return refreshNews;
    }

    public boolean isRefreshNotice() {
        return refreshNotice;
    }
}
