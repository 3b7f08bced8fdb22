/*
 * Resets a parent's forgotten password with the captcha and the "forgetPwd" SMS code. A
 * four-character password is refused, and an eight-character one is accepted, after which the
 * screen closes. The new password then logs in, while the old one is refused on the Login screen.
 */
package rt.myschool.account;

import static org.junit.Assert.assertTrue;
import static rt.myschool.account.Screens.captcha;
import static rt.myschool.account.Screens.click;
import static rt.myschool.account.Screens.next;
import static rt.myschool.account.Screens.sms;
import static rt.myschool.account.Screens.toast;
import static rt.myschool.account.Screens.type;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.user.ForgetPasswordActivity;
import rt.myschool.ui.user.Login;

/** A forgotten password is reset by SMS code: the new one logs in, the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void endChatSession() {
        Screens.endChatSession();
    }

    @Test
    public void resetPasswordLogsInAndTheOldOneFails() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        click(forget, R.id.tv_parent);
        type(forget, R.id.et_phone, "13900000001");
        type(forget, R.id.et_picverify, captcha(server.server(), forget));
        click(forget, R.id.btn_getcode);
        type(forget, R.id.et_verify, sms(server.server(), "13900000001", "forgetPwd"));
        // Four characters falls below the six-to-sixteen rule shown in the toast, so nothing is
        // reset yet.
        type(forget, R.id.et_pass, "ch45");
        click(forget, R.id.btn_ok);
        toast("密码须为6-16位字母或数字");
        type(forget, R.id.et_pass, "chen4567");
        click(forget, R.id.btn_ok);
        toast("密码已重置，请登录");
        // A successful reset closes the screen instead of starting Login.
        assertTrue(forget.isFinishing());

        Screens.login("13900000001", "chen4567", true);
        // loginScreen is used here because a refused login starts no main screen, which login
        // would wait for.
        Screens.loginScreen("13900000001", "chen123", true);
        toast("用户名或密码错误");
    }
}
