/*
 * Searches one conversation's messages for the typed words and lists the matches. Each change in
 * the search bar re-runs search, which refills the results list that the adapter shares and
 * toggles the no-result text. A message matches when its text digest contains the trimmed words as
 * a plain substring, so case and spacing count.
 */
package rt.myschool.hyphenate.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.BaseViewHolder;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 查找聊天记录: the messages of one conversation (extra "groupId": a group id or a user name) whose
 * text holds the words typed.
 */
public class GroupSearchMessageActivity extends BaseActivity {

    /**
     * Shared with ResultAdapter; search clears and refills it in place.
     */
    private final List<EMMessage> results = new ArrayList<>();
    private ResultAdapter adapter;
    private TextView tvNoResult;
    private String conversationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_search_message);
        // Any conversation id works here: ChatActivity passes a group id, and a user name would
        // search a one-to-one chat.
        conversationId = getIntent().getStringExtra("groupId");
        init();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.chat_search_messages);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        tvNoResult = (TextView) findViewById(R.id.tv_no_result);
        RecyclerView rcvSearch = (RecyclerView) findViewById(R.id.rcv_search);
        adapter = new ResultAdapter();
        rcvSearch.setLayoutManager(new LinearLayoutManager(this));
        rcvSearch.setAdapter(adapter);
        ((SearchBar) findViewById(R.id.et_search)).setOnTextChanged(new SearchBar.ETOnTextChanged() {
            @Override
            public void setOnTextChanged(CharSequence s, int start, int before, int count) {
                // The words are trimmed, so a query of only spaces counts as empty.
                search(s.toString().trim());
            }
        });
    }

    /** Empty words show nothing; otherwise the matching messages, oldest first. */
    private void search(String words) {
        results.clear();
        // An unknown id gives null, and then no results are shown.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (!TextUtils.isEmpty(words) && conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                // For example the words "exam" match "Exam on Monday, exam room 3" through its
                // second word, but not "Exam today", because the match is case sensitive.
                if (EaseCommonUtils.getMessageDigest(message, this).contains(words)) {
                    results.add(message);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Shown only for a real query with no match; an empty query hides it as well as the list.
        tvNoResult.setVisibility(!TextUtils.isEmpty(words) && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ResultAdapter extends BaseRecycleViewAdapter_T<EMMessage> {

        ResultAdapter() {
            // Uses the chat row layout, so each result looks like a message in ChatActivity,
            // though without left or right alignment.
            super(GroupSearchMessageActivity.this, R.layout.rt_item_chat_message, results);
        }

        @Override
        protected void convert(BaseViewHolder holder, int position, EMMessage message) {
            // Nick is chosen as in ChatActivity: the message's own nickName, then the EaseUI nick,
            // then the sender name.
            String nick = message.getStringAttribute("nickName", null);
            if (TextUtils.isEmpty(nick)) {
                EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
                nick = user != null && user.getNick() != null ? user.getNick() : message.getFrom();
            }
            holder.setText(R.id.tv_chat_name, nick);
            holder.setText(R.id.tv_chat_content, EaseCommonUtils.getMessageDigest(message, GroupSearchMessageActivity.this));
            // Shows the message's own send time, not the time of the search.
            holder.setText(R.id.tv_chat_time, DateUtils.getTimestampString(new Date(message.getMsgTime())));
        }
    }
}
