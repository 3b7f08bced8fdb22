/*
 * Holds one page of entries: page number, page size, total count and a list of DataBean items,
 * each with a community name, content, link details, attachments and a visibility flag. Only
 * visble has a setter, so it is the one item field that can be changed after loading.
 */
package rt.myschool.bean.banji;

import java.util.List;

public class DongTaiBean {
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
        private List<AttachsBean> attachs;
        private String communityName;
        private String content;
        private long createTime;
        /**
         * id is an int here, so a missing id reads as 0.
         */
        private int id;
        private String linkImg;
        private String linkTitle;
        private String shareLink;
        /**
         * A primitive boolean, false until setVisble is called or the field is written from
         * outside.
         */
        private boolean visble;

        public List<AttachsBean> getAttachs() {
            return attachs;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getLinkImg() {
            return linkImg;
        }

        public String getLinkTitle() {
            return linkTitle;
        }

        public String getShareLink() {
            return shareLink;
        }

        public boolean isVisble() {
            return visble;
        }

        public void setVisble(boolean visble) {
            this.visble = visble;
        }

        public static class AttachsBean {
            private String pathName;

            public String getPathName() {
                return pathName;
            }
        }
    }
}
