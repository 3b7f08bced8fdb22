/*
 * Walks the three-step notice screens under Robolectric against the test server, then reads the
 * server's database to see who received the notice. The helper noticeToWangFang logs in as "li",
 * opens the first step with notice type code 3, and picks one teacher from the department tree,
 * ending back on the first step. One test turns on copies in the second step, adds a department's
 * users, and publishes without an approver. The other test adds both first-grade classes, removes
 * the teacher chip, and publishes. Each test checks the success toast and the per-user notice
 * counts.
 */
package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static rt.myschool.testsupport.Wait.waitFor;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rt.myschool.R;
import rt.myschool.server.Db;
import rt.myschool.server.PublishModule;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.CopySelectListActivity;
import rt.myschool.ui.fabu.notice.NoticeWhoActivity;
import rt.myschool.ui.fabu.notice.NoticeWho_ClassActivity;
import rt.myschool.ui.fabu.notice.NoticeWho_FirActivity;
import rt.myschool.ui.fabu.notice.SendNoticeFirActivity;
import rt.myschool.ui.fabu.notice.SendNoticeSecActivity;
import rt.myschool.ui.fabu.notice.SendNoticeThrActivity;
import rt.myschool.ui.fabu.shenpi.ShenPiActivity;

/** A notice to teachers picked from the department tree, copied to a department, no approver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class NoticeCopyTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a new rule;
     * server.server().db() is read after publishing to see what was stored.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Li, logged in, starts a 校务通知 and picks 王芳 from the department tree as its recipient. */
    private static SendNoticeFirActivity noticeToWangFang() throws Exception {
        Flow.login("li", "li123", true);
        // The extras stand in for the choice the type picker would make, giving the first step
        // type code 3 and its display name.
        Intent typed = new Intent(RuntimeEnvironment.getApplication(), SendNoticeFirActivity.class)
                .putExtra("NoticeTypeCode", "3").putExtra("NoticeTypeName", "校务通知");
        SendNoticeFirActivity first = Flow.open(typed, SendNoticeFirActivity.class);
        Flow.settle();
        // With no recipient yet, the recipient list has one row, so row 0 is the tile that opens
        // the recipient chooser.
        Flow.tap(Flow.rows(first, R.id.rcv_object, 1), 0);
        NoticeWhoActivity who = Flow.next(first, NoticeWhoActivity.class);
        Flow.settle();
        Flow.click(who, R.id.tv_laoshi);
        NoticeWho_FirActivity teachers = Flow.next(who, NoticeWho_FirActivity.class);
        // Checking the first department's box selects its one teacher, the recipient this helper
        // promises.
        Flow.row(Flow.rows(teachers, R.id.rcv, 2), 0).findViewById(R.id.checkBox).performClick(); // 校长室: 王芳
        // R.id.more confirms the choice, and the two returnTo calls step back through the chooser
        // to the first step, where the teacher now shows in rcv_object.
        Flow.click(teachers, R.id.more);
        Flow.returnTo(teachers, who);
        Flow.returnTo(who, first);
        return first;
    }

    @Test
    public void teacherRecipientsAndCopyUsersPickedFromTheTreesReceiveTheNotice() throws Exception {
        // Starts from the first step with one teacher already chosen as recipient.
        SendNoticeFirActivity first = noticeToWangFang();

        Flow.click(first, R.id.next_step);
        SendNoticeSecActivity second = Flow.next(first, SendNoticeSecActivity.class);
        Flow.settle();
        // Turning copies on fills the copy grid, so the test waits for its first tile before
        // tapping that tile's avatar to open the copy picker.
        Flow.click(second, R.id.ll_copy_yes);
        GridView copies = (GridView) second.findViewById(R.id.gridview_copy);
        waitFor(() -> copies.getChildCount() > 0);
        copies.getChildAt(0).findViewById(R.id.button_avatar).performClick();
        CopySelectListActivity pick = Flow.next(second, CopySelectListActivity.class);
        // Row 1 is the second department, and checking it adds both of its users as copy users.
        Flow.row(Flow.rows(pick, R.id.rcv, 2), 1).findViewById(R.id.checkBox).performClick(); // 教务处: 王芳, 李强
        Flow.click(pick, R.id.more);
        Flow.returnTo(pick, second);
        // One tile before the pick plus the two picked users gives three children, so the test
        // waits for three before moving on.
        waitFor(() -> copies.getChildCount() == 3);
        Flow.click(second, R.id.next_step);

        SendNoticeThrActivity last = Flow.next(second, SendNoticeThrActivity.class);
        ((EditText) last.findViewById(R.id.et_title)).setText("Staff meeting");
        ((EditText) last.findViewById(R.id.et_content)).setText("Room 2 at four.");
        // No approver was set, so finishing must publish straight away; the screen closing and the
        // 发布成功 toast both show that.
        Flow.click(last, R.id.btn_finish);
        waitFor(last::isFinishing);
        assertEquals("发布成功", Flow.lastToast());

        Db db = server.server().db();
        // User 1001 is the recipient teacher and gets exactly one notice; user 3001, checked with
        // 2003, gets none, because no class was chosen.
        assertEquals(1, PublishModule.noticesFor(db, db.user(1001), 0).size());
        assertEquals(0, PublishModule.noticesFor(db, db.user(3001), 2003).size());

        // Logging in as "wang" switches to the picked teacher, and tab index 2 of the approvals
        // screen is expected to list one row.
        Flow.login("wang", "wang123", true);
        ShenPiActivity approvals = Flow.start(ShenPiActivity.class);
        TabLayout tabs = (TabLayout) approvals.findViewById(R.id.tab_shenpi);
        tabs.getTabAt(2).select();
        Flow.rows(approvals, R.id.rcv_shenpi, 1);
    }

    @Test
    public void aTeacherRemovedFromTheRecipientsBesideClassesDoesNotReceiveTheNotice() throws Exception {
        SendNoticeFirActivity first = noticeToWangFang();
        // With one teacher picked, rcv_object holds two rows, the chip and the add tile, so index
        // 1 reopens the chooser.
        Flow.tap(Flow.rows(first, R.id.rcv_object, 2), 1); // the add tile after 王芳
        NoticeWhoActivity again = Flow.next(first, NoticeWhoActivity.class);
        Flow.settle();
        // tvxuesheng opens the class tree instead of the teacher tree.
        Flow.click(again, R.id.tvxuesheng);
        NoticeWho_ClassActivity classes = Flow.next(again, NoticeWho_ClassActivity.class);
        Flow.row(Flow.rows(classes, R.id.rcv, 2), 0).findViewById(R.id.checkBox).performClick(); // 一年级: 11 and 12
        Flow.click(classes, R.id.more);
        Flow.returnTo(classes, again);
        Flow.returnTo(again, first);
        RecyclerView chips = Flow.rows(first, R.id.rcv_object, 4); // 一年级1班, 一年级2班, 王芳, the add tile
        // Index 2 is the teacher's chip in the four rows listed above, and tapping a chip removes
        // it; the wait for three rows confirms the removal before going on.
        Flow.tap(chips, 2); // removes 王芳
        waitFor(() -> chips.getAdapter().getItemCount() == 3);

        Flow.click(first, R.id.next_step);
        SendNoticeSecActivity second = Flow.next(first, SendNoticeSecActivity.class);
        Flow.settle();
        // The second step is passed with neither approval nor copies turned on.
        Flow.click(second, R.id.next_step);
        SendNoticeThrActivity last = Flow.next(second, SendNoticeThrActivity.class);
        ((EditText) last.findViewById(R.id.et_title)).setText("Class photos");
        ((EditText) last.findViewById(R.id.et_content)).setText("Friday morning.");
        Flow.click(last, R.id.btn_finish);
        waitFor(last::isFinishing);
        assertEquals("发布成功", Flow.lastToast());

        Db db = server.server().db();
        // The class recipients still receive the notice, but the removed teacher must get nothing,
        // proving the chip tap really dropped them from what was sent.
        assertEquals(1, PublishModule.noticesFor(db, db.user(3001), 2003).size()); // 陈小华, class 11
        assertEquals(0, PublishModule.noticesFor(db, db.user(1001), 0).size()); // 王芳, removed
    }
}
