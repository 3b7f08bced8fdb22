/*
 * Plain data holder for an id and five int counters. Each value starts at zero and changes only
 * through its setter, which overwrites it. No validation is done, so negative counts are stored as
 * given.
 */
package rt.myschool.bean.user;

public class MySendBean {

    private int id;
    /**
     * Stored independently of the other four counters; the bean does not compute it as their sum
     * or update it when they change.
     */
    private int numberCount;
    private int numberNews;
    private int numberStyle;
    private int numberNotics;
    private int numberHomework;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumberCount() {
        return numberCount;
    }

    public void setNumberCount(int numberCount) {
        this.numberCount = numberCount;
    }

    public int getNumberNews() {
        return numberNews;
    }

    public void setNumberNews(int numberNews) {
        this.numberNews = numberNews;
    }

    public int getNumberStyle() {
        return numberStyle;
    }

    public void setNumberStyle(int numberStyle) {
        this.numberStyle = numberStyle;
    }

    public int getNumberNotics() {
        return numberNotics;
    }

    public void setNumberNotics(int numberNotics) {
        this.numberNotics = numberNotics;
    }

    public int getNumberHomework() {
        return numberHomework;
    }

    public void setNumberHomework(int numberHomework) {
        this.numberHomework = numberHomework;
    }

}
