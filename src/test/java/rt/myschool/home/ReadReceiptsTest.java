/*
 * A parent opens a class notice from the notice list and loads its page. Then the teacher account
 * "wang" opens the same notice from the notices page of his home tab. His page must report one
 * reader and one non-reader. Its read-receipts link, passed to the WebView's client, opens
 * MessageJieShouRenActivity, whose read and unread lists each name one parent. The helper row lays
 * a list out and returns the first row whose chosen text view contains the given text, failing the
 * test if none does.
 */
package rt.myschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.wode.MessageJieShouRenActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.ui.xiaoyuan.NoticeListActivity;
import rt.myschool.ui.xiaoyuan.XiaoYuanNewsListFragment;

/** A parent reads a notice; its author, a teacher, then sees who has read it and who has not. */
@RunWith(RobolectricTestRunner.class)
public class ReadReceiptsTest {
    /**
     * Title of the notice both the parent and the teacher open.
     */
    private static final String NOTICE = "一年级1班家长会通知";

    @Rule
    public final ServerRule server = new ServerRule();

    /** The row of the list whose tv_id shows the text. */
    private static View row(RecyclerView list, int textId, String text) {
        // Laying the list out first makes its rows exist as child views to search.
        HomeLogin.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(textId);
            // The match uses contains, so a row whose text has more around the title still
            // matches.
            if (t != null && t.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void theTeacherSeesWhichParentsHaveReadHisNotice() throws Exception {
        MainActivity parent = HomeLogin.asParent("13900000001", "chen123").get();
        parent.findViewById(R.id.ll_notice).performClick();
        final NoticeListActivity notices = HomeLogin.next(parent, NoticeListActivity.class).get();
        final RecyclerView rows = (RecyclerView) notices.findViewById(R.id.rcv_list);
        Wait.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        row(rows, R.id.tv_content, NOTICE).performClick();
        NewsInfoActivity read = HomeLogin.next(notices, NewsInfoActivity.class).get();
        // The parent's page is loaded before the teacher logs in, and the teacher's page later
        // counts one reader.
        Pages.load((WebView) read.findViewById(R.id.detail_web));

        // The teacher finds his notice in the notices page of his home tab.
        final MainActivity teacher = HomeLogin.asTeacher("wang", "wang123").get();
        ((ViewPager) teacher.findViewById(R.id.viewpager)).setCurrentItem(1);
        // TYPE_NOTICE picks the notices page among fragments of the same class, and homeList stays
        // null until that page is shown after setCurrentItem(1).
        Wait.waitFor(() -> {
            RecyclerView mine = HomeLogin.homeList(teacher, XiaoYuanNewsListFragment.class, XiaoYuanNewsListFragment.TYPE_NOTICE);
            return mine != null && mine.getAdapter().getItemCount() > 0;
        });
        RecyclerView mine = HomeLogin.homeList(teacher, XiaoYuanNewsListFragment.class, XiaoYuanNewsListFragment.TYPE_NOTICE);
        row(mine, R.id.tv_xioayuan_title, NOTICE).performClick();
        NewsInfoActivity own = HomeLogin.next(teacher, NewsInfoActivity.class).get();
        WebView web = (WebView) own.findViewById(R.id.detail_web);
        String page = Pages.load(web);
        assertTrue(page.contains("已读 1 人 · 未读 1 人"));
        // The page's read-receipts link, tapped.
        String link = page.replaceAll("(?s).*<a href=\"([^\"]*version/download.html)\".*", "$1");
        // A true return means the screen's WebViewClient handled the link itself, which starts the
        // receipts screen checked next.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));

        final MessageJieShouRenActivity receipts = HomeLogin.next(own, MessageJieShouRenActivity.class).get();
        final RecyclerView readers = (RecyclerView) receipts.findViewById(R.id.rcv_read);
        // The read list must hold exactly one parent, matching the one reader the page reported.
        Wait.waitFor(() -> readers.getAdapter().getItemCount() == 1);
        assertEquals("小华爸爸", ((TextView) HomeLogin.laidOut(readers).getChildAt(0).findViewById(R.id.tv_bookgriend_name)).getText().toString());
        // The unread list is laid out too before its first row is read.
        RecyclerView unread = HomeLogin.laidOut((RecyclerView) receipts.findViewById(R.id.rcv_noread));
        assertEquals("小明妈妈", ((TextView) unread.getChildAt(0).findViewById(R.id.tv_bookgriend_name)).getText().toString());
    }
}
