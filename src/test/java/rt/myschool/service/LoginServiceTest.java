package rt.myschool.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static rt.myschool.testsupport.Wait.waitFor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.MyApplication;
import rt.myschool.bean.user.UserDataBean;
import rt.myschool.bean.user.UserInfoBean;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.testsupport.ServerRule;

/** Login against the replacement server through HttpsService and HttpResultObserver. */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** Records which callback of HttpResultObserver ran, and with what. */
    static class Recorder<T> extends HttpResultObserver<T> {
        String callback;
        T data;
        String message;
        int code;

        @Override
        public void onSuccess(T data, String message) {
            record("onSuccess", data, message, 0);
        }

        @Override
        public void _onError(Throwable e) {
            record("_onError", null, e.getMessage(), 0);
        }

        @Override
        public void _onErrorLocal(Throwable e, String message, int code) {
            record("_onErrorLocal", null, message, code);
        }

        @Override
        public void _onLoginOut(Throwable e, String message, int code) {
            record("_onLoginOut", null, message, code);
        }

        private void record(String callback, T data, String message, int code) {
            this.callback = callback;
            this.data = data;
            this.message = message;
            this.code = code;
        }
    }

    @Test
    public void rightPasswordLogsInAndTheTokenOpensTheUserCentre() throws Exception {
        MyApplication.getInstance().token = "";
        final Recorder<UserInfoBean> login = new Recorder<>();
        HttpsService.getUserInfo("wang", "wang123", "1", login);
        waitFor(() -> login.callback != null);
        assertEquals("onSuccess", login.callback);
        assertEquals(1001, login.data.getId());
        assertEquals(server.server().url(), login.data.getImageService());
        assertFalse(login.data.getToken().isEmpty());

        // As Login does: the token goes into MyApplication, and ServiceFactory sends it.
        MyApplication.getInstance().token = "Bearer " + login.data.getToken();
        final Recorder<UserDataBean> centre = new Recorder<>();
        HttpsService.getUserData("1001", centre);
        waitFor(() -> centre.callback != null);
        assertEquals("onSuccess", centre.callback);
        assertEquals("王老师", centre.data.getNickName());
    }

    @Test
    public void wrongPasswordGivesTheServersMessageToOnErrorLocal() throws Exception {
        MyApplication.getInstance().token = "";
        final Recorder<UserInfoBean> login = new Recorder<>();
        HttpsService.getUserInfo("wang", "wrong", "1", login);
        waitFor(() -> login.callback != null);
        assertEquals("_onErrorLocal", login.callback);
        assertEquals("用户名或密码错误", login.message);
    }

    @Test
    public void aTokenTheServerDidNotIssueGivesOnLoginOut() throws Exception {
        MyApplication.getInstance().token = "Bearer 0123456789abcdef";
        final Recorder<UserDataBean> centre = new Recorder<>();
        HttpsService.getUserData("1001", centre);
        waitFor(() -> centre.callback != null);
        assertEquals("_onLoginOut", centre.callback);
        assertEquals(HttpResultObserver.CODE_LOGIN_OUT, centre.code);
    }
}
