/*
 * Shows the user's points screen. It binds the views, registers for EventBus events, fetches the
 * sign-in points summary, then fetches the task list and renders it in rcvTask. The two requests
 * are chained, so if the first fails the task list is not loaded, and one loading dialog covers
 * both calls. Header buttons open the conversion, detail, record and rule screens, and tapping an
 * unpublished task opens the screen for publishing that kind of content. A result code of 49 from
 * a launched activity, or any of several refresh events, runs the whole fetch again.
 */
package rt.myschool.ui.wode.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_TaskAdapter;
import rt.myschool.bean.wode.jifen.SignInPointsBean;
import rt.myschool.bean.wode.jifen.TaskBean;
import rt.myschool.bean.wode.jifen.refreshIntegralEvent;
import rt.myschool.bean.wode.refreshMySendEvent;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.homework.WorkActivity;
import rt.myschool.ui.fabu.news.SendNewsFirActivity;
import rt.myschool.ui.fabu.notice.NoticeTypeActivity;
import rt.myschool.ui.user.TeacherPerfectActivity;
import rt.myschool.ui.xiaoxi.SelectAddressBookActivity;
import rt.myschool.ui.xiaoyuan.BannerWebActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;

public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_sign_message)
    TextView tvSignMessage;
    @BindView(R.id.tv_jifennum)
    TextView tvJifennum;
    @BindView(R.id.tv_conversion)
    TextView tvConversion;
    @BindView(R.id.ll_jifen_detail)
    LinearLayout llJifenDetail;
    @BindView(R.id.ll_jifen_record)
    LinearLayout llJifenRecord;
    @BindView(R.id.ll_jifen_rule)
    LinearLayout llJifenRule;
    @BindView(R.id.rcv_task)
    MyRecyclerView rcvTask;
    /**
     * Latest points total from the sign-in request; it stays 0 until the first success and is the
     * value the conversion screen receives.
     */
    private int bonusPoint;
    /**
     * Shared with the adapter built in initList and refilled in place on each successful task
     * fetch.
     */
    private List<TaskBean> taskList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_my_jifen);
        ButterKnife.bind(this);
 // Paired with unregister in onDestroy, so the two onEvent subscriptions below fire only while
 // this activity is alive.
 EventBus.getDefault().register(this);
        init();
        // The dialog opened here is closed by Taskdata's success or by either error callback of
        // the two requests.
        showLoadingDialog();
        data();
    }

    private void data() {
        // First step of the load: on success it fills the header and then starts Taskdata, leaving
        // the dialog open for that second call.
        HttpsService.getSignInPoints(new HttpResultObserver<SignInPointsBean>() {
            @Override
            public void onSuccess(SignInPointsBean signInPointsBean, String s) {
                bonusPoint = signInPointsBean.getBonusPoint();
                int signInDays=signInPointsBean.getSignInDays();
                // Concatenating with empty strings turns the int into text, e.g. a bonusPoint of
                // 120 shows as "120"; setText with a bare int would be read as a resource id.
                tvJifennum.setText(""+bonusPoint+"");
                // Puts the day count between two string resources, e.g. 5 consecutive days gives
                // the first string, then 5, then the second.
                tvSignMessage.setText(getString(R.string.had_lianxu_sign)+signInDays+getString(R.string.sign_day));
                Taskdata();
            }

            @Override
            public void _onError(Throwable throwable) {
                dismissDialog();
                ToastUtil.show(MyIntegralActivity.this,throwable.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String s, int i) {
                dismissDialog();
                ToastUtil.show(MyIntegralActivity.this,s);
            }

            @Override
            public void _onLoginOut(Throwable throwable, String s, int i) {
                // A logged-out response goes to logout instead of a toast.
                logout(MyIntegralActivity.this);
            }
        });
    }

    private void Taskdata() {
        HttpsService.getTasks(new HttpResultObserver<List<TaskBean>>() {
            @Override
            public void onSuccess(List<TaskBean> taskBean, String s) {
                dismissDialog();
                // Clear followed by addAll reuses the same list object, so repeated loads replace
                // its contents instead of appending to them.
                taskList.clear();
                taskList.addAll(taskBean);
                initList();
            }

            @Override
            public void _onError(Throwable throwable) {
                dismissDialog();
                ToastUtil.show(MyIntegralActivity.this,throwable.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String s, int i) {
                dismissDialog();
                ToastUtil.show(MyIntegralActivity.this,s);
            }

            @Override
            public void _onLoginOut(Throwable throwable, String s, int i) {
                logout(MyIntegralActivity.this);
            }
        });
    }
    private void initList() {
        // A new adapter and RecyclerView setup are created on every successful task fetch, so a
        // refresh rebuilds the list instead of notifying an existing adapter.
        RecycleView_TaskAdapter recycleView_TaskAdapter = new RecycleView_TaskAdapter(this, R.layout.item_task, taskList);

        RecycleViewUtil.setRecyclView(this, rcvTask, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_TaskAdapter);
        recycleView_TaskAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int i, Object o) {
                // Only unpublished tasks react, and a tap on a published task does nothing. The
                // name checks run in order and the first substring found wins; a name that matches
                // none does nothing.
                if (!taskList.get(i).isPublish()){
                    if (taskList.get(i).getTaskName().contains("通知")){
                        baseStartActivity(MyIntegralActivity.this, NoticeTypeActivity.class);
                    }  else if (taskList.get(i).getTaskName().contains("作业")) {
                        baseStartActivity(MyIntegralActivity.this, WorkActivity.class);
                    }  else if (taskList.get(i).getTaskName().contains("新闻")) {
                        baseStartActivity(MyIntegralActivity.this, SendNewsFirActivity.class);

                    }  else if (taskList.get(i).getTaskName().contains("班级圈")) {
                        // Launched for a result with request code 2; onActivityResult decides
                        // whether to reload by the result code alone, not by this request code.
                        Intent intent3 = new Intent(MyIntegralActivity.this, SelectAddressBookActivity.class);
                        intent3.putExtra("type","SendClass");
                        startActivityForResult(intent3,2);
                    }else if (taskList.get(i).getTaskName().contains("资料")) {
                        // The stored avatar and card number, each defaulting to an empty string,
                        // are passed on together with an isLogin extra.
                        String avatarImg = PreferenceUtil.getPreference_String("AVATARIMG","");
                        String cardNo = PreferenceUtil.getPreference_String("CARD_NO","");
                        Intent intent = new Intent(MyIntegralActivity.this, TeacherPerfectActivity.class);
                        intent.putExtra("avatarImg",avatarImg);
                        intent.putExtra("CARD_NO",cardNo);
                        intent.putExtra("isLogin","isLogin");
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.my_jifen);
    }

    @OnClick({R.id.back, R.id.tv_conversion, R.id.ll_jifen_detail, R.id.ll_jifen_record, R.id.ll_jifen_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.tv_conversion:
                Intent intent4 = new Intent(this,ConversionFeeActivity.class);
                // Passes the cached total, which is still 0 if the points request has not
                // succeeded yet.
                intent4.putExtra("bonusPoint",bonusPoint);
                startActivity(intent4);
                break;
            case R.id.ll_jifen_detail:
                // The detail and record rows both open ConversionRecordActivity and differ only in
                // the type extra.
                Intent intent = new Intent(this,ConversionRecordActivity.class);
                intent.putExtra("type","Detail");
                startActivity(intent);
                break;
            case R.id.ll_jifen_record:
                Intent intent2 = new Intent(this,ConversionRecordActivity.class);
               intent2.putExtra("type","Record");
                startActivity(intent2);
                break;
            case R.id.ll_jifen_rule:
                Intent intent1 = new Intent(this,BannerWebActivity.class);
                intent1.putExtra("url","http://admin.integral.example/protocol/Integral.html");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch reads resultCode, not requestCode, so any launched activity that returns 49
        // triggers a full reload.
        switch (resultCode) {
            case 49:
                showLoadingDialog();
                data();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses EventBus's default thread mode, which delivers on the thread that posts the event. Any
     * of the four refresh flags reloads points and tasks, with the same dialog-then-data steps in
     * each branch.
     */
    @Subscribe
    public void onEvent(refreshMySendEvent event) {
        if (event.isRefreshHomework()) {
            showLoadingDialog();
            data();
        } else if (event.isRefreshNews()) {
            showLoadingDialog();
            data();
        } else if (event.isRefreshNotice()) {
            showLoadingDialog();
            data();
        } else if (event.isRefreshFengCai()) {
            showLoadingDialog();
            data();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEvent(refreshIntegralEvent event) {
        // Unlike the other handler, this one reloads without first showing the loading dialog;
        // dismissDialog still runs when the requests finish or fail.
        if (event.isRefresh()) {
            data();
        }
    }
}
