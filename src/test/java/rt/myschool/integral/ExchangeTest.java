/*
 * Drives the points-to-phone-credit exchange end to end under Robolectric. Each test logs a
 * teacher in, opens My points from the Mine tab, waits for its balance, then opens the exchange
 * screen. One test enters a wrong and then a right login password and follows the deduction into
 * the balance and the records list. The other picks an amount the balance cannot cover and checks
 * that the refusal comes before any password dialog. Screens are started through Screens, so the
 * shared static map of open screens can end them after each test.
 */
package rt.myschool.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.wode.integral.ConversionFeeActivity;
import rt.myschool.ui.wode.integral.ConversionRecordActivity;
import rt.myschool.ui.wode.integral.MyIntegralActivity;
import rt.myschool.widget.dialog.AlertView;

/** Points to phone credit: My points ▸ exchange, the login password asked for, the records. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void close() {
        // Screens keeps open screens in a static map that outlives a test, so each test ends them
        // here, newest first, and empties the map before the next test logs in.
        Screens.closeAll();
    }

    /** My points of the teacher logged in, once its balance is shown. */
    private static MyIntegralActivity myPoints(String name, String password, String balance) throws Exception {
        MainActivity main = Screens.login(name, password);
        // A tab index of -1 counts from the end, so this taps the last tab, Mine, and searches the
        // fragment it shows.
        Screens.click(Screens.tab(main, -1).findViewById(R.id.ll_teacher_jifen));
        MyIntegralActivity points = Screens.next(main, MyIntegralActivity.class);
        // The balance arrives after the screen is built, so this polls for it instead of reading
        // it once.
        Screens.shows(points.getWindow().getDecorView(), R.id.tv_jifennum, balance);
        return points;
    }

    /** Taps Exchange, types the password into the dialog that asks for it and confirms. */
    private static void exchange(ConversionFeeActivity fee, String password) {
        Screens.click(fee.findViewById(R.id.btn_conversion));
        // The password dialog must be the most recently shown dialog; the cast fails the test if
        // the tap showed some other kind of dialog.
        AlertView ask = (AlertView) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ((EditText) ask.findViewById(R.id.et_pass)).setText(password);
        // The confirm button is found by its label in the dialog's own window, searched
        // depth-first.
        Screens.click(find(ask.getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first search, in child order, for the first view whose text is exactly the given one;
     * buttons count because they are text views. Returns null when nothing matches, and the click
     * that uses it then fails.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theWrongPasswordIsRefusedAndTheRightOneTakesThePointsOffIntoTheRecords() throws Exception {
        // wang: 1200 points, and 5 for opening My points (the day's sign-in)
        MyIntegralActivity points = myPoints("wang", "wang123", "1205");
        Screens.click(points.findViewById(R.id.tv_conversion));
        ConversionFeeActivity fee = Screens.next(points, ConversionFeeActivity.class);
        // The exchange screen fills in the account's phone number and starts at the 500-point
        // amount.
        assertEquals("13800000001", ((TextView) fee.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("需消耗500积分，详情请看", ((TextView) fee.findViewById(R.id.tv_consume)).getText().toString());

        exchange(fee, "wang124");
        // The wrong password is refused with a toast, and the same screen is then used again for
        // the right one.
        Screens.toast("登录密码错误");
        // The right password takes 500 points: 1205 − 500 = 705, the balance awaited below.
        exchange(fee, "wang123");
        // Success shows as a dialog fragment tagged IntegralDialog, added after the server
        // replies, so the test polls for it before reading its title.
        Wait.waitFor(() -> fee.getSupportFragmentManager().findFragmentByTag("IntegralDialog") != null);
        DialogFragment done = (DialogFragment) fee.getSupportFragmentManager().findFragmentByTag("IntegralDialog");
        assertEquals("兑换成功", ((TextView) done.getView().findViewById(R.id.tv_title)).getText().toString());

        // My points hears of the exchange and shows the new balance
        Screens.shows(points.getWindow().getDecorView(), R.id.tv_jifennum, "705");
        Screens.click(points.findViewById(R.id.ll_jifen_record));
        ConversionRecordActivity records = Screens.next(points, ConversionRecordActivity.class);
        View list = records.getWindow().getDecorView();
        // A row's texts are its visible text views in layout order, so index 0 is the item and
        // index 2 the point change; a single row means the refused attempt recorded nothing.
        assertEquals(1, Screens.rows(list, R.id.rcv_manage).size());
        assertEquals("50元话费", Screens.rows(list, R.id.rcv_manage).get(0).get(0));
        assertEquals("-500", Screens.rows(list, R.id.rcv_manage).get(0).get(2));
    }

    @Test
    public void tooFewPointsAreRefusedBeforeThePasswordIsAskedFor() throws Exception {
        // This account holds only the 5 points of the day's sign-in, below even the smallest
        // amount's 100 points.
        MyIntegralActivity points = myPoints("li", "li123", "5");
        Screens.click(points.findViewById(R.id.tv_conversion));
        ConversionFeeActivity fee = Screens.next(points, ConversionFeeActivity.class);

        // the smallest amount: 10元 for 100 points
        Screens.click(fee.findViewById(R.id.ll_fee_num));
        // The amount list opens as a bottom sheet; waiting until it is the latest dialog keeps the
        // row lookup off any older dialog.
        Wait.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The amount row is picked by the text it shows in the sheet's list.
        Screens.click(Screens.row(sheet.getWindow().getDecorView(), R.id.rcv_guanxi, "10元"));
        assertEquals("10元", ((TextView) fee.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("需消耗100积分，详情请看", ((TextView) fee.findViewById(R.id.tv_consume)).getText().toString());

        Screens.click(fee.findViewById(R.id.btn_conversion));
        Screens.toast("积分不足");
        // The latest dialog is still not the password dialog, so the balance check runs before the
        // password is asked for.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertView);
    }
}
