/*
 * Composes a school-style news item through the four steps and opens its preview. It checks that
 * the preview shows the title and body and that nothing is published yet. Confirming in the
 * preview finishes it, and its result is handed back to step four, which then publishes and
 * closes. The database checks before and after show the confirmation is what publishes.
 */
package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static rt.myschool.testsupport.Wait.waitFor;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rt.myschool.R;
import rt.myschool.server.PublishModule;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.news.SendNewsFirActivity;
import rt.myschool.ui.fabu.news.SendNewsFourActivity;
import rt.myschool.ui.fabu.news.SendNewsSecActivity;
import rt.myschool.ui.fabu.news.SendNewsThrActivity;
import rt.myschool.ui.fabu.news.YuLanActivity;

/** School style previewed before it is published, and published from the preview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class NewsPreviewTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void schoolStyleIsPublishedFromItsPreview() throws Exception {
        Flow.login("wang", "wang123", true);
        SendNewsFirActivity first = Flow.start(SendNewsFirActivity.class);
        Flow.click(first, R.id.ll_subject);
        RecyclerView types = (RecyclerView) Flow.dialog().findViewById(R.id.rcv_kemu);
        // Needs a second row because the school style is picked at position 1.
        waitFor(() -> types.getChildCount() > 1);
        types.getChildAt(1).performClick(); // school style
        Flow.settle();
        ((EditText) first.findViewById(R.id.et_title)).setText("Spring concert");
        Flow.click(first, R.id.next_step);
        SendNewsSecActivity second = Flow.next(first, SendNewsSecActivity.class);
        Flow.settle();
        Flow.click(second, R.id.next_step);
        SendNewsThrActivity third = Flow.next(second, SendNewsThrActivity.class);
        Flow.firstEditText(third.findViewById(R.id.richEditor)).setText("The choir sang.");
        Flow.click(third, R.id.next_step);
        SendNewsFourActivity four = Flow.next(third, SendNewsFourActivity.class);
        Flow.click(four, R.id.rl_click_pic);
        AppFlow.pickPhotos(four, "cover.jpg");

        Flow.click(four, R.id.btn_yulan);
        // The preview starts after the click's work completes; peek leaves the intent queued so
        // Flow.next can still take it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(four).peekNextStartedActivity() != null);
        YuLanActivity preview = Flow.next(four, YuLanActivity.class);
        assertEquals("Spring concert", ((TextView) preview.findViewById(R.id.tv_yulan_title)).getText().toString());
        RecyclerView blocks = Flow.rows(preview, R.id.rcv_yulan, 1);
        assertEquals("The choir sang.", ((TextView) Flow.row(blocks, 0).findViewById(R.id.tv_yulan)).getText().toString());
        // Opening the preview must not publish anything yet.
        assertEquals(0, PublishModule.published(server.server().db(), "1").size());

        Flow.click(preview, R.id.btn_finish);
        waitFor(preview::isFinishing);
        // Step four only sees the preview's result once it is delivered this way, with pause,
        // result and resume in that order.
        Flow.returnTo(preview, four);
        waitFor(four::isFinishing);
        // Exactly one item of type "1" exists after the return, so confirming in the preview is
        // what published it.
        assertEquals(1, PublishModule.published(server.server().db(), "1").size());
    }
}
