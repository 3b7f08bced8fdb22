/*
 * Shows a class's exam types for a chosen term and opens a detail screen for a tapped item.
 * onCreate binds the views and calls getTearmList, which loads terms for the class id stored under
 * the BANJIQUAN_ID preference, writes the first term into tvMore and then calls data for that
 * term. The more button opens an action sheet of terms, and picking one rewrites tvMore and calls
 * data again. tvMore's text serves as the record of the selected term: data drops any reply whose
 * term no longer matches it, and pull-to-refresh reloads the term it names.
 */
package rt.myschool.ui.wode.score;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ScoreClassifyAdapter;
import rt.myschool.bean.score.ExamTypeBean;
import rt.myschool.bean.score.TearmBean;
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

public class ScoreClassifyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnDismissListener {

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
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcv_manage)
    RecyclerView rcvManage;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.root_view)
    FrameLayout rootView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Term names in the order the server sent them, filled by getTearmList; action-sheet positions
     * index into this array. It stays null until the first term load succeeds.
     */
    private String[] mStrTerm;
    /**
     * Backing list shared with the adapter; data clears and refills this same instance rather than
     * replacing it.
     */
    private ArrayList<ExamTypeBean> mExamTypeList = new ArrayList<>();
    /**
     * Last action sheet shown, kept so onKeyDown can close it when back is pressed.
     */
    private AlertView mAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_score_classify);
        ButterKnife.bind(this);
        init();
        // The loading dialog stays up until data's result, an error, or an empty term list
        // dismisses it.
        showLoadingDialog();
        getTearmList();
    }

    private void data(final String term) {
        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        HttpsService.getExamTypeList(classId, term, "", "", new HttpResultObserver<List<ExamTypeBean>>() {
            @Override
            public void onSuccess(List<ExamTypeBean> examTypeBeen, String message) {
                // Stale-reply guard: if the user picks term B while term A's request is still
                // running, A's reply fails this check against tvMore's "B" and is dropped. The
                // dialog then stays up until B's reply arrives.
                if (!TextUtils.equals(term, tvMore.getText().toString())) {
                    return;
                }
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                mExamTypeList.clear();
                mExamTypeList.addAll(examTypeBeen);
                if (mExamTypeList.size() != 0) {
                    llNullContent.setVisibility(View.GONE);
                    initList();
                } else {
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(getString(R.string.no_score));
                    // The existing adapter holds mExamTypeList, which has just been cleared, so
                    // notifying it empties the visible list. Before the first successful load
                    // there is no adapter to notify.
                    if (rcvManage.getAdapter() != null) {
                        rcvManage.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(ScoreClassifyActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(ScoreClassifyActivity.this, message);
            }

            // Unlike the other failure paths, this one does not dismiss the loading dialog itself.
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                logout(ScoreClassifyActivity.this);
            }
        });
    }

    private void initList() {
        // Each successful non-empty load builds a new adapter over the shared list and registers a
        // new click listener on it.
        RecycleView_ScoreClassifyAdapter mAdapter = new RecycleView_ScoreClassifyAdapter(this, R.layout.item_score_classify, mExamTypeList);
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {

            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The cast depends on the adapter passing the clicked ExamTypeBean as t.
                ExamTypeBean bean = (ExamTypeBean) t;
                Intent intent = new Intent(ScoreClassifyActivity.this, ScoreDetailActivity.class);
                intent.putExtra("term", bean.getTerm());
                intent.putExtra("gradeId", bean.getGradeId());
                intent.putExtra("examType", bean.getExamType());
                // Besides the item's term, grade id and exam type, the detail screen receives a
                // fixed ScoreType marker.
                intent.putExtra("ScoreType", "tearm");
                startActivity(intent);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.score_detail);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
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
        }
    }

    /**
     * ios ActionSheet 弹框
     */
    private void showIosDialog(String[] mStrTerm) {
        // The activity is both the item-click and the dismiss listener; onItemClick gets the
        // chosen index into mStrTerm and ignores position -1.
        mAlertView = new AlertView("ios", null, null, getString(R.string.cancel), null, mStrTerm, this, AlertView.Style.ActionSheet, this);
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * 获取学期列表
     */
    private void getTearmList() {
        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        HttpsService.getTearmList(classId, "1", new HttpResultObserver<List<TearmBean>>() {
            @Override
            public void onSuccess(List<TearmBean> tearmBeen, String message) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The array is sized to the response, so an empty reply gives a zero-length array
                // and takes the empty branch below.
                mStrTerm = new String[tearmBeen.size()];
                for (int i = 0; i < tearmBeen.size(); i++) {
                    mStrTerm[i] = tearmBeen.get(i).getTerm();
                }

                // With no terms, the more button is hidden so an empty action sheet cannot open,
                // and the no-score message is shown.
                if (mStrTerm.length == 0) {
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(R.string.no_score);
                    more.setVisibility(View.GONE);
                    dismissDialog();
                } else {
                    more.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                    // The first term is selected by default: for terms ["T1","T2"], tvMore shows
                    // "T1" and data("T1") runs, which also passes data's stale-reply check.
                    tvMore.setText(mStrTerm[0]);
                    tvMore.setTextColor(getResources().getColor(R.color.kaoqin));
                    data(mStrTerm[0]);
                }
            }

            @Override
            public void _onError(Throwable e) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(ScoreClassifyActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(ScoreClassifyActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                logout(ScoreClassifyActivity.this);
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Waiting Constant.RefreshDelay before the request keeps the refresh spinner on screen for
        // a short time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Non-empty tvMore text means a term was loaded before, so only its exam types are
                // reloaded. Empty text means the term list never loaded, so that request is
                // retried.
                if (!TextUtils.isEmpty(tvMore.getText().toString())) {
                    String xueqi = tvMore.getText().toString();
                    data(xueqi);
                } else {
                    getTearmList();
                }
            }
        }, Constant.RefreshDelay);

    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position -1 is skipped. tvMore is set before data runs so that this reply passes data's
        // term check and any older reply still in flight fails it.
        if (position != -1) {
            showLoadingDialog();
            tvMore.setText(mStrTerm[position]);
            data(mStrTerm[position]);
        }
    }

    /**
     * 处理 Dialog 与返回键的冲突
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Only the first back press (repeat count 0) while the sheet is showing closes the sheet.
        // super is not called then, so that press does not also close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

}
