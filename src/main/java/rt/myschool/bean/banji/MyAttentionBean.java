/*
 * Holds one page of followed communities: page counters plus a list of DataBean entries, each with
 * the community's ids, name, member count, newest post and today's activity counts. All fields
 * have getters only.
 */
package rt.myschool.bean.banji;

import java.util.List;

public class MyAttentionBean {
    private List<DataBean> data;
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
        private String classId;
        private String communityName;
        /**
         * The counts are Strings, so comparing or adding them needs parsing first; for example "9"
         * sorts after "10" as text.
         */
        private String communityUserCount;
        private String id;
        private String newestPostContent;
        /**
         * newestPostTime is a String, unlike the long createTime fields in other beans, so it
         * cannot be compared as a number directly.
         */
        private String newestPostTime;
        /**
         * Holds avatar image strings; the getter returns the stored list itself.
         */
        private List<String> newestUseaAvatarImgs;
        private String todayCommentCount;
        private String todayPostCount;

        public String getClassId() {
            return classId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityUserCount() {
            return communityUserCount;
        }

        public String getId() {
            return id;
        }

        public String getNewestPostContent() {
            return newestPostContent;
        }

        public String getNewestPostTime() {
            return newestPostTime;
        }

        public List<String> getNewestUseaAvatarImgs() {
            return newestUseaAvatarImgs;
        }

        public String getTodayCommentCount() {
            return todayCommentCount;
        }

        public String getTodayPostCount() {
            return todayPostCount;
        }
    }
}
