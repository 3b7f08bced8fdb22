/*
 * Only the nested DataBean carries fields, a title and a create time as text; the outer class
 * holds nothing.
 */
package rt.myschool.bean;

public class SystemNoticeBean {

    public static class DataBean {
        private String createTime;
        private String title;

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
