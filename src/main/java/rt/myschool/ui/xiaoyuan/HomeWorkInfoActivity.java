/*
 * Shows a homework item's details: a title from R.string.detail, and a RecyclerView whose rows
 * come from a ZuoYeManageBean built in this class from a fixed list of typed SendValueBean
 * entries. Data must run before init, because init's ListuInit reads zuoYeManageBean, which is
 * null until Data assigns it. The back view finishes the activity, and rl_tomesslist opens
 * MessageJieShouRenActivity.
 */
package rt.myschool.ui.xiaoyuan;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ZuoYeInfoValueAdapter;
import rt.myschool.bean.SendValueBean;
import rt.myschool.bean.user.ZuoYeManageBean;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.wode.MessageJieShouRenActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class HomeWorkInfoActivity extends BaseActivity {
    @BindView(R.id.back) RelativeLayout back;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.toolbar) AutoToolbar toolbar;
    @BindView(R.id.rl_tomesslist) RelativeLayout rl_tomesslist;
    @BindView(R.id.tv_class) TextView tvClass;
    @BindView(R.id.tv_finish_time) TextView tvFinishTime;
    @BindView(R.id.btn_zuoye) Button btnZuoye;
    @BindView(R.id.tv_send_time) TextView tvSendTime;
    @BindView(R.id.rcv_list) RecyclerView rcvList;
    @BindView(R.id.to_messagelist) TextView toMessagelist;
    /**
     * Assigned only in Data and read by ListuInit through getSendValueBeen.
     */
    private ZuoYeManageBean zuoYeManageBean;
    //上传内容列表适配器
    private RecycleView_ZuoYeInfoValueAdapter recycleView_zuoYeInfoValueAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_homeworkinfo);
        ButterKnife.bind(this);
        // Swapping these two calls would make ListuInit dereference a null zuoYeManageBean.
        Data();
        init();
    }
    private void Data(){
        List<SendValueBean> sendValueBeenList= new ArrayList<>();
        // Six entries in the order text, image, text, voice, text, image, each with an empty
        // second argument.
        sendValueBeenList.add(new SendValueBean("text",""));
        sendValueBeenList.add(new SendValueBean("image",""));
        sendValueBeenList.add(new SendValueBean("text",""));
        sendValueBeenList.add(new SendValueBean("voice",""));
        sendValueBeenList.add(new SendValueBean("text",""));
        sendValueBeenList.add(new SendValueBean("image",""));
        zuoYeManageBean= new ZuoYeManageBean();
        zuoYeManageBean.setSendValueBeen(sendValueBeenList);
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.detail);
        ListuInit();
    }
    private void  ListuInit(){
        // The adapter receives the list returned by getSendValueBeen, which holds the six entries
        // set in Data.
        recycleView_zuoYeInfoValueAdapter= new RecycleView_ZuoYeInfoValueAdapter(instance,R.layout.rt_list_zuoyeinfo_value, zuoYeManageBean.getSendValueBeen());
        RecycleViewUtil.setRecyclView(instance, rcvList, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_zuoYeInfoValueAdapter);
        recycleView_zuoYeInfoValueAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {

            }
        });

    }
    @OnClick({R.id.back, R.id.rl_tomesslist})
    public void onClick(View view) {
        // back and rl_tomesslist are the only ids bound to this method, and each has its own case.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.rl_tomesslist:
                // Only the current activity and the target class are passed to baseStartActivity.
                baseStartActivity(HomeWorkInfoActivity.this,MessageJieShouRenActivity.class);
                break;
        }
    }
}
