/*
 * Checks the class-style album on class 11's e-board from start to finish: creating an album with
 * a title and one uploaded picture, reading it back on screen and through the server API, and
 * deleting it. Screens are chained with Board.next and Board.closedInto, and both the on-screen
 * grid and the server's photo list are checked after adding and after deleting.
 */
package rt.myschool.banpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rt.myschool.banpai.ClassInfoTest.text;
import static rt.myschool.testsupport.Wait.waitFor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.banpai.BrandManageActivity;
import rt.myschool.ui.fabu.banpai.classphoto.ClassPhotoActivity;
import rt.myschool.ui.fabu.banpai.classphoto.ClassStyleActivity;
import rt.myschool.ui.fabu.banpai.classphoto.ClassStyleOneStepActivity;
import rt.myschool.ui.fabu.banpai.classphoto.ClassStyleTwoStepActivity;

/** A class-style photo album on class 11's e-board. */
@RunWith(RobolectricTestRunner.class)
public class ClassPhotoTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void teacherAddsAPhotoSeesItListedAndDeletesIt() throws Exception {
        BrandManageActivity manage = Board.openAsWang();
        Board.tapRow(Board.list(manage), Board.PHOTOS);
        ClassPhotoActivity photos = Board.next(manage, ClassPhotoActivity.class);
        // Row 0 of the photo screen's list is the class-style album; with nothing saved it opens
        // on the "暂无班级风采" empty message.
        Board.tapRow(Board.list(photos), 0);
        ClassStyleActivity empty = Board.next(photos, ClassStyleActivity.class);
        assertEquals("暂无班级风采", text(empty, R.id.tv_null_message));

        Board.click(empty.findViewById(R.id.btn_send));
        ClassStyleOneStepActivity title = Board.next(empty, ClassStyleOneStepActivity.class);
        ((EditText) title.findViewById(R.id.tv_notice_type)).setText("Our classroom");
        Board.click(title.findViewById(R.id.next_step));
        ClassStyleTwoStepActivity pictures = Board.next(title, ClassStyleTwoStepActivity.class);
        RecyclerView grid = (RecyclerView) pictures.findViewById(R.id.photo_rcv);
        // The picture grid binds its rows after layout, so the first holder is waited for before
        // its add button is used.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // Position 0 of the grid holds the add button that starts the photo pick.
        Board.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add));
        AppFlow.pickPhotos(pictures, "desk.jpg");
        Board.click(pictures.findViewById(R.id.btn_send));
        // After sending, the two step screens and the empty album close back in turn into the
        // photo list.
        Board.closedInto(pictures, title);
        Board.closedInto(title, empty);
        Board.closedInto(empty, photos);

        // listed: the album opens with its title and the uploaded picture
        Board.tapRow(Board.list(photos), 0);
        ClassStyleActivity album = Board.next(photos, ClassStyleActivity.class);
        // The title appearing shows the reopened album finished loading from the server.
        waitFor(() -> "Our classroom".equals(text(album, R.id.class_title)));
        RecyclerView shown = (RecyclerView) album.findViewById(R.id.rcv_class);
        assertEquals(1, shown.getAdapter().getItemCount());
        waitFor(() -> shown.findViewHolderForAdapterPosition(0) != null);
        // Reads the first entry's photoId from the server's photo list, then the first picUrl from
        // that photo's detail, to check the stored upload address.
        String photoId = Board.api(server, "wang", "wang123", "api/ms/getPhotoList", "type", "1", "classId", "")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("photoId").getAsString();
        String picUrl = Board.api(server, "wang", "wang123", "api/ms/getPhotoDetail", "id", photoId).getAsJsonObject("data")
                .getAsJsonArray("detail").get(0).getAsJsonObject().get("picUrl").getAsString();
        assertTrue(picUrl, picUrl.startsWith(server.server().url() + "upload/"));
        assertEquals(View.VISIBLE, album.findViewById(R.id.btn_delete).getVisibility());

        Board.click(album.findViewById(R.id.btn_delete));
        // The delete asks for confirmation first; Board.confirm accepts it.
        Board.confirm();
        // After deletion the album shows its empty view, hides delete, holds no rows, and the
        // server's list for the same parameters is empty.
        waitFor(() -> album.findViewById(R.id.ll_null_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, album.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(0, shown.getAdapter().getItemCount());
        assertEquals(0, Board.api(server, "wang", "wang123", "api/ms/getPhotoList", "type", "1", "classId", "")
                .getAsJsonArray("data").size());
    }
}
