/*
 * Lists students with their scores in one of two modes, chosen in onCreate by whether the
 * threeName extra is present. When it is present, each entry is copied into a StudentListBean
 * carrying name and score and shown at once under the top-three title, and no request is made.
 * Otherwise the title is the stage followed by "分的学生", and data asks HttpsService.getStudentScore
 * for the students that match term, class, subject, exam type and stage. onRefresh repeats that
 * request after Constant.RefreshDelay, but in top-three mode it only stops the spinner.
 */
package rt.myschool.ui.wode.Tscore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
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
import rt.myschool.adapter.RecycleView_ScoreStudentAdapter;
import rt.myschool.bean.Tscore.ScoreAnalyzeBean;
import rt.myschool.bean.Tscore.StudentListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class StudentScoreListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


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
    /**
     * These five values come from the intent and are passed unchanged to every request that data
     * sends.
     */
    private String term;
    private String classId;
    private String examType;
    private String subjectId, stage;


    private List<StudentListBean> mList = new ArrayList<>();
    /**
     * Non-null only when the caller supplied the top-three list; it decides the mode both in
     * onCreate and on every refresh.
     */
    private List<ScoreAnalyzeBean.ThreeNameBean> threeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_rcv);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        term = intent.getStringExtra("term");
        classId = intent.getStringExtra("classId");
        subjectId = intent.getStringExtra("subjectId");
        examType = intent.getStringExtra("examType");
        stage = intent.getStringExtra("stage");
        // getSerializableExtra returns null when the extra is absent, which selects the network
        // mode below; the unchecked cast expects the sender to have put a list of ThreeNameBean.
        threeName = (List<ScoreAnalyzeBean.ThreeNameBean>) intent.getSerializableExtra("threeName");
        init();
        if (threeName != null) {
            tvTitle.setText(R.string.top_3);
            // Only name and score are copied, in the same order, so three entries give three beans
            // in mList; any other StudentListBean field stays unset.
            for (int i = 0; i < threeName.size(); i++) {
                StudentListBean studentListBean = new StudentListBean();
                studentListBean.setStudentName(threeName.get(i).getStudentName());
                studentListBean.setScore(threeName.get(i).getScore());
                mList.add(studentListBean);
            }
            initList();
        } else {
            // For example, a stage of "90" gives the title "90分的学生".
            tvTitle.setText(stage + "分的学生");
            showLoadingDialog();
            data();
        }


    }

    private void data() {
        HttpsService.getStudentScore(term, classId, subjectId, examType, stage, new HttpResultObserver<List<StudentListBean>>() {
            @Override
            public void onSuccess(List<StudentListBean> studentListBeen, String message) {
                // Here the dialog is dismissed before the spinner is checked; both are always
                // cleared on success, whether the load came from onCreate or from a refresh.
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                mList.clear();
                mList.addAll(studentListBeen);
                // Both branches call initList, so an empty result still installs a new adapter
                // over the now-empty mList; only the empty view and its message differ.
                if (mList.size() == 0) {
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(R.string.no_score);
                    initList();
                } else {
                    llNullContent.setVisibility(View.GONE);
                    initList();
                }


            }

            // Error paths clear the dialog and spinner the same way as success, then show the
            // error text as a toast.
            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(StudentScoreListActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(StudentScoreListActivity.this, message);
            }

            // A logged-out response hands off to logout with this activity.
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(StudentScoreListActivity.this);
            }
        });
    }

    /**
     * Runs once in top-three mode and after every successful load otherwise; each call creates a
     * new RecycleView_ScoreStudentAdapter over mList with the item_score_student row layout.
     */
    private void initList() {
        RecycleView_ScoreStudentAdapter mAdapter = new RecycleView_ScoreStudentAdapter(this, R.layout.item_score_student, mList);
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);


    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The more area is hidden on this screen, and the title is set later in onCreate because
        // it depends on the mode.
        more.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The top-three list comes from the intent and cannot be reloaded
                if (threeName != null) {
                    // No request will finish in this mode, so the spinner has to be stopped by
                    // hand here or it would keep turning.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    data();
                }

            }
        }, Constant.RefreshDelay);
    }

    /**
     * back is the only view bound here; tapping it finishes the screen through baseFinish.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
