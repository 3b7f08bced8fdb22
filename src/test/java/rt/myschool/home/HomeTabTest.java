/*
 * Logs a parent in through HomeLogin and checks the home tab built from the test server's data. It
 * checks the banner pager's two pages, the current line of each of the two notice switchers, and
 * the two tab lists with two items each. It then taps the first banner page and checks that
 * BannerWebActivity loads the banner page from this test server. Last, it taps the notice strip,
 * which opens NoticeListActivity, whose first row must be the class notice.
 */
package rt.myschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.xiaoyuan.BannerWebActivity;
import rt.myschool.ui.xiaoyuan.NoticeListActivity;
import rt.myschool.ui.xiaoyuan.XiaoYuanNewsListFragment;
import rt.myschool.ui.xiaoyuan.XiaoYuanWorkListFragment;

/** A parent's home tab: banner, notice strip, both tab lists, and what the banner and the strip open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * A TextSwitcher shows one child at a time, so the line on screen is the text of
     * getCurrentView.
     */
    private static String line(View strip) {
        View current = ((TextSwitcher) strip).getCurrentView();
        return String.valueOf(((TextView) current).getText());
    }

    @Test
    public void aParentsHomeShowsBannerNoticesAndBothListsAndOpensTheNoticeList() throws Exception {
        final MainActivity main = HomeLogin.asParent("13900000001", "chen123").get();
        final ViewGroup banner = (ViewGroup) main.findViewById(R.id.xiaoyuan_banenr);
        // The banner pager gets its adapter only once its data arrives, so the count is read after
        // this wait.
        Wait.waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Line one holds the school notices (type 3), line two the others.
        assertEquals("关于端午节放假的通知", line(main.findViewById(R.id.verical_tv_one)));
        assertEquals("一年级1班家长会通知", line(main.findViewById(R.id.verical_tv_two)));

        // homeList returns null until the page's fragment has a view, so each wait checks for null
        // before reading the item count.
        Wait.waitFor(() -> HomeLogin.homeList(main, XiaoYuanNewsListFragment.class) != null
                && HomeLogin.homeList(main, XiaoYuanNewsListFragment.class).getAdapter().getItemCount() == 2);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        Wait.waitFor(() -> HomeLogin.homeList(main, XiaoYuanWorkListFragment.class) != null
                && HomeLogin.homeList(main, XiaoYuanWorkListFragment.class).getAdapter().getItemCount() == 2);

        // A banner with a link opens its page, from this machine's server.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        pages.getChildAt(0).performClick();
        WebView web = (WebView) HomeLogin.next(main, BannerWebActivity.class).get().findViewById(R.id.web);
        // The check is only that the URL starts with this test server's address and the banner
        // path, so anything after the path is allowed.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.server().url() + "h5/banner.html"));

        main.findViewById(R.id.ll_notice).performClick();
        final NoticeListActivity notices = HomeLogin.next(main, NoticeListActivity.class).get();
        final RecyclerView rows = (RecyclerView) notices.findViewById(R.id.rcv_list);
        Wait.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The list must be laid out before getChildAt can return a row view to read.
        assertEquals("一年级1班家长会通知", ((TextView) HomeLogin.laidOut(rows).getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
