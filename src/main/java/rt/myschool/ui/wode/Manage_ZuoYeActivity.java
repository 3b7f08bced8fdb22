package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ZuoYeManageAdapter;
import rt.myschool.bean.user.MyWorkBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * The homework the teacher has published (publishType "4"); a row opens its detail page.
 */
public class Manage_ZuoYeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private final List<MyWorkBean.DataBean> workList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rcvZuoye;
    private TextView tvNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_manage_zuoye);
        init();
        showLoadingDialog();
        data();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.a8_my_homework);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        tvNull = (TextView) findViewById(R.id.tv_null_message);
        rcvZuoye = (RecyclerView) findViewById(R.id.rcv_zuoye);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_RefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void data() {
        HttpsService.getMySendWork("4", "1", "100", new HttpResultObserver<MyWorkBean>() {
            @Override
            public void onSuccess(MyWorkBean bean, String message) {
                loaded();
                workList.clear();
                workList.addAll(bean.getData());
                tvNull.setVisibility(workList.isEmpty() ? View.VISIBLE : View.GONE);
                RecycleView_ZuoYeManageAdapter adapter = new RecycleView_ZuoYeManageAdapter(Manage_ZuoYeActivity.this,
                        R.layout.rt_item_manage_homework, workList);
                RecycleViewUtil.setRecyclView(Manage_ZuoYeActivity.this, rcvZuoye, "linearlayout", "v", "simple", true, adapter);
                adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
                    @Override
                    public void onItemClickListner(View v, int position, Object t) {
                        MyWorkBean.DataBean work = workList.get(position);
                        String uid = PreferenceUtil.getPreference_String(Constant.UID, "");
                        Intent intent = new Intent(Manage_ZuoYeActivity.this, NewsInfoActivity.class);
                        intent.putExtra("detailUrl", H5urlUtil.getHomeWorkUrl(work.getId(), uid, work.getClassId()));
                        intent.putExtra("detailid", work.getId());
                        intent.putExtra("mime", "mime");
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void _onError(Throwable e) {
                loaded();
                ToastUtil.show(Manage_ZuoYeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                loaded();
                ToastUtil.show(Manage_ZuoYeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(Manage_ZuoYeActivity.this);
            }
        });
    }

    private void loaded() {
        dismissDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        data();
    }
}
