/*
 * Lists chat conversations for sharing, with an avatar and a display name per row chosen by
 * conversation type: group chat, chat room, or otherwise a one-to-one chat. Names and avatars are
 * looked up at bind time from the chat SDK's group, chat room and user records, falling back to
 * the conversation id.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.LoginStateUtils.LoginContext;

public class RecycleView_share_Adapter extends BaseRecycleViewAdapter_T<EMConversation>{

    private Context context;

    public RecycleView_share_Adapter(Context mContext, int mLayoutId, List<EMConversation> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.context = mContext;

    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, EMConversation conversation) {
        ImageView avatar=(ImageView) holder.setViewBind(R.id.avatar);
        TextView name=(TextView) holder.setViewBind(R.id.name);
        String username =conversation.conversationId();
        if(conversation.getType() == EMConversation.EMConversationType.GroupChat){
            conversation.conversationId();
            // The group avatar depends on the logged-in role: teachers see the teacher icon and
            // everyone else sees the family icon.
            if (LoginContext.getInstance().getState().equals(Constant.teacher)) {
                avatar.setImageResource(R.mipmap.rt_teacher_icon);
            }else{
                avatar.setImageResource(R.mipmap.rt_family_icon);//群聊
            }

            EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
            // If the group is not known locally, the conversation id is shown as the name.
            if(group != null)
                username =  group.getGroupName();
            name.setText(username);
        }else if(conversation.getType() == EMConversation.EMConversationType.ChatRoom){
            avatar.setImageResource(R.drawable.ease_group_icon);//聊天室
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(username);
            // A chat room with an empty name also falls back to the conversation id.
            if (room != null && !TextUtils.isEmpty(room.getName())){
                username = room.getName();
            }
            name.setText(username);

        }else{
            //单聊
            EaseUser userInfo = EaseUserUtils.getUserInfo(username);
            String avatar1 = userInfo.getAvatar();

            if(TextUtils.isEmpty(avatar1)){
                avatar.setImageResource(R.mipmap.rt_family_icon);
            }else{
                ImageLoaderUtils.getGlideImage(context,avatar1,avatar);
            }
            EaseUserUtils.setUserNick(username, name);
        }


    }

}
