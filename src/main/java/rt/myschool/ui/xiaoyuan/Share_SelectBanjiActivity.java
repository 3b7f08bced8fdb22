/*
 * Shows the classes the user follows as a paged list and passes a share payload to
 * Share_BanjiActivity for the class that is tapped. onCreate reads the text, URL, image and title
 * extras. init sets up the toolbar, and data loads the first page and builds the adapter and
 * load-more wrapper through inList and loadMore. Later pages are appended by loadMoreData when the
 * wrapper asks for more. banjiList, pageNO, totalCount and pageSize are shared by the first load
 * and load-more. A RESULT_OK from the child screen closes this one too.
 */
package rt.myschool.ui.xiaoyuan;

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

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_BanJiQuanAdapter;
import rt.myschool.bean.banji.MyAttentionBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class Share_SelectBanjiActivity extends BaseActivity {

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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;
    /**
     * Backing list shared with the adapter: data clears and refills it, loadMoreData appends to
     * it, and item clicks index into it by position.
     */
    private List<MyAttentionBean.DataBean> banjiList = new ArrayList<>();
    private RecycleView_BanJiQuanAdapter recycleView_banJiQuanAdapter;
    /**
     * Next page to request; starts at 1, and after each success it becomes the server's pageNo
     * plus one (server returns 2 → next request is page 3).
     */
    private int pageNO = 1;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Server total from the first response; load-more stops once banjiList holds at least this
     * many items.
     */
    private int totalCount;
    /**
     * Server page size from the first response; it stays 0 until that response arrives.
     */
    private int pageSize;
    private String textContent;
    private String htmlUrl;
    private String imageUrl;
    private String textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_share__select_banji);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, and these values are forwarded
        // unchanged.
        textContent = intent.getStringExtra("textContent");
        htmlUrl = intent.getStringExtra("htmlUrl");
        imageUrl = intent.getStringExtra("imageUrl");
        // Read under the key "title" but forwarded under "textTitle".
        textTitle = intent.getStringExtra("title");
        init();
        data();
    }

    /**
     * First load, called only from onCreate, so pageNO is 1 here.
     */
    private void data() {
        String page = String.valueOf(pageNO);
        HttpsService.getAttentionList(page, Constant.pageSize, new HttpResultObserver<MyAttentionBean>() {
            @Override
            public void onSuccess(MyAttentionBean myAttentionBean, String message) {
                try {
                    // Cleared first so the list holds only this response's items.
                    banjiList.clear();
                    List<MyAttentionBean.DataBean> data = myAttentionBean.getData();
                    // A null data list makes addAll throw; the catch below then shows the empty
                    // view and a toast.
                    banjiList.addAll(data);
                    if (banjiList.size() == 0) {
                        ll_null_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_null_content.setVisibility(View.GONE);
                    }
                    // Both totals must be stored before inList, because loadMore reads pageSize to
                    // decide on the footer.
                    totalCount = myAttentionBean.getTotalCount();
                    pageSize = myAttentionBean.getPageSize();

                    // Builds a fresh adapter and wrapper over banjiList and attaches them to rcv.
                    inList();
                    pageNO = myAttentionBean.getPageNo();
                    pageNO++;

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while handling the response leaves the empty view visible and
                    // toasts the exception message.
                    ll_null_content.setVisibility(View.VISIBLE);
                    ToastUtil.show(Share_SelectBanjiActivity.this, e.getMessage());
                }
            }

            @Override
            public void _onError(Throwable e) {
                // Transport errors only toast; the list is left as it was.
                ToastUtil.show(Share_SelectBanjiActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(Share_SelectBanjiActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {

                // Server reported the session as ended, so the user is logged out.
                logout(Share_SelectBanjiActivity.this);
            }
        });
    }

    private void inList() {
        // The "share" argument selects the adapter's share mode for the item layout.
        recycleView_banJiQuanAdapter = new RecycleView_BanJiQuanAdapter(Share_SelectBanjiActivity.this, R.layout.rt_item_banjiquan, banjiList, "share");
        loadMore();
        recycleView_banJiQuanAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                Intent intent = new Intent(Share_SelectBanjiActivity.this, Share_BanjiActivity.class);
                // The position is used directly as an index into banjiList, and the item's id is
                // sent as communityId.
                intent.putExtra("communityId", banjiList.get(position).getId());
                intent.putExtra("textContent", textContent);
                intent.putExtra("htmlUrl", htmlUrl);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("textTitle",textTitle);
                // Request code 0; only the result code is checked in onActivityResult.
                startActivityForResult(intent, 0);
            }
        });
    }

    private void loadMore() {
        // The wrapper adds the footer and load-more callbacks around the adapter.
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_banJiQuanAdapter);

        // Inflated without a parent, so its layout params are set by hand to full width, wrap
        // height.
        View loadview = LayoutInflater.from(Share_SelectBanjiActivity.this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,//宽
                RelativeLayout.LayoutParams.WRAP_CONTENT);//高
        loadview.setLayoutParams(p);
        final AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // Footer attached only when the first page came back full: pageSize 10 with 10 items gets
        // it, 7 items does not.
        if (banjiList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }

        // The wrapper, not the bare adapter, is what rcv displays, so notifications go to the
        // wrapper.
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The end is found by >=. Once every item is loaded, the spinner is
                // swapped for the "no more" view.
                if (banjiList.size() >= totalCount) {
                    ll_nomore.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                } else {
                    // Example: totalCount 23 with 20 loaded requests page pageNO; 23 loaded shows
                    // "no more" instead.
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Appends the next page without clearing, then moves pageNO on using the server's page number.
     */
    private void loadMoreData() {
        String page = String.valueOf(pageNO);
        HttpsService.getAttentionList(page, Constant.pageSize, new HttpResultObserver<MyAttentionBean>() {
            @Override
            public void onSuccess(MyAttentionBean myAttentionBean, String message) {
                try {
                    List<MyAttentionBean.DataBean> data = myAttentionBean.getData();
                    banjiList.addAll(data);
                    pageNO = myAttentionBean.getPageNo();
                    pageNO++;

                    // Notifies the wrapper, the adapter that rcv actually holds.
                    mLoadMoreWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    // On failure pageNO is not advanced, so the next load-more request asks for
                    // the same page again.
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                // Errors during load-more are only logged, not shown to the user.
                Log.e("onSuccess", "" + e);
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", message + code);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {

                logout(Share_SelectBanjiActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("选择班级");
        tvMore.setText("完成");
        tvMore.setVisibility(View.GONE);
        // more is hidden, so in practice only back reaches onViewClicked.
        more.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child screen reports RESULT_OK, so this picker closes as well; any other result
        // keeps it open.
        if (resultCode == RESULT_OK) {
            baseFinish();

        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // Only back is handled; a click on more matches no case and does nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

}
