/*
 * Runs one chat screen for a user or a group named by the intent. It reads the conversation into a
 * list that the adapter shares, and refreshes it on resume and after each send. A send builds a
 * text message and, in a group, attaches the mentions still present in the text. Those mentions
 * come from atUsers, which is filled by the "@" picker's result and cleared after a successful
 * send. Renaming the group goes to the server, and then the local flag groupRenamed makes the
 * title use the new name instead of the cached group.
 */
package rt.myschool.hyphenate.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.BaseViewHolder;
import rt.myschool.cache.UserCacheManager;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.MessageUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 聊天: one conversation (a user or a group, extras of MessageUtil.startChat). Shows its messages,
 * marks them read and sends text. In a group "@" picks a member to mention, and the title bar's
 * button leads to the members, the group's name and its messages; in a one-to-one chat it opens
 * the chat's settings.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Tells apart the results that come back to onActivityResult: the member picked after "@", and
     * the text returned by the name editor.
     */
    private static final int REQUEST_CODE_AT = 1;
    private static final int REQUEST_CODE_GROUP_NAME = 2;
    /** EaseUI's message attribute for mentions: "ALL" or a JSON array of user names. */
    private static final String AT_LIST = "em_at_list";

    private TextView tvTitle;
    private RecyclerView rcvChat;
    private EditText etMessage;
    /**
     * The conversation id: a user name for a one-to-one chat, the group id for a group.
     */
    private String toChatUsername;
    private String titleName;
    /** Set once the group is renamed here; the cached group still holds the old name. */
    private boolean groupRenamed;
    private boolean isGroup;
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    /** Members picked with "@": shown name -> user name ("ALL" for everyone). */
    private final Map<String, String> atUsers = new LinkedHashMap<>();
    /** Where the picked member's name goes: just after the "@" typed. */
    private int atPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        toChatUsername = getIntent().getStringExtra(Constant.toChatUsername);
        titleName = getIntent().getStringExtra(MessageUtil.EXTRA_TITLE_NAME);
        // A missing chat type counts as one-to-one.
        isGroup = getIntent().getIntExtra(MessageUtil.EXTRA_CHAT_TYPE, Constant.CHATTYPE_SINGLE) == Constant.CHATTYPE_GROUP;
        init();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rcvChat = (RecyclerView) findViewById(R.id.rcv_chat);
        etMessage = (EditText) findViewById(R.id.et_message);
        Button btnSend = (Button) findViewById(R.id.btn_send);
        showTitle();
        // A one-to-one peer's name is remembered so the conversation list can show it.
        if (!isGroup && !TextUtils.isEmpty(titleName) && UserCacheManager.get(toChatUsername) == null) {
            UserCacheManager.save(toChatUsername, titleName, "");
        }
        adapter = new MessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacks rows from the bottom, so a short conversation sits next to the input box.
        layoutManager.setStackFromEnd(true);
        rcvChat.setLayoutManager(layoutManager);
        rcvChat.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is passed on; sendText does the blank check itself.
                sendText(etMessage.getText().toString());
            }
        });
        if (isGroup) {
            // Only a group chat watches the text; in a one-to-one chat "@" is plain text.
            etMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // One "@" typed (not pasted or deleted) asks whom to mention.
                    if (count == 1 && s.charAt(start) == '@') {
                        // With "hi @", start is 3, so the picked name goes in at 4, right after
                        // the "@".
                        atPosition = start + 1;
                        startActivityForResult(new Intent(ChatActivity.this, SelectAtUserActivity.class)
                                .putExtra("groupId", toChatUsername), REQUEST_CODE_AT);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /** Reads the conversation again and marks it read. */
    private void refresh() {
        // The adapter holds this same list, so clearing and refilling it here is what the notify
        // below redraws.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            // Everything shown counts as read, so the unread count of this conversation drops to
            // zero while the screen is up.
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Jumps to the newest message; an empty list is skipped because position -1 is not
            // valid.
            rcvChat.scrollToPosition(messages.size() - 1);
        }
        showTitle();
    }

    private void showTitle() {
        // After a rename the cached group still carries the old name, so the title falls back to
        // titleName.
        EMGroup group = isGroup && !groupRenamed ? EMClient.getInstance().groupManager().getGroup(toChatUsername) : null;
        tvTitle.setText(group != null ? group.getGroupName() : titleName);
    }

    /** Sends the text unless it is blank; the box is emptied once the message is sent. */
    private void sendText(String content) {
        // Text made only of spaces is refused, and the box keeps it.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtil.show(this, R.string.chat_empty_message);
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            // For example atUsers {"Li" -> "li01"} and the text "@Li hi" give ["li01"]. If the
            // user deleted "@Li" before sending, no attribute is set.
            String atList = atListOf(content);
            if (atList != null) {
                message.setAttribute(AT_LIST, atList);
            }
        }
        // Readers of the message show this nick first, as MessageAdapter does below.
        message.setAttribute("nickName", PreferenceUtil.getPreference_String("NICKNAME", ""));
        EMClient.getInstance().chatManager().sendMessage(message);
        // When the status read right after the call is FAIL, the text and the picked mentions are
        // kept so the user can send again.
        if (message.status() == EMMessage.Status.FAIL) {
            ToastUtil.show(this, R.string.chat_send_failed);
        } else {
            etMessage.setText("");
            atUsers.clear();
        }
        // Runs in either case, so the new message appears with its current state.
        refresh();
    }

    /** The mentions still in the text: "ALL", a JSON array of user names, or null for none. */
    private String atListOf(String content) {
        // Mentions are checked in the order they were picked, because atUsers keeps insertion
        // order.
        JSONArray names = new JSONArray();
        for (Map.Entry<String, String> at : atUsers.entrySet()) {
            // A pick counts only while "@" plus its shown name is still in the text.
            if (content.contains("@" + at.getKey())) {
                // Any "ALL" still present wins, even over names already collected.
                if ("ALL".equals(at.getValue())) {
                    return "ALL";
                }
                names.put(at.getValue());
            }
        }
        // null tells sendText to leave the attribute off.
        return names.length() == 0 ? null : names.toString();
    }

    /** One-to-one: the chat's settings. Group: members, the group's name or its messages. */
    private void openSettings() {
        // The settings screen gets the peer and the title so it can show both.
        if (!isGroup) {
            startActivity(new Intent(this, ChatDetailActivity.class)
                    .putExtra(Constant.toChatUsername, toChatUsername).putExtra(MessageUtil.EXTRA_TITLE_NAME, titleName));
            return;
        }
        String[] items = {getString(R.string.group_member), getString(R.string.chat_group_name), getString(R.string.chat_search_messages)};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
                    // Without a cached group the member list opens as for a non-owner.
                    boolean isOwner = group != null && group.getOwner().equals(EMClient.getInstance().getCurrentUser());
                    startActivity(new Intent(ChatActivity.this, GroupAllMembersActivity.class)
                            .putExtra("groupId", toChatUsername).putExtra("isOwner", isOwner));
                } else if (which == 1) {
                    // The editor starts with the title shown now, which may already be a renamed
                    // name.
                    startActivityForResult(new Intent(ChatActivity.this, EditActivity.class)
                            .putExtra("title", getString(R.string.chat_group_name))
                            .putExtra("data", tvTitle.getText().toString()).putExtra("editable", true), REQUEST_CODE_GROUP_NAME);
                } else {
                    startActivity(new Intent(ChatActivity.this, GroupSearchMessageActivity.class).putExtra("groupId", toChatUsername));
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the typed "@" in the text with no entry in atUsers.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_AT) {
            String username = data.getStringExtra("username");
            String loginName = data.getStringExtra("loginName");
            // A result with no loginName is the "everyone" choice, stored as "ALL".
            atUsers.put(username, loginName != null ? loginName : "ALL");
            // Clamped because the text may have grown shorter while the picker was open. With "hi
            // @" and the pick "Li", it becomes "hi @Li ".
            etMessage.getText().insert(Math.min(atPosition, etMessage.length()), username + " ");
        } else if (requestCode == REQUEST_CODE_GROUP_NAME) {
            changeGroupName(data.getStringExtra("data"));
        }
    }

    private void changeGroupName(final String name) {
        // Both null or empty and all-space names are refused before any request is made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            ToastUtil.show(this, R.string.chat_group_name_empty);
            return;
        }
        showLoadingDialog();
        // The server gets the trimmed name, and the same trimmed name is shown once it answers
        // with success.
        HttpsService.getChangeName(toChatUsername, name.trim(), new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                dismissDialog();
                titleName = name.trim();
                // From now on showTitle ignores the cached group name for the rest of this
                // screen's life.
                groupRenamed = true;
                showTitle();
                ToastUtil.show(ChatActivity.this, R.string.Modify_the_group_name_successful);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ChatActivity.this, R.string.change_the_group_name_failed_please);
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ChatActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // An expired login ends in the shared logout of BaseActivity.
                logout(ChatActivity.this);
            }
        });
    }

    /** Sender, text and time of each message; one's own are on the right. */
    private class MessageAdapter extends BaseRecycleViewAdapter_T<EMMessage> {

        MessageAdapter() {
            // Bound to the activity's messages list, so refresh only needs a notify.
            super(ChatActivity.this, R.layout.rt_item_chat_message, messages);
        }

        @Override
        protected void convert(BaseViewHolder holder, int position, EMMessage message) {
            // Sent messages sit at the end of the row and received ones at the start.
            boolean mine = message.direct() == EMMessage.Direct.SEND;
            ((LinearLayout) holder.getView(R.id.ll_chat_row)).setGravity(mine ? Gravity.END : Gravity.START);
            // The sender's "nickName" attribute comes first; then the EaseUI user's nick; then the
            // bare sender name.
            String nick = message.getStringAttribute("nickName", null);
            if (TextUtils.isEmpty(nick)) {
                EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
                nick = user != null && user.getNick() != null ? user.getNick() : message.getFrom();
            }
            holder.setText(R.id.tv_chat_name, nick);
            // A text-only digest of the message, which also stands in for any non-text message.
            holder.setText(R.id.tv_chat_content, EaseCommonUtils.getMessageDigest(message, ChatActivity.this));
            holder.setText(R.id.tv_chat_time, DateUtils.getTimestampString(new Date(message.getMsgTime())));
        }
    }
}
