/*
 * Runs two profile flows against the test server. The first logs in teacher "wang" (user 1001),
 * changes her avatar through the picture screen and her nickname through a text dialog, then opens
 * a new MainActivity and checks that Mine shows the nickname and a picture that is not the default
 * teacher icon. The second logs in teacher "li" (user 1002) and opens profile completion from a
 * points task. It checks the prefilled name and ID card, then changes the card and sets a head
 * picture; the crop step is answered by the test itself. The server's user record must then hold
 * the new card and an isFull value of "1".
 */
package rt.myschool.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.account.Screens.click;
import static rt.myschool.account.Screens.next;
import static rt.myschool.account.Screens.text;
import static rt.myschool.account.Screens.toast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import rt.myschool.R;
import rt.myschool.server.Db;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.TeacherPerfectActivity;
import rt.myschool.ui.wode.BianJiGeRenZiLiaoActivity;
import rt.myschool.ui.wode.HeadBigPicActivity;
import rt.myschool.ui.wode.integral.MyIntegralActivity;

/** A new avatar and nickname, made in the profile, show on Mine when it is opened again. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void endChatSession() {
        Screens.endChatSession();
    }

    @Test
    public void avatarAndNicknameChangeAndShowOnMine() throws Exception {
        MainActivity main = Screens.login("wang", "wang123", false);
        Screens.mine(main);
        click(main, R.id.iv_head);
        BianJiGeRenZiLiaoActivity profile = next(main, BianJiGeRenZiLiaoActivity.class);

        click(profile, R.id.rl_head);
        HeadBigPicActivity avatar = next(profile, HeadBigPicActivity.class);
        click(avatar, R.id.more);
        AppFlow.pickPhotos(avatar, "avatar.jpg");
        toast("修改成功");

        click(profile, R.id.rl_mingzi);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("芳芳老师");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The nickname label updates only after the server answers, so the test waits for it.
        Wait.waitFor(() -> "芳芳老师".equals(text(profile, R.id.tv_mingzi)));

        // The server's record for wang is kept here so the avatar path can be checked after Mine
        // reloads.
        Db.User wang = server.server().db().user(1001);
        // A new MainActivity is built so that Mine loads the profile again, not from the screen
        // that was edited.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.mine(reopened);
        Wait.waitFor(() -> "芳芳老师".equals(text(reopened, R.id.tv_username)));
        assertTrue(wang.avatarImg.startsWith("upload/"));
        // getCreatedFromResId gives the resource the drawable was made from; it must differ from
        // the default teacher icon.
        int shown = shadowOf(((ImageView) reopened.findViewById(R.id.iv_head)).getDrawable()).getCreatedFromResId();
        assertNotEquals(R.mipmap.rt_teacher_icon, shown);
    }

    @Test
    public void teacherCompletesHerProfileWithTheIdCard() throws Exception {
        MainActivity main = Screens.login("li", "li123", false);
        Screens.mine(main);
        click(main, R.id.ll_teacher_jifen);
        MyIntegralActivity points = next(main, MyIntegralActivity.class);
        // The points task 完善个人资料 opens the completion with what the login stored.
        Screens.clickRow(points, R.id.rcv_task, 4);
        TeacherPerfectActivity perfect = next(points, TeacherPerfectActivity.class);
        assertEquals("李强", Screens.text(perfect, R.id.tv_teacher_name));
        // The ID card field starts with the card that the login stored.
        assertEquals("110101198502020013", Screens.text(perfect, R.id.et_student_card));
        Screens.type(perfect, R.id.et_student_card, "110101198502020099");
        // She has no head picture yet: she picks one and crops it.
        click(perfect, R.id.cir_headpic);
        ArrayList<String> picked = AppFlow.pickPhotos(perfect, "li.jpg");
        // Picking the photo starts the crop screen. That screen is not run; its intent supplies
        // the output URI the app expects.
        Intent crop = Screens.started(perfect);
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The output file's directory is created first, and Files.copy without options fails if
        // the target already exists.
        new File(cropped.getPath()).getParentFile().mkdirs();
        Files.copy(new File(picked.get(0)).toPath(), new File(cropped.getPath()).toPath());
        // Hands back the crop result, with the copied file at the expected URI, as the crop screen
        // would.
        shadowOf(perfect).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        click(perfect, R.id.btn_sure);
        toast("修改成功");
        assertEquals("110101198502020099", server.server().db().user(1002).cardNo);
        // isFull is "1" once the profile is complete.
        assertEquals("1", server.server().db().user(1002).isFull);
    }
}
