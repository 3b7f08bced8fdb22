/*
 * Builds the test data straight through the server API: a teacher post in circle 111, a parent
 * post in the same circle, and a parent comment on the teacher's post. The test then checks, from
 * the Mine tab, that the teacher's posts screen lists only his own post and its class name. From
 * there it opens his notifications, clears them, and confirms through the API that his
 * notification page is empty.
 */
package rt.myschool.banjiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.banjiquan.BanJiQuanMessageActivity;
import rt.myschool.ui.wode.QuanZiDongTaiActivity;
import rt.myschool.ui.wode.WoDeTeacherFragment;

/** A teacher's own circle posts from the Mine tab (not others'), and clearing his circle notifications there. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void myPostsListTheirCircleAndMyNotificationsClear() throws Exception {
        // The user type string is 1 for the teacher and 2 for the parents, as sent to api/login.
        // The returned id ties the comment below to this post.
        String id = Screens.post(server, "wang", "wang123", "1", "111", "家长会通知");
        Screens.post(server, "13900000001", "chen123", "2", "111", "收到");
        // The comment targets the teacher's post by id, and this is what gives the teacher a
        // notification to clear later.
        Screens.api(server, "13900000001", "chen123", "2", "api/comment/save", "infoId", id, "infoType", "4",
                "commentText", "收到", "parentId", "");
        MainActivity main = Screens.login("wang", "wang123", true, null);
        // Index 3 of the tab bar is the Mine tab for a teacher.
        View mine = Screens.tab(main, 3, WoDeTeacherFragment.class);
        Screens.click(mine.findViewById(R.id.rl_quanzi_dongtai));
        QuanZiDongTaiActivity posts = Screens.start(QuanZiDongTaiActivity.class, Screens.started(main, QuanZiDongTaiActivity.class));
        RecyclerView list = (RecyclerView) posts.findViewById(R.id.rcv_list);
        View row = Screens.rowOf(Screens.waitForText(list, "家长会通知"));
        assertNotNull(Screens.findText(row, "一年级1班"));
        // Exactly one row: the parent's post in the same circle must not be listed among the
        // teacher's own posts.
        Wait.waitFor(() -> list.getAdapter().getItemCount() == 1);

        Screens.click(posts.findViewById(R.id.more));
        BanJiQuanMessageActivity messages = Screens.start(BanJiQuanMessageActivity.class,
                Screens.started(posts, BanJiQuanMessageActivity.class));
        RecyclerView notices = (RecyclerView) messages.findViewById(R.id.message_rcv);
        Screens.waitForText(notices, "收到");
        // On the notification screen, more clears the list, and the adapter must drop to zero
        // rows.
        Screens.click(messages.findViewById(R.id.more));
        Wait.waitFor(() -> notices.getAdapter().getItemCount() == 0);
        // pageSize 100 is far above the one notification made here, so an empty data array means
        // the server kept none.
        assertEquals(0, Screens.api(server, "wang", "wang123", "1", "api/circleNotifyLog/page", "pageNo", "1",
                "pageSize", "100").getAsJsonObject().getAsJsonArray("data").size());
    }
}
