/*
 * Shows one student's regular scores for a grade and subject, one term at a time, with
 * pull-to-refresh and paged loading. onCreate reads gradeId and subjectId from the intent and the
 * student and class IDs from preferences, then getTearmList fetches the term names. The first term
 * becomes current and ordinaryDtae loads its first page of 20, refills mCommonList and builds a
 * new adapter inside a LoadMoreWrapper. Scrolling to the end calls loadMoreData, which appends
 * later pages while the list is shorter than totalCount. pageNO, term and mCommonList are shared
 * by all three request paths, and picking a term from the more sheet resets paging and reloads.
 */
package rt.myschool.ui.wode.score;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.RecycleView_CommonDetailAdapter;
import rt.myschool.bean.score.CommonScoreBean;
import rt.myschool.bean.score.TearmBean;
import rt.myschool.bean.score.TermScoreDetailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnDismissListener;
import rt.myschool.widget.dialog.OnItemClickListener;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/**
 * 常规成绩列表，含全部学期的查询
 */
public class CommonDetailActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,OnItemClickListener,OnDismissListener {


    /**
     * Views assigned by CommonDetailActivity$$ViewBinder during ButterKnife.bind; back and more
     * also route their clicks to onViewClicked.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.clean)
    RelativeLayout clean;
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
    @BindView(R.id.rcv_manage)
    RecyclerView rcvManage;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.root_view)
    FrameLayout rootView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Term names in server order, filled by getTearmList, and null until that request succeeds.
     * Action-sheet row positions index into this array in onItemClick.
     */
    private String[] mStrTerm;

    private RecycleView_CommonDetailAdapter mCommonAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Both come from the last first-page answer in ordinaryDtae: pageSize decides whether the
     * footer is attached, and totalCount stops further page loads.
     */
    private int totalCount;
    private int pageSize;
    /**
     * Shared with the adapter: a first-page load clears and refills it, while loadMoreData appends
     * to it.
     */
    List<TermScoreDetailBean.SubjectTeacherOutDtoBean> mCommonList = new ArrayList<>();

