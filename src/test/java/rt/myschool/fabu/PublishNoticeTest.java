/*
 * Publishes a notice of type 8, chosen from the type grid, to both first-grade classes with one
 * approver, then approves it as that approver and checks delivery per parent. The second test
 * takes the same path to the approver picker after choosing every teacher as a recipient. It then
 * checks that the picker's adapter counts one checked teacher, both before and after its rows are
 * bound again. The helper approvers turns approval on in the second step and opens the picker's
 * department level; tapping a department opens another ApprovalListActivity for that department's
 * teachers.
 */
package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.testsupport.Wait.waitFor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_ApprovalTreeAdapter;
import rt.myschool.server.Db;
import rt.myschool.server.PublishModule;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.notice.NoticeTypeActivity;
import rt.myschool.ui.fabu.notice.NoticeWhoActivity;
import rt.myschool.ui.fabu.notice.NoticeWho_ClassActivity;
import rt.myschool.ui.fabu.notice.SendNoticeFirActivity;
import rt.myschool.ui.fabu.notice.SendNoticeSecActivity;
import rt.myschool.ui.fabu.notice.SendNoticeThrActivity;
import rt.myschool.ui.fabu.shenpi.ApprovalListActivity;
import rt.myschool.ui.fabu.shenpi.DaiShenDetailActivity;
import rt.myschool.ui.fabu.shenpi.ShenPiActivity;

