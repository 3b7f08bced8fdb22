/*
 * Shows one class's scores for a single subject and exam, and lets the teacher edit a student's
 * score, view or write an evaluation, open score analysis, and schedule the scores to be sent.
 * onCreate reads the exam parameters from the Intent, init sets up the toolbar button and bottom
 * bar from type and teacherJob, and data() fetches the rows into mList and chooses the header and
 * adapter for that role and type. Dialogs report back through EventBus: close and refresh events
 * rerun data(), and score-time events open a date-time picker whose chosen time is posted to
 * sendScoreForTime. The Intent fields, mList and gradeId are shared by the fetch, the click
 * handlers and the send methods.
 */
package rt.myschool.ui.wode.Tscore;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.R;
import rt.myschool.adapter.SingleOrdinaryAdapter;
import rt.myschool.adapter.SingleOrdinaryNoHeadAdapter;
import rt.myschool.adapter.SingleWorkAdapter;
import rt.myschool.adapter.SingleWorkNoHeadAdapter;
import rt.myschool.bean.Tscore.LookConBean;
import rt.myschool.bean.Tscore.PanelListBean;
import rt.myschool.bean.Tscore.SendScoreTimeJson;
import rt.myschool.bean.Tscore.SubjectSendBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.wode.Tscore.event.SendAppraiseSuccessEvent;
import rt.myschool.utils.NoDoubleClickUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.MessageDialog;
import rt.myschool.widget.dialog.ModificationScoreDialog;
import rt.myschool.widget.dialog.SendScoreNoHeadDialog;
import rt.myschool.widget.dialog.event.DialogModifyEvent;
import rt.myschool.widget.dialog.event.DialogScoreTimeEvent;
import rt.myschool.widget.dialog.event.DialogScoreTimeNoHeadEvent;
import rt.myschool.widget.recycleview.HRecyclerView;

/**
 * 单科教师录入成绩
 */

