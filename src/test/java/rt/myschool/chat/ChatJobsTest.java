package rt.myschool.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.hyphenate.ui.ChatActivity;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.Login;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/** The chat jobs of issue 11, run from Login as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** Logs in on the Login screen and opens the MainActivity it starts. */
    static ActivityController<MainActivity> login(String name, String password, boolean teacher) throws InterruptedException {
        PreferenceUtil.clean();
        final Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(teacher ? R.id.tv_teacher : R.id.tv_jiazhang).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.login).performClick();
        Intent main = next(login, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** Waits until the activity starts one of that class and returns its intent. */
    static Intent next(final Activity from, final Class<?> started) throws InterruptedException {
        final Intent[] found = new Intent[1];
        Wait.waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && !intent.getComponent().getClassName().equals(started.getName())) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            found[0] = intent;
            return intent != null;
        });
        return found[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    static RecyclerView messages(ChatActivity chat) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rcv_chat);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Shows the Messages tab (the next to last tab) and returns its conversation list. */
    static RecyclerView messagesTab(MainActivity main) throws InterruptedException {
        android.widget.LinearLayout tabs = (android.widget.LinearLayout) main.findViewById(R.id.ll_main_tabs);
        tabs.getChildAt(tabs.getChildCount() - 2).performClick();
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
        Wait.waitFor(() -> {
            card.findViewById(R.id.send_message).performClick();
            return shadowOf(card).peekNextStartedActivity() != null;
        });
        ChatActivity chat = open(ChatActivity.class, next(card, ChatActivity.class));
        assertEquals("小华爸爸", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        send(chat, "   ");
        assertEquals(chat.getString(R.string.chat_empty_message), ShadowToast.getTextOfLatestToast());
        send(chat, "明天带水彩笔");
        send(chat, "下午三点放学");
        assertEquals(2, messages(chat).getAdapter().getItemCount());

        ActivityController<MainActivity> parent = login("13900000001", "chen123", false);
        RecyclerView conversations = messagesTab(parent.get());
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
        parent.pause().resume();
        conversations = messagesTab(parent.get());
        assertEquals(View.GONE, conversations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.badview).getVisibility());

        RecyclerView teacherConversations = messagesTab(login("wang", "wang123", true).get());
        assertEquals("小华爸爸", text(teacherConversations, 0, R.id.name));
        assertEquals("1", text(teacherConversations, 0, R.id.badview));
        assertEquals("好的，谢谢老师", text(teacherConversations, 0, R.id.message));
    }
}
