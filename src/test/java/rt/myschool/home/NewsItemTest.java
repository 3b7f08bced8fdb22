/*
 * Opens the newest item from a parent's home news list and checks liking, unliking and commenting
 * in NewsInfoActivity against the test server. Pages.load fetches the page the WebView was told to
 * load and runs the page's onload call on the screen's bridge, standing in for the real WebView.
 * The like counter goes up on one tap and back down on the next. An empty comment is refused with
 * a toast, and a real comment raises the comment count to 3. Rebuilding the screen from the same
 * intent shows that the comment and its count were stored on the server.
 */
package rt.myschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.ui.xiaoyuan.XiaoYuanNewsListFragment;

/** Reading a news item from the home list: like and unlike it, comment on it, and an empty comment. */
@RunWith(RobolectricTestRunner.class)
public class NewsItemTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Reads the text of a TextView on the news screen by id, used for both counters.
     */
    private static String text(NewsInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewsItemIsLikedOnceAndUnlikedAndKeepsItsCommentButNotAnEmptyOne() throws Exception {
        final MainActivity main = HomeLogin.asParent("13900000002", "zhang123").get();
        Wait.waitFor(() -> HomeLogin.homeList(main, XiaoYuanNewsListFragment.class) != null
                && HomeLogin.homeList(main, XiaoYuanNewsListFragment.class).getAdapter().getItemCount() > 0);
        // The home list must be laid out before getChildAt(0) returns the first row to click.
        RecyclerView news = HomeLogin.laidOut(HomeLogin.homeList(main, XiaoYuanNewsListFragment.class));
        // The newest news: 我校举行春季运动会, liked once and commented twice before.
        news.getChildAt(0).performClick();
        final NewsInfoActivity item = HomeLogin.next(main, NewsInfoActivity.class).get();
        // The intent is kept so the same item can be opened again at the end.
        Intent opened = item.getIntent();
        assertTrue(Pages.load((WebView) item.findViewById(R.id.detail_web)).contains("我校举行春季运动会"));
        // The counters start at 1 like and 2 comments, as the fixture gives this item.
        Wait.waitFor(() -> text(item, R.id.tv_zannum).equals("1") && text(item, R.id.tv_commentnum).equals("2"));

        item.findViewById(R.id.iv_zan).performClick();
        Wait.waitFor(() -> text(item, R.id.tv_zannum).equals("2"));
        // A second tap on the like icon undoes the first, taking the count from 2 back to 1.
        item.findViewById(R.id.iv_zan).performClick();
        Wait.waitFor(() -> text(item, R.id.tv_zannum).equals("1"));

        EditText comment = (EditText) item.findViewById(R.id.etnews);
        // onEditorAction with IME_ACTION_SEND submits the box the way the keyboard's send key
        // would, here with nothing typed.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        comment.setText("运动会真精彩");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The real comment takes the count from 2 to 3.
        Wait.waitFor(() -> text(item, R.id.tv_commentnum).equals("3"));

        // Opened again, the page lists the comment and the counter keeps it.
        final NewsInfoActivity again = Robolectric.buildActivity(NewsInfoActivity.class, opened).setup().get();
        // The new screen's page, fetched again from the server, must contain the new comment text.
        assertTrue(Pages.load((WebView) again.findViewById(R.id.detail_web)).contains("运动会真精彩"));
        Wait.waitFor(() -> text(again, R.id.tv_commentnum).equals("3"));
    }
}
