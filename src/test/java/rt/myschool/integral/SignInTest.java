/*
 * Checks the daily sign-in from the Mine tab. The tab offers points, saving and sign-in rows. The
 * first sign-in grants 5 points and a one-day run with a congratulation dialog, and a second
 * sign-in the same day grants nothing. A second test recreates the sign-in screen as a rotation
 * does and expects the dialog to come back with its text.
 */
package rt.myschool.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.wode.integral.MyIntegralActivity;
import rt.myschool.ui.wode.integral.SaveIntegralActivity;
import rt.myschool.ui.wode.integral.SignActivity;

/** The daily sign-in from the Mine tab of a teacher who is no head teacher. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void signingInAddsThePointsAndTheRunOnceADay() throws Exception {
        MainActivity main = Screens.login("li", "li123");
        View mine = Screens.tab(main, -1);
        // isShown needs the row and every ancestor to be visible, so this proves all three rows
        // appear for this account.
        for (int row : new int[]{R.id.ll_teacher_jifen, R.id.ll_save_jifen, R.id.ll_sign}) {
            assertTrue(mine.findViewById(row).isShown());
        }
        // Before any sign-in the balance is 0.
        Screens.shows(mine, R.id.tv_jifen, "0");

        Screens.click(mine.findViewById(R.id.ll_sign));
        SignActivity sign = Screens.next(main, SignActivity.class);
        Screens.shows(sign.getWindow().getDecorView(), R.id.tv_sign_day, "已连续签到1天");
        // The dialog is a fragment added after the server replies, so the test polls for its tag.
        Wait.waitFor(() -> sign.getSupportFragmentManager().findFragmentByTag("IntegralDialog") != null);
        DialogFragment dialog = (DialogFragment) sign.getSupportFragmentManager().findFragmentByTag("IntegralDialog");
        assertEquals("恭喜您签到成功获得5积分\n得积分换话费。",
                ((TextView) dialog.getView().findViewById(R.id.tv_message)).getText().toString());
        // Its button leads on to the saving screen; started only waits for that intent and does
        // not build the screen.
        Screens.click(dialog.getView().findViewById(R.id.tv_btn));
        Screens.started(sign, SaveIntegralActivity.class);

        // the same day again: no points, the same run
        Screens.click(mine.findViewById(R.id.ll_sign));
        // started skips intents of other classes, so this finds the new sign-in screen among
        // whatever main has started since.
        SignActivity again = Screens.next(main, SignActivity.class);
        Wait.waitFor(() -> again.findViewById(R.id.ll_sign).getVisibility() == View.VISIBLE);
        assertEquals("已连续签到1天", ((TextView) again.findViewById(R.id.tv_sign_day)).getText().toString());
        // Once the row shows, the screen has its answer, and a same-day sign-in brings up no
        // dialog.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("IntegralDialog"));

        Screens.click(mine.findViewById(R.id.ll_teacher_jifen));
        MyIntegralActivity points = Screens.next(main, MyIntegralActivity.class);
        // The balance is 5, from the one sign-in, not 10.
        Screens.shows(points.getWindow().getDecorView(), R.id.tv_jifennum, "5");
        assertEquals("已连续签到1天", ((TextView) points.findViewById(R.id.tv_sign_message)).getText().toString());
    }

    @Test
    public void theSignInDialogShowsItsPointsAgainAfterARotation() throws Exception {
        MainActivity main = Screens.login("li", "li123");
        Screens.click(Screens.tab(main, -1).findViewById(R.id.ll_sign));
        SignActivity sign = Screens.next(main, SignActivity.class);
        Wait.waitFor(() -> sign.getSupportFragmentManager().findFragmentByTag("IntegralDialog") != null);
        // recreate saves the screen's state and builds a new one, swapping it into the open-screen
        // map so closeAll ends the new one; the dialog must be back under the same tag.
        SignActivity rotated = Screens.recreate(sign);
        DialogFragment dialog = (DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("IntegralDialog");
        assertEquals("恭喜您签到成功获得5积分\n得积分换话费。",
                ((TextView) dialog.getView().findViewById(R.id.tv_message)).getText().toString());
    }
}
