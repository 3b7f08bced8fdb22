/*
 * Shows a class-circle message list fetched in one request of up to 100 items, and lets the user
 * clear all messages. The MSY_TYPE extra picks the mode: 1 sends the community id saved under
 * community_id and hides the clear button, while any other value passes null for the community and
 * its flag. data fills banjiList and initList builds the adapter over it. Tapping an item opens
 * the detail screen for its info id, and clearData deletes on the server before emptying the local
 * list.
 */
package rt.myschool.ui.banjiquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_MessageAdapter;
import rt.myschool.bean.banji.circleNotifyEntity;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 消息中心
 */
public class BanJiQuanMessageActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.message_rcv)
    RecyclerView messageRcv;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private String communityId;
    private List<circleNotifyEntity.DataBean> banjiList = new ArrayList<>();
    private RecycleView_MessageAdapter recycleView_messageAdapter;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_message);
        // Read before init, which uses type to set the clear button's visibility; community_id is
        // the key the class-circle list writes when a circle is tapped, and Constant.FAMILY is the
        // fallback.
        type = getIntent().getIntExtra("MSY_TYPE", 0);
        if (type == 1) {
            communityId = PreferenceUtil.getPreference_String("community_id", Constant.FAMILY);
        }
        // Binding must come before init, which touches the bound toolbar and buttons.
        ButterKnife.bind(this);
        init();
        data();
    }

    private void data() {
        // Cleared up front so a repeated call does not append to old results.
        banjiList.clear();
        showLoadingDialog();
        // Only page 1 with size 100 is requested and no further pages are ever fetched.
        HttpsService.circleNotify(type == 1 ? communityId : null, type == 1 ? "0" : null, 1, 100, new HttpResultObserver<circleNotifyEntity>() {
            @Override
            public void onSuccess(circleNotifyEntity result, String message) {
                dismissDialog();
                try {
                    // A null result or data list leaves banjiList empty, and initList still runs
                    // so an empty list is displayed.
                    if (result != null && result.getData() != null) {
                        banjiList.addAll(result.getData());
                    }
                    initList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable t) {
                dismissDialog();
                ToastUtil.show(BanJiQuanMessageActivity.this, t.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable t, String msg, int status) {
                dismissDialog();
                ToastUtil.show(BanJiQuanMessageActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable t, String msg, int status) {
                logout(BanJiQuanMessageActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        if (type == 1) {
            more.setVisibility(View.GONE);
        } else {
            more.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(R.string.message);
    }

    private void initList() {
        // The adapter is created only after a successful load, so recycleView_messageAdapter stays
        // null until then, which is why clearData checks for null.
        recycleView_messageAdapter = new RecycleView_MessageAdapter(this, R.layout.rt_item_banjiquan_message, banjiList);
        RecycleViewUtil.setRecyclView(this, messageRcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_messageAdapter);
        recycleView_messageAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                Intent intent = new Intent(BanJiQuanMessageActivity.this, BanjiQuanDetailActivity.class);
                // The info id is passed as a string under Constant.communityPostId.
                intent.putExtra(Constant.communityPostId, "" + banjiList.get(position).getInfoId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more://清空数据
                clearData();
                break;
        }
    }

    private void clearData() {
        showLoadingDialog();
        HttpsService.circleDeleteAll(new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String result, String message) {
                dismissDialog();
                // The local list is emptied only after the server confirms the delete; on an error
                // it is left as it was.
                banjiList.clear();
                if (recycleView_messageAdapter != null) {
                    recycleView_messageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void _onError(Throwable t) {
                dismissDialog();
                ToastUtil.show(BanJiQuanMessageActivity.this, t.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable t, String msg, int status) {
                dismissDialog();
                ToastUtil.show(BanJiQuanMessageActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable t, String msg, int status) {
                logout(BanJiQuanMessageActivity.this);
            }
        });
    }
}
