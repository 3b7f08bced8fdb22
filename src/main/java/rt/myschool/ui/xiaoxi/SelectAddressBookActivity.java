/*
 * Lists the user's followed class communities page by page and lets the user pick one. onCreate
 * sets the title and then calls data for the first page. Its success handler fills banjiList and
 * calls inList, which builds the adapter and, through loadMore, the LoadMoreWrapper. The wrapper's
 * load-more callback calls loadMoreData while banjiList is shorter than totalCount. Picking a row
 * stores that community's id in preferences and opens TongXuLuActivity.
 */
package rt.myschool.ui.xiaoxi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import rt.myschool.adapter.RecycleView_BanJiQuanAdapter;
import rt.myschool.bean.banji.MyAttentionBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.banjiquan.TongXuLuActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class SelectAddressBookActivity extends BaseActivity {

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
    /**
     * pageNO is the next page to request. It starts at 1 and is reset from each successful
     * response.
     */
    private int pageNO = 1;
    private RecycleView_BanJiQuanAdapter recycleView_banJiQuanAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * pageSize and totalCount come only from the first-page response, because loadMoreData updates
     * neither.
     */
    private int pageSize;
    private int totalCount;
    /**
     * Shared by the adapter and the row-click handler. The list is cleared or appended to but
     * never replaced.
     */
    private List<MyAttentionBean.DataBean> banjiList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_select_address);
        ButterKnife.bind(this);
        init();
        data();
    }

    private void data() {
        String page = String.valueOf(pageNO);
        HttpsService.getAttentionList(page, "20", new HttpResultObserver<MyAttentionBean>() {
            @Override
            public void onSuccess(MyAttentionBean myAttentionBean, String message) {
                try {
                    // Clearing makes a repeated first-page load replace the rows instead of adding
                    // to them.
                    banjiList.clear();
                    List<MyAttentionBean.DataBean> data = myAttentionBean.getData();
                    banjiList.addAll(data);
                    totalCount = myAttentionBean.getTotalCount();
                    pageSize = myAttentionBean.getPageSize();
                    // The list UI is built before pageNO advances. If inList throws, pageNO stays
                    // unchanged and the catch shows the exception message in a toast.
                    inList();
                    pageNO = myAttentionBean.getPageNo();
                    // The next page is the server's page plus one, so page 1 leads to a request
                    // for page 2.
                    pageNO = pageNO + 1;
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(SelectAddressBookActivity.this, e.getMessage());
                }
            }
            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(SelectAddressBookActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(SelectAddressBookActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SelectAddressBookActivity.this);
            }
        });
    }

    private void inList() {
        // A new adapter and wrapper are created over banjiList each time the first page loads.
        recycleView_banJiQuanAdapter = new RecycleView_BanJiQuanAdapter(this, R.layout.rt_item_banjiquan, banjiList, "share");
        loadMore();
        recycleView_banJiQuanAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                Intent intent = new Intent(SelectAddressBookActivity.this, TongXuLuActivity.class);
                // The chosen id travels under the "community_id" preference key rather than as an
                // intent extra.
                String communityId = banjiList.get(position).getId();
                PreferenceUtil.setPreference_String("community_id", communityId);
                startActivity(intent);
            }
        });
    }

    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper(recycleView_banJiQuanAdapter);
        // The footer is inflated without a parent, so its layout params are set by hand.
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(params);
        final AVLoadingIndicatorView animLoading = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is attached only when the first page was full. For example, with pageSize 20,
        // a first page of 20 rows gets it and a page of 5 does not.
        if(banjiList.size()>=pageSize){
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v",
                new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loading stops when banjiList holds at least totalCount rows.
                if (banjiList.size() >= totalCount) {
                    // At the end of the data, the no-more message replaces the spinner in the
                    // footer.
                    ll_nomore.setVisibility(View.VISIBLE);
                    animLoading.setVisibility(View.GONE);
                } else {
                    loadMoreData();
                }
            }
        });
    }

    private void loadMoreData() {
        String page = String.valueOf(pageNO);
        // Appends the page in pageNO to banjiList without clearing it.
        HttpsService.getAttentionList(page, "20", new HttpResultObserver<MyAttentionBean>() {
            @Override
            public void onSuccess(MyAttentionBean myAttentionBean, String message) {
                try {
                    List<MyAttentionBean.DataBean> data = myAttentionBean.getData();
                    banjiList.addAll(data);
                    pageNO = myAttentionBean.getPageNo();
                    pageNO = pageNO + 1;
                    // The wrapper is notified, so the footer position updates along with the
                    // appended rows.
                    mLoadMoreWrapper.notifyDataSetChanged();

                }catch (Exception e){
                    // Errors in this handler are only printed, and the network error handlers
                    // below only log, so a failed extra page shows nothing to the user.
                    e.printStackTrace();
                }

            }

            @Override
            public void _onError(Throwable e) {
                Log.e("onSuccess", e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message + code);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SelectAddressBookActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The title is set in code rather than from a string resource.
        tvTitle.setText("选择班级");
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
