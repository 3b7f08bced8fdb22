package rt.myschool.hyphenate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.cache.UserCacheManager;
import rt.myschool.hyphenate.db.DemoDBManager;

/** The chat kit learns users' nicks and avatars from the user cache; logout ends the chat session. */
@RunWith(RobolectricTestRunner.class)
public class DemoHelperTest {

    @Before
    public void openTheCacheOfThisTestsApp() {
        // the manager lives for the process; each Robolectric test has a new app and data folder
        DemoDBManager.getInstance().closeDB();
    }

    @Test
    public void chatKitShowsTheNickAndAvatarSavedAtLogin() {
        UserCacheManager.save("wang", "王老师", "upload/7.png");

        EaseUser user = EaseUserUtils.getUserInfo("wang");
        assertEquals("王老师", user.getNick());
        assertEquals("upload/7.png", user.getAvatar());
        EaseUser stranger = EaseUserUtils.getUserInfo("nobody");
        assertEquals("nobody", stranger.getUsername());
        assertNull(stranger.getNick());
    }

    @Test
    public void logoutEndsTheChatSessionAndTheCacheOpensAgain() {
        final boolean[] done = new boolean[2];
        EMClient.getInstance().login("wang", "secret", callback(done, 0));
        UserCacheManager.save("wang", "王老师", "");

        DemoHelper.getInstance().logout(true, callback(done, 1));

        assertTrue(done[1]);
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertEquals("王老师", UserCacheManager.get("wang").getNickName());
    }

    private static EMCallBack callback(final boolean[] done, final int index) {
        return new EMCallBack() {
            @Override
            public void onSuccess() {
                done[index] = true;
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
    }
}
