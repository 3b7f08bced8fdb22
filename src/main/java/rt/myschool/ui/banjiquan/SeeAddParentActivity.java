/*
 * Shows the parents linked to the current student, lets the user edit or delete them, and reloads
 * the list after any change. onCreate binds views, reads studentId and UID from preferences, and
 * configures the toolbar and pull-to-refresh before calling data, which fetches the parent list
 * and rebuilds the adapter through initList. mList and isMain are shared between these steps: the
 * first parent's userId decides whether the signed-in user is the main parent, and that changes
 * both the hint text and what the adapter receives. A deletion, a pull-down and an OK result from
 * a started screen each end in another data call.
 */
package rt.myschool.ui.banjiquan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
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

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.RecycleView_ParentAdapter;
import rt.myschool.bean.wode.ParentListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 查看更改家长信息
 */

public class SeeAddParentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Read once in onCreate; every list and delete request sends this value.
     */
    private String studentId;
    /**
     * Compared with each parent's userId to tell whether the signed-in user is the main parent and
     * whether a row is the user's own.
     */
    private String uid;
    /**
     * Reused across reloads: it is cleared and refilled in place, so the adapter built from it
     * shows the latest server list.
     */
    private List<ParentListBean> mList = new ArrayList<>();
    /**
     * Set only when the response is non-empty; for an empty response it keeps whatever the
     * previous load set.
     */
    private boolean isMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_add_parent);
        ButterKnife.bind(this);
        studentId = PreferenceUtil.getPreference_String("studentId", "");
        uid = PreferenceUtil.getPreference_String("UID", "");
        // init sets up the toolbar and refresh layout before the first request. The loading dialog
        // shown here is dismissed by the success and both error callbacks of data, but not by the
        // logout callback.
        init();
        showLoadingDialog();
        data();
    }

    private void data() {
        // The success and both error callbacks stop the refresh spinner and dismiss the dialog
        // first, so neither the first load nor a pull-down is left spinning. The logout callback
        // skips this and calls logout instead.
        HttpsService.getParentList(studentId, new HttpResultObserver<List<ParentListBean>>() {
            @Override
            public void onSuccess(List<ParentListBean> parentListBeen, String message) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                mList.clear();
                mList.addAll(parentListBeen);
                if (mList.size() == 0) {
                    llNullContent.setVisibility(View.VISIBLE);
                } else {
                    llNullContent.setVisibility(View.GONE);
                    // Only the first entry is checked, so the order the server returns decides who
                    // counts as main parent. Example: with uid "u1", the list [u1, u2] hides
                    // tvMessage and sets isMain true, while [u2, u1] shows it and sets isMain
                    // false.
                    String userId = parentListBeen.get(0).getUserId();
                    if (uid.equals(userId)) {
                        tvMessage.setVisibility(View.GONE);
                        isMain = true;
                    } else {
                        tvMessage.setVisibility(View.VISIBLE);
                        isMain = false;
                    }
                }
                // This runs for empty results too, so the RecyclerView is rebuilt with an empty
                // adapter behind the empty-state view.
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(SeeAddParentActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(SeeAddParentActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SeeAddParentActivity.this);
            }
        });
    }

    private void initList() {
        // A new adapter is built on every load and receives isMain at construction, so a change in
        // main-parent status only shows through this rebuild.
        RecycleView_ParentAdapter mAdapter = new RecycleView_ParentAdapter(this, R.layout.item_parent_add, mList, isMain);
        RecycleViewUtil.setRecyclView(SeeAddParentActivity.this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, mAdapter);
        // Editing opens AddFriendActivity in "change" mode with each field of the tapped row
        // copied into extras. Its result returns through onActivityResult under request code 2.
        mAdapter.setOnBtnClickListener(new RecycleView_ParentAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(int position, ParentListBean mDatas) {
                Intent intent = new Intent(SeeAddParentActivity.this, AddFriendActivity.class);
                intent.putExtra("type", "change");
                intent.putExtra("ParentName", mDatas.getParentName());
                intent.putExtra("Phone", mDatas.getMobile());
                intent.putExtra("Sex", mDatas.getSex());
                intent.putExtra("GuanXi", mDatas.getKinshipName());
                intent.putExtra("kinshipId", mDatas.getKinshipId());
                intent.putExtra("ParentId", mDatas.getParentId());
                intent.putExtra("userId", mDatas.getUserId());
                startActivityForResult(intent, 2);
            }
        });
        mAdapter.setOnPicClickListener(new RecycleView_ParentAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int position, ParentListBean mDatas) {
                // Tapping the signed-in user's own row opens ChangeMainActivity instead of
                // offering deletion. Any other row asks for confirmation before deleting.
                if (mDatas.getUserId().equals(uid)) {
                    Intent intent = new Intent(SeeAddParentActivity.this, ChangeMainActivity.class);
                    startActivityForResult(intent, 0);
                } else {
                    showDialog(getString(R.string.title_dialog), getString(R.string.sure_delete_parent), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // mDatas is captured when the row is tapped, so the id deleted is that
                            // row's, even if the list reloads while the dialog is open.
                            String parentId = mDatas.getParentId();
                            deleteParent(parentId);
                        }

                    });

                }

            }
        });

    }

    /**
     * Deletes one parent of the current student and, on success, reloads the list through data.
     * The server's message is toasted on success and on both error paths.
     */
    private void deleteParent(String parentId) {
        showLoadingDialog();
        HttpsService.getdeleteParent(studentId, parentId, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // This only starts the reload; its own callbacks update the list later, while this
                // loading dialog is dismissed right away.
                data();
                ToastUtil.show(SeeAddParentActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(SeeAddParentActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(SeeAddParentActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SeeAddParentActivity.this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so an OK result (-1, Activity.RESULT_OK) from either
        // started screen triggers a reload, whether it used request 0 or 2. Cancelled results do
        // nothing.
        switch (resultCode) {
            case -1:
                //刷新
                data();
                break;
        }
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.parent_info);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        llNullContent.setBackgroundResource(R.color.bg);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only R.id.back is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        //延时后重新加载数据
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs on the looper of the thread that called onRefresh after
                // Constant.RefreshDelay milliseconds. data's success or error callback then clears
                // the refreshing state.
                data();
            }
        }, Constant.RefreshDelay);
    }
}
