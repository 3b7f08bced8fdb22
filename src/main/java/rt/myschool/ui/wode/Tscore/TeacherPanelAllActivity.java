/*
 * Shows a class's score table for one term and exam type in a scrollable panel and lets the
 * teacher schedule the scores to be sent. onCreate reads classId, term, examType and gradeId from
 * the intent and sets up the toolbar and guide. data() then fetches the ranking table and splits
 * it into a corner title, row headers, column headers and cell rows for ScrollablePanelAdapter.
 * Tapping more loads the subject list into SendScoreDialog, and a later DialogScoreTimeEvent opens
 * a time picker whose chosen future time makes SendScoreTime post the checked subjects as JSON. A
 * SendAppraiseSuccessEvent with refresh set reloads the table.
 */
package rt.myschool.ui.wode.Tscore;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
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
import rt.myschool.bean.Tscore.ScoreAllBean;
import rt.myschool.bean.Tscore.SendScoreTimeJson;
import rt.myschool.bean.Tscore.SubjectSendBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.wode.Tscore.event.SendAppraiseSuccessEvent;
import rt.myschool.utils.NoDoubleClickUtils;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.SendScoreDialog;
import rt.myschool.widget.dialog.event.DialogScoreTimeEvent;
import rt.myschool.widget.panel.ScrollablePanel;
import rt.myschool.widget.panel.ScrollablePanelAdapter;

public class TeacherPanelAllActivity extends BaseActivity {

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
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;

