/*
 * Robolectric tests that drive the account security screens end to end against the server held by
 * the ServerRule. Each test reaches the account safety screen through accountSafe: log in, open
 * Mine, then the settings, then account safety. It then walks one flow by clicking and typing into
 * views by id, following each started activity with next. Verification codes are read from what
 * the server sent to a phone number. Each test ends by logging in with the changed number or
 * password, which shows the change took effect.
 */
package rt.myschool.account;

import static org.junit.Assert.assertEquals;
import static rt.myschool.account.Screens.click;
import static rt.myschool.account.Screens.next;
import static rt.myschool.account.Screens.sms;
import static rt.myschool.account.Screens.toast;
import static rt.myschool.account.Screens.type;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.Login;
import rt.myschool.ui.wode.AccountSafeActivity;
import rt.myschool.ui.wode.ChangePhoneActivity;
import rt.myschool.ui.wode.ForgetPassSetNewPassActivity;
import rt.myschool.ui.wode.SetNewPassActivity;
import rt.myschool.ui.wode.SettingActivity;
import rt.myschool.ui.wode.Write_CodeActivity;

/** Account security, reached from Mine and the settings: the phone number and the password change. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Runs after every test, including failed ones.
     */
    @After
    public void endChatSession() {
        Screens.endChatSession();
    }

    /**
     * Reaches the screen through the same taps a user makes; name, password and parent are passed
     * straight to Screens.login.
     */
    private AccountSafeActivity accountSafe(String name, String password, boolean parent) throws Exception {
        MainActivity main = Screens.login(name, password, parent);
        Screens.mine(main);
        click(main, R.id.rl_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.ll_account_safe);
        return next(settings, AccountSafeActivity.class);
    }

    @Test
    public void phoneNumberChangesWithTheCodeSentToTheNewNumber() throws Exception {
        AccountSafeActivity safe = accountSafe("13900000001", "chen123", true);
        click(safe, R.id.ll_changephone);
        ChangePhoneActivity phone = next(safe, ChangePhoneActivity.class);
        type(phone, R.id.et_newphone, "13900000088");
        click(phone, R.id.btn_getcode);
        // Confirms the dialog that comes before the code is sent.
        Screens.clickInDialog("确定");
        // The code is the one the server sent to the new number for modifyMobile, so the new
        // number, not the old one, must receive it.
        type(phone, R.id.et_verify, sms(server.server(), "13900000088", "modifyMobile"));
        click(phone, R.id.btn_sure);
        // After the change a dialog appears, and its positive button leads to the login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(phone, Login.class);

        // Checks the stored record directly; the login below must then succeed with the new
        // number.
        assertEquals("13900000088", server.server().db().user(3001).mobile);
        Screens.login("13900000088", "chen123", true);
    }

    @Test
    public void passwordChangesWithTheOldOne() throws Exception {
        AccountSafeActivity safe = accountSafe("wang", "wang123", false);
        click(safe, R.id.ll_password);
        SetNewPassActivity password = next(safe, SetNewPassActivity.class);
        type(password, R.id.et_before_pass, "wang123");
        type(password, R.id.et_newpass, "wang4567");
        type(password, R.id.again_pass, "wang4567");
        click(password, R.id.btn_ok);
        // The success toast must appear before the new password is tried.
        toast("修改成功");

        Screens.login("wang", "wang4567", false);
    }

    @Test
    public void forgottenPasswordIsResetByTheCodeSentToTheAccountsPhone() throws Exception {
        AccountSafeActivity safe = accountSafe("wang", "wang123", false);
        click(safe, R.id.ll_password);
        SetNewPassActivity password = next(safe, SetNewPassActivity.class);
        click(password, R.id.rl_forget);
        Screens.clickInDialog("确定");
        Write_CodeActivity code = next(password, Write_CodeActivity.class);
        // The code is taken from what was sent to 13800000001, the phone this test expects for the
        // account; no number is typed in this flow.
        type(code, R.id.et_code, sms(server.server(), "13800000001", "modifyPwd"));
        click(code, R.id.btn_finish);
        ForgetPassSetNewPassActivity reset = next(code, ForgetPassSetNewPassActivity.class);
        type(reset, R.id.et_newpass, "wang7890");
        type(reset, R.id.again_pass, "wang7890");
        click(reset, R.id.btn_ok);
        // After the reset, the app goes back to the login screen.
        next(reset, Login.class);

        Screens.login("wang", "wang7890", false);
    }
}
