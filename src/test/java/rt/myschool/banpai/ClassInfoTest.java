/*
 * Drives head teacher wang through the four-step class introduction wizard and the rich-text class
 * rules editor against the test server from ServerRule. It then reopens both screens from the same
 * management activity to check that each reloads what was saved. Every step activity is reached
 * with Board.next from the screen that started it, and after the final send each step is expected
 * to close back into the screen below it. The static text helper at the end reads a TextView's
 * text, and the other e-board tests import it too.
 */
package rt.myschool.banpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rt.myschool.testsupport.Wait.waitFor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.banpai.BrandManageActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoFourActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoOneStepActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoThreeStepActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoTwoStepActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassRuleActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassRuleOneStepActivity;
import rt.myschool.widget.richeditor.RichEditor;

/** The class introduction and the class rules on class 11's e-board, written by its head teacher. */
@RunWith(RobolectricTestRunner.class)
public class ClassInfoTest {

    /**
     * JUnit builds this rule anew for each test method; the test checks the uploaded logo's
     * address against its server() url.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void teacherWritesTheClassInfoAndRulesAndSeesThemAgainAfterReopening() throws Exception {
        // Every screen in this test is started from this management activity, so the later rows
        // are tapped on its list again rather than on a fresh activity.
        BrandManageActivity manage = Board.openAsWang();

        Board.tapRow(Board.list(manage), Board.INTRODUCTION);
        ClassInfoActivity info = Board.next(manage, ClassInfoActivity.class);
        // The bottom bar becoming visible is taken as the sign that the first load has answered,
        // so the empty-content check below does not race that load.
        waitFor(() -> info.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_null_content).getVisibility());
        // With nothing saved the button reads "发布"; the reopened screen later expects "编辑" on the
        // same button.
        assertEquals("发布", text(info, R.id.btn_send));

        Board.click(info.findViewById(R.id.btn_send));
        ClassInfoOneStepActivity logo = Board.next(info, ClassInfoOneStepActivity.class);
        // Tapping the logo first is what makes AppFlow.pickPhotos's chosen file reach this step.
        Board.click(logo.findViewById(R.id.iv_logo));
        AppFlow.pickPhotos(logo, "logo.jpg");
        Board.click(logo.findViewById(R.id.next_step));
        ClassInfoTwoStepActivity atmosphere = Board.next(logo, ClassInfoTwoStepActivity.class);
        ((EditText) atmosphere.findViewById(R.id.et_classAtmosphere)).setText("Friendly and curious");
        Board.click(atmosphere.findViewById(R.id.next_step));
        ClassInfoThreeStepActivity motto = Board.next(atmosphere, ClassInfoThreeStepActivity.class);
        ((EditText) motto.findViewById(R.id.et_classmotto)).setText("Learn every day");
        Board.click(motto.findViewById(R.id.next_step));
        ClassInfoFourActivity introduction = Board.next(motto, ClassInfoFourActivity.class);
        ((EditText) introduction.findViewById(R.id.et_classIntroduce)).setText("Thirty pupils of grade one");
        Board.click(introduction.findViewById(R.id.btn_send));
        // The closes are checked innermost first, the reverse of the order the steps were opened:
        // introduction into motto, and so on down to the info screen.
        Board.closedInto(introduction, motto);
        Board.closedInto(motto, atmosphere);
        Board.closedInto(atmosphere, logo);
        Board.closedInto(logo, info);
        // The motto showing on the info screen proves it reloaded from the server once the wizard
        // closed.
        waitFor(() -> "Learn every day".equals(text(info, R.id.tv_classMotto)));

        Board.tapRow(Board.list(manage), Board.RULES);
        ClassRuleActivity rules = Board.next(manage, ClassRuleActivity.class);
        // An empty rules page shows its empty-content view once loaded; writing is started from
        // the same btn_send.
        waitFor(() -> rules.findViewById(R.id.ll_null_content).getVisibility() == View.VISIBLE);
        Board.click(rules.findViewById(R.id.btn_send));
        ClassRuleOneStepActivity editor = Board.next(rules, ClassRuleOneStepActivity.class);
        ((RichEditor) editor.findViewById(R.id.richEditor)).setHtml("<p>Raise your hand to speak.</p>");
        Board.click(editor.findViewById(R.id.btn_finish));
        Board.closedInto(editor, rules);
        // The empty view going away shows the rules page reloaded with the saved HTML.
        waitFor(() -> rules.findViewById(R.id.ll_null_content).getVisibility() == View.GONE);

        // opened again: both are there, and writing the rules kept the introduction
        Board.tapRow(Board.list(manage), Board.RULES);
        // A second ClassRuleActivity is started from the management list, not a reuse of the
        // first, so this checks a fresh load.
        ClassRuleActivity rulesAgain = Board.next(manage, ClassRuleActivity.class);
        // delete is shown before the answer too; the label turns to Edit only when the rules come
        waitFor(() -> "编辑".equals(text(rulesAgain, R.id.btn_send)));
        assertEquals(View.VISIBLE, rulesAgain.findViewById(R.id.btn_delete).getVisibility());
        assertEquals("<p>Raise your hand to speak.</p>", ((RichEditor) rulesAgain.findViewById(R.id.richEditor)).getHtml());
        assertEquals("编辑", text(rulesAgain, R.id.btn_send));

        Board.tapRow(Board.list(manage), Board.INTRODUCTION);
        ClassInfoActivity infoAgain = Board.next(manage, ClassInfoActivity.class);
        // Here the scroll view becoming visible is the loaded sign, and only then are the four
        // parts compared.
        waitFor(() -> infoAgain.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        assertEquals("Friendly and curious", text(infoAgain, R.id.tv_classatmo));
        assertEquals("Learn every day", text(infoAgain, R.id.tv_classMotto));
        assertEquals("Thirty pupils of grade one", text(infoAgain, R.id.tv_classIntroduce));
        assertEquals(View.VISIBLE, infoAgain.findViewById(R.id.iv_classlogo).getVisibility());
        assertEquals(View.GONE, infoAgain.findViewById(R.id.ll_null_content).getVisibility());
        assertEquals("编辑", text(infoAgain, R.id.btn_send));
        // Board.api asks the server directly as wang, with the listed parameter pairs, so the
        // check does not rely on what the screen shows.
        String logoUrl = Board.api(server, "wang", "wang123", "api/ms/getClassInfo", "id", "")
                .getAsJsonObject("data").get("classLogo").getAsString();
        // The logo address must begin with the test server's upload/ path, so the picked file was
        // uploaded rather than kept as a local path; the message argument shows the actual address
        // on failure.
        assertTrue(logoUrl, logoUrl.startsWith(server.server().url() + "upload/"));
    }

    /**
     * Casts whatever view has that id to TextView, so the id must name a TextView (or a subclass
     * such as Button or EditText) in the activity's current layout.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
