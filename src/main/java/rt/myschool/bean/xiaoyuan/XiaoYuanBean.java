/*
 * Holds one page of list items with the page number, page size and total count. Each item has an
 * id, title, title image, creator name, audit status, style type text and creation time.
 */
package rt.myschool.bean.xiaoyuan;

import java.util.List;

public class XiaoYuanBean {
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
        /**
         * auditStatus is a String, so any status test is a text comparison that must allow for
         * null.
         */
        private String auditStatus;
        /**
         * A long, unlike the String creation times in the other beans here, so it needs formatting
         * before display and reads 0 when never set.
         */
        private long createTime;
        private String createUserName;
        private String id;
        private String newsStyleTypeStr;
        private String title;
        private String titleImgUrl;

        public String getAuditStatus() {
            return auditStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getId() {
            return id;
        }

        public String getNewsStyleTypeStr() {
            return newsStyleTypeStr;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImgUrl() {
            return titleImgUrl;
        }
    }
}
