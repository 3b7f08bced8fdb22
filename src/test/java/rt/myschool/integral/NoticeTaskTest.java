/*
 * Follows the My points notice task through the whole notice flow: the task row, the notice types,
 * the recipient pickers, the three steps of the notice, then publishing. The My points screen
 * stays open underneath, and the test waits for its balance and task rows to change once the
 * notice is out. Picker screens are handed back to their callers with Screens.returnTo, so their
 * results reach the screens that started them, as on a device.
 */
package rt.myschool.integral;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.fabu.notice.NoticeTypeActivity;
import rt.myschool.ui.fabu.notice.NoticeWhoActivity;
import rt.myschool.ui.fabu.notice.NoticeWho_ClassActivity;
import rt.myschool.ui.fabu.notice.SendNoticeFirActivity;
import rt.myschool.ui.fabu.notice.SendNoticeSecActivity;
import rt.myschool.ui.fabu.notice.SendNoticeThrActivity;
import rt.myschool.ui.wode.integral.MyIntegralActivity;

/** The notice task of My points: it opens the notice flow, and the notice published there makes it done. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class NoticeTaskTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void close() {
        // Ends every screen of the long flow, so none of them carries over into another test.
        Screens.closeAll();
    }

    @Test
    public void publishingANoticeMarksTheNoticeTaskDoneAndAddsItsPoints() throws Exception {
        MainActivity main = Screens.login("li", "li123");
        Screens.click(Screens.tab(main, -1).findViewById(R.id.ll_teacher_jifen));
        MyIntegralActivity points = Screens.next(main, MyIntegralActivity.class);
        View screen = points.getWindow().getDecorView();
        // opening My points signs in for the day (+5)
        Screens.shows(screen, R.id.tv_jifennum, "5");
        // Rows are read only from the laid-out children, and the tall window set on the class lets
        // the task list lay out the wanted row.
        View task = Screens.row(screen, R.id.rcv_task, "发布一条通知");
        // The row must show exactly its title and its reward, with no other visible text.
        assertEquals(Arrays.asList("发布一条通知", "+10积分"), Screens.texts(task));

        Screens.click(task);
        NoticeTypeActivity types = Screens.next(points, NoticeTypeActivity.class);
        // Called only to wait until the type list has rows and is laid out; the position lookup
        // below needs the row views to exist.
        Screens.rows(types.getWindow().getDecorView(), R.id.rcv_manage);
        // the types show as icons: the fourth is the notice to parents (dictCode 8)
        Screens.click(((RecyclerView) types.findViewById(R.id.rcv_manage)).getLayoutManager().findViewByPosition(3));
        SendNoticeFirActivity first = Screens.next(types, SendNoticeFirActivity.class);
        // Waits out the loading dialog of the screen's first request before tapping in it.
        Screens.settle();
        // This list reacts to touches rather than clicks, so tap dispatches a down and an up event
        // at the tile's centre.
        Screens.tap((RecyclerView) first.findViewById(R.id.rcv_object), 0); // the add tile
        NoticeWhoActivity who = Screens.next(first, NoticeWhoActivity.class);
        Screens.settle();
        Screens.click(who.findViewById(R.id.tvxuesheng));
        NoticeWho_ClassActivity classes = Screens.next(who, NoticeWho_ClassActivity.class);
        // Ticks the class's checkbox directly; the click on more that follows runs the main
        // looper.
        Screens.row(classes.getWindow().getDecorView(), R.id.rcv, "一年级").findViewById(R.id.checkBox).performClick();
        Screens.click(classes.findViewById(R.id.more));
        // Results go back one level at a time: the class list to the recipient screen, then that
        // screen to the first step, each child being destroyed after.
        Screens.returnTo(classes, who);
        Screens.returnTo(who, first);
        Screens.click(first.findViewById(R.id.next_step));
        SendNoticeSecActivity second = Screens.next(first, SendNoticeSecActivity.class);
        Screens.settle();
        Screens.click(second.findViewById(R.id.next_step));
        SendNoticeThrActivity last = Screens.next(second, SendNoticeThrActivity.class);
        ((EditText) last.findViewById(R.id.et_title)).setText("Sports day");
        ((EditText) last.findViewById(R.id.et_content)).setText("Bring trainers.");
        Screens.click(last.findViewById(R.id.btn_finish));
        // The last step finishes itself once publishing succeeds, which is the signal to go on.
        Wait.waitFor(last::isFinishing);

        // My points hears of the published notice
        Screens.shows(screen, R.id.tv_jifennum, "15");
        // The balance awaited above is 5 from the sign-in plus the task's 10, giving 15. The
        // notice task now reads as claimed, while the homework task still offers its 10 points.
        Screens.rowShows(screen, R.id.rcv_task, "发布一条通知", "已领取");
        Screens.rowShows(screen, R.id.rcv_task, "布置一次作业", "+10积分");
    }
}
