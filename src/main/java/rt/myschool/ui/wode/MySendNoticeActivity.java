/*
 * Lists the notices the current user has sent, with pull-to-refresh and paged loading. Data()
 * requests page pageNO with category "3" and size "20". It replaces noticeBeanList, records
 * totalCount and pageSize, toggles the empty view, rebuilds the adapter and LoadMoreWrapper
 * through ListInit(), and advances pageNO. When the wrapper asks for more, loadMoreData() appends
 * the next page. Pull-to-refresh and a result code of 0x30 both reset pageNO to 1 and call Data()
 * again.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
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

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_Wode_MySend_NoticeAdapter;
import rt.myschool.bean.xiaoyuan.XiaoYuanBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.notice.SendNoticeActivity;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class MySendNoticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;


    /**
     * One list is shared by both fetch paths. Data() clears and refills it, loadMoreData() appends
     * to it, and the item click handler indexes into it by position.
     */
    private List<XiaoYuanBean.DataBean> noticeBeanList = new ArrayList<>();

    /**
     * pageNO is the next page to request. It starts at 1 and becomes 2 after the first successful
     * Data().
     */
    private int pageNO = 1;
    /**
     * totalCount and pageSize are set only by Data(), so they stay 0 until the first page arrives.
     */
    private int totalCount;
    private int pageSize;
    private RecycleView_Wode_MySend_NoticeAdapter recycleView_wode_mySend_noticeAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;

    private String uid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_wode_mynotice);
        ButterKnife.bind(this);

        // An absent UID defaults to "". It is used only when building a notice's detail URL.
        uid = PreferenceUtil.getPreference_String("UID", "");
        init();
        // init() runs before Data() so the refresh listener and toolbar are in place before any
        // response arrives.
        Data();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.notice);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText(R.string.fabu_notice);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

    }

    private void ListInit() {
        // ListInit() runs after every successful Data(), so each reload builds a fresh adapter and
        // wrapper around the same list.
        recycleView_wode_mySend_noticeAdapter = new RecycleView_Wode_MySend_NoticeAdapter(this, R.layout.rt_list_wode_mysend_notice, noticeBeanList);
        loadMore();
        recycleView_wode_mySend_noticeAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                String id = noticeBeanList.get(position).getId();
                String newsUrl = H5urlUtil.getNewsUrl(id, uid);
                Intent intent = new Intent(MySendNoticeActivity.this, NewsInfoActivity.class);
                intent.putExtra("detailUrl", newsUrl);
                intent.putExtra("detailid", id);
                intent.putExtra("mime", "mime");
                // The detail screen is opened for a result, so returning with result code 0x30
                // makes onActivityResult reload the list from page 1.
                startActivityForResult(intent,0);
            }
        });
    }

    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_wode_mySend_noticeAdapter);
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        // The footer is inflated with no parent, so it has no layout params of its own. Setting
        // them here makes it span the list's full width.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView animLoading = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);

        // The footer is attached only when the first page was full. For example, with pageSize 20
        // and 12 notices returned, no loading row is added.
        if (noticeBeanList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        RecycleViewUtil.setRecyclView(this, rcvList, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops once the loaded count reaches or passes totalCount. It then shows the
                // "no more" row instead of the spinner.
                if (noticeBeanList.size() >= totalCount) {
                    ll_nomore.setVisibility(View.VISIBLE);
                    animLoading.setVisibility(View.GONE);
                } else {
                    // For example, with totalCount 45 and 40 notices loaded, the next page is
                    // fetched. At 45 the no-more row shows instead.
                    loadMoreData();
                }
            }
        });
    }

    private void loadMoreData() {
        String page=String.valueOf(pageNO);
        // The category and page size match Data(), so appended pages continue the same sequence.
        HttpsService.getMySend("3",page, "20", new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean xiaoYuanBean, String message) {
                try {
                    List<XiaoYuanBean.DataBean> data = xiaoYuanBean.getData();
                    noticeBeanList.addAll(data);
                    // The next page comes from the server's pageNo rather than the local counter.
                    // For example, a reply with pageNo 2 sets the next request to page 3.
                    pageNO = xiaoYuanBean.getPageNo();
                    pageNO++;
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                // Network errors and server-reported errors are shown as toasts. A login-out signs
                // the user out.
                ToastUtil.show(MySendNoticeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(MySendNoticeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(MySendNoticeActivity.this);
            }
        });
    }

    /**
     * Callers reset pageNO to 1 before a reload. In onCreate it is already 1.
     */
    private void Data() {
        String page=String.valueOf(pageNO);
        HttpsService.getMySend("3", page, "20", new HttpResultObserver<XiaoYuanBean>() {
            @Override
            public void onSuccess(XiaoYuanBean bean, String message) {
                try {
                    // Clearing first makes a reload replace the list instead of appending a
                    // duplicate first page.
                    noticeBeanList.clear();
                    List<XiaoYuanBean.DataBean> data = bean.getData();
                    noticeBeanList.addAll(data);
                    // An empty first page shows ll_null_content. Any notices hide it.
                    if (noticeBeanList.size() == 0) {
                        ll_null_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_null_content.setVisibility(View.GONE);
                    }
                    totalCount = bean.getTotalCount();
                    pageSize = bean.getPageSize();
                    // ListInit() must follow the assignment of pageSize, because loadMore() reads
                    // it to decide whether to add the footer.
                    ListInit();
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(MySendNoticeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(MySendNoticeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(MySendNoticeActivity.this);
            }
        });

    }

    @OnClick({R.id.back, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                baseStartActivity(this, SendNoticeActivity.class);
                // The compose screen is started without a result, so publishing a notice there
                // does not reload this list by itself.
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The refresh runs after a 2000 ms delay. The spinner is stopped right after Data() is
        // issued, without waiting for its response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNO = 1;
                Data();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x30 triggers a reload. The request code is not checked, and other
        // result codes are ignored.
        switch (resultCode) {
            case 0x30:
                pageNO=1;
                Data();
                break;
        }
    }
}
