/*
 * Walks a teacher's score jobs end to end against the replacement server. Each test logs in
 * through Login, then reaches a screen in one of two ways: by clicking through from MainActivity,
 * or by starting it directly with the extras the app's own screens send. Each started screen is
 * followed with next(). Screens.row and rows turn the main looper until the server's answers fill
 * the lists, so the asserts read loaded data. The ServerRule gives each test its own server and
 * event bus.
 */
package rt.myschool.score;

import static org.junit.Assert.assertEquals;
import static rt.myschool.score.Screens.click;
import static rt.myschool.score.Screens.login;
import static rt.myschool.score.Screens.next;
import static rt.myschool.score.Screens.row;
import static rt.myschool.score.Screens.rows;
import static rt.myschool.score.Screens.text;
import static rt.myschool.score.Screens.toast;
import static rt.myschool.score.Screens.texts;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.wode.Tscore.AppraiseScoreActivity;
import rt.myschool.ui.wode.Tscore.HeadTeacherScoreActivity;
import rt.myschool.ui.wode.Tscore.ScoreAnalyzeActivity;
import rt.myschool.ui.wode.Tscore.StudentListActivity;
import rt.myschool.ui.wode.Tscore.StudentScoreListActivity;
import rt.myschool.ui.wode.Tscore.TScoreClassify2Activity;
import rt.myschool.ui.wode.Tscore.TScoreClassifyActivity;
import rt.myschool.ui.wode.Tscore.TeachClassListActivity;
import rt.myschool.ui.wode.Tscore.TeacherPanelActivity;
import rt.myschool.ui.wode.score.ScoreChartActivity;
import rt.myschool.widget.LineChart;

