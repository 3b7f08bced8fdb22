/*
 * Covers the banner album on class 11's e-board and its screen-takeover setting. The setting's
 * entry is hidden until the banner holds a picture. Turning the switch on is confirmed by a toast
 * and by the server's screen state, and a reopened setting screen reads the switch back as on.
 */
package rt.myschool.banpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rt.myschool.banpai.ClassInfoTest.text;
import static rt.myschool.testsupport.Wait.waitFor;

import android.view.View;
import android.widget.CompoundButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.banpai.BrandManageActivity;
import rt.myschool.ui.fabu.banpai.classphoto.ClassPhotoActivity;
import rt.myschool.ui.fabu.banpai.classphoto.ClassStyleActivity;
import rt.myschool.ui.fabu.banpai.classphoto.OccupySetActivity;

/** The e-board banner and whether it takes over the screen. */
@RunWith(RobolectricTestRunner.class)
public class OccupyTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void teacherSetsTheScreenOccupationWhichTheServerThenReports() throws Exception {
        BrandManageActivity manage = Board.openAsWang();
        Board.tapRow(Board.list(manage), Board.PHOTOS);
        ClassPhotoActivity photos = Board.next(manage, ClassPhotoActivity.class);
        // Row 3 of the photo screen's list is the banner album, which opens empty with "暂无轮播图".
        Board.tapRow(Board.list(photos), 3);
        ClassStyleActivity banner = Board.next(photos, ClassStyleActivity.class);
        assertEquals("暂无轮播图", text(banner, R.id.tv_null_message));
        // Without a picture the more entry that leads to the setting stays hidden.
        assertEquals(View.GONE, banner.findViewById(R.id.more).getVisibility());

        // the screen setting shows once the banner has a picture
        Board.click(banner.findViewById(R.id.btn_send));
        // Sending on the banner starts the photo pick at once, with no step screens in between.
        AppFlow.pickPhotos(banner, "banner.jpg");
        waitFor(() -> banner.findViewById(R.id.more).getVisibility() == View.VISIBLE);
        assertEquals("霸屏设置", text(banner, R.id.tv_more));
        assertEquals(1, ((android.support.v7.widget.RecyclerView) banner.findViewById(R.id.rcv_class)).getAdapter().getItemCount());

        Board.click(banner.findViewById(R.id.more));
        OccupySetActivity setting = Board.next(banner, OccupySetActivity.class);
        CompoundButton occupy = (CompoundButton) setting.findViewById(R.id.sb_occupy);
        // The switch is read only once the screen's wait dialog has closed, so its state comes
        // from the server's answer and not the layout default.
        waitFor(OccupyTest::loaded);
        assertFalse(occupy.isChecked());
        // One click turns the switch on; the "设置成功" toast shows the server accepted the change.
        Board.click(occupy);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's reported status for page 22 of this class is read back to confirm the
        // change was stored.
        assertEquals("1", Board.api(server, "wang", "wang123", "api/ms/getScreenState", "classId", "", "pageId", "22")
                .getAsJsonObject("data").get("status").getAsString());

        Board.click(banner.findViewById(R.id.more));
        OccupySetActivity again = Board.next(banner, OccupySetActivity.class);
        // A newly started setting screen must load the switch as checked from the server.
        waitFor(() -> ((CompoundButton) again.findViewById(R.id.sb_occupy)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.sb_occupy)).isChecked());
    }

    /** The screen's state has come: its wait dialog is gone. */
    private static boolean loaded() {
        // Depends on the latest dialog being the setting screen's wait dialog; true once it is no
        // longer showing.
        return !ShadowDialog.getLatestDialog().isShowing();
    }
}
