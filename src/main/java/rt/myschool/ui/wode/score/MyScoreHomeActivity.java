/*
 * Shows the stored student's subjects as a four-column grid and routes taps to the detail,
 * classification and chart screens. onCreate binds the views and sets the title from the stored
 * student name. It then fetches the subjects for the stored class id; on success mList is refilled
 * and initList builds the adapter with a colour list. Tapping a grid item opens
 * ScoreDetailActivity for that subject. The chart button needs a non-empty mList; it fetches the
 * terms and opens ScoreChartActivity for the first term and the first subject.
 */
package rt.myschool.ui.wode.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_Score_KemuAdapter;
import rt.myschool.bean.score.ScoreSubjectBean;
import rt.myschool.bean.score.TearmBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;

public class MyScoreHomeActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.rcv)
    MyRecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    
    /**
     * Shared state: data() fills it, and the adapter, the chart-button guard and getTearmList's
     * mList.get(0) all read it.
     */
    List<ScoreSubjectBean> mList = new ArrayList<>();

    /**
     * Colour resource ids passed to the adapter together with mList.
     */
    List<Integer> mColor = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score_home);
        // Binding must precede init(), which dereferences toolbar and tvTitle.
        ButterKnife.bind(this);
        init();
        // The dialog is shown before the request so that the dismissDialog calls in the callbacks
        // close it.
        showLoadingDialog();
        data();
    }

    private void data() {
        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        HttpsService.getSubject(classId, new HttpResultObserver<List<ScoreSubjectBean>>() {
            
            @Override
            public void onSuccess(List<ScoreSubjectBean> scoreSubjectBeen, String message) {
                dismissDialog();
                // Clearing before addAll makes a repeated success replace the list instead of
                // appending to it.
                mList.clear();
                mList.addAll(scoreSubjectBeen);
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(MyScoreHomeActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(MyScoreHomeActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A logged-out result ends the session through the base class instead of showing a
                // toast.
                logout(MyScoreHomeActivity.this);
            }
        });
    }

    private void initList() {
        // The list is cleared because initList can run again. Inside the loop all fourteen colours
        // are appended once per subject, so 3 subjects give 42 entries, which are the same 14 ids
        // repeated three times.
        mColor.clear();
        for(int i = 0;i<mList.size();i++){
            mColor.add(R.color.score_1);
            mColor.add(R.color.score_2);
            mColor.add(R.color.score_3);
            mColor.add(R.color.score_4);
            mColor.add(R.color.score_5);
            mColor.add(R.color.score_6);
            mColor.add(R.color.score_7);
            mColor.add(R.color.score_8);
            mColor.add(R.color.score_9);
            mColor.add(R.color.score_10);
            mColor.add(R.color.score_11);
            mColor.add(R.color.score_12);
            mColor.add(R.color.score_13);
            mColor.add(R.color.score_14);
        }
        // A fresh adapter is built on every call over the current mList and mColor, and it is laid
        // out as a 4-column grid.
        RecycleView_Score_KemuAdapter mAdapter = new RecycleView_Score_KemuAdapter(this, R.layout.item_score_kemu, mList, mColor);
        RecycleViewUtil.setGridView(this,recyclerView,4,mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The adapter is built over mList, so the item object is a ScoreSubjectBean.
                ScoreSubjectBean bean = (ScoreSubjectBean) t;
                Intent intent = new Intent(MyScoreHomeActivity.this, ScoreDetailActivity.class);
                intent.putExtra("subjectId",bean.getSubjectId());
                intent.putExtra("gradeId", bean.getGradeId());
                intent.putExtra("ScoreType", "common");
                intent.putExtra("subjectName", bean.getSubjectName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        String studentName = PreferenceUtil.getPreference_String("STUDENGT_NAME", "");
        // If no name is stored, the default passed to the lookup is used and only the suffix stays
        // meaningful.
        tvTitle.setText(studentName + "的成绩");
    }


    @OnClick({R.id.back, R.id.iv_course, R.id.iv_chart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_course:
                baseStartActivity(this, ScoreClassifyActivity.class);
                break;
            case R.id.iv_chart:
                // The guard is required because getTearmList reads mList.get(0), which would throw
                // on an empty list, for example before the subject request has succeeded.
                if (mList.size() == 0) {
                    ToastUtil.show(this, getString(R.string.nofind_student_score));
                }else {
                    getTearmList();
                }
                break;
            case R.id.back:
                baseFinish();
                break;
        }
    }

    //Loads the term list, then opens the chart for the first term and first subject
    private void getTearmList() {
        showLoadingDialog();
        String examType = "1";
        String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        HttpsService.getTearmList(classId,examType, new HttpResultObserver<List<TearmBean>>() {
            @Override
            public void onSuccess(List<TearmBean> tearmBeen, String message) {
                dismissDialog();
                // Only the first term returned is used; an empty term list gets the same no-score
                // toast as an empty subject list.
                if (tearmBeen.size() != 0) {
                    String term = tearmBeen.get(0).getTerm();
                    // mList was non-empty when the chart button passed its check, so index 0
                    // exists here.
                    String subjectName = mList.get(0).getSubjectName();
                    String subjectId  = mList.get(0).getSubjectId();
                    Intent intent = new Intent(MyScoreHomeActivity.this,ScoreChartActivity.class);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("term",term);
                    startActivity(intent);
                    
                }else {
                    ToastUtil.show(MyScoreHomeActivity.this,getString(R.string.nofind_student_score));
                }
                
            }

            @Override
            public void _onError(Throwable e) {
                // Each failure path closes the loading dialog before reporting, either the
                // exception text or the server message.
                dismissDialog();
                ToastUtil.show(MyScoreHomeActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(MyScoreHomeActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(MyScoreHomeActivity.this);
            }
        });
    }
}
