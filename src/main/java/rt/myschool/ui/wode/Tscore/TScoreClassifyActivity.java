/*
 * Shows a teacher the exam categories for one class and term, and opens a detail screen for the
 * category that is tapped. onCreate reads the class, subject, type and role extras and fetches the
 * term list. The first term becomes the label of the "more" toolbar button and drives a second
 * request for exam types, which fill the RecyclerView. That label is also the current term: the
 * action sheet writes it, and pull-to-refresh and item taps read it back. Every request callback
 * stops the refresh spinner and shows a toast or logs out on failure.
 */
package rt.myschool.ui.wode.Tscore;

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
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnDismissListener;
import rt.myschool.widget.dialog.OnItemClickListener;

/***
 * 教师成绩分类
 */

public class TScoreClassifyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnDismissListener {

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
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Backing list for the adapter; data() clears and refills it in place, so an adapter from an
     * earlier load shows an empty list when a reload returns nothing.
     */
    private ArrayList<ExamTypeBean> mExamTypeList = new ArrayList<>();
    private String classId;
    private String subjectName;
    private String subjectId;
    private String gradeId;
    /**
     * Sent with both requests and compared against "1" when an item is tapped to pick the next
     * screen.
     */
    private String type;
    /**
     * Role flag; together with type it decides which screen an item tap opens.
     */
    private String teacherJob;
    private String titleName;
    /**
     * Term names in server order, index-aligned with the action-sheet rows; null until the term
     * list first loads.
     */
    private String[] mStrTerm;//用于选择学期
    /**
     * Kept so that onKeyDown can close the sheet that was opened last.
     */
    private AlertView mAlertView; //弹出框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_score_classify);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        subjectName = intent.getStringExtra("subjectName");
        type = intent.getStringExtra("type");
        subjectId = intent.getStringExtra("subjectId");
        gradeId = intent.getStringExtra("gradeId");
        teacherJob = intent.getStringExtra("teacherJob");
        titleName = intent.getStringExtra("titleName");
        // A missing or empty subjectId becomes an empty string before it is passed to the
        // exam-type request and to the panel screen.
        if (TextUtils.isEmpty(subjectId)) {
            subjectId = "";
        }
        init();
        // The dialog stays up across both requests: getTearmList dismisses it only on error or
        // when no terms exist, and otherwise data() dismisses it.
        showLoadingDialog();
        getTearmList();
    }


    @Override
    public void init() {
        setToolbar(toolbar);
        // A titleName from the caller wins; subjectName is the fallback title.
        if (!TextUtils.isEmpty(titleName)) {
            tvTitle.setText(titleName);
        } else {
            tvTitle.setText(subjectName);
        }
        // The term picker is shown up front; getTearmList hides it again if no terms come back.
        more.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setTextColor(getResources().getColor(R.color.kaoqin));

        //swiperdfreshlayou初始化
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * 获取学期列表
     */
    private void getTearmList() {
        // Loads the terms for classId and type and, when there are any, selects the first one; for
        // example, terms [A, B] set tvMore to A and request the exam types for A.
        HttpsService.getTearmList(classId, type, new HttpResultObserver<List<TearmBean>>() {


            @Override
            public void onSuccess(List<TearmBean> tearmBeen, String message) {
                // A pull-to-refresh can end up here through onRefresh, so the spinner is stopped
                // before the result is handled.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                mStrTerm = new String[tearmBeen.size()];
                for (int i = 0; i < tearmBeen.size(); i++) {
                    mStrTerm[i] = tearmBeen.get(i).getTerm();
                }
                // With no terms there is nothing to choose, so the no-score message appears and
                // the picker is hidden; the dialog is closed here because data() is not called.
                if (mStrTerm.length == 0) {
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(R.string.no_score);
                    more.setVisibility(View.GONE);
                    dismissDialog();
                } else {
                    more.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                    // tvMore now holds the selected term, which item taps and onRefresh read back.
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
                ToastUtil.show(TScoreClassifyActivity.this, e.getMessage());
            }

            // _onError shows the throwable's own message, while _onErrorLocal shows the message
            // passed in by the observer.
            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(TScoreClassifyActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A logout response ends the session through the base activity instead of showing
                // a toast.
                logout(TScoreClassifyActivity.this);
            }
        });
    }

    /***
     * 获取类型数据
     */
    private void data(String term) {
        // Fetches the exam types for the given term together with classId, type and subjectId; the
        // result replaces mExamTypeList.
        HttpsService.getExamTypeList(classId, term, type, subjectId, new HttpResultObserver<List<ExamTypeBean>>() {


            @Override
            public void onSuccess(List<ExamTypeBean> examTypeBeen, String message) {
                dismissDialog();
                //关闭刷新动画
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                mExamTypeList.clear();
                mExamTypeList.addAll(examTypeBeen);
                // A non-empty result builds a fresh adapter through initList; an empty one shows
                // the no-score message and notifies any existing adapter so its old rows
                // disappear.
                if (mExamTypeList.size() != 0) {
                    llNullContent.setVisibility(View.GONE);
                    initList();
                } else {
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(getString(R.string.no_score));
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
                ToastUtil.show(TScoreClassifyActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(TScoreClassifyActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                logout(TScoreClassifyActivity.this);
            }
        });
    }


    private void initList() {
        // Each non-empty load attaches a new adapter over the shared list, along with a fresh item
        // listener.
        RecycleView_ScoreClassifyAdapter mAdapter = new RecycleView_ScoreClassifyAdapter(TScoreClassifyActivity.this, R.layout.item_score_classify, mExamTypeList);
        RecycleViewUtil.setRecyclView(TScoreClassifyActivity.this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Routing: teacherJob "1" with type "1" opens TScoreClassify2Activity, titled with
                // the exam type; every other case opens TeacherPanelActivity, passing type "1"
                // only when teacherJob is not "1" and type is "1", and "2" otherwise.
                if (teacherJob.equals("1")) {
                    if (type.equals("1")) {
                        // The term is read from the picker label, so it matches the term whose
                        // exam types are on screen.
                        String term = tvMore.getText().toString();
                        String examType = mExamTypeList.get(position).getExamType();
                        String examName = mExamTypeList.get(position).getExamName();
                        Intent intent = new Intent(TScoreClassifyActivity.this, TScoreClassify2Activity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("titleName", examType);
                        intent.putExtra("term", term);
                        intent.putExtra("examType", examType);
                        intent.putExtra("examName", examName);
                        intent.putExtra("teacherJob", teacherJob);
                        startActivity(intent);
                    } else {
                        //成绩面板
                        String term = tvMore.getText().toString();
                        String examType = mExamTypeList.get(position).getExamType();
                        String examName = mExamTypeList.get(position).getExamName();
                        Intent intent = new Intent(TScoreClassifyActivity.this, TeacherPanelActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("subjectId",subjectId);
                        // This branch passes the panel a fixed type "2" whatever the incoming type
                        // was.
                        intent.putExtra("type", "2");
                        intent.putExtra("examName", examName);
                        intent.putExtra("examType", examType);
                        intent.putExtra("term", term);
                        intent.putExtra("subjectName", subjectName);
                        intent.putExtra("teacherJob", teacherJob);
                        startActivity(intent);
                    }
                } else {
                    if (type.equals("1")) { //成绩面板
                        String term = tvMore.getText().toString();
                        String examType = mExamTypeList.get(position).getExamType();
                        String examName = mExamTypeList.get(position).getExamName();
                        Intent intent = new Intent(TScoreClassifyActivity.this, TeacherPanelActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("subjectId",subjectId);
                        // A fixed type "1" is passed here, the only panel case that does not send
                        // "2".
                        intent.putExtra("type", "1");
                        intent.putExtra("examName", examName);
                        intent.putExtra("examType", examType);
                        intent.putExtra("term", term);
                        intent.putExtra("subjectName", subjectName);
                        intent.putExtra("teacherJob", teacherJob);
                        startActivity(intent);
                    } else {
                        //成绩面板
                        String term = tvMore.getText().toString();
                        String examType = mExamTypeList.get(position).getExamType();
                        String examName = mExamTypeList.get(position).getExamName();
                        Intent intent = new Intent(TScoreClassifyActivity.this, TeacherPanelActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("subjectId",subjectId);
                        intent.putExtra("type", "2");
                        intent.putExtra("examName", examName);
                        intent.putExtra("examType", examType);
                        intent.putExtra("term", term);
                        intent.putExtra("subjectName", subjectName);
                        intent.putExtra("teacherJob", teacherJob);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // back leaves through baseFinish; more opens the term action sheet built from the loaded
        // terms.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:  //更多
                showIosDialog(mStrTerm);
                break;
        }
    }

    private void showIosDialog(String[] mStrTerm) {
        // Builds an action sheet with a cancel button and one row per term; this activity is
        // registered for both row clicks and dismissal.
        mAlertView = new AlertView("ios", null, null, getString(R.string.cancel)
                , null, mStrTerm
                , this, AlertView.Style.ActionSheet, this);
        mAlertView.setCancelable(true);
        mAlertView.show();
    }


    /**
     * onRefresh
     */
    @Override
    public void onRefresh() {
        // After Constant.RefreshDelay, reloads the exam types for the term shown on the picker, or
        // the whole term list when no term is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(tvMore.getText().toString())) {
                    String xueqi = tvMore.getText().toString();
                    data(xueqi);
                } else {
                    getTearmList();
                }
            }
        }, Constant.RefreshDelay);
    }

    /***
     * dialog dismiss
     *
     * @param o
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Row taps from the term action sheet arrive here, with position as the index into mStrTerm.
     */
    @Override
    public void onItemClick(Object o, int position) {
        // A position of -1 is ignored; any other row becomes the current term, and its exam types
        // load behind the loading dialog.
        if (position != -1) {
            showLoadingDialog();
            tvMore.setText(mStrTerm[position]);
            data(mStrTerm[position]);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key is checked, so key repeats go straight to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // back key closes the open dialog first
            if (mAlertView != null && mAlertView.isShowing()) {
                mAlertView.dismiss();
                // Returning without calling super keeps the press from the default back handling,
                // so only the sheet closes and the activity stays open.
                return false;
            }
        }
        // With no sheet showing, the back key follows the normal path.
        return super.onKeyDown(keyCode, event);
    }
}
