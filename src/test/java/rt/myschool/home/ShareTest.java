/*
 * Opens the newest news item on teacher wang's home list, loads its web page, and taps entries of
 * the share sheet that the item's more button shows. One test waits for the Moments success toast.
 * Another picks the first class circle, posts a comment, and then reads that circle's feed over
 * HTTP with the token the app stored at login. The last ticks all three kinds of friend, delivers
 * a full group pick and a partial teacher pick, and checks that the last chat message to each
 * expected recipient carries the share attribute.
 */
package rt.myschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.ui.xiaoyuan.ShareSelectActivity;
import rt.myschool.ui.xiaoyuan.Share_BanjiActivity;
import rt.myschool.ui.xiaoyuan.Share_SelectBanjiActivity;
import rt.myschool.ui.xiaoyuan.XiaoYuanNewsListFragment;

/** Sharing a news item from its share sheet: to WeChat Moments, and to a class circle's feed. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** The teacher's newest news item, opened from his home list, with its page loaded. */
    private NewsInfoActivity openNews() throws Exception {
        final MainActivity main = HomeLogin.asTeacher("wang", "wang123").get();
        // The list is fetched again on every poll until it exists and has a row. The first row is
        // tapped, and that is the item every test shares.
        Wait.waitFor(() -> HomeLogin.homeList(main, XiaoYuanNewsListFragment.class, XiaoYuanNewsListFragment.TYPE_ALL) != null
                && HomeLogin.homeList(main, XiaoYuanNewsListFragment.class, XiaoYuanNewsListFragment.TYPE_ALL).getAdapter().getItemCount() > 0);
        HomeLogin.laidOut(HomeLogin.homeList(main, XiaoYuanNewsListFragment.class, XiaoYuanNewsListFragment.TYPE_ALL))
                .getChildAt(0).performClick();
        NewsInfoActivity item = HomeLogin.next(main, NewsInfoActivity.class).get();
        Pages.load((WebView) item.findViewById(R.id.detail_web));
        return item;
    }

    /** Taps an entry of the item's share sheet. */
    private static void share(NewsInfoActivity item, int entry) {
        item.findViewById(R.id.more).performClick();
        // The sheet is the most recent dialog shown, so the entry is looked up in it right after
        // the tap on more.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(entry).performClick();
    }

    @Test
    public void sharingToMomentsReportsSuccess() throws Exception {
        NewsInfoActivity item = openNews();
        share(item, R.id.ll_pengyouquan);
        // The only sign of success is the toast text, which is polled until it matches.
        Wait.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingToAClassCirclePutsTheItemInItsFeed() throws Exception {
        NewsInfoActivity item = openNews();
        share(item, R.id.ll_class);
        final Share_SelectBanjiActivity circles = HomeLogin.next(item, Share_SelectBanjiActivity.class).get();
        final RecyclerView rows = (RecyclerView) circles.findViewById(R.id.rcv);
        // Circles load in the background, so the first row is tapped once any are listed.
        Wait.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        HomeLogin.laidOut(rows).getChildAt(0).performClick();
        Share_BanjiActivity post = HomeLogin.next(circles, Share_BanjiActivity.class).get();
        ((EditText) post.findViewById(R.id.send_content)).setText("推荐大家看看");
        post.findViewById(R.id.more).performClick();
        Wait.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // The circle of 一年级1班 (111), which the teacher follows, has the post with the item's link.
        Request feed = new Request.Builder().url(server.server().url() + "api/communityPost/page")
                .header("Authorization", MyApplication.getInstance().token)
                .post(new FormBody.Builder().add("communityId", "111").add("pageNo", "1").add("pageSize", "20").build())
                .build();
        try (Response response = new OkHttpClient().newCall(feed).execute()) {
            JsonObject first = new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
            assertEquals("推荐大家看看", first.get("content").getAsString());
            // The shared link must point to the h5 news page with id 5001.
            assertTrue(first.get("shareLink").getAsString().contains("h5/news.html?id=5001"));
        }
    }

    @Test
    public void friendsOfEveryKindStayChosenWhenOnlySomeTeachersComeBack() throws Exception {
        NewsInfoActivity item = openNews();
        share(item, R.id.ll_friend);
        final ShareSelectActivity select = HomeLogin.next(item, ShareSelectActivity.class).get();
        // The latest dialog right after the screen opens is taken as its loading dialog. The boxes
        // are tapped only once it has closed.
        final Dialog loading = ShadowDialog.getLatestDialog();
        Wait.waitFor(() -> !loading.isShowing());
        // All three kinds of friend are ticked before any picker result comes back.
        select.findViewById(R.id.checkBoxStudent).performClick();
        select.findViewById(R.id.checkBoxTeacher).performClick();
        select.findViewById(R.id.checkBoxGroup).performClick();

        // Back from the group picker with every group, then from the teacher picker with only some.
        select.findViewById(R.id.tvGroup).performClick();
        Intent groups = Shadows.shadowOf(select).getNextStartedActivity();
        // 47 and 45 are passed as the result codes of the group and teacher pickers. allGroup true
        // keeps every group chosen, while allTeacher false leaves only some teachers.
        Shadows.shadowOf(select).receiveResult(groups, 47, new Intent().putExtra("allGroup", true));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.tv_laoshi).performClick();
        // The expected teacher is the first login name other than wang among the app's
        // PEOPLNameEmap values. It is read before the teacher picker's result is delivered.
        String teacher = MyApplication.getInstance().PEOPLNameEmap.values().stream()
                .map(t -> t.getLoginName()).filter(name -> !name.equals("wang")).findFirst().get();
        Intent teachers = Shadows.shadowOf(select).getNextStartedActivity();
        Shadows.shadowOf(select).receiveResult(teachers, 45, new Intent().putExtra("allTeacher", false));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The parents of the teacher's class and the teachers still chosen get the item.
        select.findViewById(R.id.more).performClick();
        // This toast text ends with ~, unlike the Moments and circle toasts.
        assertEquals("分享成功~", ShadowToast.getTextOfLatestToast());
        for (String friend : new String[] {"13900000001", teacher}) {
            // Each recipient is checked through the last message of their chat conversation. A
            // missing ShareExtType attribute reads as the empty default and fails the check.
            EMConversation chat = EMClient.getInstance().chatManager().getConversation(friend);
            assertEquals("shareType", chat.getLastMessage().getStringAttribute("ShareExtType", ""));
        }
    }
}
