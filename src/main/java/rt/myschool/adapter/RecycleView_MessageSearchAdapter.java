/*
 * Binds Hyphenate instant-messaging conversations into search result rows, picking an icon and a
 * display name by conversation type. Each row starts from the conversation id and swaps in a
 * looked-up name only when the lookup succeeds. Group chats use the group manager, chat rooms use
 * the chat room manager, and single chats use EaseUserUtils for the avatar and nickname. The
 * conversation id "admin" instead gets a fixed attendance notice title, its own icon and a blue
 * text colour.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class RecycleView_MessageSearchAdapter extends BaseRecycleViewAdapter_T<EMConversation> {

    private Context context;
    private List<EMConversation> data;

    public RecycleView_MessageSearchAdapter(Context context, int layoutId, List<EMConversation> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.data = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, EMConversation bean) {
        TextView name_text = holder.getView(R.id.tv_search_name);
        ImageView search_pic = holder.getView(R.id.iv_search_pic);
        // Default display text; it stays as the raw id when a group or room lookup finds nothing.
        String usernmae = bean.conversationId();
        if (bean.getType() == EMConversation.EMConversationType.GroupChat) {
            // The group icon follows the logged-in role from LoginContext, not the group itself,
            // so every group row shows the same icon.
            if(LoginContext.getInstance().getState().equals(Constant.teacher)){
                search_pic.setImageResource(R.mipmap.rt_teacher_icon);
            }else{
                search_pic.setImageResource(R.mipmap.rt_family_icon);
            }
            EMGroup group = EMClient.getInstance().groupManager().getGroup(usernmae);
            if (group != null)
                usernmae = group.getGroupName();

            name_text.setText(usernmae);
        }
        else if (bean.getType() == EMConversation.EMConversationType.ChatRoom) {
            search_pic.setImageResource(R.drawable.ease_group_icon);
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(usernmae);
            // A room that exists but has an empty name also keeps the id.
            if (room != null && !TextUtils.isEmpty(room.getName())) {
                usernmae = room.getName();
            }
            name_text.setText(usernmae);
        }
        else {
            if (usernmae.equals("admin")) {
                search_pic.setImageResource(R.mipmap.information_punch);
                EaseUser user = EaseUserUtils.getUserInfo(usernmae);
                name_text.setText("学生考勤打卡通知");
                name_text.setTextColor(Color.parseColor("#3498FF"));
            } else {
                EaseUser user = EaseUserUtils.getUserInfo(usernmae);
                String temp = user.getAvatar();
                // With no avatar URL the row shows the family icon; otherwise Glide loads the URL
                // into the row.
                if (TextUtils.isEmpty(temp)) {
                    search_pic.setImageResource(R.mipmap.rt_family_icon);
                } else {
                    ImageLoaderUtils.getGlideImage(context, user.getAvatar(), search_pic);
                }

                EaseUserUtils.setUserNick(usernmae, name_text);
            }

        }
    }

}
