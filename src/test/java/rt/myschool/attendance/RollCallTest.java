/*
 * Drives a head teacher's roll call through the app: dismiss the first-visit guide, open today's
 * unconfirmed roll call of the class, and mark one student on leave through the student dialog.
 * The other student is marked absent with the status bar, and then the call is confirmed. The
 * started roll-call intent is captured so its result can be handed back to the daily screen, which
 * Robolectric does not do by itself. The same intent is reused to reopen the confirmed roll call.
 * A second test checks the daily screen's empty message for a teacher with nothing to confirm.
 */
package rt.myschool.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.attendance.Screens.await;
import static rt.myschool.attendance.Screens.root;
import static rt.myschool.attendance.Screens.tap;
import static rt.myschool.attendance.Screens.text;
import static rt.myschool.attendance.Screens.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.wode.DailyCheckActivity;
import rt.myschool.ui.wode.TeacherAttendanceActivity;
import rt.myschool.ui.wode.UnConfirmCheckActivity;

/** The head teacher's roll call, from Mine to the class and student history of today. */
@RunWith(RobolectricTestRunner.class)
public class RollCallTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** The grid cell of a student in the roll call. */
    private static View cell(Activity screen, String name) {
        // Only the grid's laid-out children are searched, which covers both students here; a name
        // that is not on screen fails with the AssertionError below.
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.rcv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return cell;
            }
        }
        throw new AssertionError("no cell of " + name);
    }

    private static String state(Activity screen, String name) {
        // The status text is trimmed, so padding around it does not break the equality checks.
        return ((TextView) cell(screen, name).findViewById(R.id.tv_state)).getText().toString().trim();
    }

    @Test
    public void headTeacherConfirmsTodaysRollCall() throws Exception {
        Activity main = Screens.login("wang", "wang123", false);
        tap(text(root(main), "我的"));
        Wait.waitFor(() -> main.findViewById(R.id.rl_my_dianming) != null);
        // The first visit shows the guide over the page; its 知道了 takes the cover away.
        TextView gotIt = await(root(main), "知道了");
        text(root(main), "本班家长的激活情况");
        tap(gotIt);
        // An empty result proves the cover is gone, because texts skips views that are not
        // visible.
        assertTrue(texts(root(main), "知道了").isEmpty());
        View rollCallRow = main.findViewById(R.id.rl_my_dianming);
        assertEquals(View.VISIBLE, rollCallRow.getVisibility());
        rollCallRow.performClick();

        // Today's roll call of the class waits for confirmation.
        Activity daily = Screens.next(main);
        tap(await(root(daily), "一年级1班"));
        // The intent is peeked before Screens.next consumes it; it is needed to return the roll
        // call's result to the daily screen and to open the roll call again at the end.
        Intent rollCallIntent = shadowOf(daily).peekNextStartedActivity();
        UnConfirmCheckActivity rollCall = (UnConfirmCheckActivity) Screens.next(daily);
        // Two laid-out cells mean both students arrived from the server before their states are
        // read.
        Wait.waitFor(() -> ((RecyclerView) rollCall.findViewById(R.id.rcv)).getChildCount() == 2);
        assertEquals("迟到", state(rollCall, "张小明"));
        assertEquals("正常", state(rollCall, "陈小华"));

        // One student on leave with a remark, through the student's dialog.
        tap(cell(rollCall, "张小明"));
        // The dialog is a fragment added by tag, so the test waits for the tag before reading its
        // view.
        Wait.waitFor(() -> rollCall.getSupportFragmentManager().findFragmentByTag("CheckNameDialog") != null);
        View dialog = ((DialogFragment) rollCall.getSupportFragmentManager().findFragmentByTag("CheckNameDialog")).getView();
        tap(text(dialog, "请假"));
        ((EditText) dialog.findViewById(R.id.et_beizhu)).setText("看牙医");
        dialog.findViewById(R.id.btn_ok).performClick();
        // Waiting on the cell's text covers the dialog's save and the grid's redraw.
        Wait.waitFor(() -> state(rollCall, "张小明").equals("请假"));

        // The other one absent, ticked and changed with the status bar.
        cell(rollCall, "陈小华").findViewById(R.id.ll_check_select).performClick();
        rollCall.findViewById(R.id.tv_absenteeism).performClick();
        Wait.waitFor(() -> state(rollCall, "陈小华").equals("旷课"));

        // Confirm.
        rollCall.findViewById(R.id.more).performClick();
        // The confirm button opens a plain Dialog, and the latest one shown is taken as that
        // prompt.
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(text(ask.getWindow().getDecorView(), "确定"));
        // The screen finishes after saving; its result code is then passed by hand to the daily
        // screen, since Robolectric does not route activity results itself.
        Wait.waitFor(rollCall::isFinishing);
        shadowOf(daily).receiveResult(rollCallIntent, shadowOf(rollCall).getResultCode(), null);

        // The roll call is confirmed: the class now opens on its history of today.
        Wait.waitFor(() -> ((TextView) daily.findViewById(R.id.tv_classname)).getText().toString()
                .equals(daily.getString(R.string.choose_check_class)));
        tap(text(root(daily), "一年级1班"));
        Activity history = Screens.next(daily);
        // Once the roll call is confirmed, the same class row opens the history screen instead of
        // the roll call.
        assertTrue(history instanceof TeacherAttendanceActivity);
        await(root(history), "请假1人");
        text(root(history), "旷课1人");
        text(root(history), "正常0人");

        // Opened again once confirmed, the roll call lists no one; the status bar asks for a choice.
        UnConfirmCheckActivity again = (UnConfirmCheckActivity) Screens.start(rollCallIntent);
        // settle lets the empty answer arrive, so tapping a status with no students selected gives
        // the choose-type toast.
        AppFlow.settle();
        again.findViewById(R.id.tv_normal).performClick();
        assertEquals(again.getString(R.string.please_choose_student_type), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherWithNothingToConfirmGetsTheScreensMessage() throws Exception {
        Activity main = Screens.login("li", "li123", false);
        // The daily screen is started directly with isDaily "no", skipping the Mine row.
        Activity daily = Screens.start(new Intent(main, DailyCheckActivity.class).putExtra("isDaily", "no"));
        // The empty-content block becomes visible only after the server answers with no class to
        // confirm.
        Wait.waitFor(() -> daily.findViewById(R.id.ll_null_content).getVisibility() == View.VISIBLE);
        assertEquals(daily.getString(R.string.you_havnot_checkclass),
                ((TextView) daily.findViewById(R.id.tv_null_message)).getText().toString());
    }
}
