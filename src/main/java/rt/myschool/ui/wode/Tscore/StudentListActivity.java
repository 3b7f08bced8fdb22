/*
 * Shows the students of one class, taken from the classId intent extra, and opens a student's
 * score chart when one is tapped. onCreate reads the intent extras, prepares the toolbar and
 * pull-to-refresh in init, shows a loading dialog and calls data, which asks HttpsService for the
 * class's students. On success the list is replaced, and then either the empty view is shown or
 * initList builds an adapter and its tap handler. A pull-to-refresh waits Constant.RefreshDelay
 * and then repeats the same request, and the extras read once in onCreate are reused by every load
 * and every tap.
 */
package rt.myschool.ui.wode.Tscore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_StuentListAdapter;
import rt.myschool.bean.Tscore.StudentList;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.wode.score.ScoreChartActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class StudentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.ll_root)
    AutoLinearLayout llRoot;
    private String titleName;
    private String classId, subjectName, subjectId, term,teacherJob;
    /**
     * Filled only in data's success callback and handed to each new adapter; clearing it before
     * addAll keeps a refresh from duplicating rows.
     */
    List<StudentList> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_rcv);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        classId = intent.getStringExtra("classId");
        subjectName = intent.getStringExtra("subjectName");
        subjectId = intent.getStringExtra("subjectId");
        term = intent.getStringExtra("term");
        teacherJob=intent.getStringExtra("teacherJob");
        // init must run before data so the title, toolbar and refresh listener are set up first.
        // The loading dialog is shown only for this first load; later loads come from
        // pull-to-refresh and rely on its spinner instead.
        init();
        showLoadingDialog();
        data();
    }

    private void data() {
        HttpsService.getClassStudent(classId, new HttpResultObserver<List<StudentList>>() {
            @Override
            public void onSuccess(List<StudentList> studentLists, String message) {
                // The first load and every pull-to-refresh both end here, so the spinner is
                // stopped only if a refresh started it, while the dialog is dismissed in either
                // case.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                mList.clear();
                mList.addAll(studentLists);
                // Without a term and subject there are no scores to open, so show the empty view
                if (mList.size() == 0||TextUtils.isEmpty(term)||TextUtils.isEmpty(subjectId)){
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(R.string.no_score);
                    // The adapter is still null if no earlier load reached initList. If one did,
                    // the adapter is told the data changed so it can redraw after the clear above.
                    if (rcvManage.getAdapter() != null) {
                        rcvManage.getAdapter().notifyDataSetChanged();
                    }
                }else {
                    llNullContent.setVisibility(View.GONE);
                    // Each successful non-empty load builds a new adapter through initList rather
                    // than updating the existing one.
                    initList();
                }
            }

            // Each error path also stops the spinner and the dialog first, so a failed refresh
            // does not leave either one showing.
            @Override
            public void _onError(Throwable e) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(StudentListActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(StudentListActivity.this, message);
            }

            // A logged-out response stops the spinner and hands off to logout with this activity.
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                logout(StudentListActivity.this);
            }
        });
    }

    /**
     * Each call creates a new RecycleView_StuentListAdapter over mList with the item_student_chart
     * row layout and installs it through RecycleViewUtil with a vertical linear layout and the
     * default item animator.
     */
    private void initList() {
        RecycleView_StuentListAdapter mAdapter = new RecycleView_StuentListAdapter(this, R.layout.item_student_chart, mList);
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The row object is cast to StudentList, so the adapter must pass the tapped row's
                // bean as t.
                StudentList t1 = (StudentList) t;
                String studentId = t1.getId();
                // The chosen student id and this class id go into preferences rather than the
                // intent; ScoreChartActivity receives only subject id, term, subject name and
                // teacher job as extras.
                PreferenceUtil.setPreference_String("studentId", studentId);
                PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
                Intent intent = new Intent(StudentListActivity.this, ScoreChartActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("term", term);
                intent.putExtra("subjectName", subjectName);
                intent.putExtra("teacherJob",teacherJob);
                startActivity(intent);
            }
        });


    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(titleName);
       llRoot.setBackgroundResource(R.color.white);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }


    /**
     * back is the only view bound to this handler, so the switch has a single case and any other
     * id does nothing.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the thread running onRefresh, so data runs on that thread's
        // looper after Constant.RefreshDelay milliseconds. The spinner keeps turning until one of
        // data's callbacks stops it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                data();
            }
        }, Constant.RefreshDelay);
    }
}