    ArrayList<String> mFirst = new ArrayList<>(); //第一列数据
    /**
     * Holds the column headers after the first table title has been taken off as the corner title.
     */
    ArrayList<ScoreAllBean.DataBean.TableTileBean> mhead = new ArrayList<>();
    List<List<String>> ordersList = new ArrayList<>(); //初始化列中的数据
    /**
     * The four intent extras are null when absent; classId and gradeId must parse as integers, or
     * SendScoreTime throws NumberFormatException.
     */
    private String classId;
    private String term;
    private String examType;
    private String gradeId;
    private ScrollablePanelAdapter scrollablePanelAdapter;
    private Controller controller;
    /**
     * Kept so that a successful scheduled send can dismiss the dialog that started it.
     */
    private SendScoreDialog sendScoreDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_panel_all);
        // Binding must come before init, because init writes to toolbar, more and tvMore.
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy, so both onEvent handlers
        // receive events only while the activity exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        term = intent.getStringExtra("term");
        examType = intent.getStringExtra("examType");
        gradeId = intent.getStringExtra("gradeId");
        // init runs after the extras are read because it builds the title from examType; the
        // loading dialog is shown before data because every callback of the request dismisses it.
        init();
        showLoadingDialog();
        data();
    }

    private void data() {
        // The request's result drives the whole panel: onSuccess rebuilds the lists and the
        // adapter, and the error callbacks only dismiss the dialog and toast.
        HttpsService.studentScoreRanking(classId, "", term, examType, "1", "1", new HttpResultObserver<ScoreAllBean>() {
            @Override
            public void onSuccess(ScoreAllBean bean, String message) {
                dismissDialog();
                try {
                    // The three lists are cleared first so that a reload after
                    // SendAppraiseSuccessEvent does not append to the previous rows.
                    mFirst.clear();
                    mhead.clear();
                    ordersList.clear();

                    // A null data or null tableTile throws here, and the catch below turns that
                    // into the empty view plus a toast.
                    ScoreAllBean.DataBean data = bean.getData();
                    List<ScoreAllBean.DataBean.TableTileBean> tableTile = data.getTableTile();
                    //没有表头时显示空页面
                    if (tableTile.size() == 0) {
                        llNullContent.setVisibility(View.VISIBLE);
                        scrollablePanel.setVisibility(View.GONE);
                    } else {
                        llNullContent.setVisibility(View.GONE);
                        // A new adapter is built on each successful load and replaces the previous
                        // one on the panel.
                        scrollablePanelAdapter = new ScrollablePanelAdapter(classId, term, examType, TeacherPanelAllActivity.this);
                        //每一行的数据数据
                        List<List<String>> strings = data.getStrings();
                        //第一个表头作为左上角标题
                        String subjectName = tableTile.get(0).getSubjectName();
                        // Worked example: tableTile [Name, Math, English] and strings
                        // [["A","90","85"]] give title "Name", mFirst ["A"], mhead [Math, English]
                        // and ordersList [["90","85"]].
                        scrollablePanelAdapter.setTitleStr(subjectName);
                        // Removing the first title changes the response's own list, so the later
                        // loop copies only the real column headers.
                        tableTile.remove(0);

                        // This loop must run before the cell loop below, because that loop removes
                        // the first cell from every row.
                        for (int i = 0; i < strings.size(); i++) {
                            // A row with no cells throws IndexOutOfBoundsException here. The catch
                            // below hides the panel and shows the error message.
                            mFirst.add(strings.get(i).get(0));
                        }
                        scrollablePanelAdapter.setRoomInfoList(mFirst);

                        for (int i = 0; i < tableTile.size(); i++) {
                            mhead.add(tableTile.get(i));
                        }
                        scrollablePanelAdapter.setDateInfoList(mhead);

                        for (int i = 0; i < strings.size(); i++) {
                            List<String> strings1 = strings.get(i);
                            // The first cell is removed in place, so each row list is shared
                            // between the response and ordersList and now holds only the score
                            // cells.
                            strings1.remove(0);
                            ordersList.add(strings1);
                        }
                        scrollablePanelAdapter.setOrdersList(ordersList);

                        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
                        scrollablePanel.setVisibility(View.VISIBLE);
                        scrollablePanel.notifyDataSetChanged();

                        // With a header but no rows there is nothing to send, so the send button
                        // is hidden.
                        if (ordersList.size() == 0) {
                            more.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while building the table leaves the panel hidden and the empty
                    // content shown, with the exception text as the toast.
                    scrollablePanel.setVisibility(View.GONE);
                    llNullContent.setVisibility(View.VISIBLE);
                    ToastUtil.show(TeacherPanelAllActivity.this, e.getMessage());
                }


            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(TeacherPanelAllActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(TeacherPanelAllActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(TeacherPanelAllActivity.this);
            }
        });


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void init() {
        setToolbar(toolbar);
        // The toolbar's right slot becomes the send-scores button; data may hide it again when the
        // table has no rows.
        more.setVisibility(View.VISIBLE);
        tvMore.setText(R.string.score_send);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setTextColor(getResources().getColor(R.color.kaoqin_42));

        // examType comes straight from the intent, so a missing extra makes the title start with
        // "null".
        tvTitle.setText(examType + "成绩");

        //显示引导
        showGuide();
    }

    private void showGuide() {
        // The guide uses the label guide7_panel with alwaysShow(false), and its single page can be
        // closed only through R.id.iv_ok, because everywhere-cancel is off.
        controller =
                NewbieGuide.with(this)
                        .setLabel("guide7_panel")
                        .alwaysShow(false)
                        .addGuidePage(GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.guide_teacher_panel, R.id.iv_ok)
                        )
                        .build();
        controller.remove();
        controller.show();
    }


    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // Only back and more are routed here by the binder; any other id falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;


            case R.id.more:
                //发送成绩弹窗
                initTagData(classId, term, examType, "1");
                break;
        }
    }

    /**
     * 请求科目列表并显示发送成绩弹窗
     */
    private void initTagData(String classId, String term, String examType, String type) {
        showLoadingDialog();
        HttpsService.getSubjectListByTermAndExamTypeOnClassId(classId, term, examType, type, new HttpResultObserver<List<SubjectSendBean>>() {
            @Override
            public void onSuccess(List<SubjectSendBean> bean, String message) {
                dismissDialog();
                // The dialog gets the loaded subjects together with this screen's class, term,
                // exam type and grade; the field keeps it so that a later send can close it.
                sendScoreDialog = SendScoreDialog.newInstance(bean, classId, term, examType, "1", "1", gradeId, "");
                sendScoreDialog.show(getSupportFragmentManager(), "SendScoreDialog");
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(TeacherPanelAllActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(TeacherPanelAllActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(TeacherPanelAllActivity.this);
            }
        });

    }

    @Subscribe
    public void onEvent(DialogScoreTimeEvent event) {
        // The event hands over the subject list, with its check flags, that the time picker's send
        // will use.
        if (event != null) {
            List<SubjectSendBean> dataSource = event.getDataSource();
            showIOSTime(dataSource);
        }
    }

    @Subscribe
    public void onEvent(SendAppraiseSuccessEvent event) {
        // The table is reloaded only when the event asks for a refresh; other success events are
        // ignored.
        if (event != null && event.isRefresh()) {
            showLoadingDialog();
            data();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 时间选择器
     */
    private void showIOSTime(List<SubjectSendBean> dataSource) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // NoDoubleClickUtils filters a second confirm that comes too soon, so one
                // selection cannot start two sends.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    long time = date.getTime();
                    //判定定时发送选择的时间是否小于当前的时间
                    String date1 = TimeData.getTime();
                    // The current time from TimeData.getTime is parsed as a Long and compared with
                    // the picked time in milliseconds; a non-numeric string throws
                    // NumberFormatException.
                    Long time1 = Long.valueOf(date1);
                    // A picked time equal to the current value is not earlier, so it goes on to
                    // SendScoreTime; only a strictly earlier time is refused with the toast.
                    if (time1 > time) {//如果是之前的时间
                        ToastUtil.show(TeacherPanelAllActivity.this, "你设置的定时发送时间已经过期");
                    } else {//合法的时间，进行下一步的判断
                        SendScoreTime(time, dataSource);
                    }
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.sure))
                .setContentSize(20)
                .setTitleSize(20)
                .setTitleText("定时发送")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.kaoqin))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.kaoqin))//取消按钮文字颜色
                .isCenterLabel(false)
                .build();

        // The picker opens preset to the current date and time.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * @param date        选择的时间
     * @param dataSource  数据源
     */
    private void SendScoreTime(long date, List<SubjectSendBean> dataSource) {

        SendScoreTimeJson sendScoreJson = new SendScoreTimeJson();
        // classId, gradeId and each subjectId go through Integer.valueOf, so a null or non-numeric
        // value throws here before any request is sent.
        sendScoreJson.setClassId(Integer.valueOf(classId));
        sendScoreJson.setExamName("");
        sendScoreJson.setExamType(examType);
        sendScoreJson.setGradeId(Integer.valueOf(gradeId));
        sendScoreJson.setTeahcerType(Integer.valueOf("1"));
        sendScoreJson.setType(Integer.valueOf("1"));
        sendScoreJson.setTerm(term);
        sendScoreJson.setSendTime(date);

        List<SendScoreTimeJson.SendScoresBean> sendScores = new ArrayList<>();

        sendScores.clear();
        // Only subjects with isCheck set are sent; check2, check3 and check4 become 1 or 0 for
        // averageScore, classRanking and gradeRanking, so flags true, false, true give 1, 0, 1.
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
                // The same list object is set again on each pass, so after the loop the JSON holds
                // every checked subject; if none is checked, setSendScores is never called.
                sendScoreJson.setSendScores(sendScores);
            }
        }

        // When no subject is checked no request is made, and the user is asked to choose scores.
        if (sendScores.size() == 0) {
            ToastUtil.show(this,getString(R.string.please_choose_score));
        } else {

            //发送成绩
            String json = new Gson().toJson(sendScoreJson);
            // The JSON is posted with a UTF-8 JSON media type built from the Gson serialization of
            // sendScoreJson.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            showLoadingDialog();
            HttpsService.sendScoreForTime(requestBody, new HttpResultObserver<String>() {
                @Override
                public void onSuccess(String bean, String message) {
                    dismissDialog();
                    ToastUtil.show(TeacherPanelAllActivity.this, message);
                    // The dialog can be null when the picker was opened without a prior tap on
                    // more in this activity, so the check avoids a NullPointerException.
                    if (sendScoreDialog != null) {
                        sendScoreDialog.dismiss();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(TeacherPanelAllActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(TeacherPanelAllActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(TeacherPanelAllActivity.this);
                }
            });
        }
    }

}