/** A notice published to two classes with an approver, approved in the approver's list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class PublishNoticeTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void noticeWithAnApproverReachesItsClassesOnceApproved() throws Exception {
        Flow.login("li", "li123", true);
        NoticeTypeActivity types = Flow.start(NoticeTypeActivity.class);
        RecyclerView typeList = Flow.rows(types, R.id.rcv_manage, 6);
        assertEquals(6, typeList.getChildCount()); // the six types' tiles, on the screen at once
        Flow.row(typeList, 3).performClick(); // 家长通知 (8)

        SendNoticeFirActivity first = Flow.next(types, SendNoticeFirActivity.class);
        Flow.settle();
        Flow.tap(Flow.rows(first, R.id.rcv_object, 1), 0); // the add tile
        NoticeWhoActivity who = Flow.next(first, NoticeWhoActivity.class);
        Flow.settle();
        Flow.click(who, R.id.tvxuesheng);
        NoticeWho_ClassActivity classes = Flow.next(who, NoticeWho_ClassActivity.class);
        Flow.row(Flow.rows(classes, R.id.rcv, 2), 0).findViewById(R.id.checkBox).performClick(); // 一年级: 11 and 12
        Flow.click(classes, R.id.more);
        Flow.returnTo(classes, who);
        Flow.returnTo(who, first);
        // Three rows: the two classes picked plus the add tile.
        assertEquals(3, ((RecyclerView) first.findViewById(R.id.rcv_object)).getAdapter().getItemCount());

        Flow.click(first, R.id.next_step);
        SendNoticeSecActivity second = Flow.next(first, SendNoticeSecActivity.class);
        Flow.settle();
        ApprovalListActivity departments = approvers(second);
        // The approver picker is two-level: a department row opens a second picker listing its
        // teachers, and picking one then returning twice brings the choice back to the second
        // step.
        Flow.row(Flow.rows(departments, R.id.rcv, 2), 0).performClick(); // 校长室
        ApprovalListActivity principals = Flow.next(departments, ApprovalListActivity.class);
        Flow.row(Flow.rows(principals, R.id.rcv, 1), 0).performClick(); // 王芳
        Flow.returnTo(principals, departments);
        Flow.returnTo(departments, second);
        Flow.click(second, R.id.next_step);

        SendNoticeThrActivity last = Flow.next(second, SendNoticeThrActivity.class);
        ((EditText) last.findViewById(R.id.et_title)).setText("Sports day");
        ((EditText) last.findViewById(R.id.et_content)).setText("Bring trainers.");
        Flow.click(last, R.id.btn_finish);
        waitFor(last::isFinishing);
        // With an approver set, finishing submits for approval instead of publishing, as the 已提交审批
        // toast shows.
        assertEquals("已提交审批", Flow.lastToast());

        Flow.login("wang", "wang123", true);
        ShenPiActivity approvals = Flow.start(ShenPiActivity.class);
        // The approver's list holds the one pending notice, and its first row opens the detail
        // screen.
        Flow.row(Flow.rows(approvals, R.id.rcv_shenpi, 1), 0).performClick();
        DaiShenDetailActivity detail = Flow.next(approvals, DaiShenDetailActivity.class);
        Flow.settle();
        // tongyi approves the notice, which closes the detail screen.
        Flow.click(detail, R.id.tongyi);
        waitFor(detail::isFinishing);
        Flow.returnTo(detail, approvals);
        // The empty-list message becomes visible once no pending item remains, so the approval has
        // been taken off the list.
        waitFor(() -> approvals.findViewById(R.id.tv_null_message).getVisibility() == View.VISIBLE);

        Db db = server.server().db();
        // Delivery is checked only after approval; a parent outside both chosen classes must still
        // get nothing.
        assertEquals(1, PublishModule.noticesFor(db, db.user(3001), 2003).size()); // 陈小华, class 11
        assertEquals(0, PublishModule.noticesFor(db, db.user(3002), 2002).size()); // 张小红, class 21
    }

    @Test
    public void approverPickerCountsEachCheckedTeacherOnceWhenRowsAreBoundAgain() throws Exception {
        Flow.login("li", "li123", true);
        NoticeTypeActivity types = Flow.start(NoticeTypeActivity.class);
        Flow.row(Flow.rows(types, R.id.rcv_manage, 6), 3).performClick();
        SendNoticeFirActivity first = Flow.next(types, SendNoticeFirActivity.class);
        Flow.settle();
        Flow.tap(Flow.rows(first, R.id.rcv_object, 1), 0);
        NoticeWhoActivity who = Flow.next(first, NoticeWhoActivity.class);
        Flow.settle();
        // Choosing every teacher as recipient means the approver picker starts with the
        // principal's office teacher already checked.
        Flow.click(who, R.id.checkBoxTeacher); // every teacher, 王芳 too
        Flow.click(who, R.id.more);
        Flow.returnTo(who, first);
        Flow.click(first, R.id.next_step);
        SendNoticeSecActivity second = Flow.next(first, SendNoticeSecActivity.class);
        Flow.settle();
        ApprovalListActivity departments = approvers(second);
        Flow.row(Flow.rows(departments, R.id.rcv, 2), 0).performClick(); // 校长室
        ApprovalListActivity principals = Flow.next(departments, ApprovalListActivity.class);
        RecyclerView list = Flow.rows(principals, R.id.rcv, 1);
        RecycleView_ApprovalTreeAdapter adapter = (RecycleView_ApprovalTreeAdapter) list.getAdapter();
        // getAllChecknum is read once, then notifyDataSetChanged and idling the main looper bind
        // the rows again; the count must still be 1, not one more per bind.
        assertEquals(1, adapter.getAllChecknum()); // 王芳
        adapter.notifyDataSetChanged(); // the rows are bound again, as when scrolled back
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getAllChecknum());
    }

    /** Turns approval on in the second step and opens the approver picker's departments. */
    private static ApprovalListActivity approvers(SendNoticeSecActivity second) throws Exception {
        // Approval must be turned on before the approver grid gets its tile, so the test waits for
        // a child before tapping its avatar.
        Flow.click(second, R.id.ll_shenpi_yes);
        GridView approvers = (GridView) second.findViewById(R.id.gridview_shenpi);
        waitFor(() -> approvers.getChildCount() > 0);
        approvers.getChildAt(0).findViewById(R.id.button_avatar).performClick();
        return Flow.next(second, ApprovalListActivity.class);
    }
}
