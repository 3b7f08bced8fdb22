/*
 * Shows a student's scores in one of two modes chosen by the ScoreType extra: "common" loads a
 * paged list of common scores for a subject, and any other value loads one exam's score detail for
 * a term. onCreate binds the views, reads the extras and the stored student and class ids, and
 * calls init to wire pull-to-refresh and scroll handling. It then starts either ordinaryDtae or
 * TearmData. Each request callback stops the refresh spinner and dismisses the loading dialog,
 * then either refills the backing lists and rebuilds the RecyclerView adapter or shows the empty
 * view. In common mode, paging state (pageNO, totalCount, pageSize) is shared by the first-page
 * request, the load-more listener and loadMoreData.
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
import rt.myschool.adapter.RecycleView_ScoreDetailAdapter;
import rt.myschool.adapter.RecycleView_ScoreDetailComAdapter;
import rt.myschool.adapter.RecycleView_ScoreDetailHeadAdapter;
import rt.myschool.bean.score.CommonScoreBean;
import rt.myschool.bean.score.TearmBean;
import rt.myschool.bean.score.TermScoreDetailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnDismissListener;
import rt.myschool.widget.dialog.OnItemClickListener;
import rt.myschool.widget.recycleview.MyRecyclerView;
import rt.myschool.widget.recycleview.headandfoot.HeaderAndFooterWrapper;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/**
 * Acts as its own refresh listener (onRefresh) and as the item-click and dismiss listener for the
 * AlertView action sheet built in showIosDialog.
 */
