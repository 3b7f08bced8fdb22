/*
 * Runs the app under Robolectric against the ServerRule server and checks the two account switches
 * reached from the Mine tab. A teacher with two schools picks the second one, and the freshly
 * started main screen shows that school without the head teacher's roll-call row. A parent with
 * two children picks the second child, and the running main screen receives the new intent. It
 * then reloads that child's name, homework count, tab labels and notice strip. Each test logs in
 * through Screens helpers and follows started screens by their intents, and the chat session is
 * closed after each test.
 */
package rt.myschool.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.account.Screens.click;
import static rt.myschool.account.Screens.next;
import static rt.myschool.account.Screens.text;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rt.myschool.R;
import rt.myschool.home.HomeLogin;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.Login;
import rt.myschool.ui.user.Select_ChildActivity;
import rt.myschool.ui.wode.OrganizationChangeActivity;
import rt.myschool.ui.xiaoyuan.XiaoYuanWorkListFragment;

/** Switching school (a teacher of two schools) and switching child (a parent of two children) from Mine. */
@RunWith(RobolectricTestRunner.class)
public class SwitchTest {

    /**
     * The app's logins and lists in both tests are answered by the server this rule runs, so the
     * accounts used below have to be known to it.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void endChatSession() {
        // As an @After method this runs after each test, whether it passed or failed, so a chat
        // session left open by one login does not carry into the next test.
        Screens.endChatSession();
    }

    @Test
    public void teacherSwitchesSchoolAndSeesItsName() throws Exception {
        // The last argument false logs in as a teacher rather than a parent; the account is one
        // the assertions below expect to see two schools for.
        MainActivity main = Screens.login("wang", "wang123", false);
        Screens.mine(main);
        // The head teacher's rows and the switcher (two schools) come from the login answer.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_my_dianming).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_child).getVisibility());
        // Before any switch the switcher row shows the first school of the login answer.
        assertEquals("示例实验小学", text(main, R.id.tv_childname));

        click(main, R.id.ll_child);
        OrganizationChangeActivity schools = next(main, OrganizationChangeActivity.class);
        // Row 1 is the second of the two schools; picking it starts a new MainActivity, which is
        // checked instead of the old one.
        Screens.clickRow(schools, R.id.rcv_child, 1);
        MainActivity again = next(schools, MainActivity.class);
        Screens.mine(again);
        assertEquals("示例第二小学", text(again, R.id.tv_childname));
        // The roll-call row, visible for the first school, is hidden for the second, so its
        // visibility depends on the chosen school.
        assertEquals(View.GONE, again.findViewById(R.id.rl_my_dianming).getVisibility());
    }

    @Test
    public void parentSwitchesChildFromMine() throws Exception {
        // A parent login (true) leads first to the child picker, which must list both children
        // before its confirm button is pressed.
        Login login = Screens.loginScreen("13900000002", "zhang123", true);
        Select_ChildActivity first = next(login, Select_ChildActivity.class);
        Wait.waitFor(() -> ((android.support.v7.widget.RecyclerView) first.findViewById(R.id.rcv_child)).getChildCount() == 2);
        click(first, R.id.more);
        // The MainActivity is built with a controller that is kept, so that the later child switch
        // can deliver its intent to this same instance with newIntent instead of starting another
        // screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Screens.started(first)).setup();
        MainActivity main = controller.get();
        Screens.mine(main);
        assertEquals("张小明", text(main, R.id.tv_childname));

        click(main, R.id.ll_child);
        Select_ChildActivity choose = next(main, Select_ChildActivity.class);
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) choose.findViewById(R.id.rcv_child);
        Wait.waitFor(() -> rows.getChildCount() == 2);
        // The head image of row 1 selects the second child; the picker's more button then confirms
        // and starts the main screen again.
        rows.getChildAt(1).findViewById(R.id.civ_head).performClick();
        click(choose, R.id.more);
        // Main runs singleTask: the intent reaches the running screen, past its home's delayed refresh.
        controller.newIntent(Screens.started(choose)).pause().resume();
        // The two seconds on the main looper let the home's delayed refresh run, and
        // AppFlow.settle then lets the requests it started finish before Mine is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppFlow.settle();
        Screens.mine(main);
        assertEquals("张小红", text(main, R.id.tv_childname));
        // The home has reloaded for her class (二年级1班): one homework where her brother's class has two.
        ((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(0).performClick();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The fragment is looked up on every poll and checked for null first, because it may not
        // be attached yet when waiting starts; one item is her class's homework count.
        Wait.waitFor(() -> HomeLogin.homeList(main, XiaoYuanWorkListFragment.class) != null
                && HomeLogin.homeList(main, XiaoYuanWorkListFragment.class).getAdapter().getItemCount() == 1);
        // The refresh renews the tab labels without adding any, and the notice strip shows her notices only.
        ArrayList<View> labels = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches every view whose text contains the label, so a count of
        // exactly one shows the reload replaced the tabs rather than adding a second set.
        main.findViewById(R.id.tabs).findViewsWithText(labels, "推荐", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, labels.size());
        // Six seconds on the main looper let the notice strip move on; the second strip staying
        // empty shows only one notice belongs to her.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("关于端午节放假的通知", line(main, R.id.verical_tv_one));
        assertEquals("", line(main, R.id.verical_tv_two));
    }

    /**
     * Reads whichever TextView the TextSwitcher currently shows; String.valueOf turns its
     * CharSequence into a String, so an empty view compares equal to "".
     */
    private static String line(MainActivity main, int strip) {
        return String.valueOf(((TextView) ((TextSwitcher) main.findViewById(strip)).getCurrentView()).getText());
    }
}
