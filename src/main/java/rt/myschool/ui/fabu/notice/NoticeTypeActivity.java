/*
 * Loads the notice types from the server into a list and opens SendNoticeFirActivity for the type
 * the user taps. onCreate binds the views, sets up the toolbar and swipe refresh in init, then
 * shows a loading dialog and calls data. A later swipe calls data again after
 * Constant.RefreshDelay. On success the contents of mNoticeTypeList are replaced and a new adapter
 * is built. The onRefresh flag lets the entry animation play only on loads that succeed before any
 * swipe refresh has fired.
 */
package rt.myschool.ui.fabu.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_NoticeType_Adapter;
import rt.myschool.bean.fabu.NoticeTypeBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyLayoutAnimationHelper;
import rt.myschool.widget.recycleview.RecycleViewAnimationUtil;

public class NoticeTypeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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
     * Backing list handed to each adapter built in data; each successful load clears it and
     * refills it in place.
     */
    private List<NoticeTypeBean> mNoticeTypeList = new ArrayList<>();
    /**
     * Becomes true on the first swipe refresh and is not reset here, so every later load skips the
     * entry animation.
     */
    private boolean onRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_list);
        // Views must be bound before init runs, because init dereferences toolbar, tvTitle and
        // swipeRefreshLayout.
        ButterKnife.bind(this);
        init();


        showLoadingDialog();
        data();
    }

    /**
     * Requests the "notify_type" notice types; the first load and each swipe refresh share this
     * call, so every callback stops the swipe spinner if it is running.
     */
    private void data() {


        HttpsService.getNoticeType("notify_type", new HttpResultObserver<List<NoticeTypeBean>>() {
            @Override
            public void onSuccess(List<NoticeTypeBean> noticeTypeBeen, String message) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                mNoticeTypeList.clear();
                mNoticeTypeList.addAll(noticeTypeBeen);
                // Each load wraps the same list in a fresh adapter and reconfigures the
                // RecyclerView as a vertical linear list.
                final RecycleView_NoticeType_Adapter recycleView_noticeType_adapter = new RecycleView_NoticeType_Adapter(NoticeTypeActivity.this, R.layout.rt_item_noticetype, mNoticeTypeList, "IMG");
                RecycleViewUtil.setRecyclView(NoticeTypeActivity.this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_noticeType_adapter);
                // Skipped once onRefresh is true, so a pull-to-refresh does not replay the
                // slide-in animation.
                if (!onRefresh) {
                    LayoutAnimationController controller = MyLayoutAnimationHelper.makeLayoutAnimationController();
                    // root_view is expected in rt_activity_notice_list, and the cast requires it
                    // to be a ViewGroup.
                    ViewGroup viewGroup = (ViewGroup) findViewById(R.id.root_view);
                    viewGroup.setLayoutAnimation(controller);
                    viewGroup.scheduleLayoutAnimation();
                    RecycleViewAnimationUtil.playLayoutAnimation(rcvManage, MyLayoutAnimationHelper.getAnimationSetFromRight(), false);
                }
                // The click listener is attached again after every load because the previous
                // adapter has been replaced.
                recycleView_noticeType_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
                    @Override
                    public void onItemClickListner(View v, int position, Object t) {
                        // The adapter passes the tapped item as an Object; the cast relies on the
                        // list holding only NoticeTypeBean entries.
                        NoticeTypeBean bean = (NoticeTypeBean) t;
                        Intent intent = new Intent(NoticeTypeActivity.this, SendNoticeFirActivity.class);
                        // The chosen type reaches the next screen only as the extras
                        // "NoticeTypeCode" and "NoticeTypeName".
                        intent.putExtra("NoticeTypeCode", bean.getDictCode());
                        intent.putExtra("NoticeTypeName", bean.getDictName());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Shows the throwable's own message, while _onErrorLocal shows the message
                // argument it receives instead.
                ToastUtil.show(NoticeTypeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.show(NoticeTypeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Instead of a toast, a logout signal hands control to logout with this activity.
                logout(NoticeTypeActivity.this);
            }
        });


    }

    @Override
    public void init() {
        // init only configures the views and loads nothing, which is why onCreate calls data
        // separately after it.
        setToolbar(toolbar);
        tvTitle.setText(R.string.fabu_notice);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }


    /**
     * Only the back view is wired to this method, through the binder's debounced listener.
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

        // The reload waits Constant.RefreshDelay, so the spinner stays visible at least that long.
        // The Handler is created on the thread that calls onRefresh, so data runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh = true;
                data();
            }
        }, Constant.RefreshDelay);

    }
}
