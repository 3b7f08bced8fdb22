/*
 * Runs three end-to-end scenarios against the test server that ServerRule provides, looking at
 * each result both on screen and in the server's database. In the first two, li sends a notice
 * that waits for wang's approval. Wang then rejects it with a reason, or approves it through the
 * approvals list and detail screens. The third opens the activation list from the Mine tab. Each
 * Flow.login clears stored preferences and Flow's controller map, so screens opened under an
 * earlier login are no longer tracked by Flow.
 */
package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static rt.myschool.testsupport.Wait.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.fabu.shenpi.DaiShenDetailActivity;
import rt.myschool.ui.fabu.shenpi.ShenPiActivity;
import rt.myschool.ui.wode.activate.ActivateStateActivity;

/** The approver's red dot on the Mine tab, and the head teacher's activation list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MineApprovalTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Treats the last child of the main tab bar as the Mine tab, so reordering the tabs breaks
     * every caller. It returns the same activity so it can wrap Flow.login directly.
     */
    private static MainActivity mine(MainActivity main) {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_main_tabs);
        // The click does not idle the main looper, which is why callers wait for what it shows.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        return main;
    }

    @Test
    public void rejectedNoticeReachesNoParentAndShowsTheReasonToItsAuthor() throws Exception {
        // The notice is sent as whoever is logged in, so li must log in first to be its author.
        Flow.login("li", "li123", true);
        // As li: a notice to class 11 that waits for wang's approval.
        Flow.sendNotice("Trip", "<p>Zoo</p>", "1001");
        // The approvals screen is started directly here rather than reached from the Mine tab.
        Flow.login("wang", "wang123", true);
        ShenPiActivity approvals = Flow.start(ShenPiActivity.class);
        // Flow.rows waits until at least one row is laid out, and the first row is taken to be
        // li's notice.
        Flow.row(Flow.rows(approvals, R.id.rcv_shenpi, 1), 0).performClick();
        DaiShenDetailActivity detail = Flow.next(approvals, DaiShenDetailActivity.class);
        // Waiting for the loading dialog to go ensures the detail has loaded before its reject
        // button is used.
        Flow.settle();
        Flow.click(detail, R.id.jujue);
        ((EditText) Flow.dialog().findViewById(R.id.etName)).setText("Wrong date");
        // Flow.dialog() is read again to get the latest dialog, and the submit button is found by
        // its exact text.
        Flow.clickText(Flow.dialog(), "提交");
        waitFor(detail::isFinishing);

        Db db = server.server().db();
        // Checks through the server's data that this query returns no notices after the rejection.
        assertEquals(0, PublishModule.noticesFor(db, db.user(3001), 2003).size());
        Flow.login("li", "li123", true);
        // The author's view opens without going through the list: the first stored publication is
        // taken to be li's notice, and its id is passed as a string extra.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), DaiShenDetailActivity.class)
                .putExtra("shenpiId", String.valueOf(PublishModule.publications(db).get(0).id))
                .putExtra("shenpiType", "");
        DaiShenDetailActivity own = Flow.open(mine, DaiShenDetailActivity.class);
        Flow.settle();
        // Both the status label and the remark field must show the rejection and the reason typed
        // above.
        assertEquals("审核未通过", ((TextView) own.findViewById(R.id.itemtv_zhuangtai)).getText().toString());
        assertEquals("Wrong date", ((TextView) own.findViewById(R.id.tv_remark)).getText().toString());
    }

    @Test
    public void redDotShowsWhileAnApprovalWaitsAndClearsOnceItIsDone() throws Exception {
        Flow.login("li", "li123", true);
        // As li: a notice to class 11 that waits for wang's approval.
        Flow.sendNotice("Trip", "<p>Zoo</p>", "1001");

        // Logging in as wang and switching to the Mine tab is where the red dot lives.
        MainActivity main = mine(Flow.login("wang", "wang123", true));
        assertEquals(main.getString(R.string.approvals), ((TextView) main.findViewById(R.id.tv_shenpiwode)).getText().toString());
        View dot = main.findViewById(R.id.iv_shenpi_wodered);
        // The dot appears only after the pending-approval data arrives, hence the wait.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        Flow.click(main, R.id.rl_shenhe);
        ShenPiActivity approvals = Flow.next(main, ShenPiActivity.class);
        Flow.row(Flow.rows(approvals, R.id.rcv_shenpi, 1), 0).performClick();
        DaiShenDetailActivity detail = Flow.next(approvals, DaiShenDetailActivity.class);
        Flow.settle();
        // Approving needs no dialog, unlike rejecting.
        Flow.click(detail, R.id.tongyi);
        waitFor(detail::isFinishing);
        // Expects GONE rather than INVISIBLE once nothing waits for approval.
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void activationStateListsTheParentsOfTheHeadTeachersClass() throws Exception {
        MainActivity main = mine(Flow.login("wang", "wang123", true));
        Flow.click(main, R.id.rl_my_jihuo);
        ActivateStateActivity state = Flow.next(main, ActivateStateActivity.class);
        LinearLayout rows = (LinearLayout) state.findViewById(R.id.ll_activate_list);
        // Rows are added asynchronously, and the test waits for exactly three of them.
        waitFor(() -> rows.getChildCount() == 3);
        // Encodes each row as its name plus "+" or "-" for an activated mark, so one assertion
        // checks order and state together.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.append(((TextView) row.findViewById(R.id.user)).getText())
                    .append(row.findViewById(R.id.activated).getVisibility() == View.VISIBLE ? "+" : "-").append(' ');
        }
        // seed-account.json: 林慧 (mother of 陈小华) has not activated her account
        assertEquals("张丽+ 陈建国+ 林慧- ", shown.toString());
        assertEquals("一年级1班", ((TextView) state.findViewById(R.id.tv_classname)).getText().toString());
    }
}
