/*
 * Pairs a title with a style type, both Strings exposed through getters only.
 */
package rt.myschool.bean.xiaoyuan;

public class NoticeBean {
    private String newsStyleType;
    private String title;

    public String getNewsStyleType() {
        return newsStyleType;
    }

    public String getTitle() {
        return title;
    }
}
