package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSharedUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;

import java.util.Date;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.badge.MaterialBadgeTextView;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.swipeitem.ItemSlideHelper;

/**
 * 数据与视图分离-列表型adapter
 * 支持单布局数据
 */
public class RecycleView_Chat_MessageAdapter extends BaseRecycleViewAdapter_T<EMConversation> implements ItemSlideHelper.Callback {
    private Context context;
    private List<EMConversation> data;
    private OnDeleteClickListener OndeleteClickListener = null;
    private OnTopClickListener OnTopClickListener = null;
    private RecyclerView mRecyclerView;


    public RecycleView_Chat_MessageAdapter(Context context, int layoutId, List<EMConversation> data) {
        super(context, layoutId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final EMConversation conversation) {
        // The logged-in account name is compared with each last message's sender to tell the
        // user's own messages apart.
        String myLoginName = PreferenceUtil.getPreference_String("LOGINNAME", "");
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.list_itease_layout);
        TextView tv_totop = (TextView) holder.getView(R.id.tv_totop);

        // An ext field of "EXT" marks a pinned conversation. Such rows get the bg colour and a
        // "cancel pin" action; all others get white and a "pin" action.
        if (conversation.getExtField().equals("EXT")) {
            item_view.setBackgroundColor(context.getResources().getColor(R.color.bg));
            tv_totop.setText("取消置顶");
        } else {
            item_view.setBackgroundColor(context.getResources().getColor(R.color.white));
            tv_totop.setText("置顶");
        }

        ImageView avatar = (ImageView) holder.setViewBind(R.id.avatar);
        TextView name = (TextView) holder.setViewBind(R.id.name);
        TextView mentioned = (TextView) holder.setViewVisibility(R.id.mentioned, View.VISIBLE);
        MaterialBadgeTextView unreadLabel = (MaterialBadgeTextView) holder.setViewBind(R.id.badview);
        TextView message = (TextView) holder.setViewBind(R.id.message);
        TextView time = (TextView) holder.setViewBind(R.id.time);
        View msgState = holder.setViewBind(R.id.msg_state);

        // Both listeners capture the position at bind time, so remove() rebinds the following rows
        // to keep these positions current.
        holder.getView(R.id.tv_remark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OndeleteClickListener != null) {
                    OndeleteClickListener.onDeleteClick(position, data);
                }
            }
        });

        tv_totop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnTopClickListener != null) {
                    OnTopClickListener.onTopClick(position, data);
                }
            }
        });

        String username = conversation.conversationId();

        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            String groupId = conversation.conversationId();

            if (EaseAtMessageHelper.get().hasAtMeMsg(groupId)) {
                mentioned.setVisibility(View.VISIBLE);
            } else {
                mentioned.setVisibility(View.GONE);
            }
            // Group avatars depend on the login role: the teacher icon for teachers, the family
            // icon for everyone else.
            if (LoginContext.getInstance().getState().equals(Constant.teacher)) {
                avatar.setImageResource(R.mipmap.rt_teacher_icon);
            } else {
                avatar.setImageResource(R.mipmap.rt_family_icon);
            }
            EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
            name.setText(group != null ? group.getGroupName() : username);

        } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
            avatar.setImageResource(R.drawable.ease_group_icon);
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(username);
            name.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : username);
            mentioned.setVisibility(View.GONE);
        } else {
            // The "admin" conversation is always titled as the student attendance punch notice,
            // with its own icon and colour.
            if (username.equals("admin")) {
                avatar.setImageResource(R.mipmap.information_punch);
                EaseUserUtils.getUserInfo(username);
                name.setText("学生考勤打卡通知");
                name.setTextColor(Color.parseColor("#3498FF"));
            } else {
                EaseUser easeUser = EaseUserUtils.getUserInfo(username);
                String headPic = easeUser.getAvatar();
                if (TextUtils.isEmpty(headPic)) {
                    avatar.setImageResource(R.mipmap.rt_family_icon);
                } else {
                    ImageLoaderUtils.getGlideImage(context, headPic, avatar);
                }
                EMMessage lastMessage = conversation.getLastMessage();
                String UserNickName = lastMessage.getFrom();//用户账号名
                String nickName;//用户昵称

                // The last message's "nickName" attribute is used as the title only when it is
                // present and the message came from someone else. When the user sent it, the
                // attribute holds the user's own name, so the contact's nickname is used instead.
                nickName = lastMessage.getStringAttribute("nickName", null);
                if (TextUtils.isEmpty(nickName)) {
                    EaseUserUtils.setUserNick(username, name);
                } else {
                    if (UserNickName.equals(myLoginName)) {
                        EaseUserUtils.setUserNick(username, name);
                    } else {
                        name.setText(nickName);
                    }
                }
                mentioned.setVisibility(View.GONE);
            }
        }

        // A zero option means it was not configured, so the view keeps its own default for that
        // property.
        EaseAvatarOptions avatarOptions = EaseUI.getInstance().getAvatarOptions();
        if (avatarOptions != null && avatar instanceof EaseImageView) {
            EaseImageView easeImageView = (EaseImageView) avatar;
            if (avatarOptions.getAvatarShape() != 0)
                easeImageView.setShapeType(avatarOptions.getAvatarShape());
            if (avatarOptions.getAvatarBorderWidth() != 0)
                easeImageView.setBorderWidth(avatarOptions.getAvatarBorderWidth());
            if (avatarOptions.getAvatarBorderColor() != 0)
                easeImageView.setBorderColor(avatarOptions.getAvatarBorderColor());
            if (avatarOptions.getAvatarRadius() != 0)
                easeImageView.setRadius(avatarOptions.getAvatarRadius());
        }

        // The badge uses one background colour when the message ring is enabled for this
        // conversation and another when it is not.
        if (EaseSharedUtils.isEnableMsgRing(context, EMClient.getInstance().getCurrentUser(), username)) {
            unreadLabel.setBackgroundColor(Color.parseColor("#AEEEEE"));
        } else {
            unreadLabel.setBackgroundColor(Color.parseColor("#f70044"));
        }

        if (conversation.getUnreadMsgCount() > 0) {
            unreadLabel.setBadgeCount(conversation.getUnreadMsgCount());
        } else {
            unreadLabel.setBadgeCount(conversation.getUnreadMsgCount(), true);
        }

        // The last message is read only when the conversation holds messages. Otherwise the
        // preview, time and state views are not touched.
        if (conversation.getAllMsgCount() != 0) {
            EMMessage lastMessage = conversation.getLastMessage();
            String ext = "";
            // Only group previews get a sender prefix, for example nickName "A" gives "A:"
            // followed by the digest. The message's own nickName is preferred, then the contact
            // nickname. The user's own messages get no prefix, and any exception leaves the prefix
            // empty.
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                try {
                    EaseUser easeUser = EaseUserUtils.getUserInfo(lastMessage.getFrom());
                    if (easeUser != null && easeUser.getNickname() != null) {
                        String UserNickName = lastMessage.getFrom();//用户账号名
                        String nickName;//用户昵称
                        nickName = lastMessage.getStringAttribute("nickName", null);

                        if (UserNickName.equals(myLoginName)) {
                            ext = "";
                        } else {
                            if (TextUtils.isEmpty(nickName)) {
                                if (easeUser != null) {
                                    if (easeUser.getNickname() != null) {
                                        ext = easeUser.getNickname() + ":";
                                    } else {
                                        ext = "";
                                    }
                                } else {
                                    ext = "";
                                }

                            } else {
                                ext = nickName + ":";
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            String content = null;
            if (cvsListHelper != null) {
                content = cvsListHelper.onSetItemSecondaryText(lastMessage);
            }

            // SPANNABLE keeps the smiley spans. A non-null helper result then replaces the whole
            // preview, including the prefix.
            message.setText(ext + EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, context)), TextView.BufferType.SPANNABLE);
            if (content != null) {
                message.setText(content);
            }

            time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            // The failure marker appears only for outgoing messages whose send failed.
            if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                msgState.setVisibility(View.VISIBLE);
            } else {
                msgState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Optional hook. When it returns non-null, that text overrides the default preview line.
     */
    private EaseConversationListHelper cvsListHelper;

    public void setCvsListHelper(EaseConversationListHelper cvsListHelper) {
        this.cvsListHelper = cvsListHelper;
    }

    public static interface EaseConversationListHelper {
        /**
         * 返回要展示的内容
         *
         * @param lastMessage
         * @return
         */
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    /**
     * The swipe distance is the declared layout width of the second child. It is used only when
     * the row is a LinearLayout with exactly two children; any other shape gives 0.
     */
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup viewGroup = (ViewGroup) holder.itemView;
            if (viewGroup.getChildCount() == 2) {
                return viewGroup.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView  =recyclerView;
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(mRecyclerView.getContext(), this));
    }


    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position, List<EMConversation> data);
    }

    public interface OnTopClickListener {
        void onTopClick(int position, List<EMConversation> data);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener OndeleteClickListener) {
        this.OndeleteClickListener = OndeleteClickListener;
    }

    public void setOnTopClickListener(OnTopClickListener OnTopClickListener) {
        this.OnTopClickListener = OnTopClickListener;
    }

    /**
     * After the removal, the rows that shifted up are rebound so their captured positions match
     * again. Example: removing 2 of 5 leaves 4 rows and refreshes 2 of them, positions 2 and 3.
     * Removing the last row leaves nothing to refresh.
     */
    @Override
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        if (position != data.size()) {
            notifyItemRangeChanged(position, data.size() - position);
        }
    }
}
