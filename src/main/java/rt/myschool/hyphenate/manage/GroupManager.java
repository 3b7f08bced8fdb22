/*
 * Fetches the groups the current user has joined from the Hyphenate server, in two ways. One
 * method wraps the SDK call in an observable built by ObservableUtils and hands the list to the
 * given ObserverUtil. The other calls the SDK directly on the caller's thread and returns the
 * list.
 */
package rt.myschool.hyphenate.manage;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import rt.myschool.utils.rxjavautil.ObservableUtils;
import rt.myschool.utils.rxjavautil.ObserverUtil;

public class GroupManager {

    /**
     * Emits the joined-group list once and never calls onComplete itself; the list comes from
     * the SDK's getJoinedGroupsFromServer.
     */
    public static void getGroupsList(ObserverUtil<List<EMGroup>> listSubscriberutil) {
        ObservableUtils.create_OnSubscribe_io_main(new ObservableOnSubscribe<List<EMGroup>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EMGroup>> e) throws Exception {
                e.onNext(EMClient.getInstance().groupManager().getJoinedGroupsFromServer());
            }
        }, listSubscriberutil);
    }

    /**
     * If the SDK throws HyphenateException, the stack trace is printed and null is returned, so
     * callers must check for null.
     */
    public static List<EMGroup> getJoinedGroupsFromServer() {
        List<EMGroup> list = null;
        try {
            list = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return list;
    }
}
