/*
 * Builds the Messages tab from the chat client's local conversations plus a server count of unread
 * comments and likes. The view is inflated and wired once; Data then rebuilds the conversation
 * list on every resume and whenever the tab is shown again, sorts it, updates the badges and
 * reruns the current search so its results match the fresh list. Taps on either list go through
 * open, and names for display and search come from nameOf, so both lists show and match the same
 * names.
 */
package rt.myschool.ui.xiaoxi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_Chat_MessageAdapter;
import rt.myschool.adapter.RecycleView_MessageSearchAdapter;
import rt.myschool.bean.chat.MessageNoReadBean;
import rt.myschool.hyphenate.ui.ChatActivity;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.MessageUtil;
import rt.myschool.utils.badge.MaterialBadgeTextView;
import rt.myschool.widget.SearchBar;

/**
 * 消息: the Messages tab. On top the comment and like notices of one's articles (PingLunActivity)
 * and, for a parent, the child's clock-in notices (the "admin" conversation, AttendanceOpenActivity);
 * below them the chat conversations, pinned ones first, then the latest. A search box filters the
 * conversations by name.
 */
public class XiaoXiFragment extends BaseFragment {

    /** The conversation that brings the clock-in notices. */
    private static final String ATTENDANCE_USER = "admin";

    private View view;
    private MaterialBadgeTextView badgeComment;
    private MaterialBadgeTextView badgeZan;
    private MaterialBadgeTextView badgeAttendance;
    private View llEntries;
    private RecyclerView rcvConversation;
    private RecyclerView rcvSearch;
    private TextView tvNoResult;
    private SearchBar etSearch;
    /**
     * True for any login state other than teacher; it decides whether the clock-in entry shows and
     * whether the "admin" conversation is taken out of the list.
     */
    private boolean parent;
    /**
     * The sorted conversations from the last Data call; search filters this list, not the chat
     * client's.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    /**
     * Backs the search adapter; it is cleared and refilled on each search.
     */
    private final List<EMConversation> searchResults = new ArrayList<>();
    private RecycleView_Chat_MessageAdapter conversationAdapter;
    private RecycleView_MessageSearchAdapter searchAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.rt_fragment_xiaoxi, container, false);
            init();
        }
        return view;
    }

    @Override
    public void init() {
        // Read once in init, so a change of login state is seen only when the view is built again.
        parent = !Constant.teacher.equals(LoginContext.getInstance().getState());
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.message);
        badgeComment = (MaterialBadgeTextView) view.findViewById(R.id.badge_comment);
        badgeZan = (MaterialBadgeTextView) view.findViewById(R.id.badge_zan);
        badgeAttendance = (MaterialBadgeTextView) view.findViewById(R.id.badge_attendance);
        llEntries = view.findViewById(R.id.ll_message_entries);
        rcvConversation = (RecyclerView) view.findViewById(R.id.rcv_conversation);
        rcvSearch = (RecyclerView) view.findViewById(R.id.rcv_search);
        tvNoResult = (TextView) view.findViewById(R.id.tv_no_result);
        etSearch = (SearchBar) view.findViewById(R.id.et_search_message);
        view.findViewById(R.id.ll_attendance).setVisibility(parent ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PingLunActivity.class).putExtra(Constant.MSG_TYPE, 1));
            }
        });
        view.findViewById(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PingLunActivity.class).putExtra(Constant.MSG_TYPE, 2));
            }
        });
        view.findViewById(R.id.ll_attendance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivity(getActivity(), AttendanceOpenActivity.class);
            }
        });

        conversationAdapter = new RecycleView_Chat_MessageAdapter(getActivity(), R.layout.rt_list_conversation, conversations);
        rcvConversation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvConversation.setAdapter(conversationAdapter);
        conversationAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                open((EMConversation) t);
            }
        });
        conversationAdapter.setOnTopClickListener(new RecycleView_Chat_MessageAdapter.OnTopClickListener() {
            @Override
            public void onTopClick(int position, List<EMConversation> data) {
                EMConversation conversation = data.get(position);
                // A conversation counts as pinned when its ext field is "EXT"; a tap flips it to
                // "" or back, then Data re-sorts so it moves to or from the top.
                conversation.setExtField("EXT".equals(conversation.getExtField()) ? "" : "EXT");
                Data();
            }
        });
        conversationAdapter.setOnDeleteClickListener(new RecycleView_Chat_MessageAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position, List<EMConversation> data) {
                // Deletes the conversation in the chat client, with its messages, and drops the
                // row from the adapter without a full reload.
                EMClient.getInstance().chatManager().deleteConversation(data.get(position).conversationId(), true);
                conversationAdapter.remove(position);
            }
        });

        searchAdapter = new RecycleView_MessageSearchAdapter(getActivity(), R.layout.rt_list_message_search, searchResults);
        rcvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                open((EMConversation) t);
            }
        });
        etSearch.setOnTextChanged(new SearchBar.ETOnTextChanged() {
            @Override
            public void setOnTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString().trim());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Data();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab shown again after being hidden gets no onResume, so the reload also happens here.
        if (!hidden) {
            Data();
        }
    }

    /** Reloads the conversations and the notice counts. */
    @Override
    protected void Data() {
        // Without a view the fields set in init are still null, so there is nothing to fill yet.
        if (view == null) {
            return;
        }
        conversations.clear();
        int attendanceUnread = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // For a parent, the "admin" conversation feeds only the clock-in badge and never
            // enters the list; for a teacher it is treated like any other conversation.
            if (parent && ATTENDANCE_USER.equals(conversation.conversationId())) {
                attendanceUnread = conversation.getUnreadMsgCount();
            } else if (conversation.getAllMsgCount() > 0) {
                conversations.add(conversation);
            }
        }
        // Pinned conversations come first; within each group, the later last message comes first.
        // Example: pinned A at time 100 and unpinned B at 200 give A, B; two unpinned at 100 and
        // 200 give the 200 one first.
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                boolean pinA = "EXT".equals(a.getExtField());
                boolean pinB = "EXT".equals(b.getExtField());
                if (pinA != pinB) {
                    return pinA ? -1 : 1;
                }
                long timeA = a.getLastMessage().getMsgTime();
                long timeB = b.getLastMessage().getMsgTime();
                // Compares the times directly instead of subtracting, since a long difference cast
                // to int could change sign.
                return timeA == timeB ? 0 : (timeA > timeB ? -1 : 1);
            }
        });
        conversationAdapter.updaterall(conversations);
        // Stays zero for a teacher, since attendanceUnread is only set for a parent.
        badgeAttendance.setBadgeCount(attendanceUnread, true);
        // Reruns the typed search against the new list, so results do not point at stale
        // conversations.
        search(etSearch.getText().toString().trim());
        HttpsService.getNoReadCout(new HttpResultObserver<MessageNoReadBean>() {
            @Override
            public void onSuccess(MessageNoReadBean bean, String message) {
                // A null answer clears both badges to zero.
                badgeComment.setBadgeCount(bean == null ? 0 : bean.getCommentNoReadCount(), true);
                badgeZan.setBadgeCount(bean == null ? 0 : bean.getMarkGoodNoReadCount(), true);
            }

            // Failures are silent here: the badges keep their previous counts.
            @Override
            public void _onError(Throwable e) {
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }

    /** Empty words show the notices and all conversations; otherwise the conversations whose name holds them. */
    private void search(String words) {
        // Filled only when there are words; with empty words the search list stays empty and
        // hidden.
        searchResults.clear();
        if (!TextUtils.isEmpty(words)) {
            for (EMConversation conversation : conversations) {
                // Plain, case-sensitive substring match on the display name: "Li" matches "Li
                // Ming" but not "li ming".
                if (nameOf(conversation).contains(words)) {
                    searchResults.add(conversation);
                }
            }
        }
        searchAdapter.updaterall(searchResults);
        boolean searching = !TextUtils.isEmpty(words);
        // While searching, the entries and the full list hide and the results list shows; the
        // no-result text appears only when a search matched nothing.
        llEntries.setVisibility(searching ? View.GONE : View.VISIBLE);
        rcvConversation.setVisibility(searching ? View.GONE : View.VISIBLE);
        rcvSearch.setVisibility(searching ? View.VISIBLE : View.GONE);
        tvNoResult.setVisibility(searching && searchResults.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(EMConversation conversation) {
        String id = conversation.conversationId();
        // The clock-in conversation opens AttendanceOpenActivity instead of a chat, which covers a
        // teacher who taps it in the list.
        if (ATTENDANCE_USER.equals(id)) {
            baseStartActivity(getActivity(), AttendanceOpenActivity.class);
            return;
        }
        boolean group = conversation.getType() == EMConversation.EMConversationType.GroupChat;
        MessageUtil.startChat(group, getActivity(), ChatActivity.class, id, nameOf(conversation));
    }

    /** A group's name; a user's nick from the last message they sent or from the user cache. */
    private String nameOf(EMConversation conversation) {
        String id = conversation.conversationId();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
            // A group not known to the local group manager shows its id.
            return group != null ? group.getGroupName() : id;
        }
        EMMessage last = conversation.getLastMessage();
        // The nickName attribute is used only when the last message came from this conversation's
        // user; otherwise, or when it has no nick, the user cache is asked.
        String nick = last != null && id.equals(last.getFrom()) ? last.getStringAttribute("nickName", null) : null;
        if (TextUtils.isEmpty(nick)) {
            EaseUser user = EaseUserUtils.getUserInfo(id);
            // Falls back to the conversation id when the cache has no user or no nick.
            nick = user != null && user.getNick() != null ? user.getNick() : id;
        }
        return nick;
    }
}
