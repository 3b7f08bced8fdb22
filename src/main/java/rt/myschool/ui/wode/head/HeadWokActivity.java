/*
 * Shows a class's homework list from a paged server endpoint, requesting 20 items at a time.
 * onCreate reads the class id and name from the intent and the UID from preferences. It sets up
 * the toolbar and pull-to-refresh, then calls data() for the current page. data() replaces mList
 * with the reply and rebuilds the adapter and load-more wrapper through initList and loadMore.
 * loadMoreData appends later pages to the same list. pageNO and totalCount are shared by both
 * paths: each success advances pageNO, and the load-more listener compares mList's size with
 * totalCount.
 */
package rt.myschool.ui.wode.head;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import rt.myschool.adapter.RecycleView_AllWorkAdapter;
import rt.myschool.bean.wode.allWorkBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.NoDoubleClickUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/**
 * 功能：查看全部作业
 */
public class HeadWokActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;

    @BindView(R.id.rcv_manage)
    RecyclerView rcvManage;

    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;

    @BindView(R.id.root_view)
    FrameLayout rootView;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaced by initList after each data() success.
     */
    private RecycleView_AllWorkAdapter mAdapter;
    /**
     * data() clears and refills this list, and loadMoreData appends to it. Its size drives the
     * empty view, the footer decision and the end-of-list check.
     */
    List<allWorkBean.DataBean> mList = new ArrayList<>();
    /**
     * Next page to request. After data() succeeds it goes from 1 to 2. loadMoreData sets it to the
     * reply's page number plus one, and onRefresh resets it to 1.
     */
    private int pageNO = 1; // 当前页数
    /**
     * Page size reported by the last data() reply. loadMore compares mList's size with it before
     * attaching the footer.
     */
    private int pageSize=0;
    /**
     * Total item count from the server. Load-more stops once mList holds at least this many.
     */
    private int totalCount = 0;
    /**
     * onCreate overwrites this default with the intent extra, which is null if the extra is
     * absent.
     */
    private String classId = "";
    private String uid = "";
    private String className = "";
    /**
     * Recreated with each new adapter. loadMoreData notifies this wrapper after appending, not
     * mAdapter.
     */
    private LoadMoreWrapper mLoadMoreWrapper; // 加载更多封装类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_list);
        // Binding must come before init and data(), which both use the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId"); // 班级id
        className = intent.getStringExtra("className"); // 班级名称
        uid = PreferenceUtil.getPreference_String("UID", "");
        init();
        // Each callback of data() except _onLoginOut closes this dialog.
        showLoadingDialog();
        data();
    }

    /**
     * Fetches page pageNO and replaces the list with the reply. It serves both the first load and
     * refresh, because onRefresh sets pageNO to 1 first.
     */
    private void data() {
        String pageNo = String.valueOf(pageNO);
        HttpsService.getAllWork(pageNo, "20", classId, new HttpResultObserver<allWorkBean>() {
            @Override
            public void onSuccess(allWorkBean data, String msg) {
                dismissDialog();
                // Stops the spinner when this call came from a pull-to-refresh.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                totalCount = data.getTotalCount();
                pageSize=data.getPageSize();
                List<allWorkBean.DataBean> list = data.getData();
                // Clearing first makes a refresh replace earlier pages instead of adding to them.
                mList.clear();
                mList.addAll(list);

                // An empty reply shows the placeholder, but the list is still rebuilt below.
                if(mList.size()==0){
                    llNullContent.setVisibility(View.VISIBLE);
                }else {
                    llNullContent.setVisibility(View.GONE);
                }
                initList();
                // Advanced after the list is built, so after page 1 the next load-more asks for
                // page 2.
                pageNO = pageNO + 1;
            }

            @Override
            public void _onError(Throwable throwable) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(HeadWokActivity.this, throwable.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String msg, int code) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(HeadWokActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable throwable, String msg, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A logged-out reply skips dismissing the dialog and goes straight to logout.
                logout(HeadWokActivity.this);
            }
        });
    }

    /**
     * Builds a new adapter over mList, wraps it for load-more, and makes item taps open the
     * homework page.
     */
    private void initList() {
        mAdapter = new RecycleView_AllWorkAdapter(this, R.layout.rt_list_xiaoyuan_homework, mList);
        loadMore(); // 开启加载更多
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position, Object data) {
                allWorkBean.DataBean bean = (allWorkBean.DataBean) data;
                // Taps inside NoDoubleClickUtils' window are ignored, so one tap opens one page.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    String id = bean.getId();
                    // The item's own class id shadows the activity field of the same name.
                    String classId = bean.getClassId();
                    // The URL is built from the item id, the logged-in uid and the item's class
                    // id. NewsInfoActivity receives it as detailUrl, with the id as detailid.
                    String homeworkUrl = H5urlUtil.getHomeWorkUrl(id, uid, classId);
                    Intent intent = new Intent(HeadWokActivity.this, NewsInfoActivity.class);
                    intent.putExtra("detailUrl", homeworkUrl);
                    intent.putExtra("detailid", id);
                    startActivity(intent);
                }
            }
        });
    }

    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        // Inflated without a parent, so its LayoutParams are set by hand below.
        final View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is attached only if the first reply filled a page. With pageSize 20, twenty
        // items attach it and seven do not.
        if (mList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }

        // The wrapper, not mAdapter, is handed to RecycleViewUtil for rcvManage.
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v",
                new DefaultItemAnimator(), true, mLoadMoreWrapper);
        // 设置加载更多监听事件
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With totalCount 45, after pages of 20, 20 and 5 the list holds 45 and
                // "no more" is shown instead of another request.
                if (mList.size() >= totalCount) {
                    ll_nomore.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                } else {
                    // loadMoreData appends, so each call moves mList's size closer to totalCount.
                    loadMoreData();
                }

            }
        });
    }

    // 加载更多数据
    private void loadMoreData() {
        String pageNo = String.valueOf(pageNO);
        // Uses the same page size and class id as data(), with the current pageNO.
        HttpsService.getAllWork(pageNo, "20", classId, new HttpResultObserver<allWorkBean>() {
            @Override
            public void onSuccess(allWorkBean data, String msg) {
                try {
                    List<allWorkBean.DataBean> list = data.getData();
                    // Appends to the list, whereas data() replaces it.
                    mList.addAll(list);
                    totalCount = data.getTotalCount();
                    // Follows the page number in the reply rather than the local counter, so a
                    // reply for page 2 makes the next request page 3.
                    pageNO = data.getPageNo();
                    pageNO = pageNO + 1;
                    // Notifying the wrapper refreshes the items together with its footer.
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    // If getData returns null, addAll throws before pageNO changes. The exception
                    // is only printed here.
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable throwable) {
                // This path has no dialog or spinner to reset, so the user only sees a toast.
                ToastUtil.show(HeadWokActivity.this, throwable.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String msg, int code) {
                ToastUtil.show(HeadWokActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable throwable, String msg, int code) {
                logout(HeadWokActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The title is the class name followed by the work_text string.
        tvTitle.setText(className + getString(R.string.work_text));

        //下拉刷新注册
        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colours.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View v) {
        // Reached through the binder's listener on the back view. Only R.id.back is handled.
        switch (v.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    // 刷新方法
    @Override
    public void onRefresh() {
        // Waits Constant.RefreshDelay milliseconds, then reloads from page 1. data()'s callbacks
        // turn the spinner off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNO = 1;
                data();
            }
        }, Constant.RefreshDelay);
    }
}
