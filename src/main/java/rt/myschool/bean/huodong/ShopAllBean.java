/*
 * Declares no fields of its own; it only nests ReviewListBean, one review holding the reviewer's
 * name and avatar, the review content, a score, a reply, a creation time and a list of image
 * paths, each held by ImgUrlListBean.
 */
package rt.myschool.bean.huodong;

import java.util.List;

public class ShopAllBean {

    public static class ReviewListBean {
        private String createTime;
        /**
         * imgUrlList stays null rather than empty when never filled, so code iterating it must
         * check for null first.
         */
        private List<ImgUrlListBean> imgUrlList;
        private String replyContent;
        private String reviewAvatarImg;
        private String reviewContent;
        private String reviewName;
        /**
         * score is text, so it must be parsed before it can be used as a number.
         */
        private String score;

        public String getCreateTime() {
            return createTime;
        }

        public List<ImgUrlListBean> getImgUrlList() {
            return imgUrlList;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReviewAvatarImg() {
            return reviewAvatarImg;
        }

        public String getReviewContent() {
            return reviewContent;
        }

        public String getReviewName() {
            return reviewName;
        }

        public String getScore() {
            return score;
        }

        public static class ImgUrlListBean {
            private String pathName;

            public String getPathName() {
                return pathName;
            }
        }
    }
}
