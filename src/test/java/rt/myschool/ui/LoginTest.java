/*
 * Each test drives the app's start as a user would: AppFlow.login returns the Intent the login
 * screen would start, the test asserts which activity it names, then AppFlow.open opens it and the
 * screen is worked. The third argument of login is false for the teacher account and true for both
 * parent accounts. On the main screen, tabs are clicked by index in the tab strip, and a tab
 * counts as open once a visible fragment of the expected class is in the activity's fragment
 * manager.
 */
package rt.myschool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.testsupport.Wait.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.banjiquan.BanJiQuanFragment;
import rt.myschool.ui.banjiquan.ParentBanjiQuanFragment;
import rt.myschool.ui.huodong.HuoDongFragment;
import rt.myschool.ui.user.Login;
import rt.myschool.ui.user.Select_ChildActivity;
import rt.myschool.ui.wode.WoDeFragment;
import rt.myschool.ui.wode.WoDeTeacherFragment;
import rt.myschool.ui.xiaoyuan.XiaoYuanFragment;

/** The start of the app: Login for a teacher, for parents with one and two children, and failed logins. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * As a JUnit rule the server is set up before and torn down after each test.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void teacherGetsTheTeachersTabs() throws Exception {
        Intent next = AppFlow.login("wang", "wang123", false);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = AppFlow.open(MainActivity.class, next);
        waitFor(() -> fragment(main, XiaoYuanFragment.class) != null);
        // The teacher's tab order: XiaoYuanFragment shows on opening, index 3 opens
        // WoDeTeacherFragment and index 1 opens BanJiQuanFragment.
        assertEquals(4, tabs(main).getChildCount());
        tabs(main).getChildAt(3).performClick();
        waitFor(() -> fragment(main, WoDeTeacherFragment.class) != null);
        tabs(main).getChildAt(1).performClick();
        waitFor(() -> fragment(main, BanJiQuanFragment.class) != null);
    }

    @Test
    public void parentWithOneChildGetsTheParentsTabs() throws Exception {
        Intent next = AppFlow.login("13900000001", "chen123", true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = AppFlow.open(MainActivity.class, next);
        // Parents get five tabs against the teacher's four: index 2 opens HuoDongFragment, 1 opens
        // ParentBanjiQuanFragment and 4 opens WoDeFragment.
        assertEquals(5, tabs(main).getChildCount());
        tabs(main).getChildAt(2).performClick();
        waitFor(() -> fragment(main, HuoDongFragment.class) != null);
        tabs(main).getChildAt(1).performClick();
        waitFor(() -> fragment(main, ParentBanjiQuanFragment.class) != null);
        tabs(main).getChildAt(4).performClick();
        waitFor(() -> fragment(main, WoDeFragment.class) != null);
    }

    @Test
    public void parentWithTwoChildrenPicksAChildFirst() throws Exception {
        Intent next = AppFlow.login("13900000002", "zhang123", true);
        assertEquals(Select_ChildActivity.class.getName(), next.getComponent().getClassName());
        Select_ChildActivity select = AppFlow.open(Select_ChildActivity.class, next);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) select.findViewById(R.id.rcv_child);
        // Waits for two laid-out row views as well as two adapter items, because getChildAt(1)
        // below needs the second row to exist as a view.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.civ_head).performClick();
        select.findViewById(R.id.more).performClick();
        // The one-slot array lets the lambda keep the Intent it found, because
        // getNextStartedActivity takes the Intent off Robolectric's queue and a second read would
        // not return it.
        final Intent[] main = new Intent[1];
        waitFor(() -> (main[0] = shadowOf(select).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndAnEmptyNameIsRefused() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.login).performClick();
        // With both fields empty, the click is refused with the empty-name toast.
        assertEquals(login.getString(R.string.User_name_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        // Runs the main looper's queued work before the fields are filled for the second try.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_name)).setText("wang");
        ((EditText) login.findViewById(R.id.et_pass)).setText("wrong");
        login.findViewById(R.id.login).performClick();
        // The empty-name toast stays the latest one until the server answers, so the wait is on
        // the server's message text itself.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static ViewGroup tabs(MainActivity main) {
        return (ViewGroup) main.findViewById(R.id.ll_main_tabs);
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // isVisible rules out a fragment of the type that is added but hidden or detached, so
            // the check follows the tab on screen; the first match wins, and null means none is
            // showing yet.
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
