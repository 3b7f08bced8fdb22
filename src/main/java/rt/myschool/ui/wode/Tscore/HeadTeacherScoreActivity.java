/*
 * Shows a teacher's score home screen and launches the detailed score screens from it. onCreate
 * reads the class, title, role and subject extras. A teacherJob of "1" selects class-wide mode:
 * data loads the class's subjects into mList, and initList builds a four-column grid whose tiles
 * open TScoreClassifyActivity. Any other value hides the grid and shows the peacetime icon
 * instead. onViewClicked handles the back, course, chart and peacetime views. The chart view calls
 * getTearmList, which fetches the terms and opens StudentListActivity with the first term, or with
 * an empty term if none come back.
 */
package rt.myschool.ui.wode.Tscore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;

public class HeadTeacherScoreActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.rcv)
    MyRecyclerView rcv;
    @BindView(R.id.tv_pingshi)
    TextView tvPingshi;
    @BindView(R.id.tv_xueye)
    TextView tvXueye;
    @BindView(R.id.iv_peacetime)
    ImageView ivPeacetime;
    /**
     * Read once in onCreate from the launching intent and passed on unchanged to the child
     * screens.
     */
    private String classId;
    private String titleName;
    private String teacherJob;
    private String subjectName,gradeId,subjectId;

    /**
     * Subjects from the last successful getSubject call; it is only filled in class-wide mode, so
     * it stays empty otherwise.
     */
    List<ScoreSubjectBean> mList = new ArrayList<> ();
    /**
     * Color resource ids handed to the grid adapter; rebuilt from scratch on each initList call.
     */
    List<Integer> mColor = new ArrayList<> ();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score_home);
        // bind must run before init and the mode branch below, because both of them write to bound
        // views.
        ButterKnife.bind(this);


        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        titleName = intent.getStringExtra("titleName");
        teacherJob = intent.getStringExtra("teacherJob");
        subjectName = intent.getStringExtra("subjectName");
        gradeId =  intent.getStringExtra("gradeId");
        subjectId =  intent.getStringExtra("subjectId");
        init ();
        // Class-wide mode prefixes both labels with a fixed class label and loads subjects from
        // the server. Single-subject mode prefixes them with subjectName, makes no request, hides
        // the grid and shows the peacetime icon.
        if (teacherJob.equals("1")) {
            tvPingshi.setText("班级" + getString(R.string.common_score));
            tvXueye.setText("班级" + getString(R.string.grade_score));
            // The request is asynchronous; the grid is only built later, once the success callback
            // runs.
            data ();
            ivPeacetime.setVisibility(View.GONE);
            rcv.setVisibility(View.VISIBLE);
        }else {

            tvPingshi.setText(subjectName + getString(R.string.common_score));
            tvXueye.setText(subjectName + getString(R.string.grade_score));
            ivPeacetime.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        }



    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(titleName);
    }
    private void data() {
        showLoadingDialog();
        // The first three callbacks close the loading dialog opened above; a failure shows a
        // message and leaves the screen as it is.
        HttpsService.getSubject(classId, new HttpResultObserver<List<ScoreSubjectBean>>() {
            @Override
            public void onSuccess(List<ScoreSubjectBean> scoreSubjectBeen, String msg) {
                dismissDialog();
                // Clearing before adding replaces any earlier result, so a repeated load does not
                // duplicate the tiles.
                mList.clear();
                mList.addAll(scoreSubjectBeen);
                initList ();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(HeadTeacherScoreActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable errorThrowable, String msg, int code) {
                dismissDialog();
                ToastUtil.show(HeadTeacherScoreActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable errorThrowable, String msg, int code) {
                logout(HeadTeacherScoreActivity.this);
            }
        });
    }

    private void initList() {
        mColor.clear();

        // All 14 score colors are appended once per subject, so n subjects give 14n entries: with
        // 2 subjects the list holds 28 ids, the same 14-color cycle twice.
        for (int i = 0; i < mList.size(); i++) {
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
        RecycleView_Score_KemuAdapter mAdapter = new RecycleView_Score_KemuAdapter(this, R.layout.item_score_kemu,
                mList, mColor);
        // Lays out the subject tiles four per row.
        RecycleViewUtil.setGridView(this, rcv, 4, mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                Intent intent = new Intent(HeadTeacherScoreActivity.this, TScoreClassifyActivity.class);

                String classId = mList.get(position).getClassId();
                String subjectName = mList.get(position).getSubjectName();
                String subjectId = mList.get(position).getSubjectId();

                intent.putExtra("classId", classId);
                intent.putExtra("subjectName", subjectName);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("teacherJob", teacherJob);
                // Sends type "2", the same value the peacetime icon sends; the course icon sends
                // "1".
                intent.putExtra("type", "2");

                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_course, R.id.iv_chart, R.id.iv_peacetime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.iv_course:
                // In class-wide mode the screen title is sent as subjectName and no titleName
                // extra is sent. The other mode sends the subject name and the title as separate
                // extras.
                if (teacherJob.equals("1")) {
                    Intent intent = new Intent(this, TScoreClassifyActivity.class);

                    intent.putExtra("type", "1");
                    intent.putExtra("classId", classId);
                    intent.putExtra("subjectName", titleName);
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("teacherJob", teacherJob);
                    intent.putExtra("subjectId", subjectId);

                    startActivity(intent);

                }else {
                    Intent intent = new Intent(this, TScoreClassifyActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("classId", classId);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("titleName",titleName);
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("teacherJob", teacherJob);
                    intent.putExtra("subjectId", subjectId);
                    startActivity (intent);
                }
                break;
            case R.id.iv_chart:
                if (teacherJob.equals("1")){
                    // Class-wide mode needs at least one loaded subject, because getTearmList then
                    // reads mList.get(0). The other mode needs a non-empty subjectId from the
                    // intent. Both modes show the same message when their check fails.
                    if (mList.size() != 0){
                        getTearmList();
                    }else {
                        ToastUtil.show(this, getString(R.string.nofind_subject_info));
                    }
                }else {
                    if (!TextUtils.isEmpty(subjectId)){
                        getTearmList();
                    }else {
                        ToastUtil.show(this, getString(R.string.nofind_subject_info));
                    }
                }

                break;
            case R.id.iv_peacetime:
                // Only reachable in single-subject mode, since onCreate hides this icon when
                // teacherJob is "1".
                Intent intent = new Intent(this,TScoreClassifyActivity.class);
                intent.putExtra ("classId",classId);
                intent.putExtra ("subjectName",subjectName);
                intent.putExtra ("titleName", titleName);
                intent.putExtra ("subjectId", subjectId);
                intent.putExtra ("gradeId", gradeId);
                intent.putExtra ("teacherJob",teacherJob);
                intent.putExtra ("type","2");

                startActivity(intent);

                break;
        }
    }

    private void getTearmList() {
        showLoadingDialog ();
        // Asks for the class's terms, passing the fixed second argument "1"; the dialog is closed
        // on every path except logout.
        HttpsService.getTearmList(classId,"1", new HttpResultObserver<List<TearmBean>>() {
            @Override
            public void onSuccess(List<TearmBean> tearmBeen, String msg) {
                dismissDialog ();
                // Only the first term of the response is used; an empty response still opens the
                // student list, with term "".
                if (tearmBeen.size() != 0) {
                    if (teacherJob.equals("1")) {
                        // The locals shadow the fields: in class-wide mode the subject comes from
                        // the first loaded subject rather than the intent. The chart check
                        // guarantees mList is not empty here.
                        String term = tearmBeen.get(0).getTerm();

                        ScoreSubjectBean scoreSubjectBean = mList.get(0);
                        String subjectName = mList.get(0).getSubjectName();
                        String subjectId = scoreSubjectBean.getSubjectId();

                        Intent intent = new Intent(HeadTeacherScoreActivity.this, StudentListActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("titleName", titleName);
                        intent.putExtra("subjectName", subjectName);
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("term", term);
                        intent.putExtra("teacherJob", teacherJob);
                        startActivity(intent);
                    }else {
                        // Single-subject mode forwards the subject name and id received in the
                        // launching intent.
                        String term = tearmBeen.get(0).getTerm();

                        Intent intent = new Intent(HeadTeacherScoreActivity.this, StudentListActivity.class);
                        intent.putExtra("classId", classId);
                        intent.putExtra("titleName", titleName);
                        intent.putExtra("subjectName", subjectName);
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("term", term);
                        intent.putExtra("teacherJob", teacherJob);
                        startActivity(intent);
                    }

                } else {
                    // With no terms, the fields are used even in class-wide mode, so the subject
                    // sent is the one from the launching intent, not mList.get(0).
                    Intent intent = new Intent(HeadTeacherScoreActivity.this, StudentListActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("titleName", titleName);
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("term", "");
                    intent.putExtra("teacherJob", teacherJob);
                    startActivity(intent);
                }
            }

            // Network or parsing failures show the exception message, local errors show the
            // server-supplied msg, and neither path opens the student list.
            @Override
            public void _onError(Throwable e) {
                dismissDialog ();
                ToastUtil.show(HeadTeacherScoreActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable errorThrowable, String msg, int code) {
                dismissDialog ();
                ToastUtil.show(HeadTeacherScoreActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable errorThrowable, String msg, int code) {
                logout(HeadTeacherScoreActivity.this);
            }
        });

    }
}