public class ScoreDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnDismissListener{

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
     * Exam-mode term from the intent; it goes into the TearmData request and into the header text
     * built in initList.
     */
    private String term;
    private String gradeId;
    private String examType;
    private String examTypeHead;
    /**
     * Term strings in server order; onItemClick uses the position it receives to index this array.
     */
    private String[] mStrTerm;
    /**
     * Must be present: onCreate and onRefresh call equals on it, and "common" selects the paged
     * mode.
     */
    private String ScoreType;
    private String classId;
    private String studentId;
    private String subjectName;
    /**
     * Page index sent with common-score requests. It starts at 1 and is reset to 1 on refresh and
     * term switch. Each loaded page advances it to the server's pageNo plus one.
     */
    private int pageNO = 1;
    private RecycleView_ScoreDetailComAdapter mCommonAdapter;
    /**
     * Backing list for the common adapter: the first-page response replaces its contents, while
     * loadMoreData appends to them.
     */
    List<TermScoreDetailBean.SubjectTeacherOutDtoBean> mCommonList = new ArrayList<>();
    /**
     * In exam mode, subject rows go here and head-teacher rows go in mHeadList; both are cleared
     * and refilled by each TearmData success.
     */
    List<TermScoreDetailBean.SubjectTeacherOutDtoBean> mTearmList = new ArrayList<>();
    List<TermScoreDetailBean.HeadTeacherOutDtoBean> mHeadList = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;
    private String studentCount;
    private String gradeStudentCount;
    private String content;
    private String teacherImage;
    private String teacherName;
    private String createTime;
    private String subjectId;
    /**
     * Paging totals from the latest first-page response; the load-more listener and footer setup
     * compare mCommonList's size against them.
     */
    private int totalCount;
    private int pageSize;
    /**
     * Kept so onKeyDown can dismiss the action sheet on a back press.
     */
    private AlertView mAlertView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_score_classify);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        gradeId = intent.getStringExtra("gradeId");
        ScoreType = intent.getStringExtra("ScoreType");
        studentId = PreferenceUtil.getPreference_String("studentId", "");
        classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        init();
        if (ScoreType.equals("common")){
            subjectName = intent.getStringExtra("subjectName");
            subjectId = intent.getStringExtra("subjectId");
            // An empty or missing subjectName falls back to the generic title; otherwise the
            // subject name is prefixed to the score title.
            if (TextUtils.isEmpty(subjectName)){
                tvTitle.setText(R.string.common_score);
            }else{
                tvTitle.setText(subjectName+getString(R.string.score_title));
            }
            showLoadingDialog();
            // The first common load uses an empty term and the initial pageNO of 1.
            ordinaryDtae("");
        }else{
            term = intent.getStringExtra("term");
            examType = intent.getStringExtra("examType");
            // Exam mode hides more and uses examType as the title.
            more.setVisibility(View.GONE);
            tvTitle.setText(examType);
            TearmData();
        }
    }

    //获取学期列表
    private void getTearmList(){
        // Reads the same preference as the classId field but shadows it locally.
        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        HttpsService.getTearmList(classId, "2", new HttpResultObserver<List<TearmBean>>() {
            @Override
            public void _onLoginOut(Throwable e,String errorMessage,int Code) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                logout(ScoreDetailActivity.this);
            }
            @Override
            public void onSuccess(List<TearmBean> tearmBeen, String message) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Builds the term strings in the order returned. The first term is shown in tvMore
                // and loaded at once.
                mStrTerm = new String[tearmBeen.size()];
                for (int i = 0; i < tearmBeen.size(); i++) {
                    mStrTerm[i] = tearmBeen.get(i).getTerm();
                }
                // No terms means nothing to show, so the empty view appears and more is hidden.
                if (mStrTerm.length == 0) {
                    llNullContent.setVisibility(View.VISIBLE);
                    tvNullMessage.setText(R.string.no_score);
                    more.setVisibility(View.GONE);
                    dismissDialog();
                } else {//根据学期查询考试
                    more.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setText(mStrTerm[0]);
                    tvMore.setTextColor(getResources().getColor(R.color.kaoqin));
                    ordinaryDtae(mStrTerm[0]);
                }
            }

            @Override
            public void _onError(Throwable e) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(ScoreDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String code, int localErrorCode) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(ScoreDetailActivity.this, code);
            }
        });
    }

    /**
     * Requests page pageNO with page size "20" for the given term. On success it stores totalCount
     * and pageSize, sets pageNO to the server's pageNo plus one, replaces mCommonList and rebuilds
     * the adapter. Callers wanting the first page must set pageNO to 1 beforehand, as onRefresh
     * and onItemClick do. Example: a response with pageNo 1 leaves pageNO at 2 for the next
     * load-more.
     */
    private void ordinaryDtae(String term) {
        String page = String.valueOf(pageNO);
        HttpsService.getCommonScoreList(studentId, classId, gradeId, subjectId, term, page, "20", new HttpResultObserver<CommonScoreBean>() {
            @Override
            public void _onLoginOut(Throwable e, String errorMessage,int Code) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                logout(ScoreDetailActivity.this);
            }
            @Override
            public void onSuccess(CommonScoreBean CommonScoreBean, String message) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                List<TermScoreDetailBean.SubjectTeacherOutDtoBean> data = CommonScoreBean.getData();
                totalCount = CommonScoreBean.getTotalCount();
                pageSize = CommonScoreBean.getPageSize();
                pageNO = CommonScoreBean.getPageNo() + 1;
                dismissDialog();
                // Replacing rather than appending keeps a refresh from duplicating rows.
                mCommonList.clear();
                mCommonList.addAll(data);
                // An empty result shows the empty view, hides "more" and detaches the adapter
                // from rcvManage.
                if (mCommonList.size() == 0) {
                    rcvManage.setAdapter(null);
                    llNullContent.setVisibility(View.VISIBLE);
                    more.setVisibility(View.GONE);
                } else {
                    llNullContent.setVisibility(View.GONE);
                    more.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setText(R.string.score_detail);
                    tvMore.setTextColor(getResources().getColor(R.color.kaoqin));
                    // A new adapter and wrapper are built on every first-page load instead of
                    // notifying the old ones.
                    initCommonList();
                }
            }

            @Override
            public void _onError(Throwable e) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(ScoreDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String code, int localErrorCode) {
                    if (swipeRefreshLayout.isRefreshing()){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                ToastUtil.show(ScoreDetailActivity.this, code);
                    dismissDialog();
            }
        });
    }

    //常规初始化list
    private void initCommonList() {
        // The adapter holds the mCommonList reference, so rows that loadMoreData appends appear
        // once the wrapper is notified.
        mCommonAdapter = new RecycleView_ScoreDetailComAdapter(this, R.layout.item_score_detail, mCommonList);
        loadMore();
    }

    /**
     * Wraps the common adapter in a LoadMoreWrapper. The footer view is attached only when the
     * first page filled a whole page: with pageSize 20, 20 rows attach it and 5 rows do not.
     */
    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        //正在加载
        final AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        if (mCommonList.size()>=pageSize){
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        // Hands rcvManage and the wrapper to RecycleViewUtil.setRecyclView before the load-more
        // listener is registered.
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once every row is loaded, the "no more" view shows instead of another request.
                // For example, totalCount 45 is reached after 20 + 20 + 5 rows.
                if (mCommonList.size() >= totalCount){
                    ll_nomore.setVisibility(View.VISIBLE);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                }else{
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Fetches the next page with the current pageNO and an empty term, then appends it to
     * mCommonList. It advances pageNO from the server's echoed pageNo and notifies the wrapper.
     * Example: after the first page pageNO is 2; a response with pageNo 2 sets it to 3.
     */
    private void loadMoreData() {
        String page = String.valueOf(pageNO);
        HttpsService.getCommonScoreList(studentId, classId, gradeId, subjectId, "", page, "20", new HttpResultObserver<CommonScoreBean>() {
            @Override
            public void _onLoginOut(Throwable e, String errorMessage,int Code) {
                logout(ScoreDetailActivity.this);
            }

            @Override
            public void onSuccess(CommonScoreBean CommonScoreBean, String message) {
                // Any exception here, such as addAll on a null data list, is printed, and the list
                // and pageNO stay as they were from that point on.
                try {
                    List<TermScoreDetailBean.SubjectTeacherOutDtoBean> data = CommonScoreBean.getData();
                    mCommonList.addAll(data);
                // The next page number comes from the server's pageNo rather than from a local
                // increment.
                pageNO = CommonScoreBean.getPageNo();
                pageNO = pageNO+1;
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ScoreDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String code, int localErrorCode) {
                ToastUtil.show(ScoreDetailActivity.this, code);
                dismissDialog();
            }
        });
    }

    //根据考试列表查询成绩清单
    private void TearmData() {
        String studentId = PreferenceUtil.getPreference_String("studentId", "");
        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        HttpsService.getTermScoreDetail(studentId, classId, term, gradeId, examType, new HttpResultObserver<TermScoreDetailBean>() {

            @Override
            public void _onLoginOut(Throwable e, String errorMessage,int Code) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                logout(ScoreDetailActivity.this);
            }

            @Override
            public void onSuccess(TermScoreDetailBean termScoreDetailBeen, String message) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                // Both lists are cleared first so a refresh replaces rather than appends.
                mTearmList.clear();
                mHeadList.clear();
                List<TermScoreDetailBean.HeadTeacherOutDtoBean> headTeacherOutDto = termScoreDetailBeen.getHeadTeacherOutDto();
                List<TermScoreDetailBean.SubjectTeacherOutDtoBean> subjectTeacherOutDto = termScoreDetailBeen.getSubjectTeacherOutDto();
                mTearmList.addAll(subjectTeacherOutDto);
                mHeadList.addAll(headTeacherOutDto);
                content = termScoreDetailBeen.getContent();
                teacherImage = termScoreDetailBeen.getTeacherImage();
                teacherName = termScoreDetailBeen.getTeacherName();
                examTypeHead = termScoreDetailBeen.getExamType();
                createTime = termScoreDetailBeen.getCreateTime();
                studentCount = termScoreDetailBeen.getStudentCount();
                gradeStudentCount = termScoreDetailBeen.getGradeStudentCount();
                // The empty view shows only when both lists are empty; a result with only head
                // rows still builds the list.
                if (mHeadList.size() == 0 && mTearmList.size() == 0) {
                    rcvManage.setAdapter(null);
                    llNullContent.setVisibility(View.VISIBLE);
                } else {
                    llNullContent.setVisibility(View.GONE);
                    initList();
                }
            }

            @Override
            public void _onError(Throwable e) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(ScoreDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String code, int localErrorCode) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                ToastUtil.show(ScoreDetailActivity.this, code);
            }
        });
    }

    //初始化list
    private void initList() {
//        有班主任成绩时才添加头布局，否则直接显示科目成绩
        RecycleView_ScoreDetailAdapter scoreDetailAdapter = new RecycleView_ScoreDetailAdapter(this, R.layout.item_score_detail, mTearmList);
        // Head rows are shown in a header view wrapped around the subject adapter; without head
        // rows the subject adapter is used directly.
        if (mHeadList.size() != 0) {

            HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper<>(scoreDetailAdapter);
            // The header view holds the teacher's avatar, name, time, a type line, an optional
            // comment and a nested list of head rows.
            final View headview = LayoutInflater.from(this).inflate(R.layout.item_score_detail_head, null);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            headview.setLayoutParams(p);
            CircleImageView civTeacher = (CircleImageView) headview.findViewById(R.id.cir_teacher);
            TextView tvName = (TextView) headview.findViewById(R.id.tv_name);
            TextView tvTime = (TextView) headview.findViewById(R.id.tv_time);
            TextView tvType = (TextView) headview.findViewById(R.id.tv_score_type);
            TextView tvComment = (TextView) headview.findViewById(R.id.tv_comment);

            LinearLayout ll_teacher = (LinearLayout) headview.findViewById(R.id.ll_teacher);
            ll_teacher.setVisibility(View.VISIBLE);
            MyRecyclerView rcv = (MyRecyclerView) headview.findViewById(R.id.rcv_score);
            // The nested list takes no focus and does no nested scrolling, so scroll gestures are
            // handled by rcvManage.
            rcv.setFocusable(false);
            rcv.setNestedScrollingEnabled(false);

            // The time is set only when createTime is non-empty; otherwise the layout's own text
            // remains.
            if (!TextUtils.isEmpty(createTime)){
                String time = TimeData.timeYDHM(createTime);
                tvTime.setText(time);
            }

            //老班头像
            if (civTeacher != null) {
                // A failure while loading the avatar is printed and the rest of the header is
                // still filled.
                try {
                    ImageLoaderUtils.getGlideImage(ScoreDetailActivity.this, teacherImage, civTeacher);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tvName.setText(teacherName);
            String studentName = PreferenceUtil.getPreference_String("STUDENGT_NAME", "");
            // Concatenates the under string, the stored student name, the term in quotes,
            // examTypeHead and the score_ string.
            tvType.setText(getString(R.string.under)+studentName+": “" + term + "”"+examTypeHead+getString(R.string.score_));
            if (TextUtils.isEmpty(content)) {
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(content);
            }
            // The head adapter receives the class and grade student counts along with the head
            // rows.
            RecycleView_ScoreDetailHeadAdapter mHeadAdapter = new RecycleView_ScoreDetailHeadAdapter(this, R.layout.item_score_kemu_more, mHeadList,studentCount,gradeStudentCount);
            RecycleViewUtil.setRecyclView(this,rcv,"linearlayout","v",new DefaultItemAnimator(),true,mHeadAdapter);
            headerAndFooterWrapper.addHeaderView(headview);
            // The wrapper carrying the header becomes rcvManage's list and is then notified to
            // draw it.
            RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, headerAndFooterWrapper);
            headerAndFooterWrapper.notifyDataSetChanged();
        } else {
            RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, scoreDetailAdapter);
        }

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        llRoot.setBackgroundColor(getResources().getColor(R.color.bg));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        rcvManage.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Uses the top of the first attached child, or 0 when there is none.
                // Pull-to-refresh stays enabled only while that top is at or below 0, i.e. the
                // list is scrolled to its start. Example: a first child at top -30 disables it, so
                // a downward pull scrolls the list instead.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    @OnClick({R.id.back,R.id.more})
    public void onViewClicked(View view) {
        // back and more share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                //进入常规详请界面
                Intent intent = new Intent(ScoreDetailActivity.this,CommonDetailActivity.class);
                intent.putExtra("gradeId",gradeId);
                intent.putExtra("subjectId",subjectId);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onRefresh() {
        // The reload runs after Constant.RefreshDelay through a Handler created on the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Common mode restarts at page 1 with an empty term; exam mode repeats TearmData
                // with the same term and examType.
                if (ScoreType.equals("common")){
                    pageNO = 1;
                    ordinaryDtae("");
                }else{
                    TearmData();
                }
            }
        }, Constant.RefreshDelay);
    }

    /**
     * Shows an action sheet listing mstr, with this activity handling both item clicks and
     * dismissal.
     */
    private void showIosDialog(String[] mstr) {
        mAlertView = new AlertView("ios",null, null, "取消", null, mstr, this, AlertView.Style.ActionSheet, this);
        mAlertView.show();
    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        // A position of -1 is ignored; any other position indexes mStrTerm.
        if (position != -1) {
            showLoadingDialog();
            //切换学期
            tvMore.setText(mStrTerm[position]);
                // The chosen term's list starts again from page 1, because ordinaryDtae replaces
                // the list contents.
                pageNO = 1;
                ordinaryDtae(mStrTerm[position]);
        }
    }
    /**
     * A first back press (repeat count 0) while the action sheet is showing only dismisses the
     * sheet and returns without calling super, so the activity stays open. All other keys and
     * repeats go to super.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (mAlertView != null && mAlertView.isShowing()) {
                mAlertView.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
