/*
 * Shows coupon search results for the text passed in the "search" extra, fetched page by page
 * through HttpsService.getTicketSearch with the school, user and student ids read from
 * preferences. data loads the first page, replaces the contents of mData and rebuilds the adapter
 * and its LoadMoreWrapper through initList and LodeMore. lodaMoreData appends later pages to the
 * same list. Both fetches share pageNo, pageSize and totalCount, and each successful response
 * resets all three. Pull-to-refresh and a RefreshCouponEvent both reset pageNo to 1 and rerun
 * data, and the EventBus registration made in onCreate is dropped in onDestroy.
 */
package rt.myschool.ui.huodong;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_CouponResultList_Adapter;
import rt.myschool.bean.huodong.CouponSearchBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.huodong.event.RefreshCouponEvent;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/**
 * 优惠券搜索结果列表
 */

public class CouponSearchResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    /**
     * Next page to request. It starts at 1 and after each success becomes the server's page number
     * plus one, so a response for page 1 sets it to 2.
     */
    private int pageNo=1;
    private String str_search;
    private String schoolId;
    private String uid;
    private String studentId;
    private List<CouponSearchBean.ExperienceTicketBean.DataBean> mData = new ArrayList<>();
    private RecycleView_CouponResultList_Adapter recycleView_couponAdapter;
    /**
     * pageSize and totalCount come from the latest response, not from Constant.pageSize, and they
     * drive the footer check and the end-of-list check in LodeMore.
     */
    private int pageSize;
    private int totalCount;
    private LoadMoreWrapper mLoadMoreWrapper;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_coupon_search_result);
        ButterKnife.bind(this);
        // Registration must happen before a RefreshCouponEvent is posted for onEvent to receive
        // it; onDestroy removes it again.
        EventBus.getDefault().register(this);
        str_search=getIntent().getStringExtra("search");
        schoolId=PreferenceUtil.getPreference_String("schoolId","");
        uid=PreferenceUtil.getPreference_String("UID","");
        studentId=PreferenceUtil.getPreference_String("studentId","");
        init();
        // The dialog opened here is closed by the success callback and both error callbacks in
        // data.
        showLoadingDialog();
        data();

    }

    private void data() {
        String page=String.valueOf(pageNo);
        HttpsService.getTicketSearch(page, Constant.pageSize,schoolId,uid,studentId, str_search,new HttpResultObserver<CouponSearchBean>(){

            @Override
            public void onSuccess(CouponSearchBean couponSearchBean, String message) {
                dismissDialog();
                // The list is cleared only on success, so a failed reload leaves the previous
                // results in mData.
                mData.clear();
                CouponSearchBean.ExperienceTicketBean experienceTicket = couponSearchBean.getExperienceTicket();
                pageNo = experienceTicket.getPageNo()+1;
                pageSize = experienceTicket.getPageSize();
                totalCount = experienceTicket.getTotalCount();

                List<CouponSearchBean.ExperienceTicketBean.DataBean> data = experienceTicket.getData();
                mData.addAll(data);
                // Shows or hides the empty-content view based on the first page alone.
                if (mData.size()==0){
                    llNullContent.setVisibility(View.VISIBLE);
                }else {
                    llNullContent.setVisibility(View.GONE);
                }

                // A new adapter and wrapper are built on every first-page load, including
                // refreshes and event-driven reloads.
                initList();
            }



            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(CouponSearchResultActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(CouponSearchResultActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(CouponSearchResultActivity.this);
            }
        });
    }

    private void initList() {
        recycleView_couponAdapter = new RecycleView_CouponResultList_Adapter(this,R.layout.item_coupon_receive, mData);
        LodeMore();
        recycleView_couponAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                Intent intent = new Intent(CouponSearchResultActivity.this, StoreWebActivity.class);
                // The position indexes mData directly. The chosen item's goodId is sent as
                // storeId, with type shop, to StoreWebActivity.
                String storeId = mData.get(position).getGoodId();
                intent.putExtra("storeId",storeId);
                intent.putExtra("type","shop");
                startActivity(intent);
            }
        });
    }
    /**
     * Wraps the adapter in a LoadMoreWrapper, installs the wrapper on the recycler as a vertical
     * linear list, and prepares an inflated footer that holds a loading spinner and a no-more
     * panel.
     */
    private void LodeMore() {
        mLoadMoreWrapper= new LoadMoreWrapper<>(recycleView_couponAdapter);
        View loadview = LayoutInflater.from(CouponSearchResultActivity.this).inflate(R.layout.list_footview,null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(params);
        final AVLoadingIndicatorView loadingIndicator= (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        RecycleViewUtil.setRecyclView(this,rcv,"linearlayout","v",new DefaultItemAnimator(),true,mLoadMoreWrapper);
        //如果初始化加载的数据少于一页则不添加加载更多的FooteView
        if (mData.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        mLoadMoreWrapper.notifyDataSetChanged();
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After Constant.RefreshDelay, the loaded count is compared with totalCount. With
                // 25 total and 20 loaded, it shows the spinner and fetches page pageNo; once all
                // 25 are loaded, it shows the no-more panel instead.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mData.size() >= totalCount) {
                            ll_nomore.setVisibility(View.VISIBLE);
                            loadingIndicator.setVisibility(View.GONE);
                        } else {
                            ll_nomore.setVisibility(View.GONE);
                            loadingIndicator.setVisibility(View.VISIBLE);
                            lodaMoreData();
                        }
                    }
                }, Constant.RefreshDelay);
            }
        });

    }

    /**
     * Fetches page pageNo and appends its items to mData without clearing. It then notifies the
     * wrapper so the new rows and the footer redraw.
     */
    private void lodaMoreData() {
        String page=String.valueOf(pageNo);
        HttpsService.getTicketSearch(page, Constant.pageSize,schoolId,uid,studentId, str_search,new HttpResultObserver<CouponSearchBean>(){

            @Override
            public void onSuccess(CouponSearchBean couponSearchBean, String message) {
                CouponSearchBean.ExperienceTicketBean experienceTicket = couponSearchBean.getExperienceTicket();
                pageNo = experienceTicket.getPageNo()+1;
                pageSize = experienceTicket.getPageSize();
                totalCount = experienceTicket.getTotalCount();

                List<CouponSearchBean.ExperienceTicketBean.DataBean> data = experienceTicket.getData();
                mData.addAll(data);
                mLoadMoreWrapper.notifyDataSetChanged();
            }

            // Errors only show a toast and leave pageNo unchanged, so the next load-more request
            // asks for the same page again.
            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(CouponSearchResultActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(CouponSearchResultActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(CouponSearchResultActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The title is the search_contanier_one string formatted with the search text.
        tvTitle.setText(getString(R.string.search_contanier_one,str_search));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }



    /**
     * Only the back view is wired to this handler, and clicking it finishes the activity through
     * baseFinish.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // After Constant.RefreshDelay the list restarts from page 1. The refresh spinner is turned
        // off as soon as the request is sent, not when the response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo=1;
                data();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, Constant.RefreshDelay);

    }
    @Subscribe
    public void onEvent(RefreshCouponEvent event) {
        // Only a non-null event whose isChange is true reloads the first page.
        if (event != null && event.isChange()){
            pageNo=1;
            data();
        }
    }
    @Override
    public  void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
