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
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import rt.myschool.R;
import rt.myschool.server.Db;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.TeacherPerfectActivity;
import rt.myschool.ui.wode.BianJiGeRenZiLiaoActivity;
import rt.myschool.ui.wode.HeadBigPicActivity;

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
        Intent picker = Screens.started(avatar);
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(avatar).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        toast("修改成功");

        click(profile, R.id.rl_mingzi);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("芳芳老师");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.waitFor(() -> "芳芳老师".equals(text(profile, R.id.tv_mingzi)));

        Db.User wang = server.server().db().user(1001);
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.mine(reopened);
        Wait.waitFor(() -> "芳芳老师".equals(text(reopened, R.id.tv_username)));
        assertTrue(wang.avatarImg.startsWith("upload/"));
        int shown = shadowOf(((ImageView) reopened.findViewById(R.id.iv_head)).getDrawable()).getCreatedFromResId();
        assertNotEquals(R.mipmap.rt_teacher_icon, shown);
    }

    @Test
    public void teacherCompletesHerProfileWithTheIdCard() throws Exception {
        Screens.login("li", "li123", false);
        Intent intent = new Intent().putExtra("avatarImg", "upload/li.jpg").putExtra("CARD_NO", "").putExtra("isLogin", "yes");
        TeacherPerfectActivity perfect = Robolectric.buildActivity(TeacherPerfectActivity.class, intent).setup().get();
        assertEquals("李强", Screens.text(perfect, R.id.tv_teacher_name));
        Screens.type(perfect, R.id.et_student_card, "110101198502020099");
        click(perfect, R.id.btn_sure);
        toast("修改成功");
        assertEquals("110101198502020099", server.server().db().user(1002).cardNo);
        assertEquals("1", server.server().db().user(1002).isFull);
    }
}
