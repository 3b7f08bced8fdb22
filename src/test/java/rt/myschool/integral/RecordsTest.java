/*
 * Earns points in two ways, a daily sign-in and a post in a class circle, then checks how each
 * records list shows them and that the test server serves the rules page. The sign-in screen stays
 * open while the circle post is made from the main screen, and its records are opened afterwards.
 * So the sign-in list holds only the sign-in, while the My points list holds every kind. The rules
 * text is fetched over HTTP from the URL the web view loaded.
 */
package rt.myschool.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.banjiquan.BanJiQuanHomeActivity;
import rt.myschool.ui.banjiquan.SendBanJiQuanActivity;
import rt.myschool.ui.wode.integral.ConversionRecordActivity;
import rt.myschool.ui.wode.integral.MyIntegralActivity;
import rt.myschool.ui.wode.integral.SignActivity;
import rt.myschool.ui.xiaoyuan.BannerWebActivity;

/** The records of My points and of the sign-in page after a sign-in and a circle post; the rules page. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void theRecordsShowTheSignInAndTheTask() throws Exception {
        MainActivity main = Screens.login("wang", "wang123");
        View mine = Screens.tab(main, -1);
        Screens.click(mine.findViewById(R.id.ll_sign));
        SignActivity sign = Screens.next(main, SignActivity.class);
        // Waits until the sign-in screen shows its sign-in row before leaving that screen open in
        // the background.
        Wait.waitFor(() -> sign.findViewById(R.id.ll_sign).getVisibility() == View.VISIBLE);

        // a post in the class circle does the circle task
        View circles = Screens.tab(main, 1);
        // Tab index 1 is the class circle list; the circle is chosen by the class name its row
        // shows.
        Screens.click(Screens.row(circles, R.id.rcv_banjiquan, "一年级1班"));
        BanJiQuanHomeActivity circle = Screens.next(main, BanJiQuanHomeActivity.class);
        Screens.click(circle.findViewById(R.id.more));
        SendBanJiQuanActivity post = Screens.next(circle, SendBanJiQuanActivity.class);
        ((EditText) post.findViewById(R.id.send_content)).setText("运动会的照片");
        Screens.click(post.findViewById(R.id.more));
        // The post screen finishes itself once the post is sent.
        Wait.waitFor(post::isFinishing);

        // The sign-in screen is still open, so its own records button is used.
        Screens.click(sign.findViewById(R.id.more));
        ConversionRecordActivity signIns = Screens.next(sign, ConversionRecordActivity.class);
        List<List<String>> rows = Screens.rows(signIns.getWindow().getDecorView(), R.id.rcv_manage);
        assertEquals(1, rows.size());
        // Fields 0 and 2 of a row are its title and point change, because visible texts are read
        // in layout order.
        assertEquals(Arrays.asList("签到", "+5"), Arrays.asList(rows.get(0).get(0), rows.get(0).get(2)));

        Screens.tab(main, -1);
        Screens.click(mine.findViewById(R.id.ll_teacher_jifen));
        MyIntegralActivity points = Screens.next(main, MyIntegralActivity.class);
        Screens.click(points.findViewById(R.id.ll_jifen_detail));
        ConversionRecordActivity earned = Screens.next(points, ConversionRecordActivity.class);
        rows = Screens.rows(earned.getWindow().getDecorView(), R.id.rcv_manage);
        // Three rows, newest first: the circle post, made after the sign-in, comes before it, and
        // the opening bonus comes last.
        assertEquals(3, rows.size());
        assertEquals(Arrays.asList("发一条班级圈动态", "+5"), Arrays.asList(rows.get(0).get(0), rows.get(0).get(2)));
        assertEquals(Arrays.asList("签到", "+5"), Arrays.asList(rows.get(1).get(0), rows.get(1).get(2)));
        assertEquals(Arrays.asList("开学奖励", "+1200"), Arrays.asList(rows.get(2).get(0), rows.get(2).get(2)));

        Screens.click(points.findViewById(R.id.ll_jifen_rule));
        BannerWebActivity rules = Screens.next(points, BannerWebActivity.class);
        String url = shadowOf((WebView) rules.findViewById(R.id.web)).getLastLoadedUrl();
        // The loaded URL must lie under the test server's base URL, so the page can be fetched
        // from it below.
        assertTrue(url, url.startsWith(server.server().url()));
        // The \A delimiter matches only the start of the input, so next() returns the whole
        // response body as one token.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("第1周每天5分，第7天12分") && page.contains("发一条班级圈动态：5分"));
    }
}
