/*
 * Walks the class info wizard, pressing on at each step before its part is filled, and checks that
 * the step shows its own toast and starts nothing. The logo and atmosphere steps are filled after
 * their refusal so the wizard can reach the last step; the motto step is filled straight away.
 * Last, the server is asked for the class info to show that the refused send saved nothing.
 */
package rt.myschool.banpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.banpai.BrandManageActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoFourActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoOneStepActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoThreeStepActivity;
import rt.myschool.ui.fabu.banpai.classinfo.ClassInfoTwoStepActivity;

/** Each step of the class info refuses to go on while its part is empty, with its own message. */
@RunWith(RobolectricTestRunner.class)
public class EmptyClassInfoTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void anEmptyClassInfoIsRefusedWithTheScreensOwnMessage() throws Exception {
        BrandManageActivity manage = Board.openAsWang();
        Board.tapRow(Board.list(manage), Board.INTRODUCTION);
        ClassInfoActivity info = Board.next(manage, ClassInfoActivity.class);
        Board.click(info.findViewById(R.id.btn_send));

        ClassInfoOneStepActivity logo = Board.next(info, ClassInfoOneStepActivity.class);
        Board.click(logo.findViewById(R.id.next_step));
        // The toast text is the step's own message, and a null next started activity shows the
        // next step was not opened.
        assertEquals("请上传班徽", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(logo).getNextStartedActivity());
        // Supplying a logo afterwards lets next_step open the atmosphere step.
        Board.click(logo.findViewById(R.id.iv_logo));
        AppFlow.pickPhotos(logo, "logo.jpg");
        Board.click(logo.findViewById(R.id.next_step));

        ClassInfoTwoStepActivity atmosphere = Board.next(logo, ClassInfoTwoStepActivity.class);
        Board.click(atmosphere.findViewById(R.id.next_step));
        assertEquals("请输入班风", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(atmosphere).getNextStartedActivity());
        ((EditText) atmosphere.findViewById(R.id.et_classAtmosphere)).setText("Friendly");
        Board.click(atmosphere.findViewById(R.id.next_step));

        // The motto is filled before going on, so this step's empty case is not exercised here.
        ClassInfoThreeStepActivity motto = Board.next(atmosphere, ClassInfoThreeStepActivity.class);
        ((EditText) motto.findViewById(R.id.et_classmotto)).setText("Learn every day");
        Board.click(motto.findViewById(R.id.next_step));

        ClassInfoFourActivity introduction = Board.next(motto, ClassInfoFourActivity.class);
        Board.click(introduction.findViewById(R.id.btn_send));
        assertEquals("请输入班级介绍", ShadowToast.getTextOfLatestToast());
        // Preview is refused with the same message as send while the introduction is empty.
        Board.click(introduction.findViewById(R.id.btn_preview));
        assertEquals("请输入班级介绍", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(introduction).getNextStartedActivity());
        // The last step stays open after both refusals, so nothing closed back down the wizard.
        assertFalse(introduction.isFinishing());

        // nothing was saved
        JsonObject saved = Board.api(server, "wang", "wang123", "api/ms/getClassInfo", "id", "").getAsJsonObject("data");
        // Atmosphere and introduction still come back as empty strings, although the earlier steps
        // had text, because only the final send stores them.
        assertEquals("", saved.get("classAtmosphere").getAsString());
        assertEquals("", saved.get("classIntroduce").getAsString());
    }
}
