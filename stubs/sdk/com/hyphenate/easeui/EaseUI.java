// Stand-in for com.hyphenate.easeui.EaseUI of the EaseUI chat kit (com.hyphenate.easeui, not served):
// holds the app's user profile provider and the new-message notifier.
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {

    /** Answers user info (nick, avatar) by user name; the app sets it. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static final EaseUI instance = new EaseUI();

    private final EaseNotifier notifier = new EaseNotifier();
    private volatile EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return instance;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /** The app sets no avatar options, so there are none: null, and avatars keep their own look. */
    public EaseAvatarOptions getAvatarOptions() {
        return null;
    }
}
