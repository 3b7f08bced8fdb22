/*
 * Checks the two ways into the e-board management screen. A parent's Mine tab holds a hidden row
 * whose click still starts BrandManageActivity, and the manifest entry resolves so that a teacher
 * can open the screen directly and see its five parts. The mine helper finds the visible Mine
 * fragment so that waitFor can poll for it after the tab switch.
 */
package rt.myschool.banpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.testsupport.Wait.waitFor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.fabu.banpai.BrandManageActivity;
import rt.myschool.ui.wode.WoDeFragment;

/** Where the e-board management screen opens from. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void mineRowStartsTheManagementScreenAndItsManifestEntryOpensIt() throws Exception {
        // WoDeFragment is the parents' Mine tab, and it keeps its e-board row hidden; the row's tap starts the screen
        MainActivity main = AppFlow.open(MainActivity.class, AppFlow.login("13900000001", "chen123", true));
        ((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(4).performClick();
        // The tab switch completes asynchronously, so the fragment is polled for until it is
        // visible.
        waitFor(() -> mine(main) != null);
        View row = mine(main).getView().findViewById(R.id.rl_banpai);
        // The row is hidden for this parent, yet performClick still runs its listener, which is
        // what starts the screen.
        assertEquals(View.GONE, row.getVisibility());
        row.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BrandManageActivity.class.getName(), started.getComponent().getClassName());

        // a teacher opens it by its manifest entry: the five parts of the class's e-board
        Intent entry = new Intent().setClassName("rt.myschool", BrandManageActivity.class.getName());
        // A non-null resolution shows the package manifest declares the activity under the app's
        // package name.
        assertNotNull(main.getPackageManager().resolveActivity(entry, 0));
        BrandManageActivity manage = Board.openAsWang();
        RecyclerView list = Board.list(manage);
        // Both the adapter and five laid-out children are waited for, so every title row below has
        // a view holder.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 5);
        // The expected titles in list order: album, activities, honours, introduction, rules.
        String[] titles = {"班级相册", "班级活动", "班级荣誉", "班级介绍", "班规"};
        for (int i = 0; i < titles.length; i++) {
            TextView title = (TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_brand_title);
            assertEquals(titles[i], title.getText().toString());
        }
        // With parts listed, the screen's own empty-content view stays hidden.
        assertEquals(View.GONE, manage.findViewById(R.id.ll_null_content).getVisibility());
    }

    /**
     * Returns the first WoDeFragment that is visible, or null while none is, which lets the caller
     * poll until the tab has switched.
     */
    private static Fragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WoDeFragment && f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
