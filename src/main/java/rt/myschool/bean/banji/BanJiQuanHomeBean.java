/*
 * Holds one page of posts: the page number, page size and total count, plus a list of DataBean
 * posts, each with its own attachments, comments and markgoods entries. Most post fields are
 * read-only, but boMarkGood, markgoods and noReadCount have setters, so a loaded post can be
 * updated in place, for example by flipping boMarkGood and swapping in a new markgoods list,
 * without rebuilding it.
 */
package rt.myschool.bean.banji;

import java.util.List;

public class BanJiQuanHomeBean {
    private List<DataBean> data;
    /**
     * The three counters are ints and read as 0 when absent.
     */
    private int pageNo;
    private int pageSize;
    private int totalCount;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this page's
     * content.
     */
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
        private String avatarImg;
        /**
         * Read through isBoMarkGood and changed through setBoMarkGood; nothing here keeps it in
         * step with the markgoods list, so code that changes one must update the other itself.
         */
        private boolean boMarkGood;
        private List<CommentsBean> comments;
        private String content;
        /**
         * createTime is a primitive long, so a post with no time reads as 0.
         */
        private long createTime;
        private String createUserId;
        private String createUserName;
        private String id;
        private String linkImg;
        private String linkTitle;
        private List<MarkgoodsBean> markgoods;
        private int noReadCount;
        private String shareLink;
        private String userType;

        public List<AttachsBean> getAttachs() {
            return attachs;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public boolean isBoMarkGood() {
            return boMarkGood;
        }

        public void setBoMarkGood(boolean boMarkGood) {
            this.boMarkGood = boMarkGood;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getId() {
            return id;
        }

        public String getLinkImg() {
            return linkImg;
        }

        public String getLinkTitle() {
            return linkTitle;
        }

        public List<MarkgoodsBean> getMarkgoods() {
            return markgoods;
        }

        /**
         * The given list is stored by reference, not copied, so later edits to the caller's list
         * show up in this post.
         */
        public void setMarkgoods(List<MarkgoodsBean> markgoods) {
            this.markgoods = markgoods;
        }

        public int getNoReadCount() {
            return noReadCount;
        }

        public void setNoReadCount(int noReadCount) {
            this.noReadCount = noReadCount;
        }

        public String getShareLink() {
            return shareLink;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * This AttachsBean is distinct from DongTaiBean.DataBean.AttachsBean even though both hold
         * only pathName.
         */
        public static class AttachsBean {
            private String pathName;

            public String getPathName() {
                return pathName;
            }
        }

        public static class CommentsBean {
            private String commentText;
            private String commentType;
            private String createUser;
            private String createUserId;
            private String id;
            private String parentCommentUserName;

            public String getCommentText() {
                return commentText;
            }

            public String getCommentType() {
                return commentType;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public String getId() {
                return id;
            }

            public String getParentCommentUserName() {
                return parentCommentUserName;
            }
        }

        public static class MarkgoodsBean {
            private String loginName;
            private String nickName;

            /**
             * The arguments come nickName first, then loginName; both are Strings, so swapping
             * them compiles but stores each value in the other field. This is the only
             * constructor, so every instance needs both values.
             */
            public MarkgoodsBean(String nickName, String loginName) {
                this.nickName = nickName;
                this.loginName = loginName;
            }

            public String getLoginName() {
                return loginName;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
