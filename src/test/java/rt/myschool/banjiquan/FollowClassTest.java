/*
 * Checks that a teacher who follows no class can follow one and then finds it in his circle tab.
 * The tab's empty placeholder and the missing class name come first. Then the follow screen opens
 * from the tab's more button and the row's add button is tapped until the followed marker shows.
 * The screen is left by back, and its result is handed to the main activity by hand before the
 * circle list is checked again.
 */
package rt.myschool.banjiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.banjiquan.AddBanJiQuanActivity;
import rt.myschool.ui.banjiquan.BanJiQuanFragment;

/** A teacher follows a class on the "follow a class" screen and finds it in his circle list. */
@RunWith(RobolectricTestRunner.class)
public class FollowClassTest {

    /**
     * A new rule object for each test method, as JUnit builds a new test instance per method.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void aFollowedClassShowsInTheCircleList() throws Exception {
        MainActivity main = Screens.login("li", "li123", true, null);
        View circles = Screens.tab(main, 1, BanJiQuanFragment.class);
        // Waiting for the placeholder makes the absence check below run only after the list has
        // loaded.
        Wait.waitFor(() -> circles.findViewById(R.id.ll_null_content).getVisibility() == View.VISIBLE);
        assertNull(Screens.findText(circles.findViewById(R.id.rcv_banjiquan), "一年级1班"));

        Screens.click(circles.findViewById(R.id.more));
        // The intent is kept because receiveResult must be given the same intent the follow screen
        // was started with.
        Intent follow = Screens.started(main, AddBanJiQuanActivity.class);
        AddBanJiQuanActivity add = Screens.start(AddBanJiQuanActivity.class, follow);
        // The parent of the matched text is taken as the row that holds its add and followed
        // buttons.
        View row = (View) Screens.waitForText(add.findViewById(R.id.rcv_list), "一年级1班").getParent();
        Screens.click(row.findViewById(R.id.btn_add));
        // The followed marker turning visible shows that the follow went through before the screen
        // is left.
        Wait.waitFor(() -> row.findViewById(R.id.btn_yitianjia).getVisibility() == View.VISIBLE);
        Screens.click(add.findViewById(R.id.back));
        // The back button must leave RESULT_OK behind, since that code is what gets forwarded
        // next.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Both the code and the data are forwarded as the follow screen left them, and the circle
        // list is then expected to show the class.
        shadowOf(main).receiveResult(follow, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertNotNull(Screens.waitForText(circles.findViewById(R.id.rcv_banjiquan), "一年级1班"));
    }
}
