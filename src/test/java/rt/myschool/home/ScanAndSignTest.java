/*
 * Drives two home-page flows of a logged-in parent under Robolectric, against the server held by
 * ServerRule. In the first, the back button starts the scanner for a result, and the test delivers
 * a scan result to the home page, then reads the toast. In the second, the more button opens the
 * sign-in screen. Its sign button marks today's calendar cell, and its own more button opens the
 * rules screen. HomeLogin logs in and builds the next started screen. The main looper is idled
 * wherever posted work must run before the next check.
 */
package rt.myschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.ScanQRCodeActivity;
import rt.myschool.ui.xiaoyuan.RuleActivity;
import rt.myschool.ui.xiaoyuan.SignActivity;

/** The home page's two corner buttons: scanning a code, and the sign-in calendar with its rules. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndSignTest {

    /**
     * JUnit creates a new test object for each test method, so each test gets its own ServerRule
     * instance.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void aScannedCodesContentIsShownOnTheHomePage() throws Exception {
        MainActivity main = HomeLogin.asParent("13900000001", "chen123").get();
        main.findViewById(R.id.back).performClick();
        // This is the request the home page made with startActivityForResult. Its intent is kept
        // so the result can be delivered back against that same request.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The capture screen comes up with its scanner; the camera is a device, so its answer is given here.
        assertNotNull(Robolectric.buildActivity(ScanQRCodeActivity.class, scan).setup().get()
                .findViewById(R.id.zxing_barcode_scanner));
        // SCAN_RESULT and SCAN_RESULT_FORMAT are the extras a ZXing capture activity puts in its
        // result. The home page therefore reads this text the way it would read a real scan.
        Intent answer = new Intent().putExtra("SCAN_RESULT", "http://example.org/class/11")
                .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, answer);
        // Idling runs whatever the result handler posted, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scanned: http://example.org/class/11", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todaysSignInIsMarkedOnTheCalendar() throws Exception {
        MainActivity main = HomeLogin.asParent("13900000001", "chen123").get();
        main.findViewById(R.id.more).performClick();
        SignActivity sign = HomeLogin.next(main, SignActivity.class).get();
        View button = sign.findViewById(R.id.ivbtn_sign_btn);
        button.performClick();
        assertEquals("已签到", ((TextView) sign.findViewById(R.id.tv_sign_btn)).getText().toString());
        // White text in today's cell is taken as the mark that the sign-in happened.
        assertEquals(Color.WHITE, today((ViewGroup) sign.findViewById(R.id.calendar)).getCurrentTextColor());

        // Runs the work the sign-in left on the main looper before the rules screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
        sign.findViewById(R.id.more).performClick();
        RuleActivity rules = HomeLogin.next(sign, RuleActivity.class).get();
        assertTrue(((TextView) rules.findViewById(R.id.tv_rule)).getText().toString().contains("每天可在首页的签到页面签到一次"));
    }

    /** The calendar's cell of today. */
    private static TextView today(ViewGroup calendar) {
        // Searches depth first and returns the first TextView whose text equals today's day of the
        // month, for example "7" on the 7th. Nested groups are searched before later siblings, so
        // a cell from a neighbouring month that shows the same number would match if it came
        // first. The method returns null when no cell matches.
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View child = calendar.getChildAt(i);
            if (child instanceof ViewGroup) {
                TextView cell = today((ViewGroup) child);
                if (cell != null) {
                    return cell;
                }
            } else if (child instanceof TextView && day.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
        }
        return null;
    }
}