/** A teacher's score jobs, through the app's screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TeacherScoresTest {

    /**
     * Passed as the term extra and also expected back as the chart's shown term, so the two must
     * stay the same string.
     */
    static final String TERM2 = "2023-2024学年第二学期";

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * JUnit runs this inside the rule's wrapping, so the started screens end before ServerRule
     * settles and stops the server.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void headTeacherOpensTheTableOfAClassSubjectAndExamFromMine() throws Exception {
        // The third argument true becomes parent=false in AppFlow.login, so the role tab is left
        // as it is.
        MainActivity main = login("wang", "wang123", true);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_main_tabs);
        // Clicks the last child of the tab bar, the tab the test name calls Mine.
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        click(main.findViewById(R.id.rl_all_score));

        TeachClassListActivity classes = next(main, TeachClassListActivity.class);
        click(row(classes, R.id.rcv_class, "一年级1班"));
        HeadTeacherScoreActivity home = next(classes, HeadTeacherScoreActivity.class);
        click(home.findViewById(R.id.iv_course));
        TScoreClassifyActivity exams = next(home, TScoreClassifyActivity.class);
        click(row(exams, R.id.rcv_manage, "期中考试"));
        TScoreClassify2Activity subjects = next(exams, TScoreClassify2Activity.class);
        click(row(subjects, R.id.rcv_manage, "语文成绩详情"));
        TeacherPanelActivity panel = next(subjects, TeacherPanelActivity.class);

        // 语文, 2023-2024学年第二学期 期中: 张小明 92, 陈小华 87; the grade also has 刘小刚 59
        View first = row(panel, R.id.rcv_panel, "张小明");
        // texts() walks the row's visible TextViews depth first, so the first four are the row's
        // leading columns in view order. Extra columns after them do not break the check.
        assertEquals(Arrays.asList("张小明", "92", "1", "1"), texts(first).subList(0, 4));
        View second = row(panel, R.id.rcv_panel, "陈小华");
        assertEquals(Arrays.asList("陈小华", "87", "2", "2"), texts(second).subList(0, 4));
    }

    /** TeacherPanelActivity as TScoreClassify2Activity / TScoreClassifyActivity open it for a term exam. */
    private static Intent panel(String subjectId, String subjectName, String teacherJob) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherPanelActivity.class);
        intent.putExtra("classId", "11");
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("type", "1");
        intent.putExtra("examName", "");
        intent.putExtra("examType", "期中考试");
        intent.putExtra("term", TERM2);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("teacherJob", teacherJob);
        return intent;
    }

    /**
     * Both averages and spreads come from the two 数学 scores, 68 and 99.
     */
    @Test
    public void analysisShowsTheRatesAndBandsOfTheScoresAndABandListsItsStudents() throws Exception {
        login("wang", "wang123", true);
        TeacherPanelActivity panel = Screens.start(TeacherPanelActivity.class, panel("2", "数学", "1"));
        // Used only to wait: the table shows rows once the server has answered, and only then is
        // the analysis opened.
        row(panel, R.id.rcv_panel, "陈小华");
        click(panel.findViewById(R.id.more));
        ScoreAnalyzeActivity analysis = next(panel, ScoreAnalyzeActivity.class);

        // 数学, 期中: 张小明 68, 陈小华 99
        View band = row(analysis, R.id.rcv, "90-99");
        // (68 + 99) / 2 = 83.5.
        assertEquals("83.5", text(analysis, R.id.tv_ave));
        assertEquals("99", text(analysis, R.id.tv_height));
        assertEquals("68", text(analysis, R.id.tv_low));
        // The deviation of each score from 83.5 is 15.5, so the spread over the two is 15.5.
        assertEquals("15.5", text(analysis, R.id.tv_biaozhun));
        // Both scores count as passing. Only 99 counts for the second rate, giving 1 of 2, which
        // is 50%.
        assertEquals("100%", text(analysis, R.id.tv_pass));
        assertEquals("50%", text(analysis, R.id.tv_youliang));
        assertEquals(Arrays.asList("90-99", "1人"), texts(band).subList(0, 2));
        // A band with no scores still gets a row showing 0人.
        assertEquals(Arrays.asList("80-89", "0人"), texts(row(analysis, R.id.rcv, "80-89")).subList(0, 2));

        click(band);
        StudentScoreListActivity students = next(analysis, StudentScoreListActivity.class);
        // Clicking the 90-99 band lists only the one student in it.
        assertEquals(1, rows(students.findViewById(R.id.rcv_manage)).size());
        assertEquals(Arrays.asList("陈小华", "99分"), texts(row(students, R.id.rcv_manage, "陈小华")));
    }

    @Test
    public void aCommentOnOneRowIsShownWhenReadAgain() throws Exception {
        // A different teacher from wang, opening the panel with teacherJob "0" instead of "1".
        login("li", "li123", true);
        TeacherPanelActivity panel = Screens.start(TeacherPanelActivity.class, panel("2", "数学", "0"));
        click(row(panel, R.id.rcv_panel, "陈小华").findViewById(R.id.id_tv_appraise));
        AppraiseScoreActivity appraise = next(panel, AppraiseScoreActivity.class);
        ((EditText) appraise.findViewById(R.id.et_appraise)).setText("满分只差一分");
        click(appraise.findViewById(R.id.more));
        // The toast shows that the server took the comment before the panel is read again.
        toast("评价成功");

        // The panel refreshes after the comment is saved, so this polls until the row's appraise
        // text changes.
        Wait.waitFor(() -> texts(rowNow(panel, "陈小华")).contains("查看/修改"));
        click(rowNow(panel, "陈小华").findViewById(R.id.id_tv_appraise));
        AppraiseScoreActivity again = next(panel, AppraiseScoreActivity.class);
        assertEquals("满分只差一分", text(again, R.id.et_appraise));
        // The fifth text of the other row is still the plain appraise label, so the comment
        // touched one row only.
        assertEquals("评价", texts(rowNow(panel, "张小明")).get(4));
    }

    /** The row as the table shows it now (no waiting). */
    private static View rowNow(TeacherPanelActivity panel, String name) {
        try {
            return row(panel, R.id.rcv_panel, name);
        } catch (InterruptedException e) {
            // row() throws a checked exception, which a BooleanSupplier lambda cannot, so it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aStudentsChartHasOnePointPerExamAgainstTheClassAverage() throws Exception {
        login("wang", "wang123", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadTeacherScoreActivity.class);
        intent.putExtra("classId", "11");
        intent.putExtra("titleName", "一年级1班");
        intent.putExtra("teacherJob", "1");
        intent.putExtra("subjectName", "语文");
        intent.putExtra("gradeId", "1");
        intent.putExtra("subjectId", "1");
        HeadTeacherScoreActivity home = Screens.start(HeadTeacherScoreActivity.class, intent);
        // Waits for the class list to load before the chart icon is clicked.
        rows(home.findViewById(R.id.rcv));
        click(home.findViewById(R.id.iv_chart));
        StudentListActivity students = next(home, StudentListActivity.class);
        click(row(students, R.id.rcv_manage, "陈小华"));
        ScoreChartActivity chart = next(students, ScoreChartActivity.class);

        LineChart lines = (LineChart) chart.findViewById(R.id.chart);
        // the chart stand-in keeps what setData gave it in mData
        Wait.waitFor(() -> ReflectionHelpers.getField(lines, "mData") != null);
        LineData data = ReflectionHelpers.getField(lines, "mData");
        assertEquals(TERM2, text(chart, R.id.tv_term));
        // 语文 of 陈小华 in the newest term: 第一次月考 93 (class 85, 93), 期中考试 87 (class 92, 87)
        assertEquals(2, data.getDataSetCount());
        assertEquals(Arrays.asList(93f, 87f), ys(data.getDataSetByIndex(0)));
        // Class averages per exam: (85 + 93) / 2 = 89 and (92 + 87) / 2 = 89.5.
        assertEquals(Arrays.asList(89f, 89.5f), ys(data.getDataSetByIndex(1)));
    }

    private static List<Float> ys(ILineDataSet set) {
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Y values are read in entry order. The list compares by Float.equals, so they must
            // match exactly, which 89.5 can as a float.
            ys.add(set.getEntryForIndex(i).getY());
        }
        return ys;
    }
}