public class TeacherPanelActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate, so they are null until that call has run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_panel)
    HRecyclerView rcvPanel;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_score_analyze)
    TextView tvScoreAnalyze;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_anyze)
    LinearLayout llAnyze;

    /**
     * Holds the rows from the latest successful fetch and is handed to every adapter; the click
     * handlers check its size before they open analysis or the send dialog.
     */
    private List<PanelListBean> mList = new ArrayList<>();
    /**
     * Passed to the table's setAdapter. It is true only until the first non-empty result has been
     * shown, and the reloads from events set it to false before they call data().
     */
    private boolean isFirstLoad = true;

    /**
     * All but gradeId are read once from the Intent extras in onCreate, and getStringExtra gives
     * null for a missing extra. gradeId is set only by the non-head-teacher branch of data(), from
     * the first returned row. type "1" or "2" and teacherJob "1" or "0" choose the branches in
     * init and data.
     */
    private String   classId, subjectId, examType, examName, term, type,teacherJob,subjectName,gradeId;

    /**
     * The last send dialog opened; a successful scheduled send dismisses it, and it stays null if
     * no send dialog was ever opened.
     */
    private SendScoreNoHeadDialog sendScoreDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_panel);
        // Binding must run before init, because init changes the bound views.
        ButterKnife.bind(this);
        // Registration lets the @Subscribe methods below receive events from the dialogs;
        // onDestroy balances it with unregister.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        term = intent.getStringExtra("term");
        type = intent.getStringExtra("type");
        classId = intent.getStringExtra("classId");
        subjectId = intent.getStringExtra("subjectId");
        examType = intent.getStringExtra("examType");
        examName = intent.getStringExtra("examName");
        subjectName = intent.getStringExtra("subjectName");
        teacherJob = intent.getStringExtra("teacherJob");

        // init reads type and teacherJob, so it has to follow the extras above. The loading dialog
        // shown next is closed by data()'s success and error callbacks.
        init();
        //初始化之后发送请求
        showLoadingDialog();
        data();
    }


    /**
     * Fetches the score rows for the Intent's term, type, class, subject and exam, then shows
     * either the empty message or a table whose header, adapter and row actions depend on
     * teacherJob and type.
     */
    private void data() {
        HttpsService.getClassStudentSubjectScoreList(term, type, classId, subjectId,
                examType, examName, new HttpResultObserver<List<PanelListBean>>() {
                    @Override
                    public void onSuccess(List<PanelListBean> panelListBean, String msg) {
                        dismissDialog();
                        // Clearing before addAll makes each reload replace the rows rather than
                        // append to them.
                        mList.clear();
                        mList.addAll(panelListBean);
                        // With no rows, the empty-content view replaces the table, no adapter is
                        // set, and isFirstLoad stays unchanged.
                        if (mList.size()==0){
                            llNullContent.setVisibility(View.VISIBLE);
                            tvNullMessage.setText(R.string.no_score);
                            rcvPanel.setVisibility(View.GONE);

                        }else {
                            rcvPanel.setVisibility(View.VISIBLE);
                            llNullContent.setVisibility(View.GONE);
                            // teacherJob "1" uses the adapters and item layout with a head; any
                            // other value uses the NoHead variants. In either branch a type other
                            // than "1" or "2" sets no header and no adapter.
                            if (teacherJob.equals("1")) {          //是班主任     只能看全班成绩 不能发布成绩

                                if (type.equals("1")) {
                                    //单科作文班主任
                                    String[] head2 = {"分数", "班级排名", "年段排名","操作",""};
                                    // Five header columns, the last one blank, for a head
                                    // teacher's type "1" table.
                                    rcvPanel.setHeaderListData(head2);
                                    final SingleWorkAdapter singleWorkAdapter = new SingleWorkAdapter(TeacherPanelActivity.this, mList, R.layout.item_single_pingshi_panel);
                                    rcvPanel.setAdapter(singleWorkAdapter, isFirstLoad);
                                    singleWorkAdapter.notifyDataSetChanged();

                                    // The action button opens ModificationScoreDialog with the
                                    // row's id, student name and current score plus this page's
                                    // subject name.
                                    singleWorkAdapter.setOnActionListener(new SingleWorkAdapter.OnActionListener() {
                                        @Override
                                        public void OnClick(View view, int position, PanelListBean data) {
                                            String studentName = data.getStudentName();
                                            String score = data.getScore();
                                            String id = data.getId();
                                            ModificationScoreDialog modificationScoreDialog = ModificationScoreDialog.newInstance(id, studentName,subjectName,score);
                                            modificationScoreDialog.show(getSupportFragmentManager(), "ModificationScoreDialog");

                                        }
                                    });

                                } else if (type.equals("2")){
                                    //单科评试班主任
                                    String[] head2 = {"分数", "班级排名","评价内容","操作",""};
                                    rcvPanel.setHeaderListData(head2);

                                    final SingleOrdinaryAdapter singleOrdinaryAdapter = new SingleOrdinaryAdapter(TeacherPanelActivity.this, mList, R.layout.item_single_pingshi_panel);
                                    rcvPanel.setAdapter(singleOrdinaryAdapter, isFirstLoad);
                                    singleOrdinaryAdapter.notifyDataSetChanged();

                                    singleOrdinaryAdapter.setOnActionListener(new SingleOrdinaryAdapter.OnActionListener() {
                                        @Override
                                        public void OnClick(View view, int position, PanelListBean data) {
                                            String studentName = data.getStudentName();
                                            String score = data.getScore();
                                            String id = data.getId();
                                            ModificationScoreDialog modificationScoreDialog = ModificationScoreDialog.newInstance(id, studentName, subjectName,score);
                                            modificationScoreDialog.show(getSupportFragmentManager(), "ModificationScoreDialog");
                                        }
                                    });
                                    // For a head teacher with type "2", the evaluation is fetched
                                    // from the server by row id and shown read-only through
                                    // lookCon.
                                    singleOrdinaryAdapter.setOnAppriaseListener(new SingleOrdinaryAdapter.OnAppriaseListener() {
                                        @Override
                                        public void OnClick(View view, int position, PanelListBean data) {
                                            lookCon(data.getId());
                                        }
                                    });
                                }
                            } else {           //普通老师


                                if (panelListBean.size() != 0) {
                                    // gradeId comes from the first row; SendScoreTime later parses
                                    // it as an integer, and the send dialog receives it.
                                    gradeId = panelListBean.get(0).getGradeId();

                                } else {
                                    more.setVisibility(View.GONE);
                                }

                                if (type.equals("1")) {
                                    //普通老师 单科 作文
                                    String[] head2 = {subjectName, "班级排名","年段排名", "评价","操作"};
                                    rcvPanel.setHeaderListData(head2);
                                    final SingleWorkNoHeadAdapter singleWorkNoHeadAdapter = new SingleWorkNoHeadAdapter(TeacherPanelActivity.this, mList, R.layout.item_single_pingshi_panel_nohead);
                                    rcvPanel.setAdapter(singleWorkNoHeadAdapter, isFirstLoad);
                                    singleWorkNoHeadAdapter.notifyDataSetChanged();

                                    singleWorkNoHeadAdapter.setOnActionListener(new SingleWorkNoHeadAdapter.OnActionListener() {
                                        @Override
                                        public void OnClick(View view, int position, PanelListBean data) {
                                            String studentName = data.getStudentName();
                                            String score = data.getScore();
                                            String id = data.getId();
                                            ModificationScoreDialog modificationScoreDialog = ModificationScoreDialog.newInstance(id, studentName, subjectName,score);
                                            modificationScoreDialog.show(getSupportFragmentManager(), "ModificationScoreDialog");
                                        }
                                    });

                                    // For teachers who are not head teachers, the evaluation
                                    // button opens AppraiseScoreActivity with the row's id and
                                    // current content under the extras "id" and "appraise". A
                                    // SendAppraiseSuccessEvent that asks for a refresh reloads
                                    // this list.
                                    singleWorkNoHeadAdapter.setOnAppraiseListener(new SingleWorkNoHeadAdapter.OnAppraiseListener() {
                                        @Override
                                        public void OnClick(View view, int position, PanelListBean data) {
                                            String id = data.getId();
                                            String appraise = data.getContent();
                                            Intent intent1 = new Intent(TeacherPanelActivity.this, AppraiseScoreActivity.class);
                                            intent1.putExtra("appraise", appraise);
                                            intent1.putExtra("id", id);
                                            startActivity(intent1);
                                        }
                                    });


                                } else if (type.equals("2")) {
                                    //普通老师单科评试
                                    String[] head2 = {"分数", "班级排名", "评价","操作",""};
                                    rcvPanel.setHeaderListData(head2);
                                    final SingleOrdinaryNoHeadAdapter singleOrdinaryNoHeadAdapter = new SingleOrdinaryNoHeadAdapter(TeacherPanelActivity.this, mList, R.layout.item_single_pingshi_panel_nohead);
                                    rcvPanel.setAdapter(singleOrdinaryNoHeadAdapter, isFirstLoad);
                                    singleOrdinaryNoHeadAdapter.notifyDataSetChanged();

                                    singleOrdinaryNoHeadAdapter.setOnActionListener(new SingleOrdinaryNoHeadAdapter.OnActionListener() {
                                        @Override
                                        public void OnClick(View view, int position, PanelListBean data) {
                                            String studentName = data.getStudentName();
                                            String score = data.getScore();
                                            String id = data.getId();
                                            ModificationScoreDialog modificationScoreDialog = ModificationScoreDialog.newInstance(id, studentName, subjectName,score);
                                            modificationScoreDialog.show(getSupportFragmentManager(), "ModificationScoreDialog");
                                        }
                                    });

                                    singleOrdinaryNoHeadAdapter.setOnAppraiseListener(new SingleOrdinaryNoHeadAdapter.OnAppraiseListener() {
                                        @Override
                                        public void OnClick(View view, int position, PanelListBean data) {
                                            String id = data.getId();
                                            String appraise = data.getContent();
                                            Intent intent2 = new Intent(TeacherPanelActivity.this, AppraiseScoreActivity.class);
                                            intent2.putExtra("appraise", appraise);
                                            intent2.putExtra("id", id);
                                            startActivity(intent2);
                                        }
                                    });

                                }
                            }
                            // Runs after any non-empty result, including one whose type matched no
                            // branch, so later loads pass false to setAdapter.
                            isFirstLoad = false;
                        }

                    }

                    // Network-level failures show the exception message, while _onErrorLocal shows
                    // the msg passed to it; both close the loading dialog first.
                    @Override
                    public void _onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.show(TeacherPanelActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String msg, int code) {
                        dismissDialog();
                        ToastUtil.show(TeacherPanelActivity.this, msg);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String msg, int code) {
                        // A login-out result hands off to the shared logout routine.
                        logout(TeacherPanelActivity.this);
                    }
                });
    }

    //查看评价
    private void lookCon(String id) {
        showLoadingDialog();
        HttpsService.getEvaluateContent(id, new HttpResultObserver<LookConBean>() {
            @Override
            public void onSuccess(LookConBean lookConBean, String msg) {
                dismissDialog();

                MessageDialog messageDialog = MessageDialog.newInstance(lookConBean.getContent());
                messageDialog.show(getSupportFragmentManager(), "MessageDialog");
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(TeacherPanelActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(TeacherPanelActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                logout(TeacherPanelActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        //设置成绩是单科评试还是单科作文的成绩
        if (type.equals("1")) {
            if (teacherJob.equals("1")) {//班主任
                more.setVisibility(View.VISIBLE);
                tvMore.setText(R.string.score_analyze);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setTextColor(getResources().getColor(R.color.kaoqin_42));

                ivMore.setImageResource(R.mipmap.rt_nav_more);
                ivMore.setVisibility(View.GONE);
            } else {//非班主任
                llBottom.setVisibility(View.VISIBLE);
                ivMore.setImageResource(R.mipmap.rt_nav_more);
                ivMore.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
            }
        } else {//单科评试

            ivMore.setVisibility(View.GONE);
            if (teacherJob.equals("0")) {//非班主任
                more.setVisibility(View.VISIBLE);
                tvMore.setText(R.string.score_send);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setTextColor(getResources().getColor(R.color.kaoqin_42));
            } else {
                more.setVisibility(View.GONE);
            }

        }

        // The title joins examName, examType, subjectName and the score suffix with no separators;
        // a null part shows up as the text "null".
        tvTitle.setText(examName + examType + subjectName + "成绩");
    }

    @OnClick({R.id.back, R.id.more, R.id.more2, R.id.ll_send, R.id.ll_anyze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Bottom-bar send: with rows loaded, opens SendScoreNoHeadDialog with a
            // SubjectSendBean carrying this subject's name and id, plus the exam parameters and
            // gradeId.
            case R.id.ll_send:
                //底部布局的发送成绩
                if (mList.size() == 0) {
                    ToastUtil.show(TeacherPanelActivity.this, "暂无成绩可发送");
                } else {
                    SubjectSendBean subjectSendBean = new SubjectSendBean(subjectName);
                    subjectSendBean.setSubjectId(subjectId);
                    sendScoreDialog = SendScoreNoHeadDialog.newInstance(subjectSendBean, classId, term, examType, type,teacherJob,gradeId,examName);
                    sendScoreDialog.show(getSupportFragmentManager(), "SendScoreNoHeadDialog");
                }

                break;
            // Bottom-bar analysis passes class, subject, term, exam type and subject name;
            // examName and type are not passed on.
            case R.id.ll_anyze:
                //成绩分析
                if (mList.size() == 0) {
                    ToastUtil.show(TeacherPanelActivity.this, "暂无成绩");
                } else {
                    Intent intent = new Intent(TeacherPanelActivity.this, ScoreAnalyzeActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("term", term);
                    intent.putExtra("examType", examType);
                    intent.putExtra("subjectName",subjectName);
                    startActivity(intent);
                }
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // Acts only while ivMore is GONE, which init sets on every path. It then does what
                // init's label said: analysis for teacherJob "1", and the send dialog otherwise.
                if (ivMore.getVisibility() == View.GONE) {
                    if (teacherJob.equals("1")) {
                        //成绩分析
                        if (mList.size() == 0) {
                            ToastUtil.show(TeacherPanelActivity.this, "暂无成绩");
                        } else {
                            Intent intent = new Intent(TeacherPanelActivity.this, ScoreAnalyzeActivity.class);
                            intent.putExtra("classId", classId);
                            intent.putExtra("subjectId", subjectId);
                            intent.putExtra("examType", examType);
                            intent.putExtra("term", term);
                            intent.putExtra("subjectName",subjectName);
                            startActivity(intent);
                        }
                    } else {
                        if (mList.size() == 0) {
                            ToastUtil.show(TeacherPanelActivity.this, "暂无成绩可发送");
                        } else {
                            SubjectSendBean subjectSendBean = new SubjectSendBean(subjectName);
                            subjectSendBean.setSubjectId(subjectId);
                            sendScoreDialog = SendScoreNoHeadDialog.newInstance(subjectSendBean, classId, term, examType, type,teacherJob,gradeId,examName);
                            sendScoreDialog.show(getSupportFragmentManager(), "SendScoreNoHeadDialog");
                        }
                    }
                }

                break;
            // more2 opens the same analysis screen with the same extras as ll_anyze.
            case R.id.more2:
                //成绩分析
                if (mList.size() == 0) {
                    ToastUtil.show(TeacherPanelActivity.this, "暂无成绩");
                } else {
                    Intent intent = new Intent(TeacherPanelActivity.this, ScoreAnalyzeActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("term", term);
                    intent.putExtra("examType", examType);
                    intent.putExtra("subjectName",subjectName);
                    startActivity(intent);
                }

                break;
        }
    }


    @Subscribe
    public void onEvent(DialogModifyEvent event) {
        //dialog中关闭
        if (event != null) {
            if (event.isClose()) {
                showLoadingDialog();
                isFirstLoad = false;
                data();
            }
        }
    }

    /**
     * 获取发送评价成功回调
     * @param event
     */
    @Subscribe
    public void onEvent(SendAppraiseSuccessEvent event) {
        // An appraisal-sent event that asks for a refresh reloads the list so the new evaluation
        // shows up.
        if (event != null) {
            if (event.isRefresh()) {
                showLoadingDialog();
                isFirstLoad = false;
                data();
            }
        }

    }


    /**
     * This event carries the subject list the dialog built, and it goes to the list overload of
     * showIOSTime.
     */
    @Subscribe
    public void onEvent(DialogScoreTimeEvent event) {
        //dialog中广播回调
        if (event != null) {
            List<SubjectSendBean> dataSource = event.getDataSource();
            showIOSTime(dataSource);

        }
    }


    /**
     * This event carries ready-made request JSON as a String, and it goes to the String overload
     * of showIOSTime.
     */
    @Subscribe
    public void onEvent(DialogScoreTimeNoHeadEvent event) {
        if (event != null) {
            String dataSource = event.getDataSource();
            showIOSTime(dataSource);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registration in onCreate, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择时间
     */
    //定时发送成绩
    private void showIOSTime(final List<SubjectSendBean> dataSource) {
        // The picker range runs from now to c2. Calendar months start at zero, so set(2100, 1, 1)
        // means February 1st, 2100, and c2 keeps the current time of day from getInstance.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.set(2100, 1, 1);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // NoDoubleClickUtils screens out a repeated confirm, so one selection schedules at
                // most one send.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    long time = date.getTime();
                    SendScoreTime(time, dataSource);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.sure))
                .setContentSize(20)
                .setTitleSize(20)
                .setTitleText("定时发送")
                .setOutSideCancelable(true)
                .isCyclic(true).setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)//标题
                .setSubmitColor(getResources().getColor(R.color.black_on))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_on))//取消按钮文字颜色
                .setRangDate(c1, c2)
                .isCenterLabel(false)
                .build();
        // The picker opens at the current date and time.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    //定时发送成绩
    private void SendScoreTime(long date, List<SubjectSendBean> dataSource) {
        // Builds the scheduled-send request from this page's fields and the subjects checked in
        // the dialog, then posts it; with nothing checked it shows a toast and sends nothing.
        SendScoreTimeJson sendScoreJson = new SendScoreTimeJson();
        //设置eventbus 的data 里数据
        sendScoreJson.setClassId(Integer.valueOf(classId));
        sendScoreJson.setExamName("");//不用传考试名称
        sendScoreJson.setExamType(examType);
        sendScoreJson.setGradeId(Integer.valueOf(gradeId));
        // Teacher type and type are both fixed at 1 here, whatever this.type holds.
        sendScoreJson.setTeahcerType(Integer.valueOf("1"));//单科就传1
        sendScoreJson.setType(Integer.valueOf("1"));
        sendScoreJson.setTerm(term);
        //时间戳
        sendScoreJson.setSendTime(date);

        List<SendScoreTimeJson.SendScoresBean> sendScores = new ArrayList<>();
        sendScores.clear();

        // Only entries with isCheck set become SendScoresBean items. Each secondary flag turns
        // into 1 or 0: check2 sets averageScore, check3 sets classRanking and check4 sets
        // gradeRanking. For example, check2 true, check3 false and check4 true give 1, 0 and 1.
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).isCheck()) {
                SendScoreTimeJson.SendScoresBean sendScoresBean = new SendScoreTimeJson.SendScoresBean();
                sendScoresBean.setSubjectId(Integer.valueOf(dataSource.get(i).getSubjectId()));
                boolean check2 = dataSource.get(i).isCheck2();
                boolean check3 = dataSource.get(i).isCheck3();
                boolean check4 = dataSource.get(i).isCheck4();
                if (check2) {
                    sendScoresBean.setAverageScore(1);
                } else {
                    sendScoresBean.setAverageScore(0);
                }
                if (check3) {
                    sendScoresBean.setClassRanking(1);
                } else {
                    sendScoresBean.setClassRanking(0);
                }
                if (check4) {
                    sendScoresBean.setGradeRanking(1);
                } else {
                    sendScoresBean.setGradeRanking(0);
                }
                sendScores.add(sendScoresBean);
                // The same list object is set after each added item, so once the loop ends the
                // request holds every checked subject; it is never set if none is checked.
                sendScoreJson.setSendScores(sendScores);
            }
        }
        // An empty selection stops here with a toast, before the loading dialog or any request.
        if (sendScores.size() == 0) {
            ToastUtil.show(TeacherPanelActivity.this, getString(R.string.please_choose_score));
        } else {
            String json = new Gson().toJson(sendScoreJson);

            // The request JSON is sent as the body with an application/json UTF-8 content type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json);
            //发送成绩
            showLoadingDialog();
            HttpsService.sendScoreForTime(body, new HttpResultObserver<String>() {
                @Override
                public void onSuccess(String s, String msg) {
                    dismissDialog();
                    ToastUtil.show(TeacherPanelActivity.this, msg);
                    // After a successful schedule, the send dialog is closed if one was opened
                    // from this page.
                    if (sendScoreDialog!=null){
                        sendScoreDialog.dismiss();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(TeacherPanelActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String msg, int code) {
                    dismissDialog();
                    ToastUtil.show(TeacherPanelActivity.this, msg);
                }

                @Override
                public void _onLoginOut(Throwable e, String msg, int code) {
                    logout(TeacherPanelActivity.this);
                }
            });

        }

    }

    /**
     * Same picker as the list overload, but the chosen time is passed along with the dialog's
     * ready-made JSON instead of a subject list.
     */
    private void showIOSTime(final String json) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.set(2100, 1, 1);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    long time = date.getTime();
                    SendScoreTime(time, json);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.sure))
                .setContentSize(20)
                .setTitleSize(20)
                .setTitleText("定时发送")
                .setOutSideCancelable(true)
                .isCyclic(true).setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)//标题
                .setSubmitColor(getResources().getColor(R.color.black_on))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_on))//取消按钮文字颜色
                .setRangDate(c1, c2)
                .isCenterLabel(false)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void SendScoreTime(long date, String json) {
        // Parses the dialog's JSON, changes only sendTime, and serializes it again, so every other
        // field is sent exactly as the dialog built it.
        SendScoreTimeJson sendScoreTimeJson = new Gson().fromJson(json, SendScoreTimeJson.class);
        sendScoreTimeJson.setSendTime(date);

        String json2 = new Gson().toJson(sendScoreTimeJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json2);
        //发送成绩
        showLoadingDialog();
        // Same request and result handling as the list overload of SendScoreTime.
        HttpsService.sendScoreForTime(body, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                dismissDialog();
                ToastUtil.show(TeacherPanelActivity.this, msg);
                if (sendScoreDialog!=null){
                    sendScoreDialog.dismiss();
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(TeacherPanelActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(TeacherPanelActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                logout(TeacherPanelActivity.this);
            }
        });
    }
}
