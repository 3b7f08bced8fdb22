/*
 * Carries one news item's title, content and title image, its like and comment counts, and a
 * boolean boMarkGood, all read-only.
 */
package rt.myschool.bean.news;

public class NewsDteailBean {
    /**
     * The boolean and int fields are primitives, so they read false and 0 when never set.
     */
    private boolean boMarkGood;
    private int commentCount;
    private String content;
    private int goodCount;
    private String title;
    private String titleImgUrl;

    public boolean isBoMarkGood() {
        return boMarkGood;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }
}
