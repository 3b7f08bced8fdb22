/*
 * Drives the four-step news composer and saves the result as a draft at the last step. It then
 * opens that draft from the drafts tab of news management, edits it through the same four steps
 * and publishes it. The database checks show one publication in all, so publishing the draft does
 * not leave a second record. The second test checks that the save-to-drafts question survives a
 * recreate, as on rotation, and still saves.
 */
package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static rt.myschool.testsupport.Wait.waitFor;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rt.myschool.R;
import rt.myschool.server.Db;
import rt.myschool.server.PublishModule;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.news.SendNewsFirActivity;
import rt.myschool.ui.fabu.news.SendNewsFourActivity;
import rt.myschool.ui.fabu.news.SendNewsSecActivity;
import rt.myschool.ui.fabu.news.SendNewsThrActivity;
import rt.myschool.ui.fabu.shenpi.DaiShenDetailActivity;
import rt.myschool.ui.wode.manage.Manage_NewsActivity;

/** News saved as a draft shows under drafts and is published from there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class NewsDraftTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void newsSavedAsDraftIsPublishedFromTheDrafts() throws Exception {
        Flow.login("li", "li123", true);
        SendNewsFirActivity first = Flow.start(SendNewsFirActivity.class);
        // Opens a dialog whose rcv_kemu list offers the news types.
        Flow.click(first, R.id.ll_subject);
        RecyclerView types = (RecyclerView) Flow.dialog().findViewById(R.id.rcv_kemu);
        // The type list fills after the dialog shows, so the test waits for a row before reading
        // it.
        waitFor(() -> types.getChildCount() > 0);
        // the sheet names the type as the lists do
        assertEquals("校园新闻", ((TextView) types.getChildAt(0).findViewById(R.id.tv_keumu)).getText().toString());
        types.getChildAt(0).performClick();
        Flow.settle();
        ((EditText) first.findViewById(R.id.et_title)).setText("Book fair");
        Flow.click(first, R.id.next_step);
        SendNewsSecActivity second = Flow.next(first, SendNewsSecActivity.class);
        Flow.settle();
        Flow.click(second, R.id.next_step);
        SendNewsThrActivity third = Flow.next(second, SendNewsThrActivity.class);
        // The rich editor is a container, so its first EditText is found by searching the view
        // tree.
        Flow.firstEditText(third.findViewById(R.id.richEditor)).setText("On Friday in the hall.");
        Flow.click(third, R.id.next_step);
        SendNewsFourActivity four = Flow.next(third, SendNewsFourActivity.class);

        Flow.click(four, R.id.rl_click_pic);
        // The cover photo is chosen through AppFlow.pickPhotos after the picture row is clicked.
        AppFlow.pickPhotos(four, "cover.jpg");
        Flow.click(four, R.id.more);
        // The save button is found by the string resource rather than a literal, so it matches
        // whatever text the app shows.
        Flow.clickText(Flow.dialog(), four.getString(R.string.widget_save));
        // Finishing the fourth step is the sign that the draft was saved.
        waitFor(four::isFinishing);

        Manage_NewsActivity manage = Flow.start(Manage_NewsActivity.class);
        ViewPager pager = (ViewPager) manage.findViewById(R.id.view_pager);
        // Page 1 is the drafts tab, and pager.getChildAt(1) assumes the pager's children are in
        // page order.
        pager.setCurrentItem(1);
        RecyclerView drafts = (RecyclerView) pager.getChildAt(1).findViewById(R.id.all_recycle);
        waitFor(() -> drafts.getAdapter() != null && drafts.getChildCount() > 0);
        drafts.getChildAt(0).performClick();
        DaiShenDetailActivity draft = Flow.next(manage, DaiShenDetailActivity.class);
        Flow.settle();
        Flow.click(draft, R.id.tv_more); // edit

        // Editing reopens the composer at its first step, seeded from the draft.
        SendNewsFirActivity again = Flow.next(draft, SendNewsFirActivity.class);
        Flow.settle();
        Flow.click(again, R.id.next_step);
        SendNewsSecActivity again2 = Flow.next(again, SendNewsSecActivity.class);
        Flow.settle();
        Flow.click(again2, R.id.next_step);
        SendNewsThrActivity again3 = Flow.next(again2, SendNewsThrActivity.class);
        // The editor fills in the saved body asynchronously and may not have an EditText at first,
        // so the test waits for both.
        waitFor(() -> {
            EditText text = Flow.firstEditText(again3.findViewById(R.id.richEditor));
            return text != null && text.getText().toString().contains("Friday");
        });
        Flow.click(again3, R.id.next_step);
        SendNewsFourActivity again4 = Flow.next(again3, SendNewsFourActivity.class);
        // btn_finish publishes rather than saving a draft.
        Flow.click(again4, R.id.btn_finish);
        waitFor(again4::isFinishing);

        Db db = server.server().db();
        assertEquals(1, PublishModule.published(db, "2").size());
        assertEquals("Book fair", PublishModule.published(db, "2").get(0).title);
        // A single publication overall shows that the draft became the published item instead of
        // being copied.
        assertEquals(1, PublishModule.publications(db).size());
    }

    @Test
    public void theDraftQuestionIsAskedAgainAfterARotationAndStillSaves() throws Exception {
        Flow.login("li", "li123", true);
        // Opens step four directly with the extras the earlier steps would pass, skipping the
        // composer.
        SendNewsFourActivity four = Flow.open(new Intent(RuntimeEnvironment.getApplication(), SendNewsFourActivity.class)
                .putExtra("newsType", "2").putExtra("newsTitle", "Book fair")
                .putExtra("newString", "On Friday in the hall.").putExtra("titleImgUrl", "cover.jpg"),
                SendNewsFourActivity.class);
        Flow.click(four, R.id.more);
        // Flow.recreate saves the state and builds a new activity; the test must use the returned
        // one from here on.
        SendNewsFourActivity rotated = Flow.recreate(four);
        // The question comes back as a fragment restored under its tag, not as a new dialog from
        // the click.
        DialogFragment drafts = (DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("DraftsDialog");
        assertEquals("是否将这条新闻保存到草稿箱？",
                ((TextView) ((ViewGroup) drafts.getView()).getChildAt(0)).getText().toString());
        // The save button is searched inside the restored fragment's view, so the click acts on
        // the recreated screen.
        Flow.clickText(drafts.getView(), rotated.getString(R.string.widget_save));
        waitFor(rotated::isFinishing);
    }
}
