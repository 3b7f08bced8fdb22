/*
 * Lists a teacher's attendance work for the day and sends the teacher to the screen for one entry.
 * One request fetches two lists, entries still to be confirmed and the scheduled classes, and the
 * isDaily extra together with the list sizes decides the title, whether the more button shows and
 * which list fills the RecyclerView. When only one class is scheduled, a short jumping dialog
 * opens that class on its own. Coming back with RESULT_OK, or pulling to refresh, fetches again
 * through RefreshData, which fills the list but never jumps or shows the empty view.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_StudentAttendanceAdapter;
import rt.myschool.bean.wode.TeacherAttenClassBean;
import rt.myschool.bean.wode.TeacherAttenClassBean.AttendanceCheckListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.dialog.LoadingTitleDialog;
import rt.myschool.widget.autolayout.AutoToolbar;

public class DailyCheckActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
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
    @BindView(R.id.rcv_daily)
    RecyclerView rcvDaily;
    @BindView(R.id.tv_classname)
    TextView tvClassname;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;

    /**
     * Holds the scheduled classes from the latest response; it stays null until the first request
     * succeeds, and onViewClicked reads it to choose where the more button goes.
     */
    private List<AttendanceCheckListBean> attendanceScheduleList;
    /**
     * Read from the launching intent; the value "no" starts with the to-be-confirmed list, and any
     * other non-null value shows only the schedule, which is what the more button passes as "yes".
     */
    private String isDaily;
    /**
     * Created anew on each showTitleDialog call and dismissed by that call's delayed task.
     */
    private LoadingTitleDialog loadingTitleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_check);
        //初始化黄油刀控件绑定框架
        ButterKnife.bind(this);
        // The extra must be present, since both response handlers call equals on it.
        isDaily = getIntent().getStringExtra("isDaily");
        init();
        // The loading dialog stays up until one of the response callbacks calls dismissDialog; the
        // login-out callback does not.
        showLoadingDialog();
        data();
    }

    /**
     * 数据
     */
    private void data() {
        HttpsService.getAttendanceList(new HttpResultObserver<TeacherAttenClassBean>() {
            @Override
            public void onSuccess(TeacherAttenClassBean teacherAttenClassBean, String stateMsg) {
                dismissDialog();
                final List<AttendanceCheckListBean> attendanceCheckList = teacherAttenClassBean.getAttendanceCheckList();
                attendanceScheduleList = teacherAttenClassBean.getAttendanceScheduleList();
                // In "no" mode the three checks below run in order, and later ones can overwrite
                // views set by earlier ones.
                if (isDaily.equals("no")) {
                    // With both lists empty the empty view shows and none of the later branches
                    // match, so the RecyclerView gets no adapter.
                    if (attendanceCheckList.size() == 0 && attendanceScheduleList.size() == 0) {
                        llNullContent.setVisibility(View.VISIBLE);
                        tvNullMessage.setText(R.string.you_havnot_checkclass);
                        tvMore.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                        tvClassname.setText(R.string.choose_check_class);
                        tvTitle.setText(R.string.daily_check);
                    } else {
                        llNullContent.setVisibility(View.GONE);
                    }
                    // Any response that meets this also has at least one check entry, so the next
                    // branch runs too and shows the more button again with the skip text.
                    if (attendanceScheduleList.size() == 0 && attendanceCheckList.size() != 0) {
                        tvMore.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                        tvClassname.setText(R.string.to_be_confirmed_kaoqin);
                        tvTitle.setText(R.string.wait_check);
                    }
                    //显示打卡列表
                    if (attendanceCheckList.size() >= 1) {
                        tvTitle.setText(R.string.wait_check);
                        tvMore.setText(R.string.skip);
                        tvMore.setVisibility(View.VISIBLE);
                        more.setVisibility(View.VISIBLE);
                        tvClassname.setText(R.string.to_be_confirmed_kaoqin);
                        initCheckList(attendanceCheckList);
                    } else if (attendanceCheckList.size() == 0 && attendanceScheduleList.size() == 1) {
                        tvTitle.setText(R.string.daily_check);
                        showTitleDialog(attendanceScheduleList);
                        SetDailyData(attendanceScheduleList);
                    } else if (attendanceCheckList.size() == 0 && attendanceScheduleList.size() > 1) {
                        tvTitle.setText(R.string.daily_check);
                        tvMore.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                        tvClassname.setText(R.string.choose_check_class);
                        initDailyList(attendanceScheduleList);
                    }
                } else {
                    // Outside "no" mode the check list is ignored; one class triggers the same
                    // jump, and zero or several classes just fill the schedule list.
                    if (attendanceScheduleList.size() == 1) {
                        tvTitle.setText(R.string.daily_check);
                        showTitleDialog(attendanceScheduleList);
                        SetDailyData(attendanceScheduleList);
                    } else {
                        tvTitle.setText(R.string.daily_check);
                        tvMore.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                        tvClassname.setText(R.string.choose_check_class);
                        initDailyList(attendanceScheduleList);
                    }
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(DailyCheckActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String stateMsg, int stateNo) {
                dismissDialog();
                ToastUtil.show(DailyCheckActivity.this, stateMsg);
            }

            @Override
            public void _onLoginOut(Throwable e, String stateMsg, int stateNo) {
                logout(DailyCheckActivity.this);
            }
        });
    }

    /**
     * 设置每日打卡界面数据
     *
     * @param attendanceScheduleList
     */
    private void SetDailyData(List<AttendanceCheckListBean> attendanceScheduleList) {
        // The two-second delay puts the list fill after the one-second jump started by
        // showTitleDialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initDailyList(attendanceScheduleList);
                tvMore.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                tvClassname.setText(R.string.choose_check_class);
            }
        }, 2000);
    }

    /**
     * 显示跳转界面
     *
     * @param attendanceScheduleList
     */
    private void showTitleDialog(final List<AttendanceCheckListBean> attendanceScheduleList) {
            // The dialog covers the one-second wait before the jump and is dismissed by the
            // delayed task once the next screen is started.
            loadingTitleDialog = new LoadingTitleDialog(this, getString(R.string.jumping));
            loadingTitleDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                    // isCheck is a string and is compared with "false"; an unconfirmed class opens
                    // UnConfirmCheckActivity for a result, and any other value opens
                    // TeacherAttendanceActivity with grade and class names joined.
                    if (attendanceScheduleList.get(0).isIsCheck().equals("false")) {
                        Intent intent = new Intent(DailyCheckActivity.this, UnConfirmCheckActivity.class);
                        intent.putExtra("classId", attendanceScheduleList.get(0).getClassId());
                        intent.putExtra("attendanceTimeType", attendanceScheduleList.get(0).getAttendanceTimeType());
                        intent.putExtra("checkDate", attendanceScheduleList.get(0).getCheckDate());
                        // Request code 2 marks jumps from the schedule; onActivityResult does not
                        // look at it.
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent(DailyCheckActivity.this, TeacherAttendanceActivity.class);
                        String gradeName = attendanceScheduleList.get(0).getGradeName();
                        String fullClassName = attendanceScheduleList.get(0).getFullClassName();
                        intent.putExtra("classId", attendanceScheduleList.get(0).getClassId());
                        intent.putExtra("checkDate", attendanceScheduleList.get(0).getCheckDate());
                        intent.putExtra("gradeclass", gradeName + fullClassName);
                        startActivity(intent);
                    }
                   loadingTitleDialog.dismiss();
            }
        },1000);
    }

    /**
     * 显示点名列表
     *
     * @param list
     */
    private void initCheckList(final List<AttendanceCheckListBean> list) {
        // The "unCheck" mode tells the shared adapter these rows are entries awaiting
        // confirmation; a tap always opens UnConfirmCheckActivity with request code 1.
        RecycleView_StudentAttendanceAdapter recycleView_attendanceDetailAdapter = new RecycleView_StudentAttendanceAdapter(this, R.layout.item_attendance_student, list, "unCheck");
        RecycleViewUtil.setRecyclView(this, rcvDaily, "linearlayout", "v", "simple", true, recycleView_attendanceDetailAdapter);
        recycleView_attendanceDetailAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int pos, Object data) {
                Intent intent = new Intent(DailyCheckActivity.this, UnConfirmCheckActivity.class);
                intent.putExtra("classId", list.get(pos).getClassId());
                intent.putExtra("attendanceTimeType", list.get(pos).getAttendanceTimeType());
                intent.putExtra("checkDate", list.get(pos).getCheckDate());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 显示每日点名列表
     *
     * @param list
     */
    private void initDailyList(final List<AttendanceCheckListBean> list) {
        // Same setup as initCheckList but in "Daily" mode, and a tap branches on the row's isCheck
        // string just as showTitleDialog does for the first class.
        RecycleView_StudentAttendanceAdapter recycleView_attendanceDetailAdapter = new RecycleView_StudentAttendanceAdapter(this, R.layout.item_attendance_student, list, "Daily");
        RecycleViewUtil.setRecyclView(this, rcvDaily, "linearlayout", "v", "simple", true, recycleView_attendanceDetailAdapter);
        recycleView_attendanceDetailAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int pos, Object data) {
                if (list.get(pos).isIsCheck().equals("false")) {
                    Intent intent = new Intent(DailyCheckActivity.this, UnConfirmCheckActivity.class);
                    intent.putExtra("classId", list.get(pos).getClassId());
                    intent.putExtra("attendanceTimeType", list.get(pos).getAttendanceTimeType());
                    intent.putExtra("checkDate", list.get(pos).getCheckDate());
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(DailyCheckActivity.this, TeacherAttendanceActivity.class);
                    String gradeName = list.get(pos).getGradeName();
                    String fullClassName = list.get(pos).getFullClassName();
                    intent.putExtra("classId", list.get(pos).getClassId());
                    intent.putExtra("checkDate", list.get(pos).getCheckDate());
                    intent.putExtra("gradeclass", gradeName + fullClassName);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code counts, so RESULT_OK from either request code 1 or 2 reloads; a
        // cancelled return keeps the current list.
        switch (resultCode) {
            case RESULT_OK:
                ApLogUtil.e("onActivityResult", "RESULT_OK");
                RefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        // Registers this activity as the refresh listener, so a pull down calls onRefresh.
        setToolbar(toolbar);
        swipeRefreshLayout.setOnRefreshListener(this);
        // SwipeRefreshLayout控件的小圆圈
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // more is visible only while the to-be-confirmed list shows; with exactly one
                // scheduled class it reuses the jump dialog, otherwise it opens this screen again
                // in schedule mode.
                if (attendanceScheduleList.size() == 1) {
                    showTitleDialog(attendanceScheduleList);
                } else {
                    Intent intent = new Intent(this, DailyCheckActivity.class);
                    // Any value but "no" skips the check list; "yes" is the one passed here.
                    intent.putExtra("isDaily", "yes");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新数据
     */
    private void RefreshData() {
        // Reloads both lists like data but without the empty view or the automatic jump, so
        // returning from a class never bounces the teacher straight back into a class.
        HttpsService.getAttendanceList(new HttpResultObserver<TeacherAttenClassBean>() {
            @Override
            public void onSuccess(TeacherAttenClassBean teacherAttenClassBean, String stateMsg) {
                dismissDialog();
                final List<AttendanceCheckListBean> attendanceCheckList = teacherAttenClassBean.getAttendanceCheckList();
                attendanceScheduleList = teacherAttenClassBean.getAttendanceScheduleList();
                // For example, after confirming the last pending entry in "no" mode the check list
                // comes back empty and the schedule list replaces it.
                if (isDaily.equals("no")) {
                    if (attendanceCheckList.size() != 0) {
                        tvMore.setText(R.string.skip);
                        tvMore.setVisibility(View.VISIBLE);//显示跳过
                        more.setVisibility(View.VISIBLE);
                        tvTitle.setText(R.string.wait_check);
                        tvClassname.setText(R.string.to_be_confirmed_kaoqin);
                        initCheckList(attendanceCheckList);
                    } else {
                        tvMore.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                        tvClassname.setText(R.string.choose_check_class);
                        tvTitle.setText(R.string.daily_check);
                        initDailyList(attendanceScheduleList);
                    }
                } else {
                    tvMore.setVisibility(View.GONE);
                    more.setVisibility(View.GONE);
                    tvClassname.setText(R.string.choose_check_class);
                    tvTitle.setText(R.string.daily_check);
                    initDailyList(attendanceScheduleList);
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(DailyCheckActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String stateMsg, int stateNo) {
                dismissDialog();
                ToastUtil.show(DailyCheckActivity.this, stateMsg);
            }

            @Override
            public void _onLoginOut(Throwable e, String stateMsg, int stateNo) {
                logout(DailyCheckActivity.this);
            }
        });
    }

    @Override
    public void onRefresh() {
        // RefreshData starts after Constant.RefreshDelay and the spinner is stopped right after
        // the request is issued, not when its response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RefreshData();
                swipeRefreshLayout.setRefreshing(false);//刷新完成
            }
        }, Constant.RefreshDelay);
    }
}
