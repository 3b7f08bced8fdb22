/*
 * Follows a text share and a picture share from another app into ShareReceiveActivity and on to
 * ShareApproveActivity. There the teacher wang picks an approver through nested
 * ApprovalListActivity screens and publishes. Each picker's result is handed back by hand, because
 * Robolectric only records started activities. The test then checks over HTTP, with the approver's
 * token, that the item is in his approval list and not yet in the news page. Finally li approves
 * it on ShenPiActivity, and the item must appear first on the home's all-news list, labelled 推荐.
 * Wait polls for background work throughout.
 */
package rt.myschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.fabu.shenpi.ApprovalListActivity;
import rt.myschool.ui.fabu.shenpi.DaiShenDetailActivity;
import rt.myschool.ui.fabu.shenpi.ShenPiActivity;
import rt.myschool.ui.user.ShareApproveActivity;
import rt.myschool.ui.user.ShareReceiveActivity;
import rt.myschool.ui.xiaoyuan.XiaoYuanNewsListFragment;

/**
 * A link shared in from another app becomes school news waiting for the approver the teacher picks,
 * and shows on the home's 推荐 tab once approved.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInTest {
    /**
     * The title typed into the share. The server checks look rows up by this exact text, and the
     * home-list check uses endsWith.
     */
    private static final String TITLE = "春天的校园";

    @Rule
    public final ServerRule server = new ServerRule();

    /** The activity the screen started for a result, created and shown. */
    private static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        // The test fails here if the started intent names another class. Otherwise the screen is
        // built from that same intent, so it sees the extras its caller put in.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Taps the row of a picker list that shows the text. */
    private static void tap(RecyclerView list, String text) {
        // Only rows that exist as child views are searched. The first row whose tv_name text
        // equals the given text exactly is clicked, and if none matches the test fails.
        HomeLogin.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aLinkSharedAsRecommendedWaitsForApprovalThenShowsOnTheHome() throws Exception {
        AppFlow.login("wang", "wang123", false);
        // The intent is built by hand as another app's plain-text ACTION_SEND.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "推荐一篇好文章 http://example.org/spring.html");
        // The class name sends the intent straight to the receiver instead of going through intent
        // resolution.
        send.setClassName("rt.myschool", ShareReceiveActivity.class.getName());
        final ShareReceiveActivity receive = Robolectric.buildActivity(ShareReceiveActivity.class, send).setup().get();
        // This box is ticked so the item goes out as recommended, which is the 推荐 label checked on
        // the home list at the end.
        receive.findViewById(R.id.checkBox_tujiian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ShareApproveActivity approve = nextStep(receive);
        // the title sits between 取消 and 发布
        assertTrue(approve.findViewById(R.id.tv_title).getLeft() >= approve.findViewById(R.id.clean).getRight()
                && approve.findViewById(R.id.tv_title).getRight() <= approve.findViewById(R.id.more).getLeft());
        final GridView approvers = (GridView) approve.findViewById(R.id.gridview_shenpi);
        // Waits until the grid has an adapter, because cell 0 is read from that adapter next.
        Wait.waitFor(() -> approvers.getAdapter() != null);

        // The approver: 教务处 > 数学组 > 李强, picked in the department tree.
        approvers.getAdapter().getView(0, null, approvers).findViewById(R.id.button_avatar).performClick();
        // Each picker is started for a result by the screen before it: the approval screen starts
        // the top level, and each department tap starts the next level.
        ApprovalListActivity top = nextForResult(approve, ApprovalListActivity.class);
        tap((RecyclerView) top.findViewById(R.id.rcv), "教务处");
        ApprovalListActivity office = nextForResult(top, ApprovalListActivity.class);
        tap((RecyclerView) office.findViewById(R.id.rcv), "数学组");
        ApprovalListActivity group = nextForResult(office, ApprovalListActivity.class);
        tap((RecyclerView) group.findViewById(R.id.rcv), "李强");
        // Results go back from the deepest picker upward: the group's code and data go to the
        // office, the office's to the top, and the top's to the approval screen. Each result is
        // matched by the intent that started that picker. In any other order, a level would pass
        // on its result before it had received the one from below.
        shadowOf(office).receiveResult(group.getIntent(), shadowOf(group).getResultCode(), shadowOf(group).getResultIntent());
        shadowOf(top).receiveResult(office.getIntent(), shadowOf(office).getResultCode(), shadowOf(office).getResultIntent());
        shadowOf(approve).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        assertEquals(2, approvers.getAdapter().getCount());

        // No copy recipients.
        approve.findViewById(R.id.ll_copy_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        approve.findViewById(R.id.more).performClick();
        // The test waits for the screen to finish so the publish request has completed before the
        // toast is read.
        Wait.waitFor(() -> approve.isFinishing());
        assertEquals(approve.getString(R.string.issue_success), ShadowToast.getTextOfLatestToast());

        // Waiting in the approver's list, and not among the school's news yet.
        String li = token("li", "li123");
        // The same title is looked up in the approver's pending list and in the school news page,
        // and only the first should contain it.
        assertTrue(lists(call("api/approval/list", li, "auditStatusType", "1", "pageNo", "1", "pageSize", "20"), TITLE));
        assertFalse(lists(call("api/schoolNews/page", li, "pageNo", "1", "pageSize", "20", "newsStyleTypes", "1,2,6"), TITLE));

        // 李强 approves it on his approvals screen; then it is on the home's 推荐 tab.
        // (the pickers opened for a result are left among the started screens, where Login's next screen is looked for)
        shadowOf(approve).clearNextStartedActivities();
        // The returned intent is kept so MainActivity can be built for li once the approval is
        // done.
        Intent toMain = AppFlow.login("li", "li123", false);
        ShenPiActivity approvals = Robolectric.buildActivity(ShenPiActivity.class).setup().get();
        final RecyclerView waiting = (RecyclerView) approvals.findViewById(R.id.rcv_shenpi);
        // Exactly one item must be waiting, so the row tapped is the shared one.
        Wait.waitFor(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() == 1);
        HomeLogin.laidOut(waiting).getChildAt(0).performClick();
        final DaiShenDetailActivity detail = HomeLogin.next(approvals, DaiShenDetailActivity.class).get();
        AppFlow.settle();
        detail.findViewById(R.id.tongyi).performClick();
        // The detail screen finishing marks the approval as submitted.
        Wait.waitFor(detail::isFinishing);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The list is fetched again on every poll because the fragment may not exist yet. Waiting
        // for a non-null list with at least one row avoids reading a missing or empty list.
        Wait.waitFor(() -> HomeLogin.homeList(main, XiaoYuanNewsListFragment.class, XiaoYuanNewsListFragment.TYPE_ALL) != null
                && HomeLogin.homeList(main, XiaoYuanNewsListFragment.class, XiaoYuanNewsListFragment.TYPE_ALL).getAdapter().getItemCount() > 0);
        RecyclerView home = HomeLogin.laidOut(HomeLogin.homeList(main, XiaoYuanNewsListFragment.class, XiaoYuanNewsListFragment.TYPE_ALL));
        // The first row must be the approved item: its title ends with TITLE and its type label is
        // 推荐.
        assertTrue(((TextView) home.getChildAt(0).findViewById(R.id.tv_xioayuan_title)).getText().toString().endsWith(TITLE));
        assertEquals("推荐", ((TextView) home.getChildAt(0).findViewById(R.id.tv_newtype)).getText().toString());
    }

    @Test
    public void aPictureSharedWithoutTextReachesTheApprovalStep() throws Exception {
        AppFlow.login("wang", "wang123", false);
        // Only an image stream is sent, an android.resource URI to one of the app's drawables,
        // with no EXTRA_TEXT. The test passes if nextStep reaches ShareApproveActivity.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse("android.resource://rt.myschool/" + R.drawable.rt_radio_on));
        send.setClassName("rt.myschool", ShareReceiveActivity.class.getName());
        nextStep(Robolectric.buildActivity(ShareReceiveActivity.class, send).setup().get());
    }

    /** Titles the share, picks its cover from the device and goes on to the approval step. */
    private static ShareApproveActivity nextStep(final ShareReceiveActivity receive) throws Exception {
        // Started activities are cleared both before and after the cover is picked. This way the
        // one taken next is the screen started by the more button, not an earlier picker.
        shadowOf(receive).clearNextStartedActivities();
        ((EditText) receive.findViewById(R.id.et_title)).setText(TITLE);
        receive.findViewById(R.id.rl_click_pic).performClick();
        AppFlow.pickPhotos(receive, "cover.jpg");

        shadowOf(receive).clearNextStartedActivities();
        receive.findViewById(R.id.more).performClick();
        // The start may come only after background work, so the test polls until a start for a
        // result is recorded.
        Wait.waitFor(() -> shadowOf(receive).peekNextStartedActivityForResult() != null);
        return nextForResult(receive, ShareApproveActivity.class);
    }

    private String token(String name, String password) throws Exception {
        // Logs in through the API with userType 1 and returns data.token prefixed with "Bearer ",
        // ready for the Authorization header.
        return "Bearer " + call("api/login", null, "loginName", name, "password", password, "userType", "1")
                .getAsJsonObject("data").get("token").getAsString();
    }

    private JsonObject call(String path, String token, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Fields are read as name and value pairs: "pageNo", "1", "pageSize", "20" gives two form
        // fields. An odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The request is a POST to the test server's base URL plus the path. The Authorization
        // header is added only when a token is given.
        Request.Builder request = new Request.Builder().url(server.server().url() + path).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        // Try-with-resources closes the response after its body has been parsed as a JSON object.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static boolean lists(JsonObject answer, String title) {
        // Scans data.data of a page answer and returns true at the first row whose title equals
        // the given title exactly. An empty page gives false.
        for (JsonElement row : answer.getAsJsonObject("data").getAsJsonArray("data")) {
            if (title.equals(row.getAsJsonObject().get("title").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
