/*
 * Shows a single class-circle post: its author, text, time, image grid or shared link, likes and
 * comments, with actions to like or unlike, comment or reply, open link or profile pages, and
 * delete one's own post. onCreate binds the views, reads the post id and current user id, then
 * data fetches the post; its success callback fills the shared lists and fields and calls initList
 * to build the grid, like list, comment list and reply popup. Every successful like, unlike or
 * comment calls data again, so the screen is always redrawn from the server copy. Deleting sets a
 * flag that onDestroy turns into an event for other screens.
 */
package rt.myschool.ui.banjiquan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.adapter.RecycleView_GridView_banjiquanhome_Adapter;
import rt.myschool.bean.banji.BJQCommentBean;
import rt.myschool.bean.banji.BanJiQuanHomeBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.service.serviceutil.ImageLoadUtil;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.banjiquan.event.DetailDiscussEvent;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.KeyboardUtil;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CommentListView;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.praise.FavortItem;
import rt.myschool.widget.praise.PraiseListView;

/**
 * 帖子详情页面
 */

public class BanjiQuanDetailActivity extends BaseActivity {

    /**
     * View fields are package-private because the binder class assigns them directly; they are
     * valid only between bind in onCreate and unbind.
     */
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.rt_class_menu)
    ImageView rtClassMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.praiseListView)
    PraiseListView mPraiseListView;
    @BindView(R.id.class_line)
    View classLine;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.comment_send)
    TextView commentSend;
    @BindView(R.id.input_layer)
    LinearLayout inputLayer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.civ_head)
    ImageView civHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.commentList)
    CommentListView commentList;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.share_content)
    TextView shareContent;

    private PopupWindow mCurPopupWindow;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    private String communityPostId;//传递过来的帖子ID 用来调用网络加载详情数据
    /**
     * Full image URLs built in step with imgsData, so index i in this list is the same image as
     * index i in the grid adapter.
     */
    ArrayList<String> images = new ArrayList<>();
    @BindView(R.id.ll_share_link)
    LinearLayout llShareLink;
    /**
     * Refilled in place on every reload; the comment list view is given this same list object.
     */
    List<BanJiQuanHomeBean.DataBean.CommentsBean> comments = new ArrayList<>();//评论数据
    List<BanJiQuanHomeBean.DataBean.AttachsBean> imgsData = new ArrayList<>();
    private FavortItem favortItem;
    /**
     * Replaced with the server's list on every reload; like-list click positions index into it.
     */
    private List<BanJiQuanHomeBean.DataBean.MarkgoodsBean> markgoods;
    private PopupWindow window;
    /**
     * Whether the current user has already liked the post; showPop reads it to label the like
     * button.
     */
    private boolean boMarkGood;
    private View popupView;
    private String uid;
    /**
     * Post id as returned by the server; like, unlike and comment requests use this, while
     * deletion uses communityPostId.
     */
    private String id;
    /**
     * Set only after a successful delete; onDestroy posts an event only when it is true.
     */
    private boolean isDiscuss;

    /**
     * Views must be bound before data runs, since its callbacks write to them; init then sets the
     * fixed toolbar state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_banji_quan_detail);
        ButterKnife.bind(this);
        communityPostId = getIntent().getStringExtra(Constant.communityPostId);
        // Falls back to an empty string when no UID is stored; the owner check in data compares
        // against it.
        uid = PreferenceUtil.getPreference_String("UID", "");
        Log.e("communityPostId", communityPostId);
        data();
        init();
    }


    /**
     * Loads the post and redraws the whole screen from it; called at start and again after each
     * successful like, unlike or comment.
     */
    private void data() {
        showLoadingDialog(); //加载dialog
        //加载帖子详情数据
        HttpsService.getCommunityDetail(communityPostId, new HttpResultObserver<BanJiQuanHomeBean.DataBean>() {
            @Override
            public void onSuccess(final BanJiQuanHomeBean.DataBean dataBean, String message) {
                dismissDialog();
                if (dataBean != null) {
                    // The lists are cleared before refilling so a reload does not append a second
                    // copy of comments or images.
                    comments.clear();
                    images.clear();
                    imgsData.clear();
                    comments.addAll(dataBean.getComments());//评论数据加载
                    List<BanJiQuanHomeBean.DataBean.AttachsBean> attachs = dataBean.getAttachs();
                    imgsData.addAll(attachs);//图片数据加载
                    // Example: with three attachments, images gets three entries, each the base
                    // URL joined to that attachment's path, in attachment order.
                    for (int i = 0; i < attachs.size(); i++) {//将网络地址路径拼接值放入images里面
                        images.add(Constant.IMG_BASE_URL + attachs.get(i).getPathName());
                    }
                    //如果分享的链接内容是空的隐藏显示链接控件，并显示数据库图片，反之 显示链接控件，
                    //隐藏数据库图片,并加载链接图片，和链接标题
                    if (dataBean.getShareLink().equals("")) {//如果分享的链接内容是空的，隐藏
                        // An empty share link means a normal post: the image grid shows and the
                        // link card is hidden; otherwise the link card replaces the grid.
                        llShareLink.setVisibility(View.GONE);
                        rcvImg.setVisibility(View.VISIBLE);
                    } else {
                        llShareLink.setVisibility(View.VISIBLE);
                        //判断链接的图片是否为空
                        if (!TextUtils.isEmpty(dataBean.getLinkImg())) {
                            ImageLoaderUtils.getGlideImage(BanjiQuanDetailActivity.this, dataBean.getLinkImg(), shareImg);
                        } else {
                            // Without a link image, a fixed placeholder is shown so the card is
                            // never blank.
                            shareImg.setImageResource(R.mipmap.z_lianjie5);
                        }
                        shareContent.setText(dataBean.getLinkTitle());
                        rcvImg.setVisibility(View.GONE);
                    }
                    //加载表头人名、内容、头像、时间信息
                    tvName.setText(dataBean.getCreateUserName());
                    //判断内容是否为空，如果不为空内容设置显示，并内容文本加载到界面上，反之隐藏
                    if (TextUtils.isEmpty(dataBean.getContent())) {
                        tvContent.setVisibility(View.GONE);
                        tvContent.setText(dataBean.getContent());
                    } else {
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText(dataBean.getContent());
                    }
                    ImageLoadUtil.ImageLoad(BanjiQuanDetailActivity.this, dataBean.getAvatarImg(), civHead);
                    // createTime is taken as epoch milliseconds and turned into display text by
                    // TimeData.
                    long creattime = dataBean.getCreateTime();
                    Date date = new Date(creattime);
                    String str = TimeData.getTimeFormatText(date);
                    tvTime.setText(str);
                    //加载点赞、评论数据
                    markgoods = dataBean.getMarkgoods();
                    //判断点赞和评论是否为空，隐藏显示
                    if (markgoods.size() == 0 && comments.size() == 0) {
                        bg.setVisibility(View.GONE);
                    } else {
                        bg.setVisibility(View.VISIBLE);
                    }
                    //点赞为空，隐藏，不为空显示
                    if (markgoods.size() == 0) {
                        mPraiseListView.setVisibility(View.GONE);
                    } else {
                        mPraiseListView.setVisibility(View.VISIBLE);
                    }
                    boMarkGood = dataBean.isBoMarkGood();//是否已点赞
                    id = dataBean.getId();//评论用到
                    //链接跳转的点击事件
                    llShareLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BanjiQuanDetailActivity.this, NewsInfoActivity.class);
                            String shareLink = dataBean.getShareLink();
                            // The detail id is taken as the text StringUtil.getInsideString finds
                            // between "id=" and "&userId=" in the link.
                            String insideString = StringUtil.getInsideString(shareLink, "id=", "&userId=");
                            intent.putExtra("detailUrl", shareLink);
                            intent.putExtra("detailid", insideString);
                            startActivity(intent);
                        }
                    });
                    String createUserId = dataBean.getCreateUserId();//发帖人的ID
                    // The delete button appears only when the post's creator id equals the stored
                    // login id.
                    if (createUserId.equals(uid)) {//如果发帖人的ID等于当前登录ID，删除按钮显示，反之隐藏
                        tv_delete.setVisibility(View.VISIBLE);
                    } else {
                        tv_delete.setVisibility(View.GONE);
                    }
                    //加载图片，点赞，评论列表信息
                    initList();
                }
            }

            // A failed load only closes the loading dialog and leaves whatever the screen showed
            // before.
            @Override
            public void _onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Toast.makeText(BanjiQuanDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                dismissDialog();
            }

            // Server reports the session as ended, so the user is logged out instead of the error
            // being shown.
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanjiQuanDetailActivity.this);
            }
        });
    }

    /**
     * 加载图片，点赞，评论列表信息
     */
    private void initList() {
        //图片列表加载
        RecycleView_GridView_banjiquanhome_Adapter recycleView_gridView_banjiquanhome_adapter = new RecycleView_GridView_banjiquanhome_Adapter(this, imgsData);
        // Images are laid out three per row.
        RecycleViewUtil.setGridView(this, rcvImg, 3, recycleView_gridView_banjiquanhome_adapter);
        recycleView_gridView_banjiquanhome_adapter.setOnItemClicklistener(new OnItemOnClickListener_delete() {
            @Override
            public void onItemClick(View view, int position, Object mDatas) {
                //图片点击跳转事件
                PhotoPickerUtil.PreviewPhoto(images, position, false, BanjiQuanDetailActivity.this);
            }

            @Override
            public void onDeleteClick(int position, Object mDatas) {
            }
        });
        //点赞列表加载
        mPraiseListView.setDatas(markgoods);
        //点赞列表点击跳转
        mPraiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Clicks map back into markgoods by position, so the like list must be showing
                // this same list.
                String loginName = markgoods.get(position).getLoginName();
                String nickName = markgoods.get(position).getNickName();
                Intent intent = new Intent(BanjiQuanDetailActivity.this, PersonDetailActivity.class);
                // Like-list entries open the profile by login name and pass an empty creator id,
                // while name taps in comments pass the id and an empty login name.
                intent.putExtra("createUserId", "");
                intent.putExtra("toChatUsername", loginName);
                intent.putExtra("nickName", nickName);
                startActivity(intent);
            }
        });
        //创建点赞和评论 pop
        popupView = LayoutInflater.from(this).inflate(R.layout.rt_popup_reply, null, false);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //评论列表加载
        if (comments.size() > 0) {
            commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    inputLayer.setVisibility(View.VISIBLE);
                    commentEt.requestFocus();
                    KeyboardUtil.updateKeyboardType(BanjiQuanDetailActivity.this);//显示和隐藏软件盘
                    if (window != null) {//点击评论列表关闭弹窗
                        window.dismiss();
                    }
                    //position点击评论列表item索引值
                    parentId = comments.get(position).getId();//评论列表item ID
                    commentEt.setHint("回复" + comments.get(position).getCreateUser() + "：");
                }
            });
            commentList.setDatas(comments);

            commentList.setVisibility(View.VISIBLE);
        } else {
            commentList.setVisibility(View.GONE);
        }
        //评论点击Item名字的的点击事件
        commentList.setonCommenNameItemClick(new CommentListView.OnCommentNameListener() {
            @Override
            public void onCommenNameItemClick(String textStr, String id) {
                Intent intent = new Intent(BanjiQuanDetailActivity.this, PersonDetailActivity.class);
                intent.putExtra("createUserId", id);
                intent.putExtra("toChatUsername", "");
                intent.putExtra("nickName", textStr);
                startActivity(intent);
            }
        });
        // Deletion asks for confirmation first and sends the request only when the dialog's
        // confirm button is pressed.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog("提示", "确定删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteMyPost(communityPostId);//调用网络删除本条帖子
                    }
                });
            }
        });
    }

    /**
     * Hides the unused more button and keeps the comment input closed until the user asks to
     * comment or reply.
     */
    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.detail);
        ivMore.setImageResource(R.mipmap.rt_nav_more);
        ivMore.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        inputLayer.setVisibility(View.GONE);
    }

    /**
     * Share-link taps end in the default branch because data installs its own listener on that
     * view, and more is hidden by init.
     */
    @OnClick({R.id.back, R.id.more, R.id.rt_class_menu, R.id.comment_send, R.id.ll_share_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.rt_class_menu:
                showPop();
                break;
            case R.id.comment_send:
                // Sends whatever parentId was last set: empty for a top-level comment, or a
                // comment id for a reply.
                sendComment(parentId);
                break;
            default:
                break;
        }
    }

    /**
     * Empty by default, which marks a new comment as top-level rather than a reply.
     */
    private String parentId = "";

    /**
     * 发送评论到远程服务器
     *
     * @param parentId
     */
    private void sendComment(String parentId) {
        Log.e("parentId", parentId + "ss");
        showLoadingDialog();
        String comment = commentEt.getText().toString().trim();

        // Whitespace-only input trims to empty, so it is refused with a toast and no request is
        // made.
        if (TextUtils.isEmpty(comment)) {
            dismissDialog();
            ToastUtil.show(BanjiQuanDetailActivity.this, getString(R.string.comment_no_null));
        } else {
            HttpsService.SendComment(id, comment, "4", parentId,
                    new HttpResultObserver<BJQCommentBean>() {
                        @Override
                        public void onSuccess(BJQCommentBean s, String message) {
                            dismissDialog();
                            ToastUtil.show(BanjiQuanDetailActivity.this, message);
                            // The new comment is not added locally; the post is reloaded so the
                            // list shows the server's copy.
                            data();
                            KeyboardUtil.updateKeyboardType(BanjiQuanDetailActivity.this);//隐藏和显示键盘

                            inputLayer.setVisibility(View.GONE);//输入框隐藏
                            // The input is cleared only after success, so a failed send keeps the
                            // typed text.
                            commentEt.setText("");
                        }

                        @Override
                        public void _onError(Throwable e) {
                            dismissDialog();
                            ToastUtil.show(BanjiQuanDetailActivity.this, e.getMessage());
                        }

                        @Override
                        public void _onErrorLocal(Throwable e, String message, int code) {
                            dismissDialog();
                            ToastUtil.show(BanjiQuanDetailActivity.this, message);
                        }

                        @Override
                        public void _onLoginOut(Throwable e, String message, int code) {
                            logout(BanjiQuanDetailActivity.this);
                        }
                    });
        }
    }

    /**
     * 删除帖子
     *
     * @param communityPostId
     */
    private void deleteMyPost(String communityPostId) {
        // Deletes by the id passed in through the intent and closes the screen once the server
        // confirms.
        HttpsService.getDeletePost(communityPostId, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                // Recorded so onDestroy can tell other screens the post is gone.
                isDiscuss = true;
                ToastUtil.show(BanjiQuanDetailActivity.this, message);
                BanjiQuanDetailActivity.this.baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(BanjiQuanDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(BanjiQuanDetailActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanjiQuanDetailActivity.this);
            }
        });
    }

    /**
     * 弹出更多 点赞和评论 pop
     */
    private void showPop() {

        // Before the first load succeeds initList has not run, so the popup does not exist yet and
        // the tap does nothing.
        if (window == null || popupView == null) {
            return;
        }
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.popup_more_anim);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_border_radius_hei));
        /*
        测量弹窗的宽高
         */
        popupView.measure(0, 0);

        int measuredWidth = popupView.getMeasuredWidth();
        int measuredHeight = popupView.getMeasuredHeight();

        // Shifts the popup left by its own width and up so it is centred on the menu icon; e.g. a
        // 200x80 popup beside a 60-high icon gets offsets -200 and -70, putting its centre level
        // with the icon's centre.
        int offset_x = -measuredWidth;//获取弹窗距离X坐标上的点
        int offset_y = -(measuredHeight + rtClassMenu.getHeight()) / 2;//获取弹窗距离Y坐标上的点
        window.showAsDropDown(rtClassMenu, offset_x, offset_y);

        final TextView tv_Zan = popupView.findViewById(R.id.favour);
        //根据从网络获取数据数据库里面的Markgood字段的true or false  true显示取消 false显示 点赞
        if (boMarkGood) {
            tv_Zan.setText("取消");
        } else {
            tv_Zan.setText("赞");
        }
        //给点赞文本添加点击事件来来判断是调用点赞还是取消点赞的借口
        tv_Zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is chosen from the label text, so the label and the two strings
                // compared here must stay the same.
                if (tv_Zan.getText().toString().equals("赞")) {
                    dianZan();//点赞
                } else {

                    cancelZan();//取消点赞
                }
                if (window != null) {
                    window.dismiss();
                }
            }
        });

        //评论按钮点击事件
        popupView.findViewById(R.id.comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputLayer.setVisibility(View.VISIBLE);
                // Clears any reply target left from an earlier comment tap, so this sends a
                // top-level comment.
                parentId = "";
                commentEt.setHint("评论：");
                commentEt.requestFocus();
                KeyboardUtil.updateKeyboardType(BanjiQuanDetailActivity.this);
                if (window != null) {
                    window.dismiss();
                }
            }
        });
    }

    /**
     * 点赞接口调用
     */
    private void dianZan() {

        // On success the post is reloaded, which refreshes the like list and flips boMarkGood for
        // the next popup.
        HttpsService.getDianZan(id, "4", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                // Failures below are only logged, so the screen keeps its old like state without
                // telling the user.
                data();//点赞 删除 评论  都会重新加载渲染界面
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("dianzan_onError", e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("dianzan_onErrorLocal", message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanjiQuanDetailActivity.this);
            }
        });
    }

    /**
     * 取消点赞接口调用
     */

    private void cancelZan() {
        // Mirrors dianZan with the unlike request; the reload after success resets the popup label
        // to like.
        HttpsService.getCancelDianZan(id, "4", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                data();//点赞 删除 评论  都会重新加载渲染界面
                Log.e("cancelDianzan", message);
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("quxiaodianzan_onError", e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("quxiaodn_onErrorLocal", message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanjiQuanDetailActivity.this);

            }
        });
    }

    @Override
    public void onBackPressed() {
        //点击三角更多弹出点赞和评论widow 点击返回键 window消失
        if (mCurPopupWindow != null && mCurPopupWindow.isShowing()) {
            mCurPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The event is posted only after a successful delete, once this screen is being destroyed.
        if (isDiscuss) {
            EventBus.getDefault().post(new DetailDiscussEvent(isDiscuss));
        }
        super.onDestroy();

    }
}
