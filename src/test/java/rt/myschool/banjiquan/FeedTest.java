/*
 * Drives two posting cases through the real screens against the rule's test server. The first is a
 * teacher's post with text and two pictures, which must show in his own class feed and in the feed
 * of a parent of that class, and must be absent for a parent whose child is in another class. The
 * second is a blank post, which is refused. Both start from openCircleAsWang. Each later screen is
 * built from the intent its parent recorded as started, so the steps must run in this order.
 */
package rt.myschool.banjiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.banjiquan.BanJiQuanFragment;
import rt.myschool.ui.banjiquan.BanJiQuanHomeActivity;
import rt.myschool.ui.banjiquan.ParentBanjiQuanFragment;
import rt.myschool.ui.banjiquan.SendBanJiQuanActivity;

/** Posting in a class circle: who sees the post, and the empty post. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule
     * object.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** The teacher's circle screen of 一年级1班, opened from his circle list. */
    private BanJiQuanHomeActivity openCircleAsWang() throws Exception {
        // The teacher flag is true and no child name is passed, so Screens.login skips the child
        // picker and opens the main screen directly.
        MainActivity main = Screens.login("wang", "wang123", true, null);
        View circles = Screens.tab(main, 1, BanJiQuanFragment.class);
        // The match is the TextView holding the class name, which may sit deep inside the row, not
        // the row itself.
        View row = Screens.waitForText(circles.findViewById(R.id.rcv_banjiquan), "一年级1班");
        // Climbs from that text up to the list's direct child, which is the whole row, so the
        // click goes to the row item rather than to an inner view.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Screens.click(row);
        // Under Robolectric the tap only records an intent. Screens.started waits for it and
        // Screens.start builds the circle screen from it, so the screen gets whatever extras the
        // list row put in.
        return Screens.start(BanJiQuanHomeActivity.class, Screens.started(main, BanJiQuanHomeActivity.class));
    }

    @Test
    public void aPostWithPicturesReachesTheTeacherAndParentsOfTheClassOnly() throws Exception {
        BanJiQuanHomeActivity home = openCircleAsWang();
        // The header's more button opens the writer, and its intent is kept in write because the
        // result must later be matched to this same intent.
        Screens.click(home.findViewById(R.id.more));
        Intent write = Screens.started(home, SendBanJiQuanActivity.class);
        SendBanJiQuanActivity send = Screens.start(SendBanJiQuanActivity.class, write);
        ((EditText) send.findViewById(R.id.send_content)).setText("明天春游，请带好水");
        RecyclerView pictures = (RecyclerView) send.findViewById(R.id.pic_rcv);
        // This list reacts to touches, so Screens.tap sends a touch down/up pair at the first
        // cell's centre; the photo choice it starts is answered by AppFlow.pickPhotos with two
        // files.
        Screens.tap(Screens.rows(pictures).get(0));
        AppFlow.pickPhotos(send, "a.jpg", "b.jpg");
        // On the writer the more button sends the post. Sending does not finish at once, so the
        // test waits for the screen to finish before reading its result code.
        Screens.click(send.findViewById(R.id.more));
        Wait.waitFor(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());

        // Robolectric does not route a finished child's result to its parent, so RESULT_OK is
        // delivered by hand against the write intent. After this the feed is expected to show the
        // new post.
        shadowOf(home).receiveResult(write, Activity.RESULT_OK, null);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.rcv);
        Screens.waitForText(feed, "明天春游");
        // Screens.rows measures and lays out the list at 480×4000 so its children exist; row 0 is
        // the newest post.
        View top = Screens.rows(feed).get(0);
        assertEquals("明天春游，请带好水", ((android.widget.TextView) top.findViewById(R.id.tv_content)).getText().toString());
        // Two picked files must give exactly two cells in the post's picture grid.
        assertEquals(2, ((RecyclerView) top.findViewById(R.id.rcv_img)).getAdapter().getItemCount());

        // No child name is passed, so the child picker step is skipped for this parent.
        MainActivity chen = Screens.login("13900000001", "chen123", false, null);
        View parentFeed = Screens.tab(chen, 1, ParentBanjiQuanFragment.class);
        Screens.waitForText(parentFeed.findViewById(R.id.rcv), "明天春游");
        View first = Screens.rows((RecyclerView) parentFeed.findViewById(R.id.rcv)).get(0);
        // The top post of the parent's feed must carry the teacher's display name.
        assertEquals("王老师", ((android.widget.TextView) first.findViewById(R.id.tv_name)).getText().toString());

        // This parent account passes a child name, so Screens.login scrolls the child list until
        // it finds that name, taps its head image and confirms before the main screen opens.
        MainActivity zhang = Screens.login("13900000002", "zhang123", false, "张小红");
        View otherClass = Screens.tab(zhang, 1, ParentBanjiQuanFragment.class);
        // Waiting for the empty-feed placeholder makes sure loading has ended; checking for
        // absence before that would pass on a list that had not loaded yet.
        Wait.waitFor(() -> otherClass.findViewById(R.id.ll_null_content).getVisibility() == View.VISIBLE);
        assertNull(Screens.findText(otherClass.findViewById(R.id.rcv), "明天春游"));
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        BanJiQuanHomeActivity home = openCircleAsWang();
        Screens.click(home.findViewById(R.id.more));
        // Only the writer's own intent is needed here, since this test never delivers a result
        // back.
        SendBanJiQuanActivity send = Screens.start(SendBanJiQuanActivity.class, Screens.started(home, SendBanJiQuanActivity.class));
        ((EditText) send.findViewById(R.id.send_content)).setText("   ");
        Screens.click(send.findViewById(R.id.more));
        // Text of spaces only counts as empty: the warning toast is shown.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // The writer must still be open after the refused send.
        assertEquals(false, send.isFinishing());
    }
}
