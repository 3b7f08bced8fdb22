/*
 * Shows a paged list fetched from HttpsService.getMySend, requesting type "2" and 20 items per
 * page, with pull-to-refresh, scroll-to-load-more, a detail screen on tap and a button that opens
 * a compose screen. onCreate binds the views, reads the uid and calls init, then data(). data()
 * replaces the list with the first page and calls initList, which builds the adapter and the
 * load-more wrapper. Reaching the end of the list calls loadMoreData(), which appends pages until
 * the list size reaches totalCount. Pull-to-refresh and result code 48 both set pageNO back to 1
 * and run data() again, so every method shares xiaoyuanList, pageNO and totalCount.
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
import rt.myschool.ui.fabu.news.SendNewsActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class Manage_NewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.rcv_manage_news)
    RecyclerView rcvManageNews;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;
    /**
     * Read once in onCreate and used only to build the detail URL when an item is tapped.
     */
    private String uid;
    private RecycleView_XiaoYuanNewsAdapter recycleView_xianYuanAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Number of the next page to request. A first-page load leaves it at 2, and each later page
     * sets it to the server's pageNo plus one.
     */
    private int pageNO = 1;
    /**
     * pageSize and totalCount stay 0 until the first page arrives. data() sets both, and
     * loadMoreData() updates totalCount from each later page.
     */
    private int pageSize;
    private int totalCount;
    /**
     * Item clicks look items up here by position. data() clears and refills the list, and
     * loadMoreData() only appends to it.
     */
    private List<XiaoYuanBean.DataBean> xiaoyuanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_manage__news);
        // Binding must follow setContentView, because the lookups search the layout that was just
        // set.
        ButterKnife.bind(this);
        uid = PreferenceUtil.getPreference_String("UID", "");
        init();
        // init runs first, so the refresh listener and toolbar are ready before the first response
        // arrives.
        data();
    }

    private void data() {
        String page = String.valueOf(pageNO);
        HttpsService.getMySend("2", page, "20", new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean myQuanziBeans, String message) {
                Log.e("message", message);
                try {
                    // Clearing first makes every first-page load replace the list instead of
                    // adding to it, which is what refresh and result 48 rely on.
                    xiaoyuanList.clear();
                    List<XiaoYuanBean.DataBean> data = myQuanziBeans.getData();
                    xiaoyuanList.addAll(data);
                    // The empty-content view is shown only when the first page comes back with no
                    // items, and is hidden otherwise.
                    if (xiaoyuanList.size() == 0) {
                        ll_null_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_null_content.setVisibility(View.GONE);
                    }
                    totalCount = myQuanziBeans.getTotalCount();
                    pageSize = myQuanziBeans.getPageSize();
                    // initList runs after totalCount and pageSize are set, because loadMore
                    // compares the list size against pageSize.
                    initList();
                    // Advances only after a successful first page, so with pageNO 1 the next
                    // scroll requests page 2.
                    pageNO = pageNO + 1;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                // Failures are only logged: the list, pageNO and the empty view stay as they were.
                Log.e("_onError", e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A login-out response ends the session through the inherited logout, not by
                // showing an error.
                logout(Manage_NewsActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.news);
        tvMore.setText("发布新闻");
        tvMore.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    private void initList() {
        // A new adapter and wrapper are built on every first-page load, so a refresh replaces them
        // rather than notifying the old ones.
        recycleView_xianYuanAdapter = new RecycleView_XiaoYuanNewsAdapter(this, R.layout.rt_list_xiaoyuan_xiaoyuan, xiaoyuanList);
        loadMore();
        recycleView_xianYuanAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int postion, Object model) {
                // Looks up the item by adapter position in xiaoyuanList, so this depends on the
                // list and the adapter having the same order.
                String id = xiaoyuanList.get(postion).getId();
                String xinwenURL = H5urlUtil.getNewsUrl(id, uid);

                Intent xinwenIntent = new Intent(Manage_NewsActivity.this, NewsInfoActivity.class);
                xinwenIntent.putExtra("detailUrl", xinwenURL);
                xinwenIntent.putExtra("detailid", id);
                xinwenIntent.putExtra("mime", "mime");
                // Request code 0 is ignored on return; onActivityResult acts only on the result
                // code.
                startActivityForResult(xinwenIntent, 0);
            }
        });
    }

    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper(recycleView_xianYuanAdapter);
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is attached only when the first page is full. With pageSize 20, a page of 20
        // items gets the footer, but a page of 12 gets none, so load-more never shows.
        if (xiaoyuanList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        RecycleViewUtil.setRecyclView(this, rcvManageNews, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check is delayed by Constant.RefreshDelay, so the loading footer stays
                // visible for at least that long.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reaching totalCount stops paging. With totalCount 45 and pages of 20,
                        // the list goes 20, 40, 45, and then the no-more view appears.
                        if (xiaoyuanList.size() >= totalCount) {
                            ll_nomore.setVisibility(View.VISIBLE);
                            loadingIndicator.setVisibility(View.GONE);
                        } else {
                            loadMoreData();
                        }
                    }
                }, Constant.RefreshDelay);
            }
        });
    }

    private void loadMoreData() {
        String page = String.valueOf(pageNO);
        HttpsService.getMySend("2", page, "20", new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean myQuanziBeans, String message) {
                Log.e("message", message);
                try {
                    List<XiaoYuanBean.DataBean> data = myQuanziBeans.getData();
                    // Appends without clearing, so the list grows 20, 40, and so on, until the
                    // check against totalCount stops it.
                    xiaoyuanList.addAll(data);
                    totalCount = myQuanziBeans.getTotalCount();
                    // Takes the page number the server reports as returned, then moves one past it
                    // for the next request.
                    pageNO = myQuanziBeans.getPageNo();
                    pageNO = pageNO + 1;
                    // The wrapper is notified rather than the inner adapter, so the items and the
                    // footer update together.
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e1) {
                    e1.printStackTrace();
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
                logout(Manage_NewsActivity.this);
            }
        });
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // The compose screen is opened without asking for a result, so the list does not
                // reload when the user comes back.
                baseStartActivity(this, SendNewsActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Waits 2000 ms, then restarts from page 1. The spinner is stopped as soon as the request
        // is sent, not when the response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNO = 1;
                data();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked: 48 reloads from page 1, whatever the request code, and any
        // other result leaves the list unchanged.
        switch (resultCode) {
            case 48:
                pageNO = 1;
                data();
                break;
            default:
                break;
        }
    }
}
