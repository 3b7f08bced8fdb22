/*
 * Holds an immutable pair of a nick name and an avatar address.
 */
package rt.myschool.cache;

/**
 * A chat user's cached nick and avatar address.
 */
public class UserCacheInfo {

    /**
     * Both fields are final and set only in the constructor, which does no null checks, so a null
     * passed in stays null for the object's life.
     */
    private final String nickName;
    private final String avatarUrl;

    public UserCacheInfo(String nickName, String avatarUrl) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
