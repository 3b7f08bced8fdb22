/*
 * Wraps a list of notification entries, each with avatar, comment text, creation time, an infoId,
 * a msgType and a nickname; unlike the paged beans it has no page counters.
 */
package rt.myschool.bean.banji;

import java.util.List;

public class circleNotifyEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatarImg;
        private String commentText;
        /**
         * createTime is a long and reads as 0 when absent, while the String fields read as null.
         */
        private long createTime;
        private String infoId;
        private String msgType;
        private String nickName;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getCommentText() {
            return commentText;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getInfoId() {
            return infoId;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
