/*
 * Opens the class circle as its teacher and checks two screens reached from it. The class album
 * starts empty, fills with three picked photos, and hides its empty view. The address book lists
 * four people sorted by the first pinyin letter. Its letter strip scrolls to a letter, and a
 * person card starts a phone call and a chat. The card's recommend screen toggles multi-select on
 * and off without closing. Each new screen is built by Screens.start from the intent the previous
 * screen started, checked against the expected class.
 */
package rt.myschool.banjiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rt.myschool.R;
import rt.myschool.hyphenate.ui.ChatActivity;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.banjiquan.BanJiQuanFragment;
import rt.myschool.ui.banjiquan.BanJiQuanHomeActivity;
import rt.myschool.ui.banjiquan.ClassPhotoActivity;
import rt.myschool.ui.banjiquan.TongXuLuActivity;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.ui.user.PersonDetail_FriendTuiJianActivity;
import rt.myschool.ui.user.PersonDetail_SettingActivity;
import rt.myschool.utils.CharacterParser;

/** The class album and the address book of 一年级1班's circle, opened by its teacher 王老师. */
@RunWith(RobolectricTestRunner.class)
public class AlbumAndPeopleTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Logs in as wang with the parent flag set and a null last argument, opens the circles tab,
     * and taps the row showing the class name. It then starts the circle home from the intent the
     * main screen sent.
     */
    private BanJiQuanHomeActivity teacherCircle() throws Exception {
        MainActivity main = Screens.login("wang", "wang123", true, null);
        View circles = Screens.tab(main, 1, BanJiQuanFragment.class);
        Screens.click(Screens.rowOf(Screens.waitForText(circles.findViewById(R.id.rcv_banjiquan), "一年级1班")));
        return Screens.start(BanJiQuanHomeActivity.class, Screens.started(main, BanJiQuanHomeActivity.class));
    }

    @Test
    public void theAlbumListsTheUploadedPictures() throws Exception {
        BanJiQuanHomeActivity home = teacherCircle();
        Screens.click(home.findViewById(R.id.rl_classphoto));
        ClassPhotoActivity album = Screens.start(ClassPhotoActivity.class, Screens.started(home, ClassPhotoActivity.class));
        // The empty block is awaited, so the album's first load has finished before photos are
        // added.
        Wait.waitFor(() -> album.findViewById(R.id.ll_null_content).getVisibility() == View.VISIBLE);

        Screens.click(album.findViewById(R.id.more));
        // The more button starts the picker flow, and AppFlow.pickPhotos answers it with three
        // files; the adapter reaching three items shows all of them were uploaded and listed.
        AppFlow.pickPhotos(album, "p1.jpg", "p2.jpg", "p3.jpg");
        RecyclerView photos = (RecyclerView) album.findViewById(R.id.photo_rcv);
        Wait.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, album.findViewById(R.id.ll_null_content).getVisibility());
    }

    /**
     * The small window lets only part of the list be laid out, so each row is scrolled to before
     * it is read, and the strip jump can be seen in the first visible position.
     */
    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void theAddressBookIsSortedByPinyinAndACardCallsAndChats() throws Exception {
        BanJiQuanHomeActivity home = teacherCircle();
        Screens.click(home.findViewById(R.id.rl_tongxunlu));
        TongXuLuActivity book = Screens.start(TongXuLuActivity.class, Screens.started(home, TongXuLuActivity.class));
        RecyclerView people = (RecyclerView) book.findViewById(R.id.rcv_list);
        // Four rows are expected from the server before any are read.
        Wait.waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 4);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // each position is scrolled into view and the looper idled first.
            people.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            names.add(((TextView) people.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_tongxulu_name))
                    .getText().toString());
        }
        assertEquals("李老师", names.get(0));
        assertEquals("王老师", names.get(1));
        for (int i = 1; i < names.size(); i++) {
            // Each name's first pinyin letter must not be after the next one's; for example, names
            // starting L then W pass, while W then L fails.
            String before = CharacterParser.getInstance().getSelling(names.get(i - 1)).substring(0, 1);
            assertTrue(names.toString(), before.compareTo(CharacterParser.getInstance().getSelling(names.get(i)).substring(0, 1)) <= 0);
        }

        // a touch on X in the letter strip brings the first X name to the top
        people.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View strip = book.findViewById(R.id.sidebar);
        // The touch lands at 23.5/27 of the strip's height, the middle of the 24th of 27 equal
        // bands, which the next assertion checks the strip reports as X.
        float y = strip.getHeight() * (23.5f / 27f);
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, strip.getWidth() / 2f, y, 0));
        assertEquals("X", ((TextView) book.findViewById(R.id.dialog)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // With 李老师 and 王老师 at positions 0 and 1, the first X name sits at position 2, and the
        // touch scrolls it to the top.
        assertEquals(2, ((LinearLayoutManager) people.getLayoutManager()).findFirstVisibleItemPosition());

        people.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0, 李老师 by the sort above, opens that person's card.
        Screens.click(people.findViewHolderForAdapterPosition(0).itemView);
        PersonDetailActivity card = Screens.start(PersonDetailActivity.class, Screens.started(book, PersonDetailActivity.class));
        Screens.waitForText(card.findViewById(R.id.tv_mobile), "13800000002");
        // With CALL_PHONE granted, the call button starts an ACTION_CALL intent at once, and the
        // test checks it for the card's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.click(card.findViewById(R.id.call_phone));
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        Screens.click(card.findViewById(R.id.send_message));
        Intent chat = shadowOf(card).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by login name li, with the display name as its title.
        assertEquals("li", chat.getStringExtra("toChatUsername"));
        assertEquals("李老师", chat.getStringExtra("titleName"));

        // the card's settings recommend the person to friends: multi-select switches on, and back off
        Screens.click(card.findViewById(R.id.more));
        PersonDetail_SettingActivity settings = Screens.start(PersonDetail_SettingActivity.class,
                Screens.started(card, PersonDetail_SettingActivity.class));
        Screens.click(settings.findViewById(R.id.rl_tuijian));
        PersonDetail_FriendTuiJianActivity recommend = Screens.start(PersonDetail_FriendTuiJianActivity.class,
                Screens.started(settings, PersonDetail_FriendTuiJianActivity.class));
        TextView select = (TextView) recommend.findViewById(R.id.tv_more);
        assertEquals("多选", select.getText().toString());
        // The more button turns on multi-select, which relabels the right button as confirm and
        // the back button as cancel.
        Screens.click(recommend.findViewById(R.id.more));
        assertEquals("确定", select.getText().toString());
        assertEquals("取消", ((TextView) recommend.findViewById(R.id.tv_back)).getText().toString());
        // In multi-select, back cancels the mode: the label returns and the screen stays open.
        Screens.click(recommend.findViewById(R.id.back));
        assertEquals("多选", select.getText().toString());
        assertFalse(recommend.isFinishing());
    }
}
