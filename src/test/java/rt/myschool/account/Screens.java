package rt.myschool.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.hyphenate.DemoHelper;
import rt.myschool.server.SchoolServer;
import rt.myschool.server.SmsModule;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.Login;

/** Drives the app's screens in a test: typing, clicking, following started screens, waiting. */
final class Screens {

    private Screens() {
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        // ButterKnife's click listener ignores clicks until the main looper re-enables them.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static void check(Activity a, int id) {
        ((CheckBox) a.findViewById(id)).setChecked(true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the activity starts another screen, checks its class and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent started = started(from);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Waits until the activity starts another screen and answers its intent. */
    static Intent started(Activity from) throws InterruptedException {
        final Intent[] started = new Intent[1];
        Wait.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the latest toast says text. */
    static void toast(String text) throws InterruptedException {
        try {
            Wait.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The digits of the captcha the screen loaded (its session cookie is in the field "cookie"). */
    static String captcha(SchoolServer server, Activity screen) throws Exception {
        Field field = screen.getClass().getDeclaredField("cookie");
        field.setAccessible(true);
        Wait.waitFor(() -> {
            try {
                return field.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        String cookie = (String) field.get(screen);
        return server.db().table(SmsModule.Codes.class).captcha(cookie.substring(cookie.indexOf('=') + 1));
    }

    /** The SMS code the server sent (and printed). */
    static String sms(SchoolServer server, String mobile, String smsType) throws InterruptedException {
        Wait.waitFor(() -> server.db().table(SmsModule.Codes.class).sms(mobile, smsType) != null);
        return server.db().table(SmsModule.Codes.class).sms(mobile, smsType);
    }

    /** Logs in from the Login screen and answers it (for a login that opens no main screen). */
    static Login loginScreen(String name, String password, boolean parent) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        if (parent) {
            click(login, R.id.tv_jiazhang);
        }
        type(login, R.id.et_name, name);
        type(login, R.id.et_pass, password);
        click(login, R.id.login);
        return login;
    }

    static MainActivity login(String name, String password, boolean parent) throws InterruptedException {
        Intent started = AppFlow.login(name, password, parent);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return AppFlow.open(MainActivity.class, started);
    }

    /** Clicks the view under root that shows text (a dialog's button, say). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view of the latest dialog that shows text. */
    static void clickInDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Clicks a row of a list once it is laid out. */
    static void clickRow(Activity a, int listId, int row) throws InterruptedException {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        Wait.waitFor(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
    }

    /**
     * Ends the chat session the test's logins started (DemoHelper and its database are kept for
     * the process), as logging out does, so the next test class starts without it.
     */
    static void endChatSession() {
        DemoHelper.getInstance().logout(true, null);
    }

    /** Opens the Mine tab (the last one) and waits until its view is there. */
    static void mine(MainActivity main) throws InterruptedException {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_main_tabs);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        Wait.waitFor(() -> main.findViewById(R.id.rl_setting) != null);
    }
}
