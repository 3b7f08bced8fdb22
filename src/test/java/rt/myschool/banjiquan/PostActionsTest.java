/*
 * Runs four actions on posts made straight through the API. A parent likes and unlikes. A parent
 * comments and the teacher replies from his notification. A parent comments after a deletion has
 * shifted the paged feed. The author deletes his post. parentFeed and teacherCircle log in through
 * Screens and open each role's circle screen, and top reads the first laid-out row of its rcv
 * list. Actions go through each post's menu pop-up: item 0 likes or unlikes, and item 1 opens the
 * comment input, itself a pop-up.
 */
package rt.myschool.banjiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.banjiquan.BanJiQuanFragment;
import rt.myschool.ui.banjiquan.BanJiQuanHomeActivity;
import rt.myschool.ui.banjiquan.BanJiQuanMessageActivity;
import rt.myschool.ui.banjiquan.BanjiQuanDetailActivity;
import rt.myschool.ui.banjiquan.ParentBanjiQuanFragment;

/** Likes, comments and deleting on a post of 一年级1班's circle, by its teacher 王老师 and the parent 小华爸爸. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {

    /**
     * A new rule object for each test method, as JUnit builds a new test instance per method.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** The parent's circle tab, showing the post on top. */
    private View parentFeed() throws Exception {
        // No child name is passed, so this parent skips the child picker.
        MainActivity chen = Screens.login("13900000001", "chen123", false, null);
        View tab = Screens.tab(chen, 1, ParentBanjiQuanFragment.class);
        // Waits for the post each test has made, so that top finds it in row 0.
        Screens.waitForText(tab.findViewById(R.id.rcv), "运动会");
        return tab;
    }

    private BanJiQuanHomeActivity teacherCircle() throws Exception {
        MainActivity main = Screens.login("wang", "wang123", true, null);
        View circles = Screens.tab(main, 1, BanJiQuanFragment.class);
        // rowOf climbs from the class name to the list's child, so the click lands on the row.
        Screens.click(Screens.rowOf(Screens.waitForText(circles.findViewById(R.id.rcv_banjiquan), "一年级1班")));
        return Screens.start(BanJiQuanHomeActivity.class, Screens.started(main, BanJiQuanHomeActivity.class));
    }

    /**
     * Any view whose tree holds an R.id.rcv list will do; rows lays the list out first, so row 0
     * exists.
     */
    private static View top(View screen) {
        return Screens.rows((RecyclerView) screen.findViewById(R.id.rcv)).get(0);
    }

    @Test
    public void aLikeTogglesTheLikersName() throws Exception {
        Screens.post(server, "wang", "wang123", "1", "111", "运动会");
        View feed = parentFeed();
        Screens.click(top(feed).findViewById(R.id.rt_class_menu));
        // Item 0 of the menu pop-up is the like entry.
        Screens.click(Screens.popup().getChildAt(0));
        Wait.waitFor(() -> Screens.findText(top(feed).findViewById(R.id.praiseListView), "小华爸爸") != null);

        Screens.click(top(feed).findViewById(R.id.rt_class_menu));
        // Once liked, the same entry reads 取消, so the second tap undoes the like.
        assertEquals("取消", ((TextView) Screens.popup().getChildAt(0)).getText().toString());
        Screens.click(Screens.popup().getChildAt(0));
        // With no likers left the like area is hidden, so the name is then looked for over the
        // whole row.
        Wait.waitFor(() -> top(feed).findViewById(R.id.praiseListView).getVisibility() == View.GONE);
        assertNull(Screens.findText(top(feed), "小华爸爸"));
    }

    @Test
    public void aCommentAndAReplyShowUnderThePostAndNotifyItsAuthor() throws Exception {
        Screens.post(server, "wang", "wang123", "1", "111", "运动会");
        View feed = parentFeed();
        Screens.click(top(feed).findViewById(R.id.rt_class_menu));
        // Item 1 opens a second pop-up, the comment input, and popup() returns that latest one.
        Screens.click(Screens.popup().getChildAt(1));
        ViewGroup input = Screens.popup();
        ((EditText) input.findViewById(R.id.comment_et)).setText("孩子会参加");
        Screens.click(input.findViewById(R.id.comment_send));
        Wait.waitFor(() -> Screens.findText(top(feed).findViewById(R.id.commentList), "孩子会参加") != null);

        BanJiQuanHomeActivity home = teacherCircle();
        // The teacher's new-message banner must show a count of 1 for the parent's comment.
        TextView banner = Screens.waitForText(home.findViewById(R.id.rl_new_message), "1");
        // An empty comment is refused with a warning, and the loading dialog closes again.
        Screens.waitForText(home.findViewById(R.id.rcv), "运动会");
        // getRootView turns the list back into the window root so that top can look up rcv from
        // it.
        Screens.click(top(home.findViewById(R.id.rcv).getRootView()).findViewById(R.id.rt_class_menu));
        Screens.click(Screens.popup().getChildAt(1));
        Screens.click(Screens.popup().findViewById(R.id.comment_send));
        // The latest dialog, whatever showed it, must be closed again after the refused send.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Tapping the banner opens the notification list.
        Screens.click(banner);
        BanJiQuanMessageActivity messages = Screens.start(BanJiQuanMessageActivity.class,
                Screens.started(home, BanJiQuanMessageActivity.class));
        View notice = Screens.rowOf(Screens.waitForText(messages.findViewById(R.id.message_rcv), "孩子会参加"));
        assertNotNull(Screens.findText(notice, "小华爸爸"));
        // Opening the notice leads to the post's detail screen.
        Screens.click(notice);

        BanjiQuanDetailActivity detail = Screens.start(BanjiQuanDetailActivity.class,
                Screens.started(messages, BanjiQuanDetailActivity.class));
        // Tapping an existing comment makes the next send a reply to that comment's author.
        Screens.click(Screens.waitForText(detail.findViewById(R.id.commentList), "孩子会参加"));
        ((EditText) detail.findViewById(R.id.comment_et)).setText("谢谢");
        Screens.click(detail.findViewById(R.id.comment_send));
        TextView reply = Screens.waitForText(detail.findViewById(R.id.commentList), "谢谢");
        // A reply reads as the replier, then 回复, then the name replied to, a full-width colon and
        // the text.
        assertEquals("王老师 回复 小华爸爸：谢谢", reply.getText().toString());
    }

    @Test
    public void aCommentAfterDeletingOnesPostStaysUnderThePostCommented() throws Exception {
        // 22 posts, the parent's on top: a page of 20, then two more.
        for (int i = 1; i <= 21; i++) {
            // Posts 第1帖 to 第21帖 are made oldest first, so 第1帖 ends at the bottom, on the second
            // page.
            Screens.post(server, "wang", "wang123", "1", "111", "第" + i + "帖");
        }
        // The parent's post is made last, so it is the newest and sits on top.
        Screens.post(server, "13900000001", "chen123", "2", "111", "运动会");
        RecyclerView list = parentFeed().findViewById(R.id.rcv);
        // Deleted while the list shows its top rows only, before the next page is asked for.
        Screens.click(list.getChildAt(0).findViewById(R.id.tv_delete));
        Screens.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Wait.waitFor(() -> Screens.findText(list, "运动会") == null);
        // The first page holds 20 posts again (and the footer) before the next page is asked for.
        Wait.waitFor(() -> list.getAdapter().getItemCount() == 21);
        // After the deletion 21 teacher posts remain. The first page holds 第21帖 down to 第2帖 plus
        // the footer, 21 items, so 第1帖 comes only with the second page. Scrolling to the end each
        // round lets that page load, and rows() lays it out before the search.
        Wait.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.rows(list);
            return Screens.findText(list, "第1帖") != null;
        });
        // Comments on 第1帖, which arrived with the second page.
        Screens.click(Screens.rowOf(Screens.findText(list, "第1帖")).findViewById(R.id.rt_class_menu));
        Screens.click(Screens.popup().getChildAt(1));
        ((EditText) Screens.popup().findViewById(R.id.comment_et)).setText("孩子会参加");
        Screens.click(Screens.popup().findViewById(R.id.comment_send));
        // Passes only when the comment's own row also holds 第1帖, so the comment sits under the
        // post commented and not under a neighbour shifted by the deletion.
        Wait.waitFor(() -> {
            Screens.rows(list);
            TextView comment = Screens.findText(list, "孩子会参加");
            return comment != null && Screens.findText(Screens.rowOf(comment), "第1帖") != null;
        });
    }

    @Test
    public void theAuthorDeletesHisPostForEveryone() throws Exception {
        Screens.post(server, "wang", "wang123", "1", "111", "运动会");
        BanJiQuanHomeActivity home = teacherCircle();
        Screens.waitForText(home.findViewById(R.id.rcv), "运动会");
        // The author's own post shows a delete button that asks for confirmation first.
        Screens.click(top(home.findViewById(R.id.rcv).getRootView()).findViewById(R.id.tv_delete));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Screens.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Wait.waitFor(() -> Screens.findText(home.findViewById(R.id.rcv), "运动会") == null);

        MainActivity chen = Screens.login("13900000001", "chen123", false, null);
        View tab = Screens.tab(chen, 1, ParentBanjiQuanFragment.class);
        // The parent's empty placeholder shows the post is gone for other readers, not just from
        // the teacher's list.
        Wait.waitFor(() -> tab.findViewById(R.id.ll_null_content).getVisibility() == View.VISIBLE);
    }
}
