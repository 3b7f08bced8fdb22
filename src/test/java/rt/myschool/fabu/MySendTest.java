/*
 * Logs in as wang, sends a notice through the server API, and then walks from the Mine tab to "my
 * sent" and notice management. Along the way it checks the per-type counts, the order of the sent
 * list and the approval state each detail shows. The notice is sent before the Mine tab is opened,
 * so the counts it loads already include it.
 */
package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static rt.myschool.testsupport.Wait.waitFor;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.fabu.shenpi.DaiShenDetailActivity;
import rt.myschool.ui.wode.MySendActivity;
import rt.myschool.ui.wode.manage.Manage_NoticeActivity;

/** A teacher's own publications, seeded and new: counted in "my sent" and listed in the sent tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MySendTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void sentNoticeIsCountedAndListedWithItsApprovalState() throws Exception {
        MainActivity main = Flow.login("wang", "wang123", true);
        Flow.sendNotice("春游", "<p>动物园</p>", "1002");

        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_main_tabs);
        // As in the other tests, the last tab is treated as Mine.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        Flow.click(main, R.id.rl_my_fabu);
        MySendActivity mine = Flow.next(main, MySendActivity.class);
        TextView notices = (TextView) mine.findViewById(R.id.num_notice);
        // the new notice and wang's seeded items: two notices, a news item and two homework
        waitFor(() -> notices.getText().toString().equals("3"));
        assertEquals("1", ((TextView) mine.findViewById(R.id.num_news)).getText().toString());
        assertEquals("2", ((TextView) mine.findViewById(R.id.num_homework)).getText().toString());

        Flow.click(mine, R.id.ll_notice);
        Manage_NoticeActivity manage = Flow.next(mine, Manage_NoticeActivity.class);
        ViewPager pager = (ViewPager) manage.findViewById(R.id.view_pager);
        // Looks inside the pager's first page, so the all_recycle id is not resolved against
        // another page's list.
        RecyclerView sent = (RecyclerView) pager.getChildAt(0).findViewById(R.id.all_recycle);
        // getChildCount counts attached row views, not adapter items, so this waits until at least
        // three rows are laid out.
        waitFor(() -> sent.getAdapter() != null && sent.getChildCount() > 2);
        // The new notice must be listed above the seeded one.
        assertEquals("春游", ((TextView) sent.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("一年级1班家长会通知", ((TextView) sent.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        sent.getChildAt(0).performClick();
        DaiShenDetailActivity detail = Flow.next(manage, DaiShenDetailActivity.class);
        Flow.settle();
        assertEquals("李强", ((TextView) detail.findViewById(R.id.itemtv_name)).getText().toString());
        assertEquals("审核中", ((TextView) detail.findViewById(R.id.itemtv_zhuangtai)).getText().toString());
        // The first detail stays open; Flow.next takes the next unconsumed started intent, so each
        // row click yields its own detail screen.
        sent.getChildAt(1).performClick();
        DaiShenDetailActivity seeded = Flow.next(manage, DaiShenDetailActivity.class);
        Flow.settle();
        // The seeded notice shows the approved state, while the new one shows the pending state.
        assertEquals("审核通过", ((TextView) seeded.findViewById(R.id.itemtv_zhuangtai)).getText().toString());
    }
}
