/*
 * Describes one community with a list of child entries, each with an avatar, login name, nickname
 * and parentId. Both classes implement Serializable, so the whole tree can be Java-serialized. Any
 * field type added inside must be serializable too.
 */
package rt.myschool.bean;

import java.io.Serializable;
import java.util.List;

public class ClassParentBean implements Serializable {
    /**
     * null when never filled; check it before looping.
     */
    private List<ChildTreeListBean> childTreeList;
    private String communityName;
    private String id;

    public List<ChildTreeListBean> getChildTreeList() {
        return childTreeList;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getId() {
        return id;
    }

    public static class ChildTreeListBean implements Serializable {
        private String avatarImg;
        private String loginName;
        private String nickName;
        /**
         * Kept as a String; nothing here links it to the outer id.
         */
        private String parentId;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getParentId() {
            return parentId;
        }
    }
}
