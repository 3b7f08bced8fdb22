/*
 * A logged-in parent switches to the Activities tab and walks from a course-type entry to an
 * institution list, then a shop, one of its courses and one of its teachers. Each step takes row 0
 * and gets the next screen with Screens.open. A second test builds a shop screen straight from an
 * intent carrying storeId, opens its reviews, and checks their order and rating.
 */
package rt.myschool.huodong;

import static org.junit.Assert.assertEquals;
import static rt.myschool.huodong.Screens.count;
import static rt.myschool.huodong.Screens.open;
import static rt.myschool.huodong.Screens.text;
import static rt.myschool.testsupport.Wait.waitFor;
import static rt.myschool.huodong.Screens.row;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.huodong.JiGouListActivity;
import rt.myschool.ui.huodong.KeChengDetailActivity;
import rt.myschool.ui.huodong.ShopActivity;
import rt.myschool.ui.huodong.ShopCommentActivity;
import rt.myschool.ui.huodong.TeacherDetailActivity;
import rt.myschool.widget.ratingbar.ProperRatingBar;

/** Job I1: a parent browses the Activities tab down to a shop, its courses, teachers and reviews. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTabTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void aParentOpensACourseTypeAnInstitutionAShopACourseAndATeacher() throws Exception {
        MainActivity main = Screens.loginParent("13900000001", "chen123");
        Screens.tab(main, R.string.main_tab_activities);

        // ll_wudao is the course-type entry tapped. From here on, row 0 of each list is always the
        // one followed.
        main.findViewById(R.id.ll_wudao).performClick();
        JiGouListActivity list = open(main, JiGouListActivity.class);

        row((RecyclerView) list.findViewById(R.id.rcv_jigou), 0).performClick();
        ShopActivity shop = open(list, ShopActivity.class);

        row((RecyclerView) shop.findViewById(R.id.shop_rcv), 0).performClick();
        // Both the course and the teacher are opened from the same shop screen, so its teacher
        // list is used after the course screen has been started.
        open(shop, KeChengDetailActivity.class);
        row((RecyclerView) shop.findViewById(R.id.rcv_teacher), 0).performClick();
        open(shop, TeacherDetailActivity.class);
    }

    @Test
    public void aShopPageOpenedForAShopListsItsReviewsNewestFirst() throws Exception {
        MainActivity main = Screens.loginParent("13900000001", "chen123");
        // The store web page's shop link opens the shop page with the shop's id.
        Intent intent = new Intent(main, ShopActivity.class).putExtra("storeId", "5001");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        Screens.click(shop, R.id.tv_more_comment);
        ShopCommentActivity comments = open(shop, ShopCommentActivity.class);
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.rcv);
        // Waits until both reviews have loaded. They must be listed as 小明妈妈 first with a rating of
        // 4, then 小华爸爸.
        waitFor(() -> count(list) == 2);
        assertEquals("小明妈妈", text(row(list, 0), R.id.tv_name));
        assertEquals(4, ((ProperRatingBar) row(list, 0).findViewById(R.id.lowerRatingBar)).getRating());
        assertEquals("小华爸爸", text(row(list, 1), R.id.tv_name));
    }
}
