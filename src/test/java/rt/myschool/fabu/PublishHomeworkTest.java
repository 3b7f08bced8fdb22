/*
 * Walks the three homework screens as "wang" and checks the stored homework per class and what the
 * head-teacher screens show. startHomework logs in, takes the first subject from the subject
 * dialog, and taps the add tile that opens the class picker. Each test picks one class and
 * confirms it. Then send goes through the title and date step and the content step, and waits for
 * the last screen to close. One test picks a class by its name in the full list, and the other
 * narrows the list with the search box.
 */
package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static rt.myschool.testsupport.Wait.waitFor;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rt.myschool.R;
import rt.myschool.server.PublishModule;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.homework.SelectClass2Activity;
import rt.myschool.ui.fabu.homework.WorkActivity;
import rt.myschool.ui.fabu.homework.WorkSecActivity;
import rt.myschool.ui.fabu.homework.WorkThrActivity;
import rt.myschool.ui.wode.head.HeadClassActivity;
import rt.myschool.ui.wode.head.HeadWokActivity;

/** Homework sent to a class reaches that class and its head teacher's all-homework list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class PublishHomeworkTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** Wang, logged in, starts homework for 语文 and taps the add tile of its classes. */
    private static WorkActivity startHomework() throws Exception {
        Flow.login("wang", "wang123", true);
        WorkActivity work = Flow.start(WorkActivity.class);
        Flow.click(work, R.id.ll_subject);
        Flow.settle();
        // The subject list lives in a dialog and fills after it opens, so the test waits for a
        // child before clicking the first one.
        RecyclerView subjects = (RecyclerView) Flow.dialog().findViewById(R.id.rcv_kemu);
        waitFor(() -> subjects.getChildCount() > 0);
        subjects.getChildAt(0).performClick(); // 语文
        // No class is chosen yet, so the class list holds only the add tile.
        Flow.tap(Flow.rows(work, R.id.rcv_class, 1), 0); // the add tile
        return work;
    }

    /** Goes on from the classes step with a title, the offered date and a content, and publishes. */
    private static void send(WorkActivity work, String title, String content) throws Exception {
        Flow.click(work, R.id.next_step);
        WorkSecActivity second = Flow.next(work, WorkSecActivity.class);
        ((EditText) second.findViewById(R.id.et_title)).setText(title);
        Flow.click(second, R.id.ll_choose_time);
        // Pressing the dialog's sure button accepts whatever date the picker offers, so the test
        // sets no date of its own.
        Flow.clickText(Flow.dialog(), second.getString(R.string.sure));
        Flow.click(second, R.id.next_step);

        WorkThrActivity last = Flow.next(second, WorkThrActivity.class);
        ((EditText) last.findViewById(R.id.et_content)).setText(content);
        Flow.click(last, R.id.btn_finish);
        // The last screen finishing is the sign that publishing went through; callers check the
        // server only after this returns.
        waitFor(last::isFinishing);
    }

    @Test
    public void homeworkSentToAClassShowsInItsHeadTeachersList() throws Exception {
        WorkActivity work = startHomework();
        SelectClass2Activity classes = Flow.next(work, SelectClass2Activity.class);
        RecyclerView classList = Flow.rows(classes, R.id.rcv_list, 2);
        // Scans every row for the class named 一年级1班 instead of trusting row order, and clicks each
        // row that matches.
        for (int i = 0; i < classList.getAdapter().getItemCount(); i++) {
            if (((TextView) Flow.row(classList, i).findViewById(R.id.tv_bookgriend_name)).getText().toString().equals("一年级1班")) {
                Flow.row(classList, i).performClick();
            }
        }
        Flow.click(classes, R.id.more);
        Flow.returnTo(classes, work);

        send(work, "Read chapter 3", "Pages 10 to 14.");
        // Class id 11 has exactly one homework after the send.
        assertEquals(1, PublishModule.homeworkOfClass(server.server().db(), 11).size());

        HeadClassActivity heads = Flow.start(HeadClassActivity.class);
        // The first row of the head-teacher screen opens the list of all homework for that class.
        Flow.row(Flow.rows(heads, R.id.rcv_daily, 1), 0).performClick();
        HeadWokActivity all = Flow.next(heads, HeadWokActivity.class);
        RecyclerView works = Flow.rows(all, R.id.rcv_manage, 1);
        // tv_vlaue on the first row shows the title just sent.
        assertEquals("Read chapter 3", ((TextView) Flow.row(works, 0).findViewById(R.id.tv_vlaue)).getText().toString());
    }

    @Test
    public void homeworkSentToAClassPickedFromTheSearchReachesThatClassOnly() throws Exception {
        WorkActivity work = startHomework();
        SelectClass2Activity classes = Flow.next(work, SelectClass2Activity.class);
        // The full list of two is awaited first, so the search then works on loaded rows.
        Flow.rows(classes, R.id.rcv_list, 2);
        ((EditText) classes.findViewById(R.id.etSearch)).setText("2班");
        RecyclerView found = Flow.rows(classes, R.id.rcv_list, 1);
        // The one remaining row is awaited until it names 一年级2班, so the click lands on the
        // filtered class and not a stale row.
        waitFor(() -> ((TextView) Flow.row(found, 0).findViewById(R.id.tv_bookgriend_name)).getText().toString().equals("一年级2班"));
        Flow.row(found, 0).performClick();
        Flow.click(classes, R.id.more);
        Flow.returnTo(classes, work);

        send(work, "Read chapter 4", "Pages 15 to 20.");
        // Only class 12 gets the homework and class 11 gets none, so the search pick did not also
        // select the class filtered out.
        assertEquals(1, PublishModule.homeworkOfClass(server.server().db(), 12).size());
        assertEquals(0, PublishModule.homeworkOfClass(server.server().db(), 11).size());
    }
}
