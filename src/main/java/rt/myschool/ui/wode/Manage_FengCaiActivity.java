/*
 * Shows a list of posts fetched from HttpsService.getMySend in pages of 20, with pull-to-refresh,
 * scroll-to-load-more and a toolbar action that opens the publish screen. onCreate binds the
 * views, reads the UID preference and configures the toolbar and refresh colours. data() then
 * loads page pageNO, replaces the list contents and rebuilds the adapter and load-more wrapper
 * through initList and loadMore. Reaching the list footer calls loadMoreData, which appends the
 * next page until the list size reaches totalCount. pageNO, totalCount and pageSize are shared by
 * all these callbacks, and both a refresh and result code 48 reset pageNO to 1 and reload from the
 * start.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_XiaoYuanNewsAdapter;
import rt.myschool.bean.xiaoyuan.XiaoYuanBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.schoolfengcai.SchoolFengCaiActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class Manage_FengCaiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The same list instance is handed to every new adapter and is only cleared or appended to,
     * never reassigned.
     */
    private List<XiaoYuanBean.DataBean> fengcaiList = new ArrayList<>();
    /**
     * The page number the next request asks for; it starts at 1 and moves forward after each
     * successful response.
     */
    private int pageNO=1;
    private String uid;
    /**
     * Both values come from the latest response and stay 0 until the first one arrives; pageSize
     * decides whether the footer is attached, and totalCount decides when loading more stops.
     */
    private int totalCount, pageSize;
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
    @BindView(R.id.rcv_fengcai)
    RecyclerView rcvFengcai;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;
    private LoadMoreWrapper mLoadMoreWrapper;
    private RecycleView_XiaoYuanNewsAdapter recycleView_tuiJianAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_manage__feng_cai);
        ButterKnife.bind(this);
        // uid is read once here and later used to build the detail URL of each tapped item.
        uid = PreferenceUtil.getPreference_String("UID", Constant.FAMILY);
        init();
        data();
    }

    /**
     * Requests page pageNO with a page size of "20" and replaces the whole list; it is used for
     * the first load and for every reset.
     */
    private void data() {
        String page=String.valueOf(pageNO);
        HttpsService.getMySend("1",page,"20", new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean XiaoYuanBeans, String message) {
                Log.e("message", message);
                try {
                    // Clearing first means a refresh replaces the rows instead of duplicating
                    // them.
                    fengcaiList.clear();
                    // If getData returns null, addAll throws, and the catch below swallows it; the
                    // list stays cleared and the adapter is not rebuilt.
                    List<XiaoYuanBean.DataBean> data = XiaoYuanBeans.getData();
                    fengcaiList.addAll(data);
                    // The empty-content placeholder is updated only here, so appended pages never
                    // change it.
                    if (fengcaiList.size() == 0) {
                        ll_null_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_null_content.setVisibility(View.GONE);
                    }
                    totalCount = XiaoYuanBeans.getTotalCount();
                    pageSize = XiaoYuanBeans.getPageSize();
                    // Each full reload builds a new adapter and wrapper, which discards any
                    // earlier load-more state.
                    initList();
                    // After the first page succeeds, pageNO goes from 1 to 2, so the first
                    // load-more request asks for page 2.
                    pageNO=pageNO+1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("_onError", e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A logged-out response ends the session instead of showing the list.
                logout(Manage_FengCaiActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.xiaoyuanfengcai);
        tvMore.setText("发布风采");
        tvMore.setVisibility(View.VISIBLE);
        // This activity handles its own refresh through onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    private void initList() {
        // A fresh adapter is created on every call and wraps the shared fengcaiList.
        recycleView_tuiJianAdapter = new RecycleView_XiaoYuanNewsAdapter(Manage_FengCaiActivity.this, R.layout.rt_list_xiaoyuan_xiaoyuan, fengcaiList);
        loadMore();
        recycleView_tuiJianAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The position indexes fengcaiList directly, so it assumes the tapped row is a
                // data row and not the footer.
                String id = fengcaiList.get(position).getId();
                String newsUrl = H5urlUtil.getNewsUrl(id, uid);
                Intent intent = new Intent(Manage_FengCaiActivity.this, NewsInfoActivity.class);
                intent.putExtra("detailUrl", newsUrl);
                intent.putExtra("detailid", id);
                intent.putExtra("mime", "mime");
                // The request code is 0, but onActivityResult checks only the result code.
                startActivityForResult(intent, 0);
            }
        });
        recycleView_tuiJianAdapter.setOnItemLongClickListner(new BaseRecycleViewAdapter_T.OnItemLongClickListner() {


            @Override
            public void onItemLongClickListner(View v, int position) {

            }
        });
    }

    /**
     * Wraps the current adapter for paging, attaches the footer when needed, installs the wrapper
     * on the RecyclerView and decides on each load-more request whether to fetch again.
     */
    private void loadMore() {
        // 绑定上拉加载更多数据所需的适配器
        mLoadMoreWrapper = new LoadMoreWrapper(recycleView_tuiJianAdapter);
        // The footer is inflated without a parent, so its width and height are set explicitly
        // below.
        View loadview = LayoutInflater.from(Manage_FengCaiActivity.this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView animLoading = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is attached only when the first page came back full. For example, with
        // pageSize 20, a first page of 12 items gets no footer, so load-more is never requested.
        if (fengcaiList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        // The wrapper, not the plain adapter, is what goes to the RecyclerView, so footer and data
        // rows share one adapter.
        RecycleViewUtil.setRecyclView(Manage_FengCaiActivity.this, rcvFengcai, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with totalCount 45, pages of 20, 20 and 5 bring the size to 45. The
                // next request then shows the "no more" view and hides the spinner instead of
                // fetching.
                if (fengcaiList.size() >= totalCount) {
                    ll_nomore.setVisibility(View.VISIBLE);
                    animLoading.setVisibility(View.GONE);
                } else {
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Appends the next page to the list without clearing it, and leaves pageSize and the empty
     * placeholder as they were.
     */
    private void loadMoreData() {
        String page=String.valueOf(pageNO);
        HttpsService.getMySend("1",page,"20", new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean XiaoYuanBeans, String message) {
                Log.e("message", message);
                try {
                    List<XiaoYuanBean.DataBean> data = XiaoYuanBeans.getData();
                    fengcaiList.addAll(data);
                    totalCount = XiaoYuanBeans.getTotalCount();
                    // pageNO is taken from the page number the server reports and then advanced by
                    // one, so the next request follows the server's count rather than the local
                    // one.
                    pageNO=XiaoYuanBeans.getPageNo();
                    pageNO=pageNO+1;
                    // The wrapper is notified because it is the adapter installed on the
                    // RecyclerView.
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("_onError", e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(Manage_FengCaiActivity.this);
            }
        });
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // Only the two containers that got listeners during binding reach this method; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                baseStartActivity(instance,SchoolFengCaiActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The reload starts after Constant.RefreshDelay, and the spinner is turned off as soon as
        // the request is sent, not when the response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNO = 1;
                data();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, Constant.RefreshDelay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns result code 48 reloads the list from page 1; all other result
        // codes are ignored.
        switch (resultCode) {
            case 48:
                pageNO = 1;
                data();
                break;
        }
    }
}
