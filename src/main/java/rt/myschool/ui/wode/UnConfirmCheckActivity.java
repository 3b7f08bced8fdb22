/*
 * Shows one class's attendance roll for a date and time slot, lets the user change students'
 * statuses in bulk or one at a time, and submits the roll. onCreate reads classId,
 * attendanceTimeType and checkDate from the intent, then data fetches the roll. Only when the roll
 * is non-empty does initList build the grid adapter, which BatchChange, onEvent and the item
 * dialogs depend on. mList is the one list shared with the adapter, so edits to it show after
 * notifyDataSetChanged. Bulk changes go to the server on each status click, while the final submit
 * in save runs only after the confirmation dialog.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_Call_RollAdapter;
import rt.myschool.bean.wode.NoCheckAttendanceListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.GsonUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.CheckNameDialog;
import rt.myschool.widget.dialog.OnDismissListener;
import rt.myschool.widget.dialog.OnItemClickListener;
import rt.myschool.widget.dialog.event.refreshCheckEvent;

public class UnConfirmCheckActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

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
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_late)
    TextView tvLate;
    @BindView(R.id.tv_absenteeism)
    TextView tvAbsenteeism;
    @BindView(R.id.tv_early)
    TextView tvEarly;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Intent extras passed unchanged to the fetch and submit requests; checkDate goes through
     * TimeData.timet first.
     */
    private String classId;
    private String attendanceTimeType;
    private String checkDate;
    /**
     * Stays null until the first non-empty fetch; BatchChange checks for that, while onEvent uses
     * it directly.
     */
    private RecycleView_Call_RollAdapter mAdapter;

    /**
     * Backing list handed to the adapter; BatchChange treats its positions as the keys of the
     * adapter's selection map.
     */
    List<NoCheckAttendanceListBean.StudentAttendanceLogListBean> mList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each bulk change with only the entries that were selected.
     */
    List<NoCheckAttendanceListBean.StudentAttendanceLogListBean> UpChangeList = new ArrayList<>();

    private AlertView mAlertViewExt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_un_confirm_check);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refreshCheckEvent posts reach onEvent
        // while the screen exists.
        EventBus.getDefault().register(this);
        //获取intent
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        attendanceTimeType = intent.getStringExtra("attendanceTimeType");
        checkDate = intent.getStringExtra("checkDate");
        //初始化
        init();
        //网络请求
        data();
    }

    //网络请求
    private void data() {
        // Converts the intent's date into the form the request takes; the loading dialog stays up
        // until a success or error callback dismisses it.
        String timet = TimeData.timet(checkDate);
        showLoadingDialog();
        HttpsService.getClassStudentClockInfo(classId, timet, attendanceTimeType, new HttpResultObserver<List<NoCheckAttendanceListBean>>() {
            @Override
            public void onSuccess(List<NoCheckAttendanceListBean> noCheckAttendanceListBean, String message) {
                //去掉等待圈
                dismissDialog();
                // Cleared before the size check, so an empty response leaves mList empty and
                // builds no adapter.
                mList.clear();
                //非空判断
                if (noCheckAttendanceListBean.size() != 0) {
                    //获取集合中的实体类
                    NoCheckAttendanceListBean firstBean = noCheckAttendanceListBean.get(0);
                    String gradeName = firstBean.getGradeName();   //年级名称
                    String className = firstBean.getClassName();  //班级名称
                    String attendanceTimeType = firstBean.getAttendanceTimeType();
                    String checkDate = firstBean.getCheckDate();  //点名时间
                    String apm = "";
                    // Maps the slot code to a label: 1 all day, 2 morning, 3 afternoon, 4 night;
                    // any other code leaves the label empty. The local attendanceTimeType shadows
                    // the field and comes from the response.
                    if (attendanceTimeType.equals("1")) {
                        apm = getString(R.string.all_day);
                    } else if (attendanceTimeType.equals("2")) {
                        apm = getString(R.string.attendance_am);
                    } else if (attendanceTimeType.equals("3")) {
                        apm = getString(R.string.attendance_pm);
                    } else if (attendanceTimeType.equals("4")) {
                        apm = getString(R.string.attendance_night);
                    }
                    //设置标题名称
                    tvClass.setText(gradeName + className);
                    //时间
                    String ymd = TimeData.timeYMD(checkDate);
                    // The line reads as the date formatted by timeYMD, then the slot label, three
                    // spaces and the dianming string.
                    tvTime.setText(ymd + apm + "   " + getString(R.string.dianming));
                    //学生列表集合
                    List<NoCheckAttendanceListBean.StudentAttendanceLogListBean> studentAttendanceLogList = firstBean.getStudentAttendanceLogList();
                    //添加到数据源
                    mList.addAll(studentAttendanceLogList);
                    //下面列表初始化
                    initList();
                }
            }

            //服务器异常回调
            @Override
            public void _onError(Throwable e) {
                // Errors only close the dialog and show a toast; the list keeps whatever it held
                // before.
                dismissDialog();
                ToastUtil.show(UnConfirmCheckActivity.this, e.getMessage());
            }

            //本地异常
            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(UnConfirmCheckActivity.this, message);
            }
            //退出登录
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(UnConfirmCheckActivity.this);
            }
        });
    }

    //初始化下面列表
    private void initList() {
        // A new adapter is built on every non-empty fetch; it shows mList itself, not a copy, in a
        // three-column grid.
        mAdapter = new RecycleView_Call_RollAdapter(this, R.layout.item_check_attendance, mList);
        RecycleViewUtil.setGridView(UnConfirmCheckActivity.this, rcv, 3, mAdapter);
        //让scrollView滑动到顶端
        scrollView.scrollTo(0, 0);
        //列表不获取焦点
        rcv.setFocusable(false);
        //设置点击的接口
        mAdapter.setOnCheckClickListener(new RecycleView_Call_RollAdapter.OnCheckBokClickListener() {
            // Marks the tapped position through setSelectItem; BatchChange later reads the
            // selection through getMap.
            @Override
            public void OnCheckBokClick(int position, Object mDatas) {
                //设置选中项
                mAdapter.setSelectItem(position);
            }
        });
        //列表项点击接口
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            // Tapping the item itself opens the per-student dialog with its position and entry,
            // for editing one student.
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                //获取点击的item实体类
                NoCheckAttendanceListBean.StudentAttendanceLogListBean bean = mList.get(position);
                //弹出弹框
                showDialog(position, bean);
            }
        });
    }

    //点名弹框
    private void showDialog(int position, NoCheckAttendanceListBean.StudentAttendanceLogListBean bean) {
        CheckNameDialog checkNameDialog = CheckNameDialog.newInstance(position, bean);
        checkNameDialog.show(getSupportFragmentManager(), "CheckNameDialog");
    }


    @Override
    public void init() {
        // Turns the right-hand toolbar slot into the submit button; clicks on more go to
        // showSubmitDialog.
        setToolbar(toolbar);
        tvTitle.setText(R.string.un_confirm_atten);
        tvMore.setText(R.string.tijiao);
        tvMore.setTextColor(getResources().getColor(R.color.kaoqin_42));
        tvMore.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);
    }

    /**
     * The status buttons send codes 0 normal, 1 leave, 2 late, 3 early and 4 absent; back closes
     * the screen and more asks to submit.
     */
    @OnClick({R.id.tv_normal, R.id.tv_leave, R.id.tv_late, R.id.tv_early, R.id.tv_absenteeism, R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_normal:   //正常
                BatchChange("0");
                break;
            case R.id.tv_leave:    //请假
                BatchChange("1");
                break;
            case R.id.tv_late:    //迟到
                BatchChange("2");
                break;
            case R.id.tv_early:   //早退
                BatchChange("3");
                break;
            case R.id.tv_absenteeism: //旷课
                BatchChange("4");
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:  //提交
                showSubmitDialog();
                break;
        }
    }

    //批量修改
    private void BatchChange(String checkStatus) {
        // Before a non-empty fetch there is no adapter and so nothing to select; the same prompt
        // as for an empty selection is shown.
        if (mAdapter == null) {
            ToastUtil.show(this,getString(R.string.please_choose_student_type));
            return;
        }
        Map<Integer, Boolean> map = mAdapter.getMap();
        UpChangeList.clear();
        // Walks keys 0 to size minus one, so the map must hold one entry per mList position.
        // Example: map {0:true, 1:false, 2:true} with code 2 sets entries 0 and 2 to 2 and sends
        // both. The status is written into mList before the request and stays even if the request
        // fails.
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                mList.get(i).setCheckStatus(checkStatus);
                UpChangeList.add(mList.get(i));
            }
        }
        if (UpChangeList.size()==0){
            ToastUtil.show(this,getString(R.string.please_choose_student_type));
        }else {
            ServiceBatch(checkStatus,UpChangeList);//网路请求
        }
    }

    //网络请求批量修改
    private void ServiceBatch(String checkStatus,List<NoCheckAttendanceListBean.StudentAttendanceLogListBean> bean) {
        showLoadingDialog();
        // The selected entries, already carrying the new status, go as one JSON string built by
        // GsonUtil; checkStatus is also sent on its own.
        String CheckStr = GsonUtil.GsonString(bean);
        ApLogUtil.e("CheckStr",CheckStr);
        ApLogUtil.e("checkStatus",checkStatus);
        HttpsService.getupdateBatch(CheckStr, checkStatus, null, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String result, String message) {
                ToastUtil.show(UnConfirmCheckActivity.this,message);
                dismissDialog();
                // After success the selection map is reset so nothing stays checked, and the grid
                // redraws with the new statuses.
                mAdapter.initMap();  //点完后想当于全部不选
                mAdapter.notifyDataSetChanged();
            }

            @Override
            //服务器异常
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(UnConfirmCheckActivity.this, e.getMessage());
            }

            @Override
            //本地异常
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(UnConfirmCheckActivity.this, message);
            }
            //退出登录
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(UnConfirmCheckActivity.this);
            }
        });

    }

    /**
     * Replaces the entry at the event's position with the event's bean; since mList is the
     * adapter's list, notifyDataSetChanged is enough to show it. It needs mAdapter, so it assumes
     * an event arrives only after a list was built.
     */
    @Subscribe
    public void onEvent(refreshCheckEvent event) {
        if (event != null) {
            int position = event.getPosition();
            NoCheckAttendanceListBean.StudentAttendanceLogListBean bean = event.getBean();
            mList.set(position, bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //提示是否提交的弹框
    private void showSubmitDialog() {
        // Alert with a cancel button and one confirm button; this activity is its item listener,
        // so the choice lands in onItemClick.
        mAlertViewExt = new AlertView("", getString(R.string.title_dialog), getString(R.string.submit_attendance),
                getString(R.string.cancel), null, new String[]{getString(R.string.sure)},
                UnConfirmCheckActivity.this, AlertView.Style.Alert, this);
        mAlertViewExt.show();
    }

    /**
     * Nothing to do on dismiss; the choice is handled in onItemClick.
     */
    @Override
    public void onDismiss(Object object) {

    }

    @Override
    public void onItemClick(Object object, int position) {
        mAlertViewExt.dismiss();
        // The dialog is closed either way; save runs only for this alert and a position other than
        // -1, which is treated as the cancel choice.
        if (object == mAlertViewExt && position != -1) {
            save();
        }
    }

    //提交考勤
    private void save() {
        showLoadingDialog();
        String timet = TimeData.timet(checkDate);
        // Submits the whole roll for the class, date and slot; on success RESULT_OK is returned to
        // the caller and the screen closes.
        HttpsService.getsaveCheck(classId, timet, attendanceTimeType, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String result, String message) {
                dismissDialog();
                ToastUtil.show(UnConfirmCheckActivity.this, message);
                setResult(RESULT_OK);
                baseFinish();
            }

            //服务器异常
            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(UnConfirmCheckActivity.this, e.getMessage());
                // A server error also closes the screen, but without RESULT_OK; a local error
                // leaves it open so submit can be tried again.
                baseFinish();
            }

            //本地异常
            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(UnConfirmCheckActivity.this, message);
            }
            //退出登录
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(UnConfirmCheckActivity.this);
            }
        });
    }
}
