/*
 * Shows a parent's class-circle feed, a paged, pull-to-refresh list of posts fetched for the class
 * id stored in preferences, with liking, commenting, deleting, image preview and profile
 * navigation. Data loads the page held in pageNO into banjiList, replacing its contents, and then
 * rebuilds the adapter and its LoadMoreWrapper; loadMoreData appends later pages, and replayUpta
 * reloads only the page that holds a post just commented on. Every load path reads and updates the
 * shared pageNO, and each full reload first sets it back to 1. EventBus events flag a class
 * switch, which onResume applies, add to the unread-message count, and trigger reloads after a
 * post's detail screen changes, which onDestroy reports onward.
 */
package rt.myschool.ui.banjiquan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import rt.myschool.ui.BaseFragment;
import rt.myschool.ui.banjiquan.entity.MessageEntity;
import rt.myschool.ui.banjiquan.event.DetailDiscussEvent;
import rt.myschool.ui.banjiquan.event.DiscussEvent;
import rt.myschool.ui.banjiquan.event.SelectChangeEvent;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.praise.PraiseListView;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/**
 * 班级圈—家长
 */

public class ParentBanjiQuanFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_txl)
    ImageView ivTxl;
    @BindView(R.id.rl_tongxunlu)
    RelativeLayout rlTongxunlu;
    @BindView(R.id.iv_ql)
    ImageView ivQl;
    @BindView(R.id.rl_quanliao)
    RelativeLayout rlQuanliao;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rl_classphoto)
    RelativeLayout rlClassphoto;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    @BindView(R.id.rl_new_message)
    RelativeLayout message;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;
    /**
     * Cached root view: onCreateView inflates, registers and binds only while this is null, so a
     * recreated view hierarchy reuses the first one and EventBus registration happens once per
     * instance.
     */
    private View view;
    /**
     * The page size the server reported on the last full load; loadMore attaches the footer only
     * when the list already holds at least this many posts.
     */
    private int pageSize;
    /**
     * The server's total post count, used as the stop condition for paging.
     */
    private int totalCount;
    private LoadMoreWrapper mLoadMoreWrapper;
    private RecycleView_BanJiQuanHomeAdapter recycleView_banJiQuanAdapter;
    private String loginName;
    private String communityId;
    private String gradeclass;
    /**
     * Set once a DetailDiscussEvent has triggered a reload; onDestroy then forwards it as a
     * DiscussEvent.
     */
    private boolean isDiscuss;

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            isChange = false;
            view = inflate.inflate(R.layout.fragment_parent_banji_quan, container, false);
            // Registration comes before binding and loading so the @Subscribe handlers receive
            // events for as long as this instance lives, and onDestroy unregisters it.
            EventBus.getDefault().register(this);
            ButterKnife.bind(this, view);
            StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), fake_status_bar);
            // The class id and name default to empty here, whereas onResume reads them again with
            // Constant.FAMILY as the default after a class switch.
            communityId = PreferenceUtil.getPreference_String("community_id", "");//班级狂ID
            gradeclass = PreferenceUtil.getPreference_String("GRADECLASS", "");//班级名称
            loginName = PreferenceUtil.getPreference_String("LOGINNAME", "");
            // The loading dialog opened here is closed in the success and error callbacks of the
            // request that Data starts.
            showLoadingDialog();
            init();
            Data();
        }
        return view;
    }

    @Override
    public void init() {
        // The shared toolbar layout is reused: the back area is hidden, and the first right-hand
        // slot (more) gets the post icon, which onViewClicked maps to opening the posting screen.
        setToolbar(toolbar);
        tvTitle.setText(gradeclass);
        back.setVisibility(View.GONE);
        ivMore.setImageResource(R.mipmap.rt_class_issue);

        // This fragment is its own refresh listener, and onRefresh waits two seconds before
        // reloading page 1.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    protected void Data() {
        // Loads page pageNO and replaces banjiList with it, so callers set pageNO to 1 first when
        // they want a full reload. For example, pageNO 1 fetches page "1", fills the list with
        // those posts and leaves pageNO at 2 for loadMoreData.
        String page = String.valueOf(pageNO);
        HttpsService.getBanjiDongtai(communityId, page, Constant.pageSize, new HttpResultObserver<BanJiQuanHomeBean>() {
            @Override
            public void onSuccess(BanJiQuanHomeBean banJiQuanHomeBean, String message) {
                try {
                    dismissDialog();
                    // The list is cleared before the response is checked, so a null or empty data
                    // array leaves an empty feed and shows the empty-content view.
                    banjiList.clear();
                    pageSize = banJiQuanHomeBean.getPageSize();
                    totalCount = banJiQuanHomeBean.getTotalCount();
                    List<BanJiQuanHomeBean.DataBean> data = banJiQuanHomeBean.getData();
                    if (data != null && data.size() > 0) {
                        // The unread count arrives on the first post only; a count of 3 shows the
                        // banner with text built as 3 followed by "条新消息".
                        if (data.get(0).getNoReadCount() > 0) {
                            tvNewMessage.setText(data.get(0).getNoReadCount()+"条新消息");
                            ParentBanjiQuanFragment.this.message.setVisibility(View.VISIBLE);
                        } else {
                            ParentBanjiQuanFragment.this.message.setVisibility(View.GONE);
                        }
                    } else {
                        ParentBanjiQuanFragment.this.message.setVisibility(View.GONE);
                    }
                    if (data != null) {
                        banjiList.addAll(data);
                    }
                    if (banjiList.size() == 0) {
                        ll_null_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_null_content.setVisibility(View.GONE);
                    }
                    // initList builds a new adapter and wrapper over banjiList on every full load
                    // and attaches all the item callbacks again.
                    initList();

                    pageNO = pageNO + 1;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }

    /**
     * Each callback finds its post by indexing banjiList with the position it receives.
     */
    private void initList() {
        recycleView_banJiQuanAdapter = new RecycleView_BanJiQuanHomeAdapter(getActivity(), R.layout.rt_item_banjiquan_home, this.banjiList);
        // loadMore must run after the adapter exists, since the wrapper wraps the adapter and the
        // wrapper is what gets attached to the RecyclerView.
        loadMore();
        recycleView_banJiQuanAdapter.setOnHeadPicClickListener(new RecycleView_BanJiQuanHomeAdapter.OnHeadPicListener() {
            @Override
            public void OnHeadPicClick(View view, int position) {
                String createUserName = banjiList.get(position).getCreateUserName();
                String createUserId = banjiList.get(position).getCreateUserId();
                Intent intent = new Intent(getActivity(), PersonDetailActivity.class);
                intent.putExtra("createUserId", createUserId);
                intent.putExtra("toChatUsername", "");
                intent.putExtra("nickName", createUserName);
                startActivity(intent);
            }
        });
        recycleView_banJiQuanAdapter.setOnZanListListenerClickListener(new RecycleView_BanJiQuanHomeAdapter.OnZanListListener() {
            @Override
            public void OnZanListClick(int pos, int position) {
                // pos selects the liker within the post at position; that liker's two values go
                // into toChatUsername and nickName, and createUserId is left empty, unlike the
                // head-picture path, which passes the creator id.
                String createUserName = banjiList.get(position).getMarkgoods().get(pos).getLoginName();
                String createUserId = banjiList.get(position).getMarkgoods().get(pos).getNickName();
                Intent intent = new Intent(getActivity(), PersonDetailActivity.class);
                intent.putExtra("createUserId", "");
                intent.putExtra("toChatUsername", createUserName);
                intent.putExtra("nickName", createUserId);
                startActivity(intent);
            }
        });
        recycleView_banJiQuanAdapter.setOnReplyClickListener(new RecycleView_BanJiQuanHomeAdapter.OnReplyListener() {
            @Override
            public void OnReplyClick(PopupWindow popupWindow, EditText view, int position, LinearLayout bg, RecyclerView comrcv, int pos) {
                // Replying to comment pos in post position: that comment's id becomes the parentId
                // sent with the new comment.
                String id = banjiList.get(position).getComments().get(pos).getId();
                String CreateUser = banjiList.get(position).getComments().get(pos).getCreateUser();
                showLoadingDialog();
                sendComment(popupWindow, view, position, bg, comrcv, id, CreateUser);
            }
        });
        //评论点击监听
        recycleView_banJiQuanAdapter.setonSecCommenNameItemClick(new RecycleView_BanJiQuanHomeAdapter.OnCommentSecNameListener() {
            @Override
            public void onCommenSecNameItemClick(String textStr, String id) {
                Intent intent = new Intent(getActivity(), PersonDetailActivity.class);
                intent.putExtra("createUserId", id);
                intent.putExtra("toChatUsername", "");
                intent.putExtra("toChatUsername", "");
                intent.putExtra("nickName", textStr);
                startActivity(intent);
            }
        });
        recycleView_banJiQuanAdapter.setImageOnItemClick(new OnItemOnClickListener_delete() {
            @Override
            public void onItemClick(View view, int position, Object mDatas) {
                // mImgData is reused for every preview, so it is cleared and refilled with full
                // URLs, each made by prefixing an attachment's path with Constant.IMG_BASE_URL;
                // position chooses the image that is shown first.
                mImgData.clear();
                ArrayList<BanJiQuanHomeBean.DataBean.AttachsBean> mDatas1 = (ArrayList<BanJiQuanHomeBean.DataBean.AttachsBean>) mDatas;
                for (int i = 0; i < mDatas1.size(); i++) {
                    mImgData.add(Constant.IMG_BASE_URL + mDatas1.get(i).getPathName());
                }
                PhotoPickerUtil.PreviewPhoto(mImgData, position, false, getActivity());
            }

            @Override
            public void onDeleteClick(int position, Object mDatas) {
            }
        });

        recycleView_banJiQuanAdapter.setOnSendClickListener(new RecycleView_BanJiQuanHomeAdapter.OnSendPicListener() {
            @Override
            public void OnSendPicClick(PopupWindow pop, EditText view, int position, LinearLayout bg, RecyclerView comrcv) {
                showLoadingDialog();
                // A top-level comment passes an empty parentId and creator, which marks it as a
                // comment on the post itself rather than a reply.
                sendComment(pop, view, position, bg, comrcv, "", "");
            }
        });
        recycleView_banJiQuanAdapter.setOnCancelZanClickListener(new RecycleView_BanJiQuanHomeAdapter.OnCancelZanListener() {
            @Override
            public void OnCancelZanClick(View view, int position, PraiseListView mPraiseListView, LinearLayout bg) {
                // Unliking goes through the server first, and the praise view and panel change
                // only in the success callback.
                cancelDianzan(position, mPraiseListView, bg);
            }
        });

        recycleView_banJiQuanAdapter.setZanClickListener(new RecycleView_BanJiQuanHomeAdapter.OnZanListener() {
            @Override
            public void OnZanClick(View view, int position, PraiseListView mPraiseListView, LinearLayout bg) {
                // Liking likewise changes the local like list only after the server accepts the
                // request.
                Dianzan(position, mPraiseListView, bg);
            }
        });

        recycleView_banJiQuanAdapter.setOnShareListener(new RecycleView_BanJiQuanHomeAdapter.OnShareListener() {
            @Override
            public void OnShareClick(View view, int position) {
                Intent intent = new Intent(getActivity(), NewsInfoActivity.class);
                String shareLink = banjiList.get(position).getShareLink();
                // The detail id is the text between "id=" and "&userId=" in the share link; for
                // example, a link ending "?id=42&userId=7" gives "42".
                String insideString = StringUtil.getInsideString(shareLink, "id=", "&userId=");
                intent.putExtra("detailUrl", shareLink);
                intent.putExtra("detailid", insideString);
                startActivity(intent);
            }
        });

        recycleView_banJiQuanAdapter.setOnDeleteListener(new RecycleView_BanJiQuanHomeAdapter.OnDeleteListener() {
            @Override
            public void OnDeleteClick(View view, int position) {
                // The adapter receives the list again before the confirmation dialog opens;
                // position is captured now and used only if the user confirms.
                recycleView_banJiQuanAdapter.updaterall(banjiList);
                recycleView_banJiQuanAdapter.notifyDataSetChanged();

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
     * 删除班级圈
     */
    private void deleteMyPost(String communityPostId, final int position) {
        HttpsService.getDeletePost(communityPostId, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                // position was captured when the delete dialog was confirmed. The item at that
                // index is removed and the wrapper is told about the same index; the list is then
                // reloaded from page 1 so that its offsets match the server's pages again.
                banjiList.remove(position);
                mLoadMoreWrapper.notifyItemRemoved(position);
                pageNO = 1;
                Data();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }

    /**
     * 点赞
     */
    private void Dianzan(final int position, final PraiseListView mPraiseListView, final LinearLayout bg) {
        // position is captured here and used again in the callback to find the same post in
        // banjiList.
        String id = banjiList.get(position).getId();
        HttpsService.getDianZan(id, "4", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                // The like is applied locally instead of by a reload: the post is marked liked,
                // and the current user, identified by the stored NICKNAME and LOGINNAME, is
                // appended to its like list, which goes straight to the praise view.
                String nickName = PreferenceUtil.getPreference_String("NICKNAME", "");
                banjiList.get(position).setBoMarkGood(true);
                BanJiQuanHomeBean.DataBean dataBean = banjiList.get(position);
                List<BanJiQuanHomeBean.DataBean.MarkgoodsBean> markgoods = dataBean.getMarkgoods();
                markgoods.add(new BanJiQuanHomeBean.DataBean.MarkgoodsBean(nickName, loginName));
                dataBean.setMarkgoods(markgoods);
                mPraiseListView.setDatas(markgoods);

                // The praise row is shown whenever the like list is non-empty, while the
                // surrounding bg panel hides only when the post has neither likes nor comments.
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
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }

    /**
     * 取消点赞
     */
    private void cancelDianzan(final int position, final PraiseListView mPraiseListView, final LinearLayout bg) {
        String id = banjiList.get(position).getId();
        HttpsService.getCancelDianZan(id, "4", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                // Removes the current user's likes by matching the stored NICKNAME against each
                // liker's nickname, then redraws with the same visibility rules as Dianzan.
                banjiList.get(position).setBoMarkGood(false);
                String nickName = PreferenceUtil.getPreference_String("NICKNAME", "");
                BanJiQuanHomeBean.DataBean dataBean = banjiList.get(position);
                List<BanJiQuanHomeBean.DataBean.MarkgoodsBean> markgoods = dataBean.getMarkgoods();
                for (int i = 0; i < markgoods.size(); i++) {
                    String userName = markgoods.get(i).getNickName();
                    if (nickName.equals(userName)) {
                        markgoods.remove(i);
                    }
                }
                dataBean.setMarkgoods(markgoods);
                mPraiseListView.setDatas(markgoods);
                List<BanJiQuanHomeBean.DataBean.CommentsBean> comments = dataBean.getComments();
                if (markgoods.size() == 0) {
                    mPraiseListView.setVisibility(View.GONE);
                } else {
                    mPraiseListView.setVisibility(View.VISIBLE);
                }
                if (markgoods.size() == 0 && comments.size() == 0) {
                    bg.setVisibility(View.GONE);
                } else {
                    bg.setVisibility(View.VISIBLE);
                }
                // Unlike the other request handlers, the error callbacks below only log, with no
                // toast shown.
                Log.e("cancelDianzan", message);
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("quxiaodianzan_onError", "" + e);
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("quxiaodn_onErrorLocal", message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }

    /**
     * 评论
     */
    private void sendComment(final PopupWindow pop, EditText view, final int position, LinearLayout bg, RecyclerView comrcv, String parentId, String CreateUser) {
        // An empty or whitespace-only comment is rejected here with a toast, and the caller's
        // loading dialog is closed; otherwise the dialog stays open until replayUpta finishes.
        String id = banjiList.get(position).getId();
        final String comment = view.getText().toString().trim();

        if (TextUtils.isEmpty(comment)) {
            ToastUtil.show(getActivity(), "评论内容不能为空");
            dismissDialog();
        } else {
            HttpsService.SendComment(id, comment, "4", parentId, new HttpResultObserver<BJQCommentBean>() {
                @Override
                public void onSuccess(BJQCommentBean s, String message) {
                    // yeshu is the 1-based page holding the post at 20 posts per page: positions 0
                    // to 19 give 1, and position 45 gives 45/20+1 = 3.
                    int yeshu = position / 20 + 1;
                    Log.e("yeshu", "" + yeshu);
                    replayUpta(yeshu + "", pop);
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(getActivity(), e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(getActivity(), message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(getActivity());
                }
            });
        }
    }

    /**
     * 评论之后刷新指定页数据
     */
    private void replayUpta(String pageNO, final PopupWindow pop) {
        // ye is the page number, and page ye covers list indexes (ye-1)*20 through (ye-1)*20+19.
        final Integer ye = Integer.valueOf(pageNO);
        HttpsService.getBanjiDongtai(communityId, pageNO + "", Constant.pageSize, new HttpResultObserver<BanJiQuanHomeBean>() {
            @Override
            public void onSuccess(BanJiQuanHomeBean banjiQuanHomeBean, String message) {
                dismissDialog();
                try {
                    List<BanJiQuanHomeBean.DataBean> data = banjiQuanHomeBean.getData();
                    // Each fetched post replaces the post at the same offset in banjiList, and the
                    // loop stops at the shorter of the fetched page and the local list. For page 3
                    // with 20 fetched posts and 50 local ones, only indexes 40 to 49 are replaced.
                    for (int i = 0; i < data.size() && (ye - 1) * 20 + i < banjiList.size(); i++) {
                        banjiList.remove((ye - 1) * 20 + i);
                        banjiList.add((ye - 1) * 20 + i, data.get(i));
                    }
                    // The wrapper is notified before the adapter receives the list again, and the
                    // popup is closed only after both. A failed reload closes the popup and
                    // shows the error.
                    mLoadMoreWrapper.notifyDataSetChanged();
                    recycleView_banJiQuanAdapter.updaterall(banjiList);
                    pop.dismiss();
                } catch (Exception e) {
                    // An exception here is printed only, which leaves the popup open.
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("onSuccess", "" + e);
                dismissDialog();
                pop.dismiss();
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message + code);
                dismissDialog();
                pop.dismiss();
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }

    /**
     * A new footer is inflated on each call and attached only when the first page was full, so a
     * first page shorter than pageSize gets no load-more footer.
     */
    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_banJiQuanAdapter);
        View loadview = LayoutInflater.from(getActivity()).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView AVLoadingIndicatorView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        ll_nomore.setVisibility(View.GONE);
        if (banjiList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        // The wrapper, not the inner adapter, is what RecycleViewUtil attaches to rcv.
        RecycleViewUtil.setRecyclView(getActivity(), rcv, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging stops once the local list holds totalCount items or every page has been
                // requested. The "no more" row is then shown instead of the spinner.
                if (banjiList.size() >= totalCount || (pageNO - 1) * 20 >= totalCount) {
                    ll_nomore.setVisibility(View.VISIBLE);
                    AVLoadingIndicatorView.setVisibility(View.GONE);
                } else {
                    ll_nomore.setVisibility(View.GONE);
                    AVLoadingIndicatorView.setVisibility(View.VISIBLE);
                    // Example: with totalCount 45, 40 posts loaded and pageNO 3, 40 < 45 and
                    // (3-1)*20 = 40 < 45, so page 3 is requested.
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Appends the next page, then takes the page number from the reply and adds one, so pageNO
     * follows the page the server actually returned.
     */
    private void loadMoreData() {
        String page = String.valueOf(pageNO);
        HttpsService.getBanjiDongtai(communityId, page, Constant.pageSize, new HttpResultObserver<BanJiQuanHomeBean>() {
            @Override
            public void onSuccess(BanJiQuanHomeBean banJiQuanHomeBean, String message) {
                try {
                    List<BanJiQuanHomeBean.DataBean> data = banJiQuanHomeBean.getData();
                    banjiList.addAll(data);
                    pageNO = banJiQuanHomeBean.getPageNo();
                    pageNO = pageNO + 1;
                    // Only the wrapper is notified here; unlike Data, this path does not rebuild
                    // the adapter.
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                // Load-more failures are only logged, and the footer's spinner is left as it was.
                Log.e("onSuccess", "" + e);
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message + code);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }

    /**
     * The post button (more) is started for a result with request code 1, and onActivityResult
     * reloads page 1 when it returns RESULT_OK.
     */
    @OnClick({R.id.more, R.id.rl_tongxunlu, R.id.rl_quanliao, R.id.rl_classphoto, R.id.tv_new_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tongxunlu:
                //通讯录
                baseStartActivity(getActivity(), TongXuLuActivity.class);
                break;
            case R.id.rl_quanliao:
                //圈聊
                baseStartActivity(getActivity(), GroupChatListActivity.class);
                break;
            case R.id.rl_classphoto:
                //班级相册
                baseStartActivity(getActivity(), ClassPhotoActivity.class);
                break;
            case R.id.tv_new_message:
                // Opening the messages clears the unread count stored on the first post and hides
                // the banner, so the next message event counts up from zero.
                if (banjiList.size() > 0) {
                    banjiList.get(0).setNoReadCount(0);
                }
                message.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), BanJiQuanMessageActivity.class);
                intent.putExtra("MSY_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.more:
                //发布班级空
                baseStartActivityForResult(getActivity(), SendBanJiQuanActivity.class, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any activity started for a result that returns
        // RESULT_OK reloads the feed from page 1.
        switch (resultCode) {
            case Activity.RESULT_OK:
                pageNO = 1;
                Data();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh waits two seconds before doing anything, and the spinner is stopped right after
        // Data starts its request, not when the request completes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recycleView_banJiQuanAdapter != null) {
                    recycleView_banJiQuanAdapter.dissmiss();
                }
                pageNO = 1;
                Data();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }


    /**
     * Set by SelectChangeEvent and consumed in onResume, so a class switch made elsewhere reloads
     * this feed the next time it resumes.
     */
    boolean isChange = false;
    /**
     * Backing list shared by the adapter and every load path: Data replaces it, loadMoreData
     * appends to it, replayUpta splices into it, and the like and delete callbacks edit it by
     * index.
     */
    private List<BanJiQuanHomeBean.DataBean> banjiList = new ArrayList<>();
    /**
     * The next page to request, counted from 1.
     */
    private int pageNO = 1;
    /**
     * Reused buffer of full image URLs for the photo preview.
     */
    ArrayList<String> mImgData = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        if (isChange) {
            // After a class switch the id and name default to Constant.FAMILY, and clearing
            // isChange afterwards makes the reload run once per switch.
            communityId = PreferenceUtil.getPreference_String("community_id", Constant.FAMILY);//班级狂ID
            gradeclass = PreferenceUtil.getPreference_String("GRADECLASS", Constant.FAMILY);//班级名称
            tvTitle.setText(gradeclass);
            pageNO = 1;
            Data();
            isChange = false;
        }
    }

    /**
     * 切换学生班级
     */
    @Subscribe
    public void onEvent(SelectChangeEvent event) {
        // No threadMode is given, so this runs on the posting thread; it only records the flag and
        // leaves all view work to onResume.
        if (event != null) {
            isChange = event.isChange();
        }
    }

    /**
     * 接收班级圈 最新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<MessageEntity> event) {
        // Each message entity adds one to the unread count: with 2 already stored on the first
        // post and 3 new entities, the banner shows 5. With an empty feed there is no post to hold
        // the count, so the banner shows only the event size.
        if (event != null && event.size() > 0) {
            if (event.size() > 0) {
                int count = 0;
                if (banjiList.size() > 0) {
                    count = banjiList.get(0).getNoReadCount();
                    banjiList.get(0).setNoReadCount(event.size() + count);
                }
                tvNewMessage.setText(event.size()+count + "条新消息");
                message.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 同步状态
     */
    @Subscribe
    public void onEvent(DetailDiscussEvent event) {
        if (event != null) {
            // A change reported from a post's detail screen reloads page 1 and is remembered for
            // onDestroy.
            if (event.isChange()) {
                isDiscuss = true;
                pageNO = 1;
                Data();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The DiscussEvent is posted before unregistering, and only if a detail change was seen
        // during this instance's life.
        if (isDiscuss) {
            EventBus.getDefault().post(new DiscussEvent(isDiscuss));
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
