/*
 * Shows, for one class, a list with an "all" row followed by one detail row per subject, and opens
 * the matching teacher panel when a row is tapped. `onCreate` reads the class, term and exam
 * details from the intent, sets up the toolbar and refresh control, then calls `data`. `data`
 * fetches the class's subjects asynchronously. On success it rebuilds `subjectList` and
 * `mExamTypeList` and calls `initList` to attach a new adapter. Pull-to-refresh reruns `data`
 * after `Constant.RefreshDelay`.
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
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ScoreClassifyAdapter;
import rt.myschool.bean.score.ExamTypeBean;
import rt.myschool.bean.score.ScoreSubjectBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class TScoreClassify2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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
     * Holds the last fetched subjects. Entry i backs list row i + 1, because row 0 is the added
     * "all" row, so this list must be rebuilt together with `mExamTypeList`.
     */
    List<ScoreSubjectBean> subjectList = new ArrayList<>();
    private String titleName;
    private String classId;
    private String term;
    private String examType;
    private String examName;
    private String gradeId;
    private String teacherJob;
    /**
     * Rows shown by the adapter: index 0 is the "all" row, and each later index is a subject name
     * with the detail suffix.
     */
    private ArrayList<ExamTypeBean> mExamTypeList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_score_classify);
        // Binding must come before `init`, since `init` uses `toolbar`, `tvTitle` and
        // `swipeRefreshLayout`.
        ButterKnife.bind(this);
        // Extras not present in the intent come back as null and are passed on to the next screens
        // as they are.
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        classId = intent.getStringExtra("classId");
        term = intent.getStringExtra("term");
        examType = intent.getStringExtra("examType");
        examName = intent.getStringExtra("examName");
        gradeId = intent.getStringExtra("gradeId");
        teacherJob = intent.getStringExtra("teacherJob");
        // `init` runs before `data` so the refresh listener and colours exist before any callback
        // touches `swipeRefreshLayout`.
        init();
        data();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(titleName);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Used for the first load and for every refresh. Each callback stops the refresh spinner if it
     * is showing, so a pull-to-refresh always ends whether the request succeeds or fails.
     */
    private void data() {
        HttpsService.getSubject(classId, new HttpResultObserver<List<ScoreSubjectBean>>() {

            @Override
            public void onSuccess(List<ScoreSubjectBean> scoreSubjectBeen, String msg) {
                dismissDialog();
                // Clearing before `addAll` replaces the previous results, so a refresh does not
                // append duplicate subjects.
                subjectList.clear();
                subjectList.addAll(scoreSubjectBeen);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Example: subjects [Math, English] give rows ["all", "Math"+detail,
                // "English"+detail]. Tapping position 2 then maps to `subjectList.get(1)`, which
                // is English.
                mExamTypeList.clear();
                ExamTypeBean examTypeBean0 = new ExamTypeBean();
                examTypeBean0.setExamType(getString(R.string.score_all));
                mExamTypeList.add(examTypeBean0);
                for (int i = 0; i < scoreSubjectBeen.size(); i++) {
                    ExamTypeBean examTypeBean = new ExamTypeBean();
                    examTypeBean.setExamType(scoreSubjectBeen.get(i).getSubjectName() + getString(R.string.score_detail));
                    mExamTypeList.add(examTypeBean);
                }
                // A fresh adapter and click listener are built on each success, so the list always
                // reflects the latest `mExamTypeList`.
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(TScoreClassify2Activity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int statusCode) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(TScoreClassify2Activity.this, msg);
            }

            // Unlike the error callbacks, this one does not call `dismissDialog`. It only stops
            // the spinner and hands off to `logout`.
            @Override
            public void _onLoginOut(Throwable e, String msg, int statusCode) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                logout(TScoreClassify2Activity.this);
            }
        });
    }

    private void initList() {
        RecycleView_ScoreClassifyAdapter mAdapter = new RecycleView_ScoreClassifyAdapter(this, R.layout.item_score_classify, mExamTypeList);
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Row 0 opens the all-subjects panel using the class id received from the intent.
                if (position == 0) {
                    Intent intent = new Intent(TScoreClassify2Activity.this, TeacherPanelAllActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("examType", examType);
                    intent.putExtra("term", term);
                    intent.putExtra("gradeId", gradeId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TScoreClassify2Activity.this, TeacherPanelActivity.class);
                    // Offset by one because of the "all" row. This branch uses the class id stored
                    // on the subject itself rather than the intent's `classId`.
                    String _classId = subjectList.get(position - 1).getClassId();
                    String subjectId = subjectList.get(position - 1).getSubjectId();
                    String subjectName = subjectList.get(position - 1).getSubjectName();
                    intent.putExtra("classId", _classId);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("type", "1");
                    intent.putExtra("examName", examName);
                    intent.putExtra("examType", examType);
                    intent.putExtra("term", term);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("teacherJob", teacherJob);
                    startActivity(intent);
                }
            }

        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back view is routed here. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // The fetch is posted with a delay, and the spinner keeps showing until a callback in
        // `data` turns it off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                data();
            }
        }, Constant.RefreshDelay);

    }
}
