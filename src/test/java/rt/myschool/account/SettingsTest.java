/*
 * Tests screens reached from Mine's settings entry, each after logging in as teacher wang (user
 * 1001): text size, logging out, new-message alerts and feedback. Two more tests cover the
 * session. When the server revokes wang's sessions, the next call returns to Login. When the
 * stored login time is two days old, opening a screen renews the token and rewrites the login
 * time. The settings helper opens Mine and follows its settings row. touch sends a single
 * synthetic touch at a given x, halfway down the view.
 */
package rt.myschool.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static rt.myschool.account.Screens.click;
import static rt.myschool.account.Screens.next;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.CompoundButton;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.Login;
import rt.myschool.ui.wode.FeedbackActivity;
import rt.myschool.ui.wode.MessageSetActivity;
import rt.myschool.ui.wode.SettingActivity;
import rt.myschool.ui.wode.TongYongActivity;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/** The settings Mine starts: text size, log-out, feedback; and the session: a revoked token, the daily refresh. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void endChatSession() {
        Screens.endChatSession();
    }

    private SettingActivity settings(MainActivity main) throws Exception {
        Screens.mine(main);
        click(main, R.id.rl_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * The event uses the same down time and event time and no meta state, with y set to the view's
     * vertical middle.
     */
    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, v.getHeight() / 2f, 0));
    }

    @Test
    public void textSizeChangeRestartsTheAppInThatSize() throws Exception {
        SettingActivity settings = settings(Screens.login("wang", "wang123", false));
        click(settings, R.id.ll_tongyong);
        TongYongActivity general = next(settings, TongYongActivity.class);
        View slider = general.findViewById(R.id.sizeview);
        // Pressing and releasing one pixel from the right edge sets the size slider to its last
        // step.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() - 1);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() - 1);
        // Leaving the general screen after a size change starts MainActivity again with the new
        // size.
        click(general, R.id.back);

        MainActivity restarted = next(general, MainActivity.class);
        TypedValue style = new TypedValue();
        restarted.getTheme().resolveAttribute(android.R.attr.textViewStyle, style, true);
        // The restarted theme's TextView style must resolve to TextView_Large4, the style for that
        // largest step.
        assertEquals(R.style.TextView_Large4, style.resourceId);
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        SettingActivity settings = settings(Screens.login("wang", "wang123", false));
        click(settings, R.id.btn_logout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(settings, Login.class);
        // Logging out clears the stored token, so an empty string is expected.
        assertEquals("", PreferenceUtil.getPreference_String("TOKEN", ""));
    }

    @Test
    public void callWithARevokedTokenReturnsToLogin() throws Exception {
        MainActivity main = Screens.login("wang", "wang123", false);
        // Revokes every session of user 1001, wang, on the server, so her token is refused on the
        // next call.
        server.server().sessions().revokeUser(1001);
        // Opening Mine makes a server call, and the refusal returns the app to Login.
        Screens.mine(main);
        next(main, Login.class);
    }

    @Test
    public void tokenOlderThanADayIsRenewed() throws Exception {
        MainActivity main = Screens.login("wang", "wang123", false);
        String old = MyApplication.getInstance().token;
        // LOGIN_TIME holds seconds, so this is now in seconds minus 2 × 86400 = 172800 seconds.
        long twoDaysAgo = System.currentTimeMillis() / 1000 - 2 * 86400;
        PreferenceUtil.setPreference_String(Constant.LOGIN_TIME, String.valueOf(twoDaysAgo));
        // Opening a screen lets the daily check compare LOGIN_TIME with now and renew the token.
        settings(main);
        Wait.waitFor(() -> !old.equals(MyApplication.getInstance().token));
        // The renewal must also store a new login time; otherwise the old time would trigger it
        // again.
        assertNotEquals(String.valueOf(twoDaysAgo), PreferenceUtil.getPreference_String(Constant.LOGIN_TIME, ""));
    }

    @Test
    public void newMessageAlertsTurnedOffStayOff() throws Exception {
        SettingActivity settings = settings(Screens.login("wang", "wang123", false));
        click(settings, R.id.ll_message_set);
        MessageSetActivity messages = next(settings, MessageSetActivity.class);
        // New-message alerts start on, and switching them off hides the voice row.
        assertTrue(((CompoundButton) messages.findViewById(R.id.sb_new)).isChecked());
        ((CompoundButton) messages.findViewById(R.id.sb_new)).setChecked(false);
        assertEquals(View.GONE, messages.findViewById(R.id.rl_voice).getVisibility());

        // A fresh instance reads the saved setting, so it must start with the switch off.
        MessageSetActivity again = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.sb_new)).isChecked());
    }

    @Test
    public void blankFeedbackIsRefusedAndWrittenFeedbackClosesTheScreen() throws Exception {
        SettingActivity settings = settings(Screens.login("wang", "wang123", false));
        click(settings, R.id.ll_feedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        click(feedback, R.id.close);
        Screens.toast("请输入反馈内容~");
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("More homework photos, please");
        // "More homework photos, please" has 28 characters, and the counter shows them out of a
        // 200 limit.
        assertEquals("28/200", ((android.widget.TextView) feedback.findViewById(R.id.tv_num)).getText().toString());
        click(feedback, R.id.close);
        Screens.toast("发送成功");
        assertTrue(feedback.isFinishing());
    }
}
