/*
 * Walks a teacher through adding a class activity on class 11's e-board, then checks it on screen
 * and on the server. Board opens the management screen and tapRow picks the activity row. Each
 * later screen is built from the intent its parent recorded. Board.closedInto hands results back
 * child first: the content step into the title step, then the title step into the empty detail
 * screen, which then finishes. Reopening the row shows the saved activity, and two direct API
 * calls check the server lists.
 */
package rt.myschool.banpai;

import static org.junit.Assert.assertEquals;
import static rt.myschool.banpai.ClassInfoTest.text;
import static rt.myschool.testsupport.Wait.waitFor;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.banpai.BrandManageActivity;
import rt.myschool.ui.fabu.banpai.classactivity.ClassDetailActivity;
import rt.myschool.ui.fabu.banpai.classactivity.ClassDetailOneStepActivity;
import rt.myschool.ui.fabu.banpai.classactivity.ClassDetailTwoStepActivity;
import rt.myschool.widget.richeditor.RichEditor;

/** A class activity on class 11's e-board. */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    /**
     * A new rule object for each test method, as JUnit builds a new test instance per method.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void teacherAddsAClassActivityAndSeesItListed() throws Exception {
        BrandManageActivity manage = Board.openAsWang();
        // Board.ACTIVITY is position 1 of the management list, and tapRow waits until that row's
        // holder exists before tapping.
        Board.tapRow(Board.list(manage), Board.ACTIVITY);
        ClassDetailActivity empty = Board.next(manage, ClassDetailActivity.class);
        // With nothing saved, the detail screen shows the placeholder text.
        assertEquals("暂无班级活动", text(empty, R.id.tv_null_message));
        // With nothing saved, delete is hidden.
        assertEquals(View.GONE, empty.findViewById(R.id.btn_delete).getVisibility());

        // btn_send starts the first of two steps: a title, then the rich content.
        Board.click(empty.findViewById(R.id.btn_send));
        ClassDetailOneStepActivity title = Board.next(empty, ClassDetailOneStepActivity.class);
        ((EditText) title.findViewById(R.id.tv_notice_type)).setText("Sports day");
        Board.click(title.findViewById(R.id.next_step));
        // Reaching the content step requires the title step to accept the typed title.
        ClassDetailTwoStepActivity content = Board.next(title, ClassDetailTwoStepActivity.class);
        ((RichEditor) content.findViewById(R.id.richEditor)).setHtml("<p>We ran the relay.</p>");
        Board.click(content.findViewById(R.id.btn_finish));
        // Results go back child first; in the other order the title step would get no result from
        // the content step before handing its own upward.
        Board.closedInto(content, title);
        Board.closedInto(title, empty);
        // The empty detail screen must close itself once it gets the title step's result.
        waitFor(empty::isFinishing);

        Board.tapRow(Board.list(manage), Board.ACTIVITY);
        ClassDetailActivity shown = Board.next(manage, ClassDetailActivity.class);
        // Polls for the title, since it may not be set right after the screen opens.
        waitFor(() -> "Sports day".equals(text(shown, R.id.class_title)));
        // The HTML typed into the editor must come back unchanged.
        assertEquals("<p>We ran the relay.</p>", ((RichEditor) shown.findViewById(R.id.richEditor)).getHtml());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.btn_delete).getVisibility());
        // The section header reads 班级活动.
        assertEquals("班级活动", text(shown, R.id.tv_photo_title));

        // Page 1 with num 20 easily covers the single activity saved. type 1 is the list the
        // activity must land in.
        JsonArray activities = Board.api(server, "wang", "wang123", "api/ms/getnewslist", "num", "20", "page", "1",
                "type", "1", "classId", "11").getAsJsonArray("data");
        // Exactly one entry, so the save was not repeated.
        assertEquals(1, activities.size());
        JsonObject activity = activities.get(0).getAsJsonObject();
        assertEquals("Sports day", activity.get("title").getAsString());
        // The author is stored as the teacher's display name, not his login name.
        assertEquals("王老师", activity.get("author").getAsString());
        // The type 2 list, asked for without paging fields, must stay empty, so the activity was
        // filed under one type only.
        assertEquals(0, Board.api(server, "wang", "wang123", "api/ms/getnewslist", "type", "2", "classId", "11")
                .getAsJsonArray("data").size());
    }
}
