/*
 * Holds a title and a list of DetailBean entries, each with one picUrl.
 */
package rt.myschool.bean.banpai;

import java.util.List;

public class PhotoDetailBean {
    private List<DetailBean> detail;
    private String title;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public static class DetailBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        /**
         * picUrl has a setter, so an entry's url can be rewritten in place inside the list
         * returned by getDetail.
         */
        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
