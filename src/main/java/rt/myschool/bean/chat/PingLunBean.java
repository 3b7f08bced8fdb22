/*
 * Holds one page of comments: page number, page size, total count and a list of DataBean entries
 * with avatar, text, time, user, id and a newsStyleTypeStr. All fields have getters only.
 */
package rt.myschool.bean.chat;

import java.util.List;

public class PingLunBean {
    private List<DataBean> data;
    /**
     * The counters are ints and read as 0 when absent.
     */
    private int pageNo;
    private int pageSize;
    private int totalCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class DataBean {
        private String avatarImg;
        private String commentText;
        /**
         * commentTime is a String, not a long, so ordering by time needs parsing rather than a
         * numeric compare.
         */
        private String commentTime;
        private String commentUser;
        private String id;
        private String newsStyleTypeStr;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getCommentText() {
            return commentText;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getCommentUser() {
            return commentUser;
        }

        public String getId() {
            return id;
        }

        public String getNewsStyleTypeStr() {
            return newsStyleTypeStr;
        }
    }
}
