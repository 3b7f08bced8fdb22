/*
 * Shows a paged list of comment or like notifications and lets the user clear them all. The
 * intent's type chooses the title and is passed to every service call and to the adapter. onCreate
 * calls Data for the first page, and its success handler calls ListInit, which builds the adapter
 * and, through loadMore, the LoadMoreWrapper. That wrapper's load-more callback calls loadMoreData
 * while mList is still shorter than totalCount. mList, pageNo, pageSize and totalCount are shared
 * by these callbacks. Tapping a row opens NewsInfoActivity, and the more button clears the list on
 * the server and locally.
 */
package rt.myschool.ui.xiaoxi;

import android.content.Intent;
import android.os.Bundle;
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

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_PingLunAdapter;
import rt.myschool.bean.chat.PingLunBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.user.Login;
import rt.myschool.ui.xiaoyuan.NewsInfoActivity;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class PingLunActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    private RecycleView_PingLunAdapter recycleView_pingLunAdapter;
    /**
     * This one list instance is handed to the adapter and is only ever cleared or appended to,
     * never replaced, so the adapter and the row-click handler both read the current rows.
     */
    private List<PingLunBean.DataBean> mList = new ArrayList<>();
    public final String TAG = "PingLunActivity";
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * totalCount is the server's row total, and load-more stops once mList reaches it. pageSize
     * comes only from the first-page response.
     */
    private int totalCount;
    private int pageSize;
    /**
     * pageNo is the next page to request. It starts at 1 and is reset from each successful
     * response.
     */
    private int pageNo=1;
    private String uid;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;
    /**
     * type comes from the intent extra and defaults to 1, which shows the comment title. Any other
     * value shows the like title.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_pinglun);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra(Constant.MSG_TYPE,1);
        // The stored UID is used only when building the detail URL for a tapped row.
        uid = PreferenceUtil.getPreference_String("UID","");
        Data();
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        if(type==1){
            tvTitle.setText(R.string.pinglun);
        }else{
            tvTitle.setText(R.string.zan);
        }
        // The more button acts as the clear-all control that onClick handles for R.id.more.
        tvMore.setText("清空");
        tvMore.setVisibility(View.VISIBLE);
    }

    private void Data(){
        // The loading dialog stays up until one of the success or error callbacks dismisses it. A
        // login-out response does not dismiss it.
        showLoadingDialog();
        String page = String.valueOf(pageNo);
        // The page number and the page size of 20 are sent as strings.
        HttpsService.geTeacherComment(type, page, "20", new HttpResultObserver<PingLunBean>() {
            @Override
            public void onSuccess(PingLunBean pingLunBean, String message) {
                try{
                    // Clearing first lets a repeated first-page load replace the rows instead of
                    // adding to them.
                    mList.clear();
                    dismissDialog();
                    totalCount = pingLunBean.getTotalCount();
                    pageSize = pingLunBean.getPageSize();
                    // The next page is the server's reported page plus one, so a response for page
                    // 1 makes the next request ask for page 2.
                    pageNo = pingLunBean.getPageNo();
                    pageNo = pageNo + 1;
                    List<PingLunBean.DataBean> data = pingLunBean.getData();
                    // If getData returns null, addAll throws NullPointerException. The catch below
                    // then shows the empty view.
                    mList.addAll(data);
                    if(mList.size()==0){
                        ll_null_content.setVisibility(View.VISIBLE);
                    }else{
                        ll_null_content.setVisibility(View.GONE);
                    }
                    // Each successful first-page load builds a new adapter and wrapper over mList.
                    ListInit();
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e(TAG, "json解析异常: " + e);
                    dismissDialog();
                    // Any failure while handling the response leaves the empty view visible.
                    ll_null_content.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(PingLunActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(PingLunActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // An expired session goes through the base activity's logout.
                logout(PingLunActivity.this);
            }
        });
    }

    private void ListInit(){
        // The adapter gets type, so it can tell comment rows from like rows.
        recycleView_pingLunAdapter = new RecycleView_PingLunAdapter(this, R.layout.rt_list_pinglun, mList,type);
        loadMore();
        //条目点击事件
        recycleView_pingLunAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // position indexes straight into mList, the same list the adapter displays.
                String infoId = mList.get(position).getId();
                Intent intent = new Intent(PingLunActivity.this, NewsInfoActivity.class);
                // The detail URL combines the row id with the stored UID, and the id is also sent
                // on its own as detailid.
                String newsUrl = H5urlUtil.getNewsUrl(infoId, uid);
                intent.putExtra("detailUrl",newsUrl);
                intent.putExtra("detailid",infoId);
                startActivity(intent);
            }
        });
    }

    private void loadMore(){
        mLoadMoreWrapper = new LoadMoreWrapper(recycleView_pingLunAdapter);
        // The footer is inflated without a parent, so its width and height are set explicitly
        // through the layout params below.
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(params);
        final AVLoadingIndicatorView animLoading = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is attached only when the first page came back full. With pageSize 20, a
        // first page of 12 rows gets no footer view.
        if(mList.size()>=pageSize){
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        RecycleViewUtil.setRecyclView(this, rcvList, "linearlayout", "v",
                new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging stops once the row count reaches totalCount. Until then each
                // request fetches the next page.
                if (mList.size() >= totalCount) {
                    // At the end of the data, the footer switches from the spinner to the no-more
                    // message.
                    ll_nomore.setVisibility(View.VISIBLE);
                    animLoading.setVisibility(View.GONE);
                } else {
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Fetches the page in pageNo and appends it to mList without clearing. It refreshes totalCount
     * but leaves pageSize unchanged, and on failure it only shows a toast.
     */
    private void loadMoreData(){
        String page = String.valueOf(pageNo);
        HttpsService.geTeacherComment(type, page, "20", new HttpResultObserver<PingLunBean>() {
            @Override
            public void onSuccess(PingLunBean pingLunBean, String message) {
                try{
                    List<PingLunBean.DataBean> data = pingLunBean.getData();
                    mList.addAll(data);
                    totalCount = pingLunBean.getTotalCount();
                    pageNo = pingLunBean.getPageNo();
                    pageNo = pageNo + 1;
                    // The wrapper is notified rather than the inner adapter, so the footer
                    // position is recalculated along with the new rows.
                    mLoadMoreWrapper.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e(TAG, "json解析异常: " + e);
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(PingLunActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(PingLunActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(PingLunActivity.this);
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
                // Clears all items of the current type on the server. The local list is reset only
                // after that call succeeds.
                HttpsService.clearDiscussOrSupport(type, new HttpResultObserver<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        mList.clear();
                        // With totalCount at 0, any later load-more request shows the no-more
                        // footer instead of fetching.
                        totalCount = 0;
                        // The wrapper is still null if the first-page load never succeeded.
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.notifyDataSetChanged();
                        }
                        ll_null_content.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        ToastUtil.show(PingLunActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        ToastUtil.show(PingLunActivity.this, message);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        // Unlike the other handlers, a login-out response here shows a toast and
                        // opens the Login screen directly instead of calling logout.
                        ToastUtil.show(PingLunActivity.this, getString(R.string.loginout));
                        baseStartActivity(PingLunActivity.this, Login.class);
                    }
                });
                break;
        }
    }



}
