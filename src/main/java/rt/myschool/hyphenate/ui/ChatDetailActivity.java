/*
 * Settings screen for one chat, picked by the toChatUsername extra. onCreate presets two switches:
 * the message-ring switch from the flag EaseSharedUtils keeps per current user and chat user, and
 * the offline-message switch from the conversation's ext field. It then registers listeners that
 * write each switch's new state back to the same place. Taps on the avatar open the person's
 * detail screen, and taps on the chat-record row open a message search for this chat.
 */
package rt.myschool.hyphenate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseSharedUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.zhy.autolayout.AutoRelativeLayout;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.widget.CircleImageView;

public class ChatDetailActivity extends BaseActivity implements View.OnClickListener {


    private String userName;
    private CircleImageView avatar;
    private TextView userNick;
    private SwitchButton switchButton,offlinePushSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        userName = getIntent().getStringExtra("toChatUsername");
        String titleName = getIntent().getStringExtra("titleName");
        avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        userNick = (TextView) findViewById(R.id.tv_name);
        AutoRelativeLayout rl_chat_record= (AutoRelativeLayout) findViewById(R.id.rl_chat_record);
        AutoRelativeLayout rl_switch_block_groupmsg= (AutoRelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
        switchButton= (SwitchButton) findViewById(R.id.switch_btn);
        AutoRelativeLayout blockOfflineLayout= (AutoRelativeLayout) findViewById(R.id.rl_switch_block_offline_message);
        offlinePushSwitch= (SwitchButton) findViewById(R.id.switch_block_offline_message);

        // Animation is cut to 1 while the initial states are set and raised to 250 afterwards. The
        // check listeners are attached only after the presets, so presetting the switches writes
        // nothing back.
        switchButton.setAnimationDuration(1);
        offlinePushSwitch.setAnimationDuration(1);
        boolean flag = EaseSharedUtils.isEnableMsgRing(this, EMClient.getInstance().getCurrentUser(),userName);
        if(flag){
            switchButton.setChecked(true);
        }else {
            switchButton.setChecked(false);
        }
        // The shown name comes from the titleName extra, not the user's nick.
        if (!TextUtils.isEmpty(userName)) {
            EaseUser user = EaseUserUtils.getUserInfo(userName);
            user.getNick();
            userNick.setText(titleName);
            // An empty avatar URL falls back to the default icon. Otherwise Glide loads it.
            if (TextUtils.isEmpty(user.getAvatar())) {
                avatar.setImageResource(R.mipmap.rt_family_icon);
            } else {
                ImageLoaderUtils.getGlideImage(this,user.getAvatar(), avatar);
            }
        }
        // The offline switch is on only when the ext field equals exactly "EXT". A missing
        // conversation or an empty or other value leaves it off.
        final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userName);
        if (conversation != null && !TextUtils.isEmpty(conversation.getExtField())) {
            if (conversation.getExtField().equals("EXT")) {
                offlinePushSwitch.setChecked(true);
            } else {
                offlinePushSwitch.setChecked(false);
            }
        } else {
            offlinePushSwitch.setChecked(false);
        }
        rl_switch_block_groupmsg.setOnClickListener(this);
        blockOfflineLayout.setOnClickListener(this);
        rl_chat_record.setOnClickListener(this);
        avatar.setOnClickListener(this);
        offlinePushSwitch.setAnimationDuration(250);
        offlinePushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The conversation is looked up again at toggle time. If none exists, the toggle
                // is not stored and the switch stays changed on screen only.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userName);
                if (conversation == null) {
                    return;
                }
                if (isChecked) {
                    // Writing "EXT" or an empty string matches the values the preset logic in
                    // onCreate reads back.
                    conversation.setExtField("EXT");
                } else {
                    conversation.setExtField("");
                }
            }
        });
        switchButton.setAnimationDuration(250);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Keyed by current user and chat user, the same key read when the screen
                    // opens, so the choice is shown on the next visit.
                    EaseSharedUtils.setEnableMsgRing(ChatDetailActivity.this, EMClient.getInstance().getCurrentUser(),userName,true);
                }else {
                    EaseSharedUtils.setEnableMsgRing(ChatDetailActivity.this, EMClient.getInstance().getCurrentUser(),userName,false);
                }
            }
        });
    }

    @Override
    public void init() {

    }

    /**
     * Always reports RESULT_OK to the caller, with no data.
     */
    public void back(View view) {
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onClick(View v) {
        // Other rows registered with this listener match no case and do nothing here.
        switch (v.getId()){
            case R.id.iv_avatar:
                Intent intent = new Intent(ChatDetailActivity.this, PersonDetailActivity.class);
                // createUserId is sent as an empty string and the chat username goes as
                // toChatUsername.
                intent.putExtra("createUserId","");
                intent.putExtra("toChatUsername",userName);
                EaseUser user = EaseUserUtils.getUserInfo(userName);
                String nickName = user.getNick();
                intent.putExtra("nickName",nickName);
                startActivity(intent);
                break;
            case R.id.rl_chat_record:
                // The chat username is passed under the "groupId" key to the search screen.
                startActivity(new Intent(ChatDetailActivity.this, GroupSearchMessageActivity.class) .putExtra("groupId", userName));
                break;
        }
    }
}
