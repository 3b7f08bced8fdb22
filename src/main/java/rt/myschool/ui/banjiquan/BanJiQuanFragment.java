/*
 * Shows a paged list of class circles with pull-to-refresh, loading more on scroll and an
 * empty-state panel. Data() fetches a page from HttpsService.getAttentionList, replaces banjiList,
 * records totalCount and pageSize, and rebuilds the adapter through inList and loadMore.
 * loadMoreData then appends later pages to the same list. pageNO is the next page to request and
 * is reset to 1 before each full reload, which happens on pull-to-refresh, on a DiscussEvent
 * change and on return from the create-circle screen. Tapping a circle stores its ids in
 * preferences and opens its home screen.
 */
package rt.myschool.ui.banjiquan;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.adapter.RecycleView_BanJiQuanAdapter;
import rt.myschool.bean.banji.MyAttentionBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.ui.banjiquan.event.DiscussEvent;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/**
 * 班级圈
 */
public class BanJiQuanFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_banjiquan)
    RecyclerView rcvBanjiquan;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;


    /**
     * The inflated view is kept across onCreateView calls, so binding, EventBus registration and
     * the first load run only while it is still null.
     */
    private View view;
    /**
     * Backing list shared by the adapter, the paging check and the click handlers; Data replaces
     * its contents and loadMoreData appends to it.
     */
    private List<MyAttentionBean.DataBean> banjiList = new ArrayList<>();
    private RecycleView_BanJiQuanAdapter recycleView_banJiQuanAdapter;
    /**
     * Total and page size come from the last Data response; loadMoreData never updates them.
     */
    private int totalCount;
    private int pageSize;
    /**
     * Next page number to request; each successful response sets it to the server's page number
     * plus one.
     */
    private int pageNO = 1;
    private LoadMoreWrapper mLoadMoreWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.rt_fragment_banjiquan, container, false);
            ButterKnife.bind(this, view);

            StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), fake_status_bar);
            LoginContext.getInstance().getState();
            // Guarded so a second registration is not attempted; onDestroy unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // init only touches views bound just above, so it must follow ButterKnife.bind.
            init();
            Data();
        }
        return view;
    }

    /**
     * Builds a fresh adapter over banjiList and, through loadMore, a new load-more wrapper
     * attached to the RecyclerView; it runs after each successful Data response, so the previous
     * adapter is replaced rather than notified.
     */
    private void inList() {
        recycleView_banJiQuanAdapter = new RecycleView_BanJiQuanAdapter(getActivity(), R.layout.rt_item_banjiquan, banjiList, "class");
        loadMore();
        recycleView_banJiQuanAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The intent carries no extras: the chosen circle's name, class id and community
                // id reach the next screen only through the preference keys below, so they are
                // written before startActivity.
                Intent intent = new Intent(getActivity(), BanJiQuanHomeActivity.class);
                String classId = banjiList.get(position).getClassId();
                String communityId = banjiList.get(position).getId();
                String communityName = banjiList.get(position).getCommunityName();
                PreferenceUtil.setPreference_String("GRADECLASS", communityName);
                PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
                PreferenceUtil.setPreference_String("community_id", communityId);
                startActivity(intent);
            }
        });
        recycleView_banJiQuanAdapter.setImageOnItemClick(new OnItemOnClickListener_delete() {
            @Override
            public void onItemClick(View view, int position, Object mDatas) {
            }

            @Override
            public void onDeleteClick(int position, Object mDatas) {
            }
        });
    }

    private void loadMore() {
        // Wraps the adapter so a footer row can be shown; the wrapper, not the inner adapter, is
        // what the RecyclerView displays and what loadMoreData notifies.
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_banJiQuanAdapter);
        View loadview = LayoutInflater.from(getActivity()).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(params);
        AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is attached only when the first page came back full: with pageSize 20, a
        // first page of 20 items gets the footer, while a page of 7 does not.
        if (banjiList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }

        RecycleViewUtil.setRecyclView(getActivity(), rcvBanjiquan, "linearlayout", "v", new DefaultItemAnimator()
                , true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging stops once the list size reaches or passes totalCount. With totalCount
                // 45, pages of 20, 20 and 5 reach it.
                if (banjiList.size() >= totalCount) {
                    // Switches this footer from the spinner to the no-more message; both views
                    // were looked up in the footer layout inflated above.
                    ll_nomore.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                } else loadMoreData();
            }
        });
    }

    /*
    班级圈加载更多
     */
    private void loadMoreData() {
        // Requests the page held in pageNO with a fixed size of 20, the same size Data uses.
        String page = String.valueOf(pageNO);
        HttpsService.getAttentionList(page, "20", new HttpResultObserver<MyAttentionBean>() {
            @Override
            public void onSuccess(MyAttentionBean myAttentionBean, String message) {
                try {
                    List<MyAttentionBean.DataBean> data = myAttentionBean.getData();
                    // Appends instead of replacing, then notifies the wrapper so the new rows and
                    // the footer redraw; on any failure the error is only logged and pageNO is
                    // left unchanged.
                    banjiList.addAll(data);
                    // Example: if the server reports page 2, the next request asks for page 3.
                    pageNO = myAttentionBean.getPageNo();
                    pageNO = pageNO + 1;
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("onSuccess", "" + e);

            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message + code);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.banjiquan);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @Override
    protected void Data() {
        // Callers reset pageNO to 1 before calling this, so it is a full reload from the first
        // page.
        String page = String.valueOf(pageNO);
        HttpsService.getAttentionList(page, "20", new HttpResultObserver<MyAttentionBean>() {
            @Override
            public void onSuccess(MyAttentionBean myAttentionBean, String message) {
                try {
                    // Cleared before adding so a reload replaces the list instead of appending
                    // duplicates; the empty panel shows when the response has no items.
                    banjiList.clear();
                    List<MyAttentionBean.DataBean> data = myAttentionBean.getData();
                    banjiList.addAll(data);
                    if (banjiList.size() == 0) {
                        ll_null_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_null_content.setVisibility(View.GONE);
                    }
                    totalCount = myAttentionBean.getTotalCount();
                    // pageSize must be stored before inList runs, because loadMore compares the
                    // list size against it to decide whether to attach the footer.
                    pageSize = myAttentionBean.getPageSize();
                    inList();
                    // Example: a reload returns page 1, so the first load-more request asks for
                    // page 2.
                    pageNO = myAttentionBean.getPageNo();
                    pageNO = pageNO + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());
            }
        });
    }


    @OnClick(R.id.more)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more://创建班级圈
                // Request code 2 is matched in onActivityResult to reload the list after the
                // create screen closes.
                baseStartActivityForResult(getActivity(), AddBanJiQuanActivity.class, 2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Reloads from page 1 whatever the result code, so a cancelled create also
                // refreshes the list.
                pageNO=1;
                Data();
                break;
        }

    }

    /*
    下拉刷新
     */
    @Override
    public void onRefresh() {
        // The reload starts after a 2000 ms delay, and the spinner is turned off right after Data
        // is called rather than in its callbacks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNO = 1;
                Data();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);

    }

    @Subscribe
    public void onEvent(DiscussEvent event) {
        // Only a non-null event flagged as a change triggers a full reload from page 1; other
        // events are ignored.
        if (event != null && event.isChange()) {
            pageNO=1;
            Data();
        }
    }
}
