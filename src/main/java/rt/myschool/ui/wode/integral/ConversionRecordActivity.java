/*
 * Shows one of three paged point histories (bonus points, exchange records or sign-in records),
 * selected by the "type" intent extra, in a list with pull-to-refresh and load-more. onCreate
 * binds the views, reads type, sets up the title and refresh control through init and then calls
 * data, which fetches a page and rebuilds the adapter and its LoadMoreWrapper through listInit and
 * loadMore. When the footer asks for more, loadMoreData appends the next page to the same mList.
 * pageNO, totalCount and pageSize are shared by all of these steps, and onRefresh restarts the
 * sequence from page 1.
 */
package rt.myschool.ui.wode.integral;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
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
import rt.myschool.adapter.RecycleView_RecordAdapter;
import rt.myschool.bean.wode.jifen.IntegralRecordBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/**
 * 兑换记录
 * (Detail：积分奖励  Record：兑换记录  Sign：签到记录)
 *
 */

public class ConversionRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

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
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only "Detail", "Record" and "Sign" select a request and a title; any other value leaves the
     * title unset and sends no request.
     */
    private String type;//从上个页面获取到的类型

    private RecycleView_RecordAdapter recycleView_recordAdapter;
    /**
     * The same list instance is handed to the adapter, so a clear or addAll here changes what the
     * list shows once the wrapper is notified.
     */
    private List<IntegralRecordBean.DataBean> mList = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;//加载更多

    /**
     * Holds the next page to request: each successful load sets it to the page number the server
     * returned plus one.
     */
    private int pageNO = 1;//页码
    /**
     * Total item count reported by the server; loadMore compares the loaded size against it to
     * decide whether the list is exhausted.
     */
    private int totalCount;//总条数
    /**
     * Page size reported by the server, which can differ from the "20" that is requested.
     */
    private int pageSize;//页容量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_list);
        ButterKnife.bind(this);
        // Read before init and data, which both branch on it.
        type = getIntent().getStringExtra("type");//(Detail：积分奖励  Record：兑换记录  Sign：签到记录)
        init();
        // The dialog is dismissed in the first-page callbacks, both on success and on either kind
        // of error.
        showLoadingDialog();
        data();
    }

    /**
     * Loads one page into an empty list, using the request chosen by type with a fixed page size
     * of 20. On success the list is replaced rather than extended, so this also serves as the
     * refresh path.
     */
    private void data() {
        String page = String.valueOf(pageNO);
        if (type.equals("Detail")) {//(积分奖励)
            HttpsService.getBonusPoint(page, "20", new HttpResultObserver<IntegralRecordBean>() {
                @Override
                public void onSuccess(IntegralRecordBean integralRecordBean, String msg) {
                    dismissDialog();
                    // The server's page number overrides the local one; with pageNo 1 returned,
                    // pageNO becomes 2 after the increment below.
                    pageNO = integralRecordBean.getPageNo();
                    totalCount = integralRecordBean.getTotalCount();
                    pageSize = integralRecordBean.getPageSize();
                    List<IntegralRecordBean.DataBean> data = integralRecordBean.getData();
                    // Clearing before adding means a refresh shows only the first page instead of
                    // appending it to the old rows.
                    mList.clear();
                    mList.addAll(data);
                    // An empty result shows the empty-state container; any items hide it again,
                    // which matters after a refresh.
                    if (mList.size() == 0) {
                        llNullContent.setVisibility(View.VISIBLE);
                    } else {
                        llNullContent.setVisibility(View.GONE);
                    }
                    // The adapter and wrapper are rebuilt on every first-page load, so the footer
                    // decision in loadMore is taken again using the new pageSize.
                    listInit();
                    pageNO++;
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(ConversionRecordActivity.this,e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(ConversionRecordActivity.this,message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    // A logout response leaves the loading dialog to logout rather than dismissing
                    // it here.
                    logout(ConversionRecordActivity.this);
                }
            });
        } else if (type.equals("Record")) {//(兑换记录)
            HttpsService.getBonusPointEx(page, "20", new HttpResultObserver<IntegralRecordBean>() {
                @Override
                public void onSuccess(IntegralRecordBean integralRecordBean, String msg) {
                    dismissDialog();
                    pageNO = integralRecordBean.getPageNo();
                    totalCount = integralRecordBean.getTotalCount();
                    pageSize = integralRecordBean.getPageSize();
                    List<IntegralRecordBean.DataBean> data = integralRecordBean.getData();
                    mList.clear();
                    mList.addAll(data);
                    if (mList.size() == 0) {
                        llNullContent.setVisibility(View.VISIBLE);
                    } else {
                        llNullContent.setVisibility(View.GONE);
                    }
                    listInit();
                    pageNO++;
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(ConversionRecordActivity.this,e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(ConversionRecordActivity.this,message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(ConversionRecordActivity.this);
                }
            });
        } else if (type.equals("Sign")) {//(签到记录)
            HttpsService.getSignInLog(page, "20", new HttpResultObserver<IntegralRecordBean>() {
                @Override
                public void onSuccess(IntegralRecordBean integralRecordBean, String msg) {
                    dismissDialog();
                    pageNO = integralRecordBean.getPageNo();
                    totalCount = integralRecordBean.getTotalCount();
                    pageSize = integralRecordBean.getPageSize();
                    List<IntegralRecordBean.DataBean> data = integralRecordBean.getData();
                    mList.clear();
                    mList.addAll(data);
                    if (mList.size() == 0) {
                        llNullContent.setVisibility(View.VISIBLE);
                    } else {
                        llNullContent.setVisibility(View.GONE);
                    }
                    listInit();
                    pageNO++;
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(ConversionRecordActivity.this,e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(ConversionRecordActivity.this,message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(ConversionRecordActivity.this);
                }
            });
        }
    }

    /**
     * Runs after the views are bound and type is read; it sets the title for the selected history
     * and wires pull-to-refresh to onRefresh.
     */
    @Override
    public void init() {
        setToolbar(toolbar);
        if (type.equals("Detail")) {
            tvTitle.setText(R.string.jifen_detail);
        } else if (type.equals("Record")) {
            tvTitle.setText(R.string.conversion_record);
        } else if (type.equals("Sign")) {
            tvTitle.setText(R.string.sign_record);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        // 顶部刷新的样式
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * Creates a fresh adapter over mList for the current type and hands it to loadMore, which
     * installs it in the RecyclerView.
     */
    private void listInit() {
        recycleView_recordAdapter = new RecycleView_RecordAdapter(this, R.layout.item_conversion_record, mList, type);
        loadMore();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The wrapper adds a footer view after the adapter's items; the footer layout holds both a
        // loading animation and a "no more" message.
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_recordAdapter);
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(params);
        AVLoadingIndicatorView animLoading = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is added only when the first page came back full: with pageSize 20, twenty
        // items attach it, while seven items leave the list without one.
        if (mList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        // The wrapper, not the bare adapter, is set on the RecyclerView, so later changes must be
        // announced through the wrapper.
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v",
                new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the loaded count reaches totalCount (for example 40 of 40), the footer
                // switches from the animation to the "no more" message and no request is made.
                if (mList.size() >= totalCount) {
                    ll_nomore.setVisibility(View.VISIBLE);
                    animLoading.setVisibility(View.GONE);
                } else {
                    loadMoreData();
                }
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Requests the page in pageNO with the same endpoint and page size as data, but without
        // the loading dialog, so its callbacks only toast on error.
        String page = String.valueOf(pageNO);
        if (type.equals("Detail")) {//(积分奖励)
            HttpsService.getBonusPoint(page, "20", new HttpResultObserver<IntegralRecordBean>() {
                @Override
                public void onSuccess(IntegralRecordBean integralRecordBean, String msg) {
                    pageNO = integralRecordBean.getPageNo();
                    // Advancing from the server's page number keeps the next request one past the
                    // page just loaded: pageNo 2 gives pageNO 3.
                    pageNO++;
                    List<IntegralRecordBean.DataBean> data = integralRecordBean.getData();
                    // Appends rather than replaces, so the earlier pages stay in the list.
                    mList.addAll(data);
                    // Notifying the wrapper also refreshes its footer position along with the new
                    // rows.
                    mLoadMoreWrapper.notifyDataSetChanged();
                }

                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(ConversionRecordActivity.this,e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    ToastUtil.show(ConversionRecordActivity.this,message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(ConversionRecordActivity.this);
                }
            });
        } else if (type.equals("Record")) {//(兑换记录)
            HttpsService.getBonusPointEx(page, "20", new HttpResultObserver<IntegralRecordBean>() {
                @Override
                public void onSuccess(IntegralRecordBean integralRecordBean, String msg) {
                    pageNO = integralRecordBean.getPageNo();
                    pageNO++;
                    List<IntegralRecordBean.DataBean> data = integralRecordBean.getData();
                    mList.addAll(data);
                    mLoadMoreWrapper.notifyDataSetChanged();
                }

                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(ConversionRecordActivity.this,e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    ToastUtil.show(ConversionRecordActivity.this,message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(ConversionRecordActivity.this);
                }
            });
        } else if (type.equals("Sign")) {//(签到记录)
            HttpsService.getSignInLog(page, "20", new HttpResultObserver<IntegralRecordBean>() {
                @Override
                public void onSuccess(IntegralRecordBean integralRecordBean, String msg) {
                    pageNO = integralRecordBean.getPageNo();
                    pageNO++;
                    List<IntegralRecordBean.DataBean> data = integralRecordBean.getData();
                    mList.addAll(data);
                    mLoadMoreWrapper.notifyDataSetChanged();
                }

                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(ConversionRecordActivity.this,e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    ToastUtil.show(ConversionRecordActivity.this,message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(ConversionRecordActivity.this);
                }
            });
        }
    }

    /**
     * Also reached through the debounced listener set at bind time; the back container closes the
     * screen through baseFinish.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The reload starts only after Constant.RefreshDelay; resetting pageNO to 1 makes data
        // fetch the first page and replace the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNO = 1;
                data();
                // The refresh spinner is stopped as soon as the request is started, not when its
                // response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        }, Constant.RefreshDelay);
    }
}
