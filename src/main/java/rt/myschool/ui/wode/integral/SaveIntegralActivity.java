/*
 * Shows the list of point-earning tasks and sends the user to the screen that completes a chosen
 * task. onCreate binds the views, registers with EventBus, sets up the toolbar and starts the
 * first load. data fetches the tasks, copies them into taskList and rebuilds the list through
 * initList. The same reload runs behind a loading dialog when a refresh event arrives or a child
 * screen returns result code 49. The registration made in onCreate is undone in onDestroy.
 */
package rt.myschool.ui.wode.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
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

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_TaskAdapter;
import rt.myschool.bean.wode.jifen.TaskBean;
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

public class SaveIntegralActivity extends BaseActivity {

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
    @BindView(R.id.rcv_task)
    RecyclerView rcvTask;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;

    /**
     * The adapter reads this list and the click handler indexes into it. Each successful load
     * clears it and refills it in place.
     */
    private List<TaskBean> taskList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_save_integral);
        ButterKnife.bind(this);
        // Registering before the first load lets refresh events reach onEvent while screens opened
        // from this list are in front. EventBus requires the class to declare at least one
        // @Subscribe method, and onEvent is that method.
        EventBus.getDefault().register(this);
        init();
        // The caller shows the dialog before data runs, and the success and error callbacks
        // dismiss it again.
        showLoadingDialog();
        data();

    }

    private void data() {
        HttpsService.getTasks(new HttpResultObserver<List<TaskBean>>() {
            @Override
            public void onSuccess(List<TaskBean> taskBean, String message) {
                dismissDialog();
                // A successful load hides the empty-state panel that an earlier server-reported
                // error may have shown.
                llNullContent.setVisibility(View.GONE);
                taskList.clear();
                // An empty result leaves taskList empty, so the list shows no rows while the empty
                // panel stays hidden.
                taskList.addAll(taskBean);
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                // A failure here only shows a toast and leaves the current rows and the empty
                // panel as they were.
                ToastUtil.show(SaveIntegralActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(SaveIntegralActivity.this, message);
                // A server-reported error shows its message both as a toast and inside the
                // empty-state panel.
                llNullContent.setVisibility(View.VISIBLE);
                tvNullMessage.setText(message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SaveIntegralActivity.this);
            }
        });
    }

    private void initList() {
        // Every load builds a new adapter over taskList and installs it on rcvTask with a vertical
        // linear layout, replacing the previous adapter.
        RecycleView_TaskAdapter recycleView_TaskAdapter = new RecycleView_TaskAdapter(this, R.layout.item_task, taskList);
        RecycleViewUtil.setRecyclView(this, rcvTask, "linearlayout", "v",
                new DefaultItemAnimator(), true, recycleView_TaskAdapter);

        recycleView_TaskAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Open the screen that completes an unfinished task, chosen by the task's name
                if (!taskList.get(position).isPublish()) {
                    // A task already marked as published skips all the branches, so tapping it
                    // does nothing. The name is tested against fixed substrings in order and the
                    // first match wins. A name containing two of them opens the earlier branch's
                    // screen, and a name containing none opens nothing.
                    if (taskList.get(position).getTaskName().contains("\u901a\u77e5")) {
                        baseStartActivity(SaveIntegralActivity.this, NoticeTypeActivity.class);
                    } else if (taskList.get(position).getTaskName().contains("\u4f5c\u4e1a")) {
                        baseStartActivity(SaveIntegralActivity.this, WorkActivity.class);
                    } else if (taskList.get(position).getTaskName().contains("\u65b0\u95fb")) {
                        baseStartActivity(SaveIntegralActivity.this, SendNewsFirActivity.class);
                    } else if (taskList.get(position).getTaskName().contains("\u73ed\u7ea7\u5708")) {
                        // Only this branch uses startActivityForResult, with request code 2, so
                        // the address-book screen can report back through onActivityResult.
                        Intent intent3 = new Intent(SaveIntegralActivity.this, SelectAddressBookActivity.class);
                        intent3.putExtra("type", "SendClass");
                        startActivityForResult(intent3, 2);
                    } else if (taskList.get(position).getTaskName().contains("\u8d44\u6599")) {
                        // The stored avatar and card number are read with empty-string defaults.
                        // They go to the profile screen together with the isLogin extra.
                        String avatarImg = PreferenceUtil.getPreference_String("AVATARIMG", "");
                        String cardNo = PreferenceUtil.getPreference_String("CARD_NO", "");
                        Intent intent = new Intent(SaveIntegralActivity.this, TeacherPerfectActivity.class);
                        intent.putExtra("avatarImg", avatarImg);
                        intent.putExtra("CARD_NO", cardNo);
                        intent.putExtra("isLogin", "isLogin");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.daily_task);

        // The container and its text are both made visible so the rules entry shows on the right
        // of the toolbar.
        more.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText(R.string.jifen_rule);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // Only back and more are wired to this method. back finishes the screen, and more opens
        // the points-rule page in BannerWebActivity through the url extra.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                Intent intent = new Intent(this, BannerWebActivity.class);
                intent.putExtra("url", "http://admin.school.example/protocol/Integral.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(refreshMySendEvent event) {
        // The homework, news, notice and FengCai flags each trigger the same reload. An event with
        // none of them set is ignored.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests resultCode, not requestCode. Any child screen that returns 49 reloads
        // the tasks, and any other result changes nothing.
        switch (resultCode) {
            case 49:
                showLoadingDialog();
                data();
                break;
        }
    }
}
