/*
 * Runs the app's chat, group chat, comment-notice and clock-in jobs through the screens, logging
 * in from the Login flow as a teacher or a parent as a user would. The login helper clears stored
 * settings and chooses a child when asked, and its controller lets tests pause and resume
 * MainActivity to refresh badges. Screens are chained by next, which polls the started-activity
 * queue for a class, and open, which builds that activity. The list helpers lay out RecyclerViews
 * at a fixed size so their view holders exist, and received reads the chat SDK's local copy of a
 * conversation for whoever logged in last.
 */
package rt.myschool.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.hyphenate.ui.ChatActivity;
import rt.myschool.hyphenate.ui.ChatDetailActivity;
import rt.myschool.hyphenate.ui.EditActivity;
import rt.myschool.hyphenate.ui.GroupAllMembersActivity;
import rt.myschool.hyphenate.ui.SelectAtUserActivity;
import rt.myschool.service.ServiceFactory;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.banjiquan.BanJiQuanHomeActivity;
import rt.myschool.ui.banjiquan.CreateGroupActivity;
import rt.myschool.ui.banjiquan.GroupChatListActivity;
import rt.myschool.ui.banjiquan.RemoveMemberActivity;
import rt.myschool.ui.xiaoxi.AttendanceOpenActivity;
import rt.myschool.ui.xiaoxi.PingLunActivity;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.ui.user.Select_ChildActivity;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/** The chat jobs, run from Login as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * JUnit builds this rule anew for each test method;
     * aPullShowsTheClockRecordsAfterAFailedFirstLoad switches ServiceFactory back to its server
     * url.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Logs in on the Login screen (after a logout, which clears the settings) and opens the MainActivity it leads to. */
    static ActivityController<MainActivity> login(String name, String password, boolean teacher) throws InterruptedException {
        // Clearing the settings first keeps an earlier login in the same test from carrying over,
        // as a logout would.
        PreferenceUtil.clean();
        // AppFlow.login's flag is the inverse of teacher here; EntryTest passes true for the
        // parent account, so the flag marks a parent login.
        Intent[] started = {AppFlow.login(name, password, !teacher)};
        // Only a login that goes to child selection takes this branch; otherwise the intent
        // already targets MainActivity.
        if (started[0].getComponent().getClassName().equals(Select_ChildActivity.class.getName())) {
            // A parent of several children picks one (the first is chosen already).
            Select_ChildActivity select = open(Select_ChildActivity.class, started[0]);
            RecyclerView children = (RecyclerView) select.findViewById(R.id.rcv_child);
            Wait.waitFor(() -> children.getAdapter() != null && children.getAdapter().getItemCount() > 0);
            // The first child is already selected, so the more button confirms it and starts
            // MainActivity.
            select.findViewById(R.id.more).performClick();
            started[0] = next(select, MainActivity.class);
        }
        // setup() runs the activity through create, start and resume; the controller is returned
        // so a test can pause and resume it later.
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup();
    }

    /** Waits until the activity starts one of that class and returns its intent. */
    static Intent next(final Activity from, final Class<?> started) throws InterruptedException {
        // A one-element array carries the intent out, because the lambda cannot assign to a local
        // variable.
        final Intent[] found = new Intent[1];
        Wait.waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            // Intents for other classes are taken off the queue and dropped while searching, so a
            // later next cannot find them.
            while (intent != null && !intent.getComponent().getClassName().equals(started.getName())) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            found[0] = intent;
            return intent != null;
        });
        return found[0];
    }

    /**
     * Builds a separate activity from the intent; results between such activities are passed by
     * hand with receiveResult.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    static RecyclerView messages(ChatActivity chat) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rcv_chat);
        // Measuring and laying out at 480 by 2000 makes the RecyclerView bind rows, so
        // findViewHolderForAdapterPosition returns holders instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        // The holder is null unless the list has been laid out, as messages, messagesTab and row
        // do.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Shows the Messages tab (the next to last tab) and returns its conversation list. */
    static RecyclerView messagesTab(MainActivity main) throws InterruptedException {
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.ll_main_tabs);
        // The tab index is counted from the end, so the Messages tab is found whatever the total
        // number of tabs.
        tabs.getChildAt(tabs.getChildCount() - 2).performClick();
        // Idling the main looper runs the tab's fragment switch before its list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rcv_conversation);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void teacherAndParentChatFromTheParentsCard() throws Exception {
        MainActivity teacherMain = login("wang", "wang123", true).get();
        PersonDetailActivity card = open(PersonDetailActivity.class, new Intent(teacherMain, PersonDetailActivity.class)
                .putExtra("toChatUsername", "13900000001").putExtra("nickName", "小华爸爸"));
        // An interrupted call-permission request comes back with no results.
        card.onRequestPermissionsResult(2, new String[]{android.Manifest.permission.CALL_PHONE}, new int[0]);
        // The click is repeated until an activity is queued; peek leaves it in the queue so next
        // can take it.
        Wait.waitFor(() -> {
            card.findViewById(R.id.send_message).performClick();
            return shadowOf(card).peekNextStartedActivity() != null;
        });
        ChatActivity chat = open(ChatActivity.class, next(card, ChatActivity.class));
        assertEquals("小华爸爸", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // The chat's settings before any message exists: switching offline messages does not crash.
        chat.findViewById(R.id.more).performClick();
        // The settings screen is opened before any message exists, which is the case being
        // checked.
        ChatDetailActivity settings = open(ChatDetailActivity.class, next(chat, ChatDetailActivity.class));
        ((CompoundButton) settings.findViewById(R.id.switch_block_offline_message)).setChecked(true);

        // A message of spaces only is refused with the chat_empty_message toast and is not added,
        // so two messages remain.
        send(chat, "   ");
        assertEquals(chat.getString(R.string.chat_empty_message), ShadowToast.getTextOfLatestToast());
        send(chat, "明天带水彩笔");
        send(chat, "下午三点放学");
        assertEquals(2, messages(chat).getAdapter().getItemCount());

        ActivityController<MainActivity> parent = login("13900000001", "chen123", false);
        RecyclerView conversations = messagesTab(parent.get());
        // The parent sees one conversation, named after the teacher, with an unread badge of 2 for
        // the two messages.
        assertEquals(1, conversations.getAdapter().getItemCount());
        assertEquals("王老师", text(conversations, 0, R.id.name));
        assertEquals("2", text(conversations, 0, R.id.badview));

        conversations.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChatActivity parentChat = open(ChatActivity.class, next(parent.get(), ChatActivity.class));
        RecyclerView parentMessages = messages(parentChat);
        assertEquals(2, parentMessages.getAdapter().getItemCount());
        assertEquals("明天带水彩笔", text(parentMessages, 0, R.id.tv_chat_content));
        assertEquals("下午三点放学", text(parentMessages, 1, R.id.tv_chat_content));
        send(parentChat, "好的，谢谢老师");
        // Pausing and resuming the parent's MainActivity makes it refresh, and the badge is gone
        // once the messages were read.
        parent.pause().resume();
        conversations = messagesTab(parent.get());
        assertEquals(View.GONE, conversations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.badview).getVisibility());

        // Back as the teacher, the badge counts the parent's single reply and the row previews it.
        RecyclerView teacherConversations = messagesTab(login("wang", "wang123", true).get());
        assertEquals("小华爸爸", text(teacherConversations, 0, R.id.name));
        assertEquals("1", text(teacherConversations, 0, R.id.badview));
        assertEquals("好的，谢谢老师", text(teacherConversations, 0, R.id.message));
    }

    /** Lays a list out so its rows exist, and returns the position of the row whose view id shows that text. */
    static int row(RecyclerView list, int id, String shown) {
        list.measure(0, 0);
        // The 4000 height lays out more rows than the other helpers; a row still not bound has a
        // null holder and is skipped.
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shown.equals(((TextView) holder.itemView.findViewById(id)).getText().toString())) {
                return i;
            }
        }
        // Failing here names the missing text instead of surfacing later as a wrong position.
        throw new AssertionError("no row shows " + shown);
    }

    static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs whatever the row's click posted, such as a selection change
        // or activity start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the chat screen's title-bar menu (group chats). */
    static void menu(ChatActivity chat, int item) {
        chat.findViewById(R.id.more).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages of the user's conversation with that user or group, oldest first. */
    static List<String> received(String conversationId) {
        List<String> texts = new ArrayList<>();
        // Reads the chat SDK's local conversation, which belongs to whoever logged in last; with
        // no conversation the list is empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                texts.add(((EMTextMessageBody) message.getBody()).getMessage());
            }
        }
        return texts;
    }

    @Test
    public void teacherRunsAGroupChatWithTwoParentsAndMentionsOne() throws Exception {
        MainActivity main = login("wang", "wang123", true).get();
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.ll_main_tabs);
        // Tab 1 shows the class circles; the first circle's home leads to its group chats.
        tabs.getChildAt(1).performClick();
        RecyclerView circles = (RecyclerView) main.findViewById(R.id.rcv_banjiquan);
        Wait.waitFor(() -> circles.getAdapter() != null && circles.getAdapter().getItemCount() > 0);
        circles.measure(0, 0);
        circles.layout(0, 0, 480, 2000);
        click(circles, 0);
        BanJiQuanHomeActivity home = open(BanJiQuanHomeActivity.class, next(main, BanJiQuanHomeActivity.class));
        home.findViewById(R.id.rl_quanliao).performClick();
        GroupChatListActivity groups = open(GroupChatListActivity.class, next(home, GroupChatListActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        groups.findViewById(R.id.more).performClick();
        CreateGroupActivity create = open(CreateGroupActivity.class, next(groups, CreateGroupActivity.class));
        RecyclerView contacts = (RecyclerView) create.findViewById(R.id.rcv_list);
        Wait.waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() > 0);
        // Each parent is found by the name shown on its row, so the order of the contact list does
        // not matter.
        click(contacts, row(contacts, R.id.tv_bookgriend_name, "小华爸爸"));
        click(contacts, row(contacts, R.id.tv_bookgriend_name, "小明妈妈"));
        // Confirming with the two parents selected creates the group and opens its chat, whose id
        // comes from the intent's toChatUsername extra.
        create.findViewById(R.id.more).performClick();
        ChatActivity group = open(ChatActivity.class, next(create, ChatActivity.class));
        String groupId = group.getIntent().getStringExtra(Constant.toChatUsername);
        send(group, "周五下午开家长会");
        // "@" picks the member to mention.
        EditText box = (EditText) group.findViewById(R.id.et_message);
        // Typing "@" in the box is what starts the member picker.
        box.getText().append("@");
        Intent atIntent = next(group, SelectAtUserActivity.class);
        SelectAtUserActivity at = open(SelectAtUserActivity.class, atIntent);
        RecyclerView people = (RecyclerView) at.findViewById(R.id.rcv_list);
        // The picker is used only once its three entries are loaded.
        Wait.waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 3);
        click(people, row(people, R.id.tv_tongxulu_name, "小华爸爸"));
        // The picker's result intent is handed back to the chat as an OK result, which inserts the
        // mention before the rest of the text.
        shadowOf(group).receiveResult(atIntent, Activity.RESULT_OK, shadowOf(at).getResultIntent());
        box.getText().append("请回复");
        group.findViewById(R.id.btn_send).performClick();

        RecyclerView chenRows = messagesTab(login("13900000001", "chen123", false).get());
        // Logging in as each parent loads that parent's copy; the mention is sent as "@小华爸爸 请回复".
        assertEquals(Arrays.asList("周五下午开家长会", "@小华爸爸 请回复"), received(groupId));
        // Only the mentioned parent's row shows the mentioned marker; 小明妈妈's row keeps it hidden.
        assertEquals(View.VISIBLE, chenRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mentioned).getVisibility());
        RecyclerView zhangRows = messagesTab(login("13900000002", "zhang123", false).get());
        assertEquals(Arrays.asList("周五下午开家长会", "@小华爸爸 请回复"), received(groupId));
        assertEquals(View.GONE, zhangRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mentioned).getVisibility());

        // The owner removes 小明妈妈 from the group's members page.
        ActivityController<MainActivity> teacher = login("wang", "wang123", true);
        RecyclerView conversations = messagesTab(teacher.get());
        click(conversations, 0);
        group = open(ChatActivity.class, next(teacher.get(), ChatActivity.class));
        // Menu item 0 of the group chat opens the page listing all members.
        menu(group, 0);
        GroupAllMembersActivity members = open(GroupAllMembersActivity.class, next(group, GroupAllMembersActivity.class));
        GridView grid = (GridView) members.findViewById(R.id.gridview);
        Wait.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
        // The cell at position 4 of the five is the one whose button opens the remove-member
        // screen.
        grid.getAdapter().getView(4, null, grid).findViewById(R.id.button_avatar).performClick();
        RemoveMemberActivity remove = open(RemoveMemberActivity.class, next(members, RemoveMemberActivity.class));
        RecyclerView memberList = (RecyclerView) remove.findViewById(R.id.rcv_list);
        // Two members can be removed; 小明妈妈 is chosen by name.
        Wait.waitFor(() -> memberList.getAdapter() != null && memberList.getAdapter().getItemCount() == 2);
        click(memberList, row(memberList, R.id.tv_bookgriend_name, "小明妈妈"));
        remove.findViewById(R.id.more).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The remove screen finishing shows the confirmed removal completed before the next
        // message is sent.
        Wait.waitFor(remove::isFinishing);
        send(group, "请带好学生证");

        // The group's name is edited from the chat's menu.
        menu(group, 1);
        // Menu item 1 opens the editor for the group's name, whose result is passed back to the
        // chat by hand.
        Intent editIntent = next(group, EditActivity.class);
        EditActivity edit = open(EditActivity.class, editIntent);
        ((EditText) edit.findViewById(R.id.edittext)).setText("一年级1班家长");
        edit.findViewById(R.id.more).performClick();
        shadowOf(group).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        TextView title = (TextView) group.findViewById(R.id.tv_title);
        // The chat title changes once the rename is applied, and is polled for.
        Wait.waitFor(() -> "一年级1班家长".equals(title.getText().toString()));

        login("13900000002", "zhang123", false);
        // 小明妈妈 was removed before the third message, so her copy still holds only the first two.
        assertEquals(Arrays.asList("周五下午开家长会", "@小华爸爸 请回复"), received(groupId));
        RecyclerView chenConversations = messagesTab(login("13900000001", "chen123", false).get());
        // 小华爸爸 stayed in the group, so his copy holds all three messages and his row shows the new
        // name.
        assertEquals(Arrays.asList("周五下午开家长会", "@小华爸爸 请回复", "请带好学生证"), received(groupId));
        assertEquals("一年级1班家长", text(chenConversations, 0, R.id.name));
    }

    @Test
    public void commentNoticesListTheCommentsOnOnesPostsAndClear() throws Exception {
        ActivityController<MainActivity> teacher = login("wang", "wang123", true);
        messagesTab(teacher.get());
        TextView badge = (TextView) teacher.get().findViewById(R.id.badge_comment);
        // The comment badge shows 2 once the Messages tab has loaded the teacher's comment
        // notices.
        Wait.waitFor(() -> "2".equals(badge.getText().toString()));
        teacher.get().findViewById(R.id.ll_comment).performClick();
        PingLunActivity comments = open(PingLunActivity.class, next(teacher.get(), PingLunActivity.class));
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.rcv_list);
        Wait.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The comment "照片拍得真好" is in the first row and 小华爸爸's comment is second.
        assertEquals(0, row(list, R.id.tv_value, "照片拍得真好"));
        assertEquals("小华爸爸", text(list, 1, R.id.tv_name));

        // The more button clears the notices; the list empties and shows its empty view.
        comments.findViewById(R.id.more).performClick();
        Wait.waitFor(() -> comments.findViewById(R.id.ll_null_content).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        // Pause and resume refresh MainActivity, after which the comment badge is hidden.
        teacher.pause().resume();
        Wait.waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void clockInNoticesListTheChildsClockRecords() throws Exception {
        MainActivity parent = login("13900000001", "chen123", false).get();
        messagesTab(parent);
        parent.findViewById(R.id.ll_attendance).performClick();
        AttendanceOpenActivity clocks = open(AttendanceOpenActivity.class, next(parent, AttendanceOpenActivity.class));
        RecyclerView list = (RecyclerView) clocks.findViewById(R.id.rcv_attendance);
        // The parent's clock-in list holds four records; the taller layout gives all four rows
        // holders.
        Wait.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        int in = 0;
        for (int i = 0; i < 4; i++) {
            in += text(list, i, R.id.tv_ms_daka).endsWith("入校打卡") ? 1 : 0;
            // Every record shows the same place line.
            assertEquals("地点打卡:示例实验小学", text(list, i, R.id.tv_address));
        }
        assertEquals(2, in);
    }

    @Test
    public void aPullShowsTheClockRecordsAfterAFailedFirstLoad() throws Exception {
        MainActivity parent = login("13900000001", "chen123", false).get();
        messagesTab(parent);
        parent.findViewById(R.id.ll_attendance).performClick();
        Intent started = next(parent, AttendanceOpenActivity.class);
        // No server answers the first load; the pull reaches the server again.
        System.setProperty(ServiceFactory.SERVER_PROPERTY, "http://127.0.0.1:1/");
        AttendanceOpenActivity clocks = open(AttendanceOpenActivity.class, started);
        // The wait dialog closing marks the failed first load as over.
        Wait.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Pointing the property back at ServerRule's url lets the refresh reach the test server.
        System.setProperty(ServiceFactory.SERVER_PROPERTY, server.server().url());
        // Calling onRefresh directly stands for the user's pull; the four records must then
        // appear.
        clocks.onRefresh();
        RecyclerView list = (RecyclerView) clocks.findViewById(R.id.rcv_attendance);
        Wait.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }
}
