/*
 * Binds one class-circle post per row: author name, text, avatar, relative time, either a
 * shared-link card or an image grid, the praise list, the comment list, and a delete button shown
 * only to the post's author. Every tap is forwarded to an optional callback that the host
 * registers through the setters, along with the row position captured at bind time; a callback
 * left null makes that tap do nothing. The like/comment menu is a SnsPopupWindow whose first item
 * reads 赞 or 取消 depending on the post's like flag. PopupItemClickListener turns the chosen menu
 * item into a like, an unlike, or a comment input popup. Reply and comment popups pass their
 * window, EditText, and the row's background box and comment RecyclerView to the host, which does
 * the sending and refreshing.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.bean.banji.BanJiQuanHomeBean;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.popupwindow.ActionItem;
import rt.myschool.utils.popupwindow.SnsPopupWindow;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CommentListView;
import rt.myschool.widget.praise.PraiseListView;

public class RecycleView_BanJiQuanHomeAdapter extends BaseRecycleViewAdapter_T<BanJiQuanHomeBean.DataBean> {


    private Context context;
    /**
     * Set by the delayed runnable of the comment popup in PopupItemClickListener, and read by that
     * popup's dismiss and send handlers; the reply popup in convert uses its own local
     * InputMethodManager instead.
     */
    private InputMethodManager imm;
    /**
     * Same list as passed to the constructor; convert reads the like flag, the praise list and the
     * reply hints from it by position, and removeList edits it.
     */
    private List<BanJiQuanHomeBean.DataBean> data;
    /**
     * Overwritten on every bind with the praise list of the row being bound, so it only reflects
     * the most recently bound row.
     */
    private List<BanJiQuanHomeBean.DataBean.MarkgoodsBean> markgoods;
    /**
     * Recreated on every bind; the menu click handler and dissmiss read this field, so they act on
     * the popup from the most recent bind.
     */
    private SnsPopupWindow snsPopupWindow;
    /**
     * Public and never assigned in this class; updaterallbanji needs the host to set it first.
     */
    public RecycleView_BanJiQuan_CommentAdapter commentAdapter;

    private rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete onItemOnClickListener = null;
    private OnCommentSecNameListener OnCommentSecNameListener = null;
    private OnHeadPicListener onHeadPicListener = null;
    private OnZanListListener OnZanListListener = null;
    private OnSendPicListener OnSendPicListener = null;
    private OnReplyListener OnReplyListener = null;
    private OnZanListener OnZanListener = null;
    private OnCancelZanListener OnCancelZanListener = null;
    private OnShareListener OnShareListener = null;
    private OnDeleteListener OnDeleteListener = null;


    public RecycleView_BanJiQuanHomeAdapter(Context context, int layoutId, List<BanJiQuanHomeBean.DataBean> data) {
        super(context, layoutId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, BanJiQuanHomeBean.DataBean bean) {

        String shareLink;
        shareLink = bean.getShareLink();

        holder.setText(R.id.tv_name, bean.getCreateUserName());     //名字


        TextView tv_content = (TextView) holder.setViewBind(R.id.tv_content);       //内容
        // Empty or null content hides the text view; the text is set in both branches, so a
        // recycled row is overwritten either way.
        if (TextUtils.isEmpty(bean.getContent())) {
            tv_content.setVisibility(View.GONE);
            holder.setText(R.id.tv_content, bean.getContent());
        } else {
            tv_content.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, bean.getContent());
        }

        String avatarImg = bean.getAvatarImg();             //头像
        // A remote avatar URL takes precedence; without one, the placeholder depends on user type:
        // "1" gets the teacher icon and any other value gets the family icon.
        if (!TextUtils.isEmpty(avatarImg)) {
            holder.setImageLoader(R.id.civ_head, bean.getAvatarImg());
        } else {
            if (bean.getUserType().equals("1")) {
                holder.setImageResource(R.id.civ_head, R.mipmap.rt_teacher_icon);
            } else {
                holder.setImageResource(R.id.civ_head, R.mipmap.rt_family_icon);
            }
        }

        // createTime goes to java.util.Date as epoch milliseconds before TimeData turns it into
        // display text.
        long creattime = bean.getCreateTime();              //时间
        Date date = new Date(creattime);
        String timeText = TimeData.getTimeFormatText(date);
        holder.setText(R.id.tv_time, timeText);

        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rcv_img);
        LinearLayout ll_share_link = (LinearLayout) holder.getView(R.id.ll_share_link);


        // Exactly one of the two media areas is visible: an empty share link shows the image grid,
        // while any other value hides the grid and shows the link card with its title and either
        // the link image or a default link icon.
        if (shareLink.equals("")) {
            ll_share_link.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.share_content, bean.getLinkTitle());
            recyclerView.setVisibility(View.GONE);
            ll_share_link.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getLinkImg())) {
                holder.setImageLoader(R.id.share_img, bean.getLinkImg());
            }
            else{
                holder.setImageResource(R.id.share_img, R.mipmap.z_lianjie5);
            }

        }


        // Attached even when the card is hidden; a GONE view gets no taps, so this only fires for
        // posts that have a link.
        ll_share_link.setOnClickListener(new View.OnClickListener() {          //share link content
            @Override
            public void onClick(View v) {
                if (OnShareListener != null) {
                    OnShareListener.OnShareClick(v, position);
                }
            }
        });


        holder.getView(R.id.civ_head).setOnClickListener(new View.OnClickListener() {           //头像
            @Override
            public void onClick(View v) {
                if (onHeadPicListener != null) {
                    onHeadPicListener.OnHeadPicClick(v, position);
                }
            }
        });


        final PraiseListView mPraiseListView = (PraiseListView)
                holder.getView(R.id.praiseListView);          //赞的listview

        // Read from the adapter's own list by position rather than from bean.
        markgoods = data.get(position).getMarkgoods();
        List<BanJiQuanHomeBean.DataBean.CommentsBean> commentDatas = bean.getComments();

        final LinearLayout bg = (LinearLayout) holder.getView(R.id.ll_background);                 //背景
        // The shared box around praises and comments is hidden only when both lists are empty;
        // e.g. 0 praises and 2 comments keeps the box visible while the praise list alone is
        // hidden below.
        if (markgoods.size() == 0 && commentDatas.size() == 0) {
            bg.setVisibility(View.GONE);
        } else {
            bg.setVisibility(View.VISIBLE);
        }

        if (markgoods.size() == 0) {
            mPraiseListView.setVisibility(View.GONE);
        } else {
            mPraiseListView.setVisibility(View.VISIBLE);
        }
        mPraiseListView.setDatas(markgoods);                                                    //赞的内容
        // pos is the index of the tapped name within the praise list; position is the post's row.
        mPraiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {                   //赞的listview的name点击事件
            @Override
            public void onClick(int pos) {
                if (OnZanListListener != null) {
                    OnZanListListener.OnZanListClick(pos, position);
                }
            }
        });
        snsPopupWindow = new SnsPopupWindow(context);   //点赞按钮

        // The first action item's title is set here and set again at tap time, because the like
        // flag can change between binding and the tap without a rebind.
        if (data.get(position).isBoMarkGood()) {                  //点赞按钮上的取消，还是点赞
            snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
        } else {
            snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
        }
        snsPopupWindow.update();
        final RecyclerView comrcv = (RecyclerView) holder.getView(R.id.rcv_comment);


        View classMenuView = holder.getView(R.id.rt_class_menu);            //点赞，评论悬浮框
        classMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String str_zan;
                // The label is captured in str_zan and handed to PopupItemClickListener, which
                // picks like or unlike by comparing it with 赞; e.g. an already liked post gives
                // 取消, so item 0 calls OnCancelZanListener.
                if (data.get(position).isBoMarkGood()) {                  //点赞按钮上的取消，还是点赞
                    snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
                    str_zan = "取消";
                } else {
                    snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
                    str_zan = "赞";
                }
                snsPopupWindow.showPopupWindow(v);
                // A new item listener is installed on every opening, so the shared popup acts on
                // the row that was tapped.
                snsPopupWindow.setmItemClickListener(new
                        PopupItemClickListener(v, position, mPraiseListView, bg, str_zan, comrcv));

            }
        });


        final List<BanJiQuanHomeBean.DataBean.AttachsBean> attachs = bean.getAttachs();
        final RecycleView_GridView_banjiquanhome_Adapter recycleView_gridView_banjiquanhome_adapter;
        // A fresh grid adapter is built on each bind over this post's attachment list.
        recycleView_gridView_banjiquanhome_adapter = new RecycleView_GridView_banjiquanhome_Adapter(context, attachs);
        holder.setRecycleView(R.id.rcv_img, recycleView_gridView_banjiquanhome_adapter);

        recycleView_gridView_banjiquanhome_adapter.setOnItemClicklistener(new OnItemOnClickListener_delete() {
            @Override
            public void onItemClick(View view, int position, Object mDatas) {   //photo click
                // The host receives the tapped image index together with the whole attachment
                // list, not only the tapped item.
                if (onItemOnClickListener != null)
                    onItemOnClickListener.onItemClick(view, position, attachs);
            }

            @Override
            public void onDeleteClick(int position, Object mDatas) {

            }
        });

        final CommentListView commentList = (CommentListView)
                holder.setViewBind(R.id.commentList);
        // Comment taps are wired and data set only when the post has comments; otherwise the list
        // is just hidden.
        if (commentDatas.size() > 0) {                                                   //评论的回复
            commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(final int commentPosition) {
                    // Tapping a comment opens a full-width input popup at the bottom of the window
                    // for replying to that comment.
                    View editView = LayoutInflater.from(context).inflate(R.layout.rt_replay_input, null, false);
                    final PopupWindow editWindow = new PopupWindow(editView, LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    editWindow.setOutsideTouchable(true);
                    editWindow.setFocusable(true);
                    editWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    final EditText replyEdit = (EditText) editView.findViewById(R.id.comment_et);
                    TextView replySend = (TextView) editView.findViewById(R.id.comment_send);
                    replyEdit.setFocusable(true);
                    replyEdit.requestFocus();
                    // The hint names the tapped comment's author; e.g. a comment by X gives the
                    // hint 回复X：.
                    replyEdit.setHint("回复" + data.get(position).getComments()
                            .get(commentPosition).getCreateUser() + "：");
                    // INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets the popup take keyboard
                    // input and be resized for the keyboard rather than covered by it.
                    editWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    editWindow.showAtLocation(holder.getConvertView(), Gravity.BOTTOM, 0, 0);
                    final InputMethodManager imm = (InputMethodManager)
                            context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state, so this call shows it once the
                    // popup is open; the dismiss and send handlers toggle again only while the
                    // input method is active, to hide it.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (imm.isActive()) {
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    });

                    replySend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (OnReplyListener != null) {
                                // The host gets the popup, the input field, the post row, the
                                // background box, the comment RecyclerView and the index of the
                                // comment being answered.
                                OnReplyListener.OnReplyClick(editWindow, replyEdit, position, bg, comrcv, commentPosition);
                            }
                            if (imm.isActive()) {
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    });
                }
            });
            commentList.setDatas(commentDatas);
            commentList.setVisibility(View.VISIBLE);
        } else {
            commentList.setVisibility(View.GONE);
        }

        // Attached whether or not there are comments; it passes the tapped name text and id
        // through unchanged.
        commentList.setonCommenNameItemClick(new CommentListView.OnCommentNameListener() {      //回复
            @Override
            public void onCommenNameItemClick(String textStr, String id) {
                if (OnCommentSecNameListener != null) {
                    OnCommentSecNameListener.onCommenSecNameItemClick(textStr, id);
                }
            }
        });


        String createUserId = bean.getCreateUserId();
        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
        String uid = PreferenceUtil.getPreference_String("UID", "");
        // The delete button appears only when the post's creator id matches the UID stored in
        // preferences.
        if (createUserId.equals(uid)) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
        }
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnDeleteListener != null) {
                    OnDeleteListener.OnDeleteClick(v, position);
                }
            }
        });
    }

    public void setImageOnItemClick(rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    public void setonSecCommenNameItemClick(OnCommentSecNameListener OnCommentSecNameListener) {
        this.OnCommentSecNameListener = OnCommentSecNameListener;
    }

    public void setOnDeleteListener(OnDeleteListener OnDeleteListener) {
        this.OnDeleteListener = OnDeleteListener;
    }

    public void setOnHeadPicClickListener(OnHeadPicListener OnHeadPicListener) {
        this.onHeadPicListener = OnHeadPicListener;
    }

    public void setOnZanListListenerClickListener(OnZanListListener OnZanListListener) {
        this.OnZanListListener = OnZanListListener;
    }

    public void setOnReplyClickListener(OnReplyListener OnReplyListener) {
        this.OnReplyListener = OnReplyListener;
    }

    public void setOnSendClickListener(OnSendPicListener OnSendPicListener) {
        this.OnSendPicListener = OnSendPicListener;
    }

    public void setZanClickListener(OnZanListener OnZanListener) {
        this.OnZanListener = OnZanListener;
    }

    public void setOnShareListener(OnShareListener OnShareListener) {
        this.OnShareListener = OnShareListener;
    }

    public void setOnCancelZanClickListener(OnCancelZanListener OnCancelZanListener) {
        this.OnCancelZanListener = OnCancelZanListener;
    }

    /**
     * Replaces the comment adapter's list and then redraws every row of this adapter;
     * commentAdapter must have been assigned from outside beforehand.
     */
    public void updaterallbanji(List<BanJiQuanHomeBean.DataBean.CommentsBean> data) {

        commentAdapter.updatecomment(data);
        notifyDataSetChanged();
    }

    /**
     * Built fresh each time the menu opens, holding that row's views and the like label captured
     * at tap time, so its item clicks act on that row.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {

        private int mCirclePosition;
        private PraiseListView PraiseListView;
        private LinearLayout bg;

        private View v;
        private String str_zan;
        private RecyclerView comrcv;

        public PopupItemClickListener(View v, int circlePosition, PraiseListView mPraiseListView,
                                      LinearLayout bg, String str_zan, RecyclerView comrcv) {   //点赞、评论监听者
            this.v = v;
            this.mCirclePosition = circlePosition;
            this.PraiseListView = mPraiseListView;
            this.bg = bg;
            this.str_zan = str_zan;
            this.comrcv = comrcv;

        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                // The captured label, not the current like flag, decides whether the like or the
                // unlike callback runs.
                case 0: //赞  点赞和取消

                    if (str_zan.equals("赞")) {
                        if (OnZanListener != null) {
                            OnZanListener.OnZanClick(v, mCirclePosition, PraiseListView, bg);
                        }


                    } else {
                        if (OnCancelZanListener != null) {
                            OnCancelZanListener.OnCancelZanClick(v, mCirclePosition, PraiseListView, bg);
                        }

                    }
                    break;
                // Item 1 opens an empty comment input popup at the bottom of the menu button's
                // window; any other item index does nothing.
                case 1: //评论

                    final View editView = LayoutInflater.from(context).inflate(R.layout.rt_replay_input, null,
                            false);
                    final PopupWindow editWindow = new PopupWindow(editView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    editWindow.setOutsideTouchable(true);
                    editWindow.setFocusable(true);
                    editWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    final EditText replyEdit = (EditText) editView.findViewById(R.id.comment_et);
                    TextView replySend = (TextView) editView.findViewById(R.id.comment_send);
                    replyEdit.setFocusable(true);
                    replyEdit.requestFocus();

                    editWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    editWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                    // A zero-delay post runs after the current call returns, once the popup has
                    // been shown; it also stores the InputMethodManager in the outer imm field
                    // that the handlers below read.
                    editView.postDelayed(new Runnable() {       //延时提醒键盘
                        @Override
                        public void run() {
                            imm = (InputMethodManager)
                                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }, 0);


                    editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (imm.isActive()) {
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    });
                    replySend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (OnSendPicListener != null) {
                                // Sends through the comment callback with the popup, input field,
                                // post row, background box and comment RecyclerView; unlike a
                                // reply, no comment index is passed.
                                OnSendPicListener.OnSendPicClick(editWindow, replyEdit,
                                        mCirclePosition, bg, comrcv);
                            }
                            if (imm.isActive()) {
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    });
            }

        }
    }

    public interface OnCommentSecNameListener {                    //回复
        void onCommenSecNameItemClick(String textStr, String id);
    }

    public interface OnSendPicListener {                //评论
        void OnSendPicClick(PopupWindow editWindow, EditText replyEdit, int circlePosition, LinearLayout bg, RecyclerView ryc);
    }

    public interface OnReplyListener {                //回复
        void OnReplyClick(PopupWindow editWindow, EditText replyEdit, int circlePosition, LinearLayout bg, RecyclerView ryc, int commentPosition);
    }

    public interface OnHeadPicListener {                // head pic
        void OnHeadPicClick(View v, int position);

    }


    public interface OnDeleteListener {                // delete
        void OnDeleteClick(View v, int position);

    }

    public interface OnShareListener {                // share content
        void OnShareClick(View v, int position);

    }


    public interface OnZanListListener {               //  zan name  list
        void OnZanListClick(int pos, int position);
    }

    public interface OnZanListener {                //点赞
        void OnZanClick(View v, int circlePosition, PraiseListView mPraiseListView, LinearLayout bg);
    }

    public interface OnCancelZanListener {          //取消点赞
        void OnCancelZanClick(View v, int circlePosition, PraiseListView mPraiseListView, LinearLayout bg);
    }


    /**
     * Closes the popup created by the most recent bind, if any row has been bound.
     */
    public void dissmiss() {
        if (snsPopupWindow != null) {
            this.snsPopupWindow.dismiss();

        }
    }

    /**
     * 删除一个item
     */
    public void removeList(int position) {
        // After removal, every row behind it is rebound, because each row's listeners captured its
        // old position; e.g. with 5 posts, removing index 1 leaves 4 and refreshes indexes 1–3,
        // while removing index 4 leaves a size of 4, equal to the position, so no range update is
        // sent.
        data.remove(position);
        notifyItemRemoved(position);
        if (position != data.size()) {
            notifyItemRangeChanged(position, data.size() - position);
        }
    }
}
