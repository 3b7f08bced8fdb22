/*
 * Shows a parent's orders on MyOrderActivity's pager: all orders, then the to-use and to-review
 * pages, each reached through page. The to-review order is opened, and on AppraiseActivity it gets
 * four stars and a text review. The test pauses and resumes the detail screen before waiting for
 * its button to change to see-review. That button opens the saved review, whose text and rating
 * are checked.
 */
package rt.myschool.huodong;

import static org.junit.Assert.assertEquals;
import static rt.myschool.huodong.Screens.click;
import static rt.myschool.huodong.Screens.count;
import static rt.myschool.huodong.Screens.open;
import static rt.myschool.huodong.Screens.row;
import static rt.myschool.huodong.Screens.text;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.testsupport.Wait.waitFor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.wode.AppraiseActivity;
import rt.myschool.ui.wode.AppraiseDetailActivity;
import rt.myschool.ui.wode.MyOrderActivity;
import rt.myschool.ui.wode.MyOrderDetailActivity;
import rt.myschool.widget.ratingbar.ProperRatingBar;

/** Job I3: my orders by state, an order's detail, and its review. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void theOrdersAreListedByStateAndAUsedOneIsReviewed() throws Exception {
        MainActivity main = Screens.loginParent("13900000001", "chen123");
        // The Mine page's orders row (first commit: always hidden) starts this screen.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent(main, MyOrderActivity.class)).setup().get();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.myorder_viewpager);

        RecyclerView all = page(orders, pager, 0);
        // Each page's rows load in the background, so the count is awaited before any row is read.
        waitFor(() -> count(all) == 3);
        assertEquals("国画入门体验课", text(row(all, 0), R.id.tv_name));
        assertEquals(orders.getString(R.string.order_reviewed), text(row(all, 0), R.id.tv_state));
        assertEquals(orders.getString(R.string.order_to_review), text(row(all, 1), R.id.tv_state));
        assertEquals(orders.getString(R.string.order_to_use), text(row(all, 2), R.id.tv_state));
        RecyclerView toUse = page(orders, pager, 1);
        waitFor(() -> count(toUse) == 1);
        assertEquals("少儿拉丁舞体验课", text(row(toUse, 0), R.id.tv_name));
        RecyclerView toReview = page(orders, pager, 2);
        waitFor(() -> count(toReview) == 1);
        assertEquals("钢琴启蒙体验课", text(row(toReview, 0), R.id.tv_name));

        row(toReview, 0).performClick();
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        // The detail is built from the intent the row tap started. The controller is kept for the
        // pause and resume later on.
        ActivityController<MyOrderDetailActivity> detailScreen = Robolectric.buildActivity(MyOrderDetailActivity.class, detailIntent).setup();
        MyOrderDetailActivity detail = detailScreen.get();
        waitFor(() -> text(detail, R.id.to_appraise).equals(detail.getString(R.string.order_write_review)));
        assertEquals("钢琴启蒙体验课", text(detail, R.id.tv_name));

        click(detail, R.id.to_appraise);
        AppraiseActivity appraise = open(detail, AppraiseActivity.class);
        ProperRatingBar stars = (ProperRatingBar) appraise.findViewById(R.id.lowerRatingBar);
        // Clicking the rating bar's child at index 3, the fourth star, gives the rating of 4 that
        // the review screen later reports.
        stars.getChildAt(3).performClick();
        ((EditText) appraise.findViewById(R.id.et_pingjia)).setText("孩子很喜欢钢琴课");
        click(appraise, R.id.more);
        // The appraise screen finishing is taken as the review having been submitted.
        waitFor(appraise::isFinishing);

        // Back on the detail, the order shows its review.
        detailScreen.pause().resume();
        waitFor(() -> text(detail, R.id.to_appraise).equals(detail.getString(R.string.order_see_review)));
        click(detail, R.id.to_appraise);
        AppraiseDetailActivity review = open(detail, AppraiseDetailActivity.class);
        waitFor(() -> text(review, R.id.tv_content).equals("孩子很喜欢钢琴课"));
        assertEquals(4, ((ProperRatingBar) review.findViewById(R.id.lowerRatingBar)).getRating());
    }

    /** The list of the pager's page at that position, once shown. */
    private static RecyclerView page(MyOrderActivity orders, ViewPager pager, int position) {
        // Switches without animation, then idles so the pager can attach the fragment for that
        // position.
        pager.setCurrentItem(position, false);
        Screens.idle();
        // FragmentPagerAdapter tags each page as "android:switcher:" followed by the pager id and
        // the position. For example, position 2 of a pager with id 42 is android:switcher:42:2. A
        // page not yet created gives null, and getView on it then throws.
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return (RecyclerView) page.getView().findViewById(R.id.rcv);
    }
}
