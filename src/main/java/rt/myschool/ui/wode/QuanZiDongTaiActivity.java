/*
 * Shows a paged, pull-to-refresh list of posts loaded by HttpsService.getDongTai for the user id
 * passed in the UID extra. It offers a message entry only when that id matches the stored login
 * UID. Data fetches page one, replaces the list, and rebuilds the adapter and load-more wrapper
 * through ListInit; loadMoreData appends later pages to the same list. Both share pageNO, the page
 * to request next, and totalCount, which the load-more listener compares with the list size to
 * choose between fetching and showing the no-more footer. Pull-to-refresh and DetailDiscussEvent
 * both reset pageNO to one and call Data again.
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

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_Wode_QuanZiDongTaiAdapter;
import rt.myschool.bean.banji.DongTaiBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.banjiquan.BanJiQuanMessageActivity;
import rt.myschool.ui.banjiquan.BanjiQuanDetailActivity;
import rt.myschool.ui.banjiquan.event.DetailDiscussEvent;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/**
 * 我的-圈子动态
 */
public class QuanZiDongTaiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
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
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private RecycleView_Wode_QuanZiDongTaiAdapter recycleView_wode_quanZiDongTaiAdapter;
    /**
     * The adapter and the click handlers share this list, and the handlers read items from it by
     * position.
     */
    private List<DongTaiBean.DataBean> quanZiDongTaiBeanList = new ArrayList<>();
    /**
     * Page number sent with the next request. It starts at one and moves forward after each
     * successful load.
     */
    private int pageNO = 1;
    /**
     * Id of the user whose posts are listed, read from the UID extra. It is null when the extra is
     * absent, which hides the message entry.
     */
    private String createUserId;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    /**
     * Set by Data(). A load-more that returns an empty page sets totalCount to the fetched count.
     */
    private int pageSize;//一页显示的数量
    /**
     * Total post count from the first page's response. Loading stops once the list size equals it.
     */
    private int totalCount;//总条数
    private LoadMoreWrapper mLoadMoreWrapper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_wode_quanzidongtai);
        // Views must be bound before init and the first load touch them. createUserId is read
        // before init because init compares it with the stored UID.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives DetailDiscussEvent
        // while the screen exists.
        EventBus.getDefault().register(this);
        showLoadingDialog();
        createUserId = getIntent().getStringExtra("UID");
        Log.e("createUserId",String.valueOf(createUserId));
        init();
        Data();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.quanzidongtai);
        tvMore.setText("消息");

        // The message entry is shown only when the listed user is the logged-in user from
        // preferences. A different id or a null id hides it.
        String uid = PreferenceUtil.getPreference_String("UID", Constant.FAMILY);
        if (createUserId != null) {
            if (createUserId.equals(uid)) {
                //自己
                more.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);

            }
        } else {
            more.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

    }

    private void ListInit() {
        // Runs after every successful Data, so each first-page load or refresh builds a fresh
        // adapter over the same list.
        recycleView_wode_quanZiDongTaiAdapter = new RecycleView_Wode_QuanZiDongTaiAdapter(this, R.layout.rt_list_wode_quanzidongtai, quanZiDongTaiBeanList);
        recycleView_wode_quanZiDongTaiAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The clicked post's id is passed to the detail screen as a string extra under
                // Constant.communityPostId.
                int id = quanZiDongTaiBeanList.get(position).getId();
                Intent intent = new Intent(QuanZiDongTaiActivity.this,BanjiQuanDetailActivity.class);
                intent.putExtra(Constant.communityPostId,"" + id);
                startActivity(intent);
            }
        });
        recycleView_wode_quanZiDongTaiAdapter.setOnShareListener(new RecycleView_Wode_QuanZiDongTaiAdapter.OnShareListener() {
            @Override
            public void OnShareClick(View view, int position) {
                Intent intent = new Intent(QuanZiDongTaiActivity.this,NewsInfoActivity.class);
                String shareLink = quanZiDongTaiBeanList.get(position).getShareLink();
                // The text between the markers "id=" and "&userId=" in the share link is sent as
                // detailid, with the whole link sent as detailUrl.
                String insideString = StringUtil.getInsideString(shareLink,"id=","&userId=");
                intent.putExtra("detailUrl",shareLink);
                intent.putExtra("detailid",insideString);
                startActivity(intent);
            }
        });
        loadMore();
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_wode_quanZiDongTaiAdapter);
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(layoutParams);
        final AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        ll_nomore.setVisibility(View.GONE);
        // The footer is attached only when the first page came back full. For example, with
        // pageSize 20, a first page of 12 posts gets no footer, while a page of 20 does.
        if (quanZiDongTaiBeanList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        // The wrapper, not the bare adapter, is given to the RecyclerView so that the footer and
        // the load-more callback are part of the list.
        RecycleViewUtil.setRecyclView(this, rcvList, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with totalCount 45 and 40 posts loaded, it keeps fetching. Once all 45
                // are loaded, or a load returns an empty page, the no-more footer replaces the
                // spinner.
                if (quanZiDongTaiBeanList.size() == totalCount) {
                    //没有更多了
                    ll_nomore.setVisibility(View.VISIBLE);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                } else {
                    ll_nomore.setVisibility(View.GONE);
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    loadMoreData();
                }
            }
        });

    }
    private void loadMoreData() {

        // The page size is always sent as "20"; pageSize from the response only decides whether
        // the footer is attached.
        String page = String.valueOf(pageNO);
        HttpsService.getDongTai(page,"20",createUserId,new HttpResultObserver<DongTaiBean>() {
            @Override
            public void onSuccess(final DongTaiBean dongTaiBean, String message) {
                try {
                    List<DongTaiBean.DataBean> data = dongTaiBean.getData();
                    // New posts are appended here, whereas Data clears the list first.
                    quanZiDongTaiBeanList.addAll(data);
                    if (data.isEmpty()) {
                        totalCount = quanZiDongTaiBeanList.size();
                    }
                    // The next page follows the page number the server reports, not the local
                    // counter. If it answers with pageNo 2, the next request asks for page 3.
                    pageNO = dongTaiBean.getPageNo();
                    pageNO += 1;
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(QuanZiDongTaiActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(QuanZiDongTaiActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(QuanZiDongTaiActivity.this);
            }
        });
    }

    private void Data() {

        String page = String.valueOf(pageNO);
        HttpsService.getDongTai(page,"20",createUserId,new HttpResultObserver<DongTaiBean>() {

            @Override
            public void onSuccess(final DongTaiBean dongTaiBean, String message) {

                try {
                    // Clearing first makes a refresh or event reload replace the list instead of
                    // adding page one to it again.
                    quanZiDongTaiBeanList.clear();
                    pageSize = dongTaiBean.getPageSize();
                    totalCount = dongTaiBean.getTotalCount();
                    List<DongTaiBean.DataBean> data = dongTaiBean.getData();
                    quanZiDongTaiBeanList.addAll(data);
                    // The empty-content view is toggled on the size of this first page only.
                    if (quanZiDongTaiBeanList.size() == 0) {
                        llNullContent.setVisibility(View.VISIBLE);
                    } else {

                        llNullContent.setVisibility(View.GONE);
                    }
                    ListInit();
                    dismissDialog();
                    // pageNO was one for this request, so after a success it becomes two, ready
                    // for the first load-more.
                    pageNO += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(QuanZiDongTaiActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(QuanZiDongTaiActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(QuanZiDongTaiActivity.this);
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
                Intent intent = new Intent(QuanZiDongTaiActivity.this,BanJiQuanMessageActivity.class);
                // MSY_TYPE 0 is passed to the message screen opened from the more button.
                intent.putExtra("MSY_TYPE",0);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // The reload starts after a two-second delay. The refresh indicator is stopped as soon as
        // the request is issued, not when its response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNO = 1;
                Data();
                swipeRefreshLayout.setRefreshing(false);

            }
        },2000);
    }

    @Subscribe
    public void onEvent(DetailDiscussEvent event) {
        // Only events flagged as a change trigger a reload, which resets paging and rebuilds the
        // list from page one.
        if (event != null && event.isChange()) {
            pageNO = 1;
            Data();
        }
    }
    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
