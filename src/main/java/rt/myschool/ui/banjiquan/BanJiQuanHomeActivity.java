/*
 * Shows a class circle feed. Posts for the community id from preferences are fetched a page at a
 * time from HttpsService into banjiList, shown through RecycleView_BanJiQuanHomeAdapter wrapped in
 * a LoadMoreWrapper, and reloaded from page one after a pull-to-refresh, a new post, a
 * comment-detail event or a deletion. pageNO is the shared cursor: data() loads whatever page it
 * holds and then moves it on, so reload paths set it to 1 first, and loadMoreData() resets it from
 * the server's reply. Adapter callbacks send likes, comments, deletions, profile, share and image
 * taps to the methods here, which change banjiList in place and update the row widgets they are
 * handed. EventBus brings unread-message lists and comment events in, and on destroy a
 * DiscussEvent is posted out if a comment was made.
 */
package rt.myschool.ui.banjiquan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.adapter.RecycleView_BanJiQuanHomeAdapter;
import rt.myschool.bean.banji.BJQCommentBean;
import rt.myschool.bean.banji.BanJiQuanHomeBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.banjiquan.entity.MessageEntity;
import rt.myschool.ui.banjiquan.event.DetailDiscussEvent;
import rt.myschool.ui.banjiquan.event.DiscussEvent;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.dialog.Dialog_Select;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.praise.PraiseListView;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class BanJiQuanHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.iv_txl)
    ImageView ivTxl;
    @BindView(R.id.iv_ql)
    ImageView ivQl;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rl_tongxunlu)
    RelativeLayout rlTongxunlu;
    @BindView(R.id.rl_quanliao)
    RelativeLayout rlQuanliao;
    @BindView(R.id.rl_classphoto)
    RelativeLayout rlClassphoto;
    @BindView(R.id.rl_new_message)
    View rl_new_message;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;

    /**
     * Both are read from preferences in onCreate; communityId goes into every feed request and
     * also filters incoming message events, while gradeclass becomes the toolbar title.
     */
    private String communityId, gradeclass;
    /**
     * The one list behind the feed; each adapter built in initList gets it, and every callback
     * indexes into it by the adapter position it reports.
     */
    private List<BanJiQuanHomeBean.DataBean> banjiList = new ArrayList<>();
    private int site;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Both come from the latest data() reply: pageSize decides whether a load-more footer is
     * attached, and totalCount is where load-more stops.
     */
    private int pageSize, totalCount;
    private String[] img_urls, imgsd_urls;
    private String[] img_location;
    private int imgclicklocation;
    private BottomSheetDialog dialog;
    private Dialog_Select dialog_select;
    private RecycleView_BanJiQuanHomeAdapter recycleView_banJiQuanAdapter;
    private String loginName;
    ArrayList<String> mImgData = new ArrayList<>();
    public static Bitmap bimap;
    private boolean isimgbrowse = false;
    /**
     * Set once a comment has been sent or a detail screen reports a change; onDestroy reads it to
     * tell other screens.
     */
    private boolean isDiscuss;
    /**
     * Next page to request, starting at 1.
     */
    private int pageNO = 1;

    /**
     * ButterKnife.bind must come before init() and data(), because both touch bound views; the
     * loading dialog shown here is dismissed by data()'s callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_ban_ji_quan_home);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        communityId = PreferenceUtil.getPreference_String("community_id", "");
        gradeclass = PreferenceUtil.getPreference_String("GRADECLASS", "");
        loginName = PreferenceUtil.getPreference_String("LOGINNAME", "");//登录名--IM
        Log.e("communityId", communityId);
        showLoadingDialog();
        init();
        data();
    }

    /**
     * Fetches page pageNO, replaces the whole list with it, rebuilds the adapter and advances the
     * cursor. Reload paths set pageNO to 1 before calling, and onCreate relies on its starting
     * value of 1.
     */
    private void data() {
        String page = String.valueOf(pageNO);
        HttpsService.getBanjiDongtai(communityId, page, Constant.pageSize, new HttpResultObserver<BanJiQuanHomeBean>() {
            @Override
            public void onSuccess(BanJiQuanHomeBean banJiQuanHomeBean, String message) {
                try {
                // The list is cleared rather than appended to, because this path always represents
                // a fresh first page.
                banjiList.clear();
                pageSize = banJiQuanHomeBean.getPageSize();
                totalCount = banJiQuanHomeBean.getTotalCount();
                List<BanJiQuanHomeBean.DataBean> data = banJiQuanHomeBean.getData();
                if (data != null && data.size() > 0) {
                    // Only the first post's unread count is consulted; for example a count of 3
                    // shows "3条新消息" and reveals the banner, while zero, no data or an empty list
                    // hides it.
                    if (data.get(0).getNoReadCount() > 0) {
                        tvNewMessage.setText(data.get(0).getNoReadCount() + "条新消息");
                        rl_new_message.setVisibility(View.VISIBLE);
                    } else {
                        rl_new_message.setVisibility(View.GONE);
                    }
                } else {
                    rl_new_message.setVisibility(View.GONE);
                }
                if (data != null) {
                    banjiList.addAll(data);
                }
                // The empty-state panel tracks the list size after the reload, so a
                // failed-but-successful reply with null data also shows it.
                if (banjiList.size() == 0) {
                    ll_null_content.setVisibility(View.VISIBLE);
                } else {
                    ll_null_content.setVisibility(View.GONE);
                }
                // A new adapter and wrapper are built on every reload, which is why all the
                // listeners are attached again in initList.
                initList();
                dismissDialog();
                // After page 1 loads this makes pageNO 2, so the first load-more asks for the
                // second page.
                pageNO = pageNO + 1;
                } catch (Exception e) {
                e.printStackTrace();
                }
            }

            // Network and local failures dismiss the loading dialog and show the message; the list
            // is left as it was.
            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(BanJiQuanHomeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(BanJiQuanHomeActivity.this, message);
            }

            // A logged-out response leaves the screen through the base logout path without
            // touching the list.
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanJiQuanHomeActivity.this);
            }
        });
    }

    /**
     * Creates the adapter over banjiList, sets up load-more and the RecyclerView through
     * loadMore(), then attaches one handler per row action.
     */
    private void initList() {
        recycleView_banJiQuanAdapter = new RecycleView_BanJiQuanHomeAdapter(BanJiQuanHomeActivity.this, R.layout.rt_item_banjiquan_home, banjiList);
        loadMore();
        recycleView_banJiQuanAdapter.setOnZanListListenerClickListener(new RecycleView_BanJiQuanHomeAdapter.OnZanListListener() {
            @Override
            public void OnZanListClick(int pos, int position) {
                // pos picks the liker within the post at position; the profile screen gets this
                // liker's login name and an empty user id.
                String loginName = banjiList.get(position).getMarkgoods().get(pos).getLoginName();
                String nickName = banjiList.get(position).getMarkgoods().get(pos).getNickName();
                Intent intent = new Intent(BanJiQuanHomeActivity.this, PersonDetailActivity.class);
                // PersonDetailActivity is given one identifier and the other left empty: likers
                // are identified by login name, post authors and commenters by user id.
                intent.putExtra("createUserId", "");
                intent.putExtra("toChatUsername", loginName);
                intent.putExtra("nickName", nickName);
                startActivity(intent);

            }
        });
        recycleView_banJiQuanAdapter.setOnHeadPicClickListener(new RecycleView_BanJiQuanHomeAdapter.OnHeadPicListener() {
            @Override
            public void OnHeadPicClick(View view, int position) {
                String createUserId = banjiList.get(position).getCreateUserId();
                String createUserName = banjiList.get(position).getCreateUserName();
                Intent intent = new Intent(BanJiQuanHomeActivity.this, PersonDetailActivity.class);
                intent.putExtra("createUserId", createUserId);
                intent.putExtra("toChatUsername", "");
                intent.putExtra("nickName", createUserName);
                startActivity(intent);
            }
        });
        recycleView_banJiQuanAdapter.setImageOnItemClick(new OnItemOnClickListener_delete() {
            @Override
            public void onItemClick(View view, int position, Object mDatas) {
                // The list is rebuilt on each tap: every attachment path gets the image base URL
                // in front, and the preview opens at the tapped index.
                mImgData.clear();
                ArrayList<BanJiQuanHomeBean.DataBean.AttachsBean> mDatas1 = (ArrayList<BanJiQuanHomeBean.DataBean.AttachsBean>) mDatas;
                for (int i = 0; i < mDatas1.size(); i++) {
                    mImgData.add(Constant.IMG_BASE_URL + mDatas1.get(i).getPathName());
                }
                PhotoPickerUtil.PreviewPhoto(mImgData, position, false, BanJiQuanHomeActivity.this);
            }

            @Override
            public void onDeleteClick(int position, Object mDatas) {
            }


        });
        //回复按钮
        recycleView_banJiQuanAdapter.setOnReplyClickListener(new RecycleView_BanJiQuanHomeAdapter.OnReplyListener() {// 在listview上 点击回复按钮 回调这里
            @Override
            public void OnReplyClick(PopupWindow popupWindow, EditText view, int position, LinearLayout bg, RecyclerView comrcv, int pos) {
                // Replying to an existing comment: that comment's id is sent as the parent id of
                // the new one.
                String id = banjiList.get(position).getComments().get(pos).getId();
                String CreateUser = banjiList.get(position).getComments().get(pos).getCreateUser();
                // The loading dialog shown here is dismissed either in sendComment's empty-text
                // branch or in the reply and error callbacks.
                showLoadingDialog();
                sendComment(popupWindow, view, position, bg, comrcv, id, CreateUser);

            }
        });

        recycleView_banJiQuanAdapter.setonSecCommenNameItemClick(new RecycleView_BanJiQuanHomeAdapter.OnCommentSecNameListener() {
            @Override
            public void onCommenSecNameItemClick(String textStr, String id) {
                Intent intent = new Intent(BanJiQuanHomeActivity.this, PersonDetailActivity.class);
                intent.putExtra("createUserId", id);
                intent.putExtra("toChatUsername", "");
                intent.putExtra("nickName", textStr);
                startActivity(intent);
            }
        });

        recycleView_banJiQuanAdapter.setOnSendClickListener(new RecycleView_BanJiQuanHomeAdapter.OnSendPicListener() {
            @Override
            public void OnSendPicClick(PopupWindow popupWindow, EditText view, int position, LinearLayout bg, RecyclerView comrcv) {
                showLoadingDialog();
                // A top-level comment on the post, so the parent id is empty.
                sendComment(popupWindow, view, position, bg, comrcv, "", "");
            }
        });

        //取消赞按钮
        recycleView_banJiQuanAdapter.setOnCancelZanClickListener(new RecycleView_BanJiQuanHomeAdapter.OnCancelZanListener() {
            @Override
            public void OnCancelZanClick(View view, int position, PraiseListView mPraiseListView, LinearLayout bg) {
                cancelDianzan(position, mPraiseListView, bg);
            }
        });
        //点赞按钮
        recycleView_banJiQuanAdapter.setZanClickListener(new RecycleView_BanJiQuanHomeAdapter.OnZanListener() {
            @Override
            public void OnZanClick(View view, int position, PraiseListView mPraiseListView, LinearLayout bg) {
                Dianzan(position, mPraiseListView, bg);
            }
        });

        recycleView_banJiQuanAdapter.setOnShareListener(new RecycleView_BanJiQuanHomeAdapter.OnShareListener() {
            @Override
            public void OnShareClick(View view, int position) {
                Intent intent = new Intent(BanJiQuanHomeActivity.this, NewsInfoActivity.class);
                String shareLink = banjiList.get(position).getShareLink();
                // The post id is cut out of the share link between "id=" and "&userId="; for
                // example a link ending "?id=42&userId=7" yields "42".
                String insideString = StringUtil.getInsideString(shareLink, "id=", "&userId=");
                intent.putExtra("detailUrl", shareLink);
                intent.putExtra("detailid", insideString);
                startActivity(intent);
            }
        });

        recycleView_banJiQuanAdapter.setOnDeleteListener(new RecycleView_BanJiQuanHomeAdapter.OnDeleteListener() {
            @Override
            public void OnDeleteClick(View view, int position) {
                //删除我的帖子
                recycleView_banJiQuanAdapter.updaterall(banjiList);
                recycleView_banJiQuanAdapter.notifyDataSetChanged();
                // The post id is looked up only when the user confirms, using the position
                // captured when delete was tapped.
                showDialog("提示", "确定删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String id = banjiList.get(position).getId();
                        deleteMyPost(id, position);
                    }
                });

            }

        });
    }


    /**
     * Removes the post locally with an item-removed animation, then reloads page one, which
     * replaces the list and adapter again.
     */
    private void deleteMyPost(String communityPostId, int position) {
        HttpsService.getDeletePost(communityPostId, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                banjiList.remove(position);
                mLoadMoreWrapper.notifyItemRemoved(position);
                // Reset before data() because data() requests whatever page the cursor holds.
                pageNO = 1;
                data();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(BanJiQuanHomeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(BanJiQuanHomeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanJiQuanHomeActivity.this);
            }
        });
    }


    /**
     * Likes the post at position and, on success, adds the current user to its like list locally
     * instead of reloading.
     */
    private void Dianzan(final int position, final PraiseListView mPraiseListView, final LinearLayout bg) {

        String id = banjiList.get(position).getId();//id    对象id
        // The post id and the fixed type value "4" are passed as they stand; the same value is
        // used for unlike and comments.
        HttpsService.getDianZan(id, "4", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                String nickName = PreferenceUtil.getPreference_String("NICKNAME", ""); //昵称
                mPraiseListView.setVisibility(View.VISIBLE);
                banjiList.get(position).setBoMarkGood(true);
                BanJiQuanHomeBean.DataBean dataBean = banjiList.get(position);
                List<BanJiQuanHomeBean.DataBean.MarkgoodsBean> markgoods = dataBean.getMarkgoods();
                // The new entry is built from the stored nickname and login name; since it was
                // just added, the list is non-empty and bg always ends visible.
                markgoods.add(new BanJiQuanHomeBean.DataBean.MarkgoodsBean(nickName, loginName));
                dataBean.setMarkgoods(markgoods);
                mPraiseListView.setDatas(markgoods);
                List<BanJiQuanHomeBean.DataBean.CommentsBean> comments = dataBean.getComments();
                if (markgoods.size() == 0 && comments.size() == 0) {
                    bg.setVisibility(View.GONE);
                } else {
                    bg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(BanJiQuanHomeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(BanJiQuanHomeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanJiQuanHomeActivity.this);
            }
        });
    }


    /**
     * Removes the current user's like on the server, then removes them from the local like list
     * and hides empty sections.
     */
    private void cancelDianzan(final int position, final PraiseListView mPraiseListView, final LinearLayout bg) {
        String id = banjiList.get(position).getId();

        HttpsService.getCancelDianZan(id, "4", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                banjiList.get(position).setBoMarkGood(false);
                String nickName = PreferenceUtil.getPreference_String("NICKNAME", "");
                BanJiQuanHomeBean.DataBean dataBean = banjiList.get(position);
                List<BanJiQuanHomeBean.DataBean.MarkgoodsBean> markgoods = dataBean.getMarkgoods();
                // Entries are matched by nickname, not login name, so every liker whose nickname
                // equals the stored one is removed.
                for (int i = 0; i < markgoods.size(); i++) {
                    String userName = markgoods.get(i).getNickName();
                    if (userName.equals(nickName)) {
                        markgoods.remove(i);
                    }
                }
                dataBean.setMarkgoods(markgoods);

                mPraiseListView.setDatas(markgoods);

                // The like strip is hidden when no likes remain, and the whole background only
                // when there are no likes and no comments either.
                if (markgoods.size() == 0) {
                    mPraiseListView.setVisibility(View.GONE);
                } else {
                    mPraiseListView.setVisibility(View.VISIBLE);
                }
                List<BanJiQuanHomeBean.DataBean.CommentsBean> comments = dataBean.getComments();
                if (markgoods.size() == 0 && comments.size() == 0) {
                    bg.setVisibility(View.GONE);
                } else {
                    bg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(BanJiQuanHomeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(BanJiQuanHomeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanJiQuanHomeActivity.this);
            }
        });

    }


    /**
     * Sends a comment on the post at position, with an optional parent comment id, and then
     * refreshes the page holding that post.
     */
    private void sendComment(final PopupWindow mPopupWindow, final EditText pop_id_content, final int position, final LinearLayout bg, final RecyclerView comrcv, String parentId, String CreateUser) {
        String id = banjiList.get(position).getId();//id    对象id

        // Text is trimmed first, so input of only spaces counts as empty and no request is sent.
        final String comment = pop_id_content.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.show(BanJiQuanHomeActivity.this, "评论内容不能为空");
            dismissDialog();
        } else {
            HttpsService.SendComment(id, comment, "4", parentId, new HttpResultObserver<BJQCommentBean>() {
                @Override
                public void onSuccess(BJQCommentBean s, String message) {
                    isDiscuss = true;
                    // reload the page (20 items each) that holds the commented post
                    int yeshu = position / 20 + 1;
                    // For example position 45 gives 45 / 20 + 1 = 3, so the third page is fetched
                    // and merged back.
                    replayUpta(yeshu + "", mPopupWindow);
                }

                // On failure the popup stays open with its text, so the user can retry; only the
                // loading dialog is closed.
                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(BanJiQuanHomeActivity.this, e.getMessage());
                    dismissDialog();
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    ToastUtil.show(BanJiQuanHomeActivity.this, message);
                    dismissDialog();
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(BanJiQuanHomeActivity.this);
                }
            });
        }

    }


    /**
     * Wraps the current adapter, inflates a footer with a spinner and a "no more" panel, and
     * installs the wrapper on rcv.
     */
    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper(recycleView_banJiQuanAdapter);
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        ll_nomore.setVisibility(View.GONE);
        // The footer is attached only when the first page came back full; for example with
        // pageSize 20, a first page of 12 posts gets no footer.
        if (banjiList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        // Sets rcv up as a vertical linear list that uses the wrapper as its adapter.
        RecycleViewUtil.setRecyclView(BanJiQuanHomeActivity.this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);

        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Stops requesting once the list size reaches the server's totalCount. The nomore
                // view replaces the spinner.
                if (banjiList.size() >= totalCount) {
                    ll_nomore.setVisibility(View.VISIBLE);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                } else {
                    ll_nomore.setVisibility(View.GONE);
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    loadMoreData();
                }


            }
        });
    }

    /**
     * Appends the next page to banjiList and sets the cursor from the server's own page number.
     */
    private void loadMoreData() {
        String page = String.valueOf(pageNO);
        HttpsService.getBanjiDongtai(communityId, page, Constant.pageSize, new HttpResultObserver<BanJiQuanHomeBean>() {
            @Override
            public void onSuccess(BanJiQuanHomeBean banJiQuanHomeBean, String message) {
                try {
                    List<BanJiQuanHomeBean.DataBean> data = banJiQuanHomeBean.getData();
                    banjiList.addAll(data);
                    // Using the reply's page number plus one keeps the cursor in step with the
                    // server; for example a reply for page 2 sets pageNO to 3.
                    pageNO = banJiQuanHomeBean.getPageNo();
                    pageNO = pageNO + 1;
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are only logged, so the cursor and list are left as they were.
            @Override
            public void _onError(Throwable e) {
                Log.e("onSuccess", e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message + code);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanJiQuanHomeActivity.this);
            }
        });
    }

    /**
     * Refetches one page and writes its posts back into the matching slots of banjiList, keeping
     * the user's scroll position instead of reloading from page one.
     */
    private void replayUpta(String pageNO, final PopupWindow popupWindow) {
        final Integer ye = Integer.valueOf(pageNO);
        HttpsService.getBanjiDongtai(communityId, pageNO, Constant.pageSize, new HttpResultObserver<BanJiQuanHomeBean>() {
            @Override
            public void onSuccess(BanJiQuanHomeBean banJiQuanHomeBean, String message) {
                dismissDialog();
                try {
                    List<BanJiQuanHomeBean.DataBean> data = banJiQuanHomeBean.getData();
                    // Slots start at (ye - 1) * 20 and stop at the end of either list; for example
                    // ye 3, 15 posts returned and a list of 50 replaces indices 40 to 49.
                    for (int i = 0; i < data.size() && (ye - 1) * 20 + i < banjiList.size(); i++) {
                        banjiList.remove((ye - 1) * 20 + i);
                        banjiList.add(((ye - 1) * 20 + i), data.get(i));
                    }
                    mLoadMoreWrapper.notifyDataSetChanged();
                    recycleView_banJiQuanAdapter.updaterall(banjiList);
                    // The comment popup closes once the reload finishes.
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors still close the loading dialog and the comment popup, but the list keeps its
            // old contents.
            @Override
            public void _onError(Throwable e) {
                Log.e("onSuccess", e + "");
                dismissDialog();
                popupWindow.dismiss();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message + code);
                dismissDialog();
                popupWindow.dismiss();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(BanJiQuanHomeActivity.this);
            }
        });
    }

    /**
     * Called from onCreate after binding; sets the title to the stored class name, the right
     * toolbar icon, and this activity as the refresh listener.
     */
    @Override
    public void init() {
        setToolbar(toolbar);//击水处理状态栏
        tvTitle.setText(gradeclass);
        ivMore.setImageResource(R.mipmap.rt_class_issue);//发布　帖子按钮
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright
                , android.R.color.holo_green_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_red_light);
    }



    /**
     * One handler for all six clickable views, told apart by id.
     */
    @OnClick({R.id.back, R.id.more, R.id.rl_tongxunlu, R.id.rl_quanliao, R.id.rl_classphoto,R.id.tv_new_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tongxunlu:
                //通讯录
                baseStartActivity(this, TongXuLuActivity.class);
                break;
            case R.id.rl_quanliao:
                //群聊
                baseStartActivity(this, GroupChatListActivity.class);
                break;

            case R.id.rl_classphoto:
                //班级相册
                baseStartActivity(this, ClassPhotoActivity.class);
                break;
            case R.id.tv_new_message: {
                // The local unread count is zeroed so a later message event counts up from zero
                // instead of adding to numbers already seen.
                if(banjiList.size()>0)
                    banjiList.get(0).setNoReadCount(0);
                rl_new_message.setVisibility(View.GONE);
                Intent intent = new Intent(this, BanJiQuanMessageActivity.class);
                intent.putExtra("MSY_TYPE", 1);
                startActivity(intent);
            }
            break;

            case R.id.back:
                baseFinish();
                break;

            case R.id.more:
                // The composer is started for a result; onActivityResult reloads on RESULT_OK
                // whatever the request code.
                baseStartActivityForResult(this, SendBanJiQuanActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Counts incoming messages for this community and adds them to the unread banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<MessageEntity> event) {
        if (event != null && event.size() > 0) {
            List<MessageEntity> list = new ArrayList<>();
            // The filter runs only when communityId is numeric; otherwise no message matches and
            // the banner is left unchanged.
            if (StringUtil.isNumericPattern(communityId)) {
                for (int i = 0; i < event.size(); i++) {
                    if (event.get(i).getAction().getComnunityId() == Integer.valueOf(communityId)) {
                        list.add(event.get(i));
                    }
                }
            }
            if (list.size() > 0) {
                int count = 0;
                // The running count is kept on the first post; for example a stored 2 plus 3
                // matching messages shows 5. With an empty list the count starts at 0 and is not
                // stored.
                if(banjiList.size()>0) {
                    count = banjiList.get(0).getNoReadCount();
                    banjiList.get(0).setNoReadCount(list.size() + count);
                }
                tvNewMessage.setText((list.size() + count) + "条新消息");
                rl_new_message.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A change reported from a comment detail screen reloads page one and marks that comments
     * changed, so onDestroy passes it on.
     */
    @Subscribe
    public void onEvent(DetailDiscussEvent event) {
        if (event != null && event.isChange()) {
            isDiscuss = true;
            pageNO = 1;
            data();
        }
    }

    /**
     * The DiscussEvent is posted before unregistering; this activity does not subscribe to
     * DiscussEvent itself.
     */
    @Override
    protected void onDestroy() {
        if (isDiscuss) {
            EventBus.getDefault().post(new DiscussEvent(isDiscuss));
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so a RESULT_OK from any started activity reloads page one.
        switch (resultCode) {
            case Activity.RESULT_OK:
                pageNO = 1;
                data();
                break;

            default:
                break;
        }
    }

    /**
     * After a 2000 ms delay, closes whatever the adapter has open, reloads page one and stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The adapter is null until the first data() reply has built it, so a refresh
                // before then skips this step.
                if (recycleView_banJiQuanAdapter != null) {
                    recycleView_banJiQuanAdapter.dissmiss();
                }
                pageNO = 1;
                data();
                // The spinner stops right after the request is made, not when the reply arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);

    }
}
