/*
 * Drives the account activation screens under Robolectric against the test server that ServerRule
 * provides. askCode opens Login, follows its register link and asks for an SMS code, using the
 * phone number and the captcha digits read back from the server's code table. One test completes
 * activation with the server's SMS code and a password, checks the agreement page, then logs in.
 * The other test types a wrong code and expects the server's refusal as a toast. After each test
 * the chat session that the logins started is ended, so the next test starts without it.
 */
package rt.myschool.account;

import static rt.myschool.account.Screens.captcha;
import static rt.myschool.account.Screens.check;
import static rt.myschool.account.Screens.click;
import static rt.myschool.account.Screens.next;
import static rt.myschool.account.Screens.sms;
import static rt.myschool.account.Screens.toast;
import static rt.myschool.account.Screens.type;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.Login;
import rt.myschool.ui.user.Regist_NextActivity;
import rt.myschool.ui.user.RegisterActivity;
import rt.myschool.ui.xiaoyuan.BannerWebActivity;

/**
 * Activating an account the school set up: phone, picture code, SMS code, password (the user
 * agreement a link away, from the server); then logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void endChatSession() {
        Screens.endChatSession();
    }

    /**
     * Returns the activation screen after the code request has been clicked, so each test
     * continues on it with the SMS code field.
     */
    private RegisterActivity askCode(String mobile) throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.tv_regist);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phone, mobile);
        type(register, R.id.et_picverify, captcha(server.server(), register));
        click(register, R.id.btn_getcode);
        return register;
    }

    @Test
    public void teacherActivatesWithThePrintedCodeAndLogsIn() throws Exception {
        RegisterActivity register = askCode("13800000003");
        click(register, R.id.tv_regist_protocol);
        BannerWebActivity agreement = next(register, BannerWebActivity.class);
        // The agreement screen loads its page into a WebView, and the Robolectric shadow records
        // the URL it was given.
        String url = shadowOf((WebView) agreement.findViewById(R.id.web)).getLastLoadedUrl();
        // The page must come from the test server, not from a fixed address.
        assertTrue(url, url.startsWith(server.server().url()));
        // A Scanner delimited by "\\A" reads the whole stream as one token, so this checks the
        // full page body.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
        // The smsType "activeUser" selects the code issued for activation; sms waits until the
        // server has stored it.
        type(register, R.id.et_verify, sms(server.server(), "13800000003", "activeUser"));
        check(register, R.id.checkBox);
        click(register, R.id.btn_register);

        Regist_NextActivity password = next(register, Regist_NextActivity.class);
        type(password, R.id.et_newpass, "zhao123");
        type(password, R.id.again_pass, "zhao123");
        click(password, R.id.btn_ok);
        // Activation ends on the Login screen instead of logging in, so the test logs in
        // separately below.
        toast("激活成功，请登录");
        next(password, Login.class);

        // With false, this is the non-parent login, using the password that was just set.
        Screens.login("13800000003", "zhao123", false);
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        RegisterActivity register = askCode("13800000003");
        // Waits until a real activation code is issued, so the typed "000000" is checked against
        // an existing code.
        sms(server.server(), "13800000003", "activeUser");
        type(register, R.id.et_verify, "000000");
        check(register, R.id.checkBox);
        click(register, R.id.btn_register);
        toast("短信验证码错误");
    }
}