    private AlertView mAlertView;
    /**
     * Stays null until a term list arrives, and onRefresh uses that null to reload the term list
     * instead of scores.
     */
    private String term;
    /**
     * Page numbers start at 1. Refresh and a term switch reset this to 1; each loaded page sets it
     * to the server's page plus one.
     */
    private int pageNO = 1;
    private String gradeId;
    private String subjectId;
    private String studentId;
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_common_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        gradeId = intent.getStringExtra("gradeId");
        subjectId = intent.getStringExtra("subjectId");
        studentId = PreferenceUtil.getPreference_String("studentId", "");
        classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        init();
        // The dialog stays up across both requests. It is dismissed when the term list is empty,
        // when the score page arrives, or on an error.
        showLoadingDialog();
        getTearmList();
    }


    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.score_detail);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                showIosDialog(mStrTerm);
                break;
            default:
                break;
        }
    }

    // 底部显示，ios样式，没有标题
    private void showIosDialog(String[] mStrTerm) {
        // This activity is passed as both item-click and dismiss listener, so a chosen row arrives
        // in onItemClick.
        mAlertView = new AlertView("ios", null, null,
                getString(R.string.cancel), null, mStrTerm,
                this, AlertView.Style.ActionSheet, this);
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    private void getTearmList() {
        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        final String identifyType = "2";
        HttpsService.getTearmList(classId, identifyType, new HttpResultObserver<List<TearmBean>>() {
            @Override
            public void onSuccess(List<TearmBean> tearmBeen, String message) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Copies only the term names; for three terms returned, mStrTerm has three entries
                // and entry 0 becomes current.
                mStrTerm = new String[tearmBeen.size()];
                for (int i = 0; i < tearmBeen.size(); i++) {
                    mStrTerm[i] = tearmBeen.get(i).getTerm();
                }
                // With no terms there is nothing to pick or load, so more is hidden and the dialog
                // is closed here.
                if(mStrTerm.length == 0 ){
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(R.string.no_score);
                    more.setVisibility(View.GONE);
                    dismissDialog();
                }else{
                    more.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                    // The first term is chosen and its scores are requested; that request's
                    // callbacks close the loading dialog.
                    term = mStrTerm[0];
                    tvMore.setText(term);
                    tvMore.setTextColor(getResources().getColor(R.color.kaoqin));
                    ordinaryDtae(term);
                }
            }

            @Override
            public void _onError(Throwable e) {
                // Each failure path stops the refresh spinner, because the request may have been
                // started by a pull-to-refresh.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(CommonDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(CommonDetailActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                logout(CommonDetailActivity.this);
            }
        });
    }

    //获取常规成绩列表
    private void ordinaryDtae(String term) {
        // Callers set pageNO before calling; the answer advances it to the next page.
        final String pageNo = String.valueOf(pageNO);
        final String pageSize = "20";
        HttpsService.getCommonScoreList(studentId, classId, gradeId, subjectId, term, pageNo, pageSize,
                new HttpResultObserver<CommonScoreBean>() {
                    @Override
                    public void onSuccess(CommonScoreBean tearmBeen, String message) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        List<TermScoreDetailBean.SubjectTeacherOutDtoBean> data = tearmBeen.getData();
                        totalCount = tearmBeen.getTotalCount();
                        CommonDetailActivity.this.pageSize = tearmBeen.getPageSize();
                        // For example, a server answer with pageNo 1 sets pageNO to 2, so the next
                        // loadMoreData asks for page 2.
                        pageNO = tearmBeen.getPageNo() + 1;
                        dismissDialog();
                        // Clearing before adding makes this a replacement, so a refresh or term
                        // switch never mixes the rows of two terms.
                        mCommonList.clear();
                        mCommonList.addAll(data);
                        // When the page is empty, the existing wrapper, if any, is notified so
                        // rows from the previous term disappear.
                        if(mCommonList.size() == 0 ){
                            llNullContent.setVisibility(View.VISIBLE);
                            if (mLoadMoreWrapper != null) {
                                mLoadMoreWrapper.notifyDataSetChanged();
                            }
                        }else{
                            llNullContent.setVisibility(View.GONE);
                            tvMore.setTextColor(getResources().getColor(R.color.kaoqin));
                            // A non-empty page builds a fresh adapter and wrapper over the same
                            // mCommonList.
                            initCommonList();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        dismissDialog();
                        ToastUtil.show(CommonDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        ToastUtil.show(CommonDetailActivity.this, message);
                        dismissDialog();
                    }
                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        logout(CommonDetailActivity.this);
                    }
                });
    }


    /**
     * Creates the row adapter over the shared list, then wraps and installs it through loadMore.
     */
    private void initCommonList() {
        mCommonAdapter = new RecycleView_CommonDetailAdapter(this,
                R.layout.item_score_common_detail, mCommonList);
        loadMore();
    }

    /**
     * Wraps the adapter with a footer view and puts the wrapper into rcvManage. The wrapper's
     * load-more callback either shows the no-more state or fetches the next page.
     */
    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        loadview.setLayoutParams(p);
        AVLoadingIndicatorView animLoading = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        //如果显示的数据不满一页，则不加载到刷新界面
        if(mCommonList.size() >= pageSize){
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }

        // RecycleViewUtil installs the wrapper as rcvManage's adapter with a vertical linear
        // layout.
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout",
                "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);

        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reaching the server total: 40 of 40 shows "no more" and hides the
                // spinner; otherwise the next page is requested.
                if (mCommonList.size() >= totalCount) {
                    ll_nomore.setVisibility(View.VISIBLE);
                    animLoading.setVisibility(View.GONE);
                } else {
                    loadMoreData();
                }
            }
        });
    }

    //上拉加载更多的数据
    private void loadMoreData() {
        // Uses the pageNO left by the previous answer, so pages are requested in order without
        // skipping.
        final String pageNo = String.valueOf(pageNO);
        final String pageSize = "20";
        HttpsService.getCommonScoreList(studentId, classId, gradeId, subjectId, term, pageNo, pageSize,
                new HttpResultObserver<CommonScoreBean>() {
                    @Override
                    public void onSuccess(CommonScoreBean tearmBeen, String message) {
                        // New rows are appended to the shared list, and exceptions are only
                        // printed, so a bad answer leaves the list and pageNO unchanged.
                        try {
                            List<TermScoreDetailBean.SubjectTeacherOutDtoBean> data = tearmBeen.getData();
                            mCommonList.addAll(data);
                            // Same rule as the first page: answer page 2 leaves pageNO at 3.
                            pageNO = tearmBeen.getPageNo();
                            pageNO++;
                            mLoadMoreWrapper.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.show(CommonDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        ToastUtil.show(CommonDetailActivity.this, message);
                        dismissDialog();
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        logout(CommonDetailActivity.this);
                    }

                });
    }
    @Override
    public void onRefresh() {
        // Runs on the main thread after Constant.RefreshDelay. It reloads the current term's
        // first page, or the term list when no term has been chosen yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Paging is reset before either call so the reload starts at page 1.
                pageNO = 1;
                if (term == null) {
                    getTearmList();
                } else {
                    ordinaryDtae(term);
                }
            }
        }, Constant.RefreshDelay);
    }

    @Override
    public void onDismiss(Object o) {

    }


    @Override
    public void onItemClick(Object o, int position) {
        // Position -1 is ignored. Any other position selects that index of mStrTerm and reloads
        // from page 1 under the loading dialog.
        if (position != -1) {
            showLoadingDialog();
            term = mStrTerm[position];
            tvMore.setText(term);
            pageNO = 1;
            ordinaryDtae(term);
        }
    }

    /**
     * 返回键先关闭弹出的学期选择框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press closes an open term sheet. It returns without calling super,
        // so the activity stays open. Otherwise the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
