/*
 * A parent opens the coupon screen from the Activities tab. The search results screen is built
 * from an intent carrying the search text. The first result is received on CheckReceiveActivity.
 * The test then waits for the receive button to become disabled, for the still-open results list
 * to show the row as received, and for a fresh check screen built from the same intent to show it
 * as received with its button disabled.
 */
package rt.myschool.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static rt.myschool.huodong.Screens.click;
import static rt.myschool.huodong.Screens.count;
import static rt.myschool.huodong.Screens.open;
import static rt.myschool.huodong.Screens.row;
import static rt.myschool.huodong.Screens.text;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.testsupport.Wait.waitFor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.huodong.CheckReceiveActivity;
import rt.myschool.ui.huodong.CouponSearchResultActivity;
import rt.myschool.ui.huodong.CourseReceiveActivity;

/** Job I2: coupons found by name are received once. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void aParentFindsAVoucherByNameReceivesItOnceAndSeesItReceived() throws Exception {
        MainActivity main = Screens.loginParent("13900000001", "chen123");
        Screens.tab(main, R.string.main_tab_activities);
        click(main, R.id.huodong_iv);
        CourseReceiveActivity coupons = open(main, CourseReceiveActivity.class);
        // The search box starts nothing; the search results, which nothing in the app starts, open by their intent.
        click(coupons, R.id.ethuodong);
        // A null next activity means the tap on ethuodong started no screen.
        assertNull(shadowOf(coupons).getNextStartedActivity());
        Intent search = new Intent(coupons, CouponSearchResultActivity.class).putExtra("search", "美术");
        CouponSearchResultActivity results = Robolectric.buildActivity(CouponSearchResultActivity.class, search).setup().get();
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.rcv);
        // Results arrive in the background, so rows are read only after at least one is counted.
        waitFor(() -> count(list) > 0);
        View coupon = row(list, 0);
        assertEquals("少儿创意美术体验课", text(coupon, R.id.tv_title));
        assertEquals(results.getString(R.string.get_coupon), text(coupon, R.id.tv_give));

        coupon.findViewById(R.id.tv_give).performClick();
        CheckReceiveActivity check = open(results, CheckReceiveActivity.class);
        // A non-empty name shows the coupon's details have loaded before receive is tapped.
        waitFor(() -> text(check, R.id.tv_name).length() > 0);
        click(check, R.id.btn_receive);
        // The disabled button is taken as the sign that the receive call has finished.
        waitFor(() -> !check.findViewById(R.id.btn_receive).isEnabled());

        // The results reload on the change and show it received; opened again, it cannot be received.
        waitFor(() -> text(row(list, 0), R.id.tv_give).equals(results.getString(R.string.already_get)));
        // Reusing check's intent opens the same coupon in a new screen, whose state must show it
        // as already received.
        CheckReceiveActivity again = Robolectric.buildActivity(CheckReceiveActivity.class, check.getIntent()).setup().get();
        waitFor(() -> text(again, R.id.btn_receive).equals(again.getString(R.string.already_get)));
        assertFalse(again.findViewById(R.id.btn_receive).isEnabled());
    }
}
