/*
 * Covers a parent whose phone the server refuses at activation, followed by registration by the
 * child's ID card through to the main screen. The card screen gets the phone number from the
 * "mobile" extra that the test puts on UnAddPhoneActivity's intent. The relation picker is a
 * dialog holding a RecyclerView, and its first row is picked. The card screen's own captcha and
 * the "registerUser" SMS code lead to the password screen, and then to MainActivity. At the end
 * the stored preferences are checked for the student's name and for a non-empty login time.
 */
package rt.myschool.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.account.Screens.captcha;
import static rt.myschool.account.Screens.check;
import static rt.myschool.account.Screens.click;
import static rt.myschool.account.Screens.next;
import static rt.myschool.account.Screens.sms;
import static rt.myschool.account.Screens.text;
import static rt.myschool.account.Screens.toast;
import static rt.myschool.account.Screens.type;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.AccRegistPassActivity;
import rt.myschool.ui.user.AccRegisterActivity;
import rt.myschool.ui.user.Login;
import rt.myschool.ui.user.RegisterActivity;
import rt.myschool.ui.user.UnAddPhoneActivity;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/**
 * A parent whose phone the school has not on file is refused at activation, and registers by the
 * child's name and ID card.
 */
@RunWith(RobolectricTestRunner.class)
public class CardRegistrationTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void endChatSession() {
        Screens.endChatSession();
    }

    @Test
    public void parentRegistersByTheChildsIdCardAndLandsInMain() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.tv_regist);
        RegisterActivity register = next(login, RegisterActivity.class);
        // Picks the parent form before typing, since the refusal under test is for a parent's
        // number.
        click(register, R.id.tv_parent);
        type(register, R.id.et_phone, "13900000077");
        // The captcha is read for this screen's own cookie, so it must be fetched after the screen
        // has loaded its captcha.
        type(register, R.id.et_picverify, captcha(server.server(), register));
        click(register, R.id.btn_getcode);
        // The activation screen shows the server's refusal and stays; nothing in the app starts
        // the registration by card, so its first screen is opened by its intent.
        toast("学校没有登记该手机号");
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
        // The "mobile" extra carries the refused number into the card registration.
        Intent intent = new Intent(register, UnAddPhoneActivity.class).putExtra("mobile", "13900000077");
        UnAddPhoneActivity unknown = Robolectric.buildActivity(UnAddPhoneActivity.class, intent).setup().get();

        click(unknown, R.id.btn_card_register);
        AccRegisterActivity card = next(unknown, AccRegisterActivity.class);
        // The card screen copies the phone number from the intent it was started with.
        assertEquals("13900000077", text(card, R.id.et_phone));
        type(card, R.id.et_stuname, "刘小刚");
        type(card, R.id.et_card_no, "110101201604040044");
        type(card, R.id.et_parent_name, "刘伟");
        click(card, R.id.ll_guanxi);
        // Clicking the relation row opens a dialog, and the latest dialog is taken to be that
        // picker.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView relations = (RecyclerView) sheet.findViewById(R.id.rcv_guanxi);
        // Idling the main looper lets the RecyclerView bind and lay out its rows; until then
        // getChildAt(0) has nothing to click.
        shadowOf(Looper.getMainLooper()).idle();
        relations.getChildAt(0).performClick();
        // The first row of the picker is the relation 爸爸.
        assertEquals("爸爸", text(card, R.id.tv_guanxi));
        type(card, R.id.et_picverify, captcha(server.server(), card));
        click(card, R.id.btn_getcode);
        // Registration uses its own SMS type, "registerUser", different from activation's
        // "activeUser".
        type(card, R.id.et_verify, sms(server.server(), "13900000077", "registerUser"));
        click(card, R.id.btn_ok);

        AccRegistPassActivity password = next(card, AccRegistPassActivity.class);
        type(password, R.id.et_pass, "liu12345");
        type(password, R.id.et_pass_again, "liu12345");
        check(password, R.id.checkBox);
        click(password, R.id.btn_register);
        // Unlike activation, registering logs the parent straight in, so MainActivity is started
        // directly.
        next(password, MainActivity.class);
        // The preference key is spelled "STUDENGT_NAME", and this lookup must use that spelling.
        assertEquals("刘小刚", PreferenceUtil.getPreference_String("STUDENGT_NAME", ""));
        // The login time is kept where BaseActivity reads it for the daily token refresh.
        assertFalse(PreferenceUtil.getPreference_String(Constant.LOGIN_TIME, "").isEmpty());
    }
}
