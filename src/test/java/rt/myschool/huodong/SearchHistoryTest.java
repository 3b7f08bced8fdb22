package rt.myschool.huodong;

import static org.junit.Assert.assertEquals;
import static rt.myschool.huodong.Screens.click;
import static rt.myschool.huodong.Screens.count;
import static rt.myschool.huodong.Screens.row;
import static rt.myschool.huodong.Screens.text;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.huodong.SearchResultActivity;

/** The coupon search history: newest first, a repeated search moves up instead of doubling, rows delete. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void theHistoryKeepsEachSearchOnceNewestFirstAndDeletesRows() throws Exception {
        Screens.loginParent("13900000001", "chen123");
        ActivityController<SearchResultActivity> screen = Robolectric.buildActivity(SearchResultActivity.class).setup();
        SearchResultActivity search = screen.get();
        EditText box = (EditText) search.findViewById(R.id.et_search);
        for (String text : new String[]{"美术", "钢琴", "美术"}) {
            box.setText(text);
            click(search, R.id.tv_search);
        }
        screen.pause().resume();
        RecyclerView history = (RecyclerView) search.findViewById(R.id.rcv_history);
        assertEquals(2, count(history));
        assertEquals("美术", text(row(history, 0), R.id.tv_search_content));
        assertEquals("钢琴", text(row(history, 1), R.id.tv_search_content));

        row(history, 0).findViewById(R.id.rl_delete).performClick();
        assertEquals(1, count(history));
        assertEquals("钢琴", text(row(history, 0), R.id.tv_search_content));
    }
}
