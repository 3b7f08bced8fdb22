/*
 * Three tabs share one RecyclerView: approvals waiting for this user, approvals already handled,
 * and items copied to this user. data() requests the first page of the selected tab's list and
 * calls the activity's show() with a freshly built adapter. A response that arrives after the user
 * has switched tabs is dropped. The list is reloaded on tab change, on pull-to-refresh and when
 * the detail screen returns 33. Two fields are kept apart: tab follows the selection, and listTab
 * records which list is actually on screen, so row taps read the matching data.
 */
package rt.myschool.ui.fabu.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ChaoSongAdapter;
import rt.myschool.adapter.RecycleView_DaiShenPiAdapter;
import rt.myschool.adapter.RecycleView_YiShenPiAdapter;
import rt.myschool.bean.fabu.ChaoSongBean;
import rt.myschool.bean.fabu.ShenPiBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Approvals of the teacher: notices and news waiting for this approver, the ones already handled,
 * and the ones copied to this user. A row opens DaiShenDetailActivity, whose approve and reject
 * bar shows only on the first tab; result 33 from it reloads the list.
 */
public class ShenPiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These values equal the positions of the tabs, which init() adds in this order.
     */
    private static final int TAB_WAITING = 0;
    private static final int TAB_DONE = 1;
    private static final int TAB_COPY = 2;
    /**
     * Only page "1" is ever requested with this size, so each tab shows at most one page.
     */
    private static final String PAGE_SIZE = "100";

    private TextView tvNull;
    private RecyclerView rcvShenpi;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TabLayout tabs;
    /**
     * Set from onTabSelected. It decides which request data() sends.
     */
    private int tab = TAB_WAITING;
    /**
     * Changes only when a response is shown, so it can lag behind tab while a load is pending. Row
     * taps use it to pick the list and the detail mode.
     */
    private int listTab = TAB_WAITING;
    /**
     * These lists are cleared and refilled in place, and each new adapter is built on them, so the
     * rows and the click handler see the same data.
     */
    private final List<ShenPiBean.DataBean> shenpiList = new ArrayList<>();
    private final List<ChaoSongBean.DataBean> copyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_shenpi);
        init();
        // The tab listener is attached after the tabs are added, so nothing loads on its own at
        // start. This call loads the first tab, because tab starts at TAB_WAITING.
        data();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.approvals);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        tvNull = (TextView) findViewById(R.id.tv_null_message);
        rcvShenpi = (RecyclerView) findViewById(R.id.rcv_shenpi);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_RefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        tabs = (TabLayout) findViewById(R.id.tab_shenpi);
        tabs.addTab(tabs.newTab().setText(R.string.tab_to_approve));
        tabs.addTab(tabs.newTab().setText(R.string.tab_approved));
        tabs.addTab(tabs.newTab().setText(R.string.tab_copied));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                // Reselecting the current tab does nothing. Pull-to-refresh reloads it instead.
                tab = t.getPosition();
                data();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
    }

    /** Loads the list of the selected tab. */
    private void data() {
        if (tab == TAB_COPY) {
            // The user id comes from preferences and falls back to "" when none is stored.
            String uid = PreferenceUtil.getPreference_String(Constant.UID, "");
            HttpsService.getcopyList(uid, "1", PAGE_SIZE, new Observer<ChaoSongBean>() {
                @Override
                public void onSuccess(ChaoSongBean bean, String message) {
                    // loaded() runs before the stale check, so the spinner stops even when the
                    // data is then discarded.
                    loaded();
                    // Example: the user opens Copied and then Waiting before the copy response
                    // comes back. tab is now 0, so the copy data is ignored.
                    if (tab != TAB_COPY) {
                        return;
                    }
                    listTab = TAB_COPY;
                    copyList.clear();
                    copyList.addAll(bean.getData());
                    RecycleView_ChaoSongAdapter adapter = new RecycleView_ChaoSongAdapter(ShenPiActivity.this, R.layout.rt_item_shenpi, copyList);
                    show(adapter, copyList.isEmpty());
                }
            });
        } else {
            // The tab at request time is captured so the response can be checked against the
            // current selection.
            final int shown = tab;
            // auditStatusType "1": waiting for me; "2": already handled by me
            HttpsService.getApprovalList(shown == TAB_WAITING ? "1" : "2", "1", PAGE_SIZE, new Observer<ShenPiBean>() {
                @Override
                public void onSuccess(ShenPiBean bean, String message) {
                    loaded();
                    if (tab != shown) {
                        return;
                    }
                    listTab = shown;
                    shenpiList.clear();
                    shenpiList.addAll(bean.getData());
                    // Waiting rows and handled rows use different adapters over the same list
                    // type.
                    BaseRecycleViewAdapter_T<ShenPiBean.DataBean> adapter = shown == TAB_WAITING
                            ? new RecycleView_DaiShenPiAdapter(ShenPiActivity.this, R.layout.rt_item_shenpi, shenpiList)
                            : new RecycleView_YiShenPiAdapter(ShenPiActivity.this, R.layout.rt_item_shenpi, shenpiList);
                    show(adapter, shenpiList.isEmpty());
                }
            });
        }
    }

    /**
     * Called only from a successful load. It shows the empty message for an empty list, installs
     * the adapter and gives it a new click listener.
     */
    private void show(BaseRecycleViewAdapter_T<?> adapter, boolean empty) {
        tvNull.setVisibility(empty ? View.VISIBLE : View.GONE);
        RecycleViewUtil.setRecyclView(this, rcvShenpi, "linearlayout", "v", "simple", true, adapter);
        adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The position is read from the list named by listTab, which is the one the
                // adapter was built on.
                String id = listTab == TAB_COPY ? copyList.get(position).getId() : shenpiList.get(position).getId();
                Intent intent = new Intent(ShenPiActivity.this, DaiShenDetailActivity.class);
                intent.putExtra("shenpiId", id);
                intent.putExtra("shenpiType", getString(R.string.shenpi_detail));
                // The detail screen shows its approve and reject bar only when the row came from
                // the waiting list.
                intent.putExtra("isShowBottom", listTab == TAB_WAITING ? "yes" : "no");
                // onActivityResult checks only the result code, so request code 0 is not used
                // elsewhere.
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Shared by the success and error paths. It closes any loading dialog and stops the
     * pull-to-refresh spinner.
     */
    private void loaded() {
        dismissDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        data();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 33: the item was approved or rejected
        if (resultCode == 33) {
            data();
        }
    }

    /** The error paths shared by both requests. */
    private abstract class Observer<T> extends HttpResultObserver<T> {
        @Override
        public void _onError(Throwable e) {
            loaded();
            ToastUtil.show(ShenPiActivity.this, e.getMessage());
        }

        @Override
        public void _onErrorLocal(Throwable e, String message, int code) {
            loaded();
            ToastUtil.show(ShenPiActivity.this, message);
        }

        @Override
        public void _onLoginOut(Throwable e, String message, int code) {
            logout(ShenPiActivity.this);
        }
    }
}
