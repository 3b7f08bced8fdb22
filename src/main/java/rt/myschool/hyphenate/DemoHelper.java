package rt.myschool.hyphenate;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import rt.myschool.cache.UserCacheInfo;
import rt.myschool.cache.UserCacheManager;
import rt.myschool.hyphenate.db.DemoDBManager;

/**
 * Joins the chat kit to the app: answers the kit's user lookups (nick, avatar) from the app's user
 * cache, holds the message settings and signs the chat user out.
 */
public class DemoHelper {

    private static final DemoHelper instance = new DemoHelper();

    private DemoModel demoModel;
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private volatile String username;

    private DemoHelper() {
    }

    public static DemoHelper getInstance() {
        return instance;
    }

    /** Called once from MyApplication.onCreate. */
    public void init(Context context) {
        demoModel = new DemoModel(context);
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
    }

    public DemoModel getModel() {
        return demoModel;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** The user name that is signing in (before the chat login has finished). */
    public void setCurrentUserName(String username) {
        this.username = username;
    }

    /**
     * Signs the chat user out; after a successful logout the signed-in user's data held here is
     * dropped and the chat database closed, then callback hears the result.
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    private void reset() {
        username = null;
        userProfileManager.reset();
        DemoDBManager.getInstance().closeDB();
    }

    /** A user with the cached nick and avatar; a user without cache entry gets only the name. */
    private EaseUser getUserInfo(String username) {
        EaseUser current = userProfileManager.currentUser;
        if (current != null && current.getUsername().equals(username)) {
            return current;
        }
        return fromCache(username);
    }

    private static EaseUser fromCache(String username) {
        EaseUser user = new EaseUser(username);
        UserCacheInfo info = UserCacheManager.get(username);
        if (info != null) {
            user.setNick(info.getNickName());
            user.setAvatar(info.getAvatarUrl());
        }
        return user;
    }

    /** The signed-in chat user's own profile. */
    public class UserProfileManager {

        private volatile EaseUser currentUser;

        /**
         * Loads the signed-in user's nick and avatar from the user cache, off the main thread;
         * from then on the chat kit's lookups of that user are answered from memory.
         */
        public void asyncGetCurrentUserInfo() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String name = EMClient.getInstance().getCurrentUser();
                    if (name == null) {
                        name = username;
                    }
                    if (name != null) {
                        currentUser = fromCache(name);
                    }
                }
            }).start();
        }

        private void reset() {
            currentUser = null;
        }
    }
}
