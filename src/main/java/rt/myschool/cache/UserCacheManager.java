package rt.myschool.cache;

import rt.myschool.hyphenate.db.DemoDBManager;

/**
 * Nick and avatar of chat users by login name (the chat user name), kept in the chat database so
 * chat screens can show them; the app saves the signed-in user's at each login.
 */
public class UserCacheManager {

    /** Stores or replaces the user's nick and avatar address. */
    public static void save(String loginName, String nickName, String avatarUrl) {
        DemoDBManager.getInstance().saveUserCache(loginName, nickName, avatarUrl);
    }

    /** The cached info of that user, or null when none is stored. */
    public static UserCacheInfo get(String loginName) {
        return DemoDBManager.getInstance().getUserCache(loginName);
    }
}
