/*
 * Tests the head teacher's whole-class score table and the path from it to the parent's screens.
 * The table screen is started directly with the extras it reads. Cells are found by polling a
 * depth-first text search of the scrollable panel until the data shows. Publishing goes through
 * the SendScoreDialog fragment; the tests then log in as the parent and read the exam list and
 * report, or inspect the test server's score table. A scheduled publish is checked by moving the
 * server's clock forward instead of waiting.
 */
package rt.myschool.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rt.myschool.score.Screens.click;
import static rt.myschool.score.Screens.login;
import static rt.myschool.score.Screens.next;
import static rt.myschool.score.Screens.row;
import static rt.myschool.score.Screens.texts;
import static rt.myschool.score.Screens.toast;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rt.myschool.R;
import rt.myschool.server.ScoreModule;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.wode.Tscore.AppraiseScoreActivity;
import rt.myschool.ui.wode.Tscore.TeacherPanelAllActivity;
import rt.myschool.ui.wode.score.MyScoreHomeActivity;
import rt.myschool.ui.wode.score.ScoreClassifyActivity;
import rt.myschool.ui.wode.score.ScoreDetailActivity;

/** The head teacher's whole-class table, comments on students and publishing to the parents. */
@RunWith(RobolectricTestRunner.class)
public class PublishScoresTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The whole-class table as TScoreClassify2Activity opens it (its "all" row). */
    private static TeacherPanelAllActivity table() {
        // Builds the intent by hand with the class, exam type, term and grade extras, so the test
        // opens the table without the screens that lead to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherPanelAllActivity.class);
        intent.putExtra("classId", "11");
        intent.putExtra("examType", "期中考试");
        intent.putExtra("term", TeacherScoresTest.TERM2);
        intent.putExtra("gradeId", "1");
        return Screens.start(TeacherPanelAllActivity.class, intent);
    }

    /** The cell of the table that shows this text, once it does. */
    private static TextView cell(TeacherPanelAllActivity table, String text) throws InterruptedException {
        final TextView[] found = new TextView[1];
        // A lambda may capture only effectively final locals, so the match is stored in a
        // one-element array, and the wait ends once it is non-null.
        Wait.waitFor(() -> (found[0] = find(table.findViewById(R.id.scrollable_panel), text)) != null);
        return found[0];
    }

    /**
     * Depth-first search, in child order, for the first text view whose text equals the given one;
     * returns null when none matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the publish dialog of the table and returns its view. */
    private static View sendDialog(TeacherPanelAllActivity table) throws InterruptedException {
        // Waits for the table's data before tapping more, so the dialog opens on a loaded table.
        cell(table, "陈小华");
        click(table.findViewById(R.id.more));
        // The dialog is a fragment tagged SendScoreDialog; its view is returned for the option
        // clicks.
        Wait.waitFor(() -> table.getSupportFragmentManager().findFragmentByTag("SendScoreDialog") != null);
        return ((DialogFragment) table.getSupportFragmentManager().findFragmentByTag("SendScoreDialog")).getView();
    }

    @Test
    public void theTableRanksByTotalAndACommentOnAStudentShowsInIt() throws Exception {
        login("wang", "wang123", true);
        TeacherPanelAllActivity table = table();
        // 语文 + 数学, 期中: 陈小华 87 + 99 = 186, 张小明 92 + 68 = 160
        ViewGroup firstColumn = (ViewGroup) cell(table, "陈小华").getParent().getParent();
        // The name cell's grandparent holds the first column's rows in display order, so these two
        // asserts check that the higher total ranks first.
        assertEquals("陈小华", texts(firstColumn.getChildAt(0)).get(0));
        assertEquals("张小明", texts(firstColumn.getChildAt(1)).get(0));
        // The higher total itself appears somewhere in the panel.
        assertTrue(find(table.findViewById(R.id.scrollable_panel), "186") != null);

        // Tapping a student's name opens the comment screen for that student.
        click(cell(table, "张小明"));
        AppraiseScoreActivity appraise = next(table, AppraiseScoreActivity.class);
        ((EditText) appraise.findViewById(R.id.et_appraise)).setText("数学要多练习");
        click(appraise.findViewById(R.id.more));
        toast("评价成功");
        // The comment must then appear as a cell of the still-open table, and cell polls until it
        // does.
        cell(table, "数学要多练习");
    }

    @Test
    public void publishedScoresReachTheParentsScreensWithTheSameNumbers() throws Exception {
        login("wang", "wang123", true);
        TeacherPanelAllActivity table = table();
        View dialog = sendDialog(table);
        // Ticks subjects, class average and class ranking, leaving the grade ranking unticked.
        click(dialog.findViewById(R.id.ll_check_subject));
        click(dialog.findViewById(R.id.ll_check_ave));
        click(dialog.findViewById(R.id.ll_check_classranking));
        click(dialog.findViewById(R.id.tv_send));
        toast("成绩已发送给家长");

        // The same test then logs in as the parent, whose screens read what was just published.
        login("13900000001", "chen123", false);
        // The score home is started with no intent at all.
        MyScoreHomeActivity home = Screens.start(MyScoreHomeActivity.class, null);
        click(home.findViewById(R.id.iv_course));
        ScoreClassifyActivity exams = next(home, ScoreClassifyActivity.class);
        click(row(exams, R.id.rcv_manage, "期中考试"));
        ScoreDetailActivity detail = next(exams, ScoreDetailActivity.class);

        // The first row of the report list is the published report.
        View report = Screens.rows(detail.findViewById(R.id.rcv_manage)).get(0);
        assertEquals("学生陈小华: “" + TeacherScoresTest.TERM2 + "”期中考试成绩",
                ((TextView) report.findViewById(R.id.tv_score_type)).getText().toString());
        // 陈小华: 语文 87 (class average 89.5, rank 2 of 2), 数学 99 (83.5, 1 of 2); no grade rank sent
        assertEquals(Arrays.asList("语文", "主科", "87", "班级平均分", "89.5", "班级排名", "2/2"),
                texts(row(report, "语文")).subList(0, 7));
        // Each average is the mean of the two students: (87 + 92) / 2 = 89.5 for the first subject
        // and (99 + 68) / 2 = 83.5 for this one. subList limits the check to the first seven texts
        // of each row.
        assertEquals(Arrays.asList("数学", "主科", "99", "班级平均分", "83.5", "班级排名", "1/2"),
                texts(row(report, "数学")).subList(0, 7));
    }

    @Test
    public void aPublishWithNoSubjectChosenIsRefusedWithTheScreensMessage() throws Exception {
        login("wang", "wang123", true);
        // Counts the server's stored publications first, to show that the refused publish stores
        // nothing.
        int before = server.server().db().table(ScoreModule.Scores.class).publications.size();
        View dialog = sendDialog(table());
        click(dialog.findViewById(R.id.tv_send));

        // The expected toast is the app's own string resource, looked up at run time.
        toast(RuntimeEnvironment.getApplication().getString(R.string.please_choose_score));
        assertEquals(before, server.server().db().table(ScoreModule.Scores.class).publications.size());
    }

    /** The term the parent's exam list opens at (its newest term with published scores). */
    private static String parentsNewestTerm() throws InterruptedException {
        // Each call logs the parent in again and opens a fresh exam list, so the answer reflects
        // the server's state at that moment.
        login("13900000001", "chen123", false);
        MyScoreHomeActivity home = Screens.start(MyScoreHomeActivity.class, null);
        click(home.findViewById(R.id.iv_course));
        ScoreClassifyActivity exams = next(home, ScoreClassifyActivity.class);
        // Waits for the exam row, so the term label has been filled in before it is read.
        row(exams, R.id.rcv_manage, "期中考试");
        return Screens.text(exams, R.id.tv_more);
    }

    @Test
    public void scoresSentAtATimeReachTheParentsWhenTheTimeComes() throws Exception {
        login("wang", "wang123", true);
        TeacherPanelAllActivity table = table();
        View dialog = sendDialog(table);
        click(dialog.findViewById(R.id.ll_check_subject));
        click(dialog.findViewById(R.id.tv_time));
        // the time picker: a year from now, then its OK
        Wait.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The picker is the latest shown dialog, and first() takes its first number picker, the
        // year column.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = first(picker, NumberPicker.class);
        // Adding one to the year puts the send time about a year ahead.
        year.setValue(year.getValue() + 1);
        // picking the time takes the teacher longer than the app's one-second guard on taps
        AppFlow.forgetLastTap();
        // OK is found among the picker dialog's views by the app's sure string.
        click(find(picker, RuntimeEnvironment.getApplication().getString(R.string.sure)));
        toast("定时发送设置成功");

        // The scheduled scores are not visible yet, so the parent's newest term is still the
        // earlier one.
        assertEquals("2023-2024学年第一学期", parentsNewestTerm());
        // 400 days in milliseconds is 400 × 86,400,000 = 34,560,000,000, which lies past the year
        // ahead. The 400L makes the product a long, since it would overflow an int.
        server.server().db().table(ScoreModule.Scores.class).clockShiftMs = 400L * 24 * 3600 * 1000;
        // With the server's clock moved on, the scheduled scores are out, and their term becomes
        // the newest.
        assertEquals(TeacherScoresTest.TERM2, parentsNewestTerm());
    }

    /**
     * Depth-first search, in child order, for the first view of the given class; returns null if
     * there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
