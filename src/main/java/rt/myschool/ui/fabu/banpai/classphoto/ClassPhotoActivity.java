/*
 * Lists class photo albums, starting either from a fixed menu of four album types or directly from
 * one type passed in the intent. With no type extra, initList shows the menu. Tapping an entry
 * fetches that type's photos and opens ClassStyleActivity, with the first photo's id when any come
 * back. With a type extra, photoListData fetches at once and either lists the photos or closes the
 * screen when none come back. The type field picks both branches, and a DeletePhotoEvent replays
 * whichever start path applies.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_BrandManageAdapter;
import rt.myschool.bean.banpai.BrandPhotoListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.banpai.event.DeletePhotoEvent;
import rt.myschool.utils.NoDoubleClickUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyLayoutAnimationHelper;
import rt.myschool.widget.recycleview.RecycleViewAnimationUtil;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class ClassPhotoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_manage)
    RecyclerView rcvManage;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root_view)
    FrameLayout rootView;
    /**
     * Adapter over photoList, created in listInit for direct mode only.
     */
    private RecycleView_BrandManageAdapter recycleView_brandPhotoAdapter;
    /**
     * Filled by each successful fetch and cleared first, so results never pile up across fetches.
     */
    private List<BrandPhotoListBean> photoList = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Album type from the intent; null or empty selects the menu mode.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_list);
        ButterKnife.bind(this);
        // Registered before any fetch and unregistered in onDestroy, so onEvent hears deletions
        // while the screen exists.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        init();
        if (TextUtils.isEmpty(type)) {
            initList();
        } else {
            photoListData(type);
        }
    }

    /**
     * Builds the four menu rows from string resources; each row carries only a title.
     */
    private void initList() {
        List<BrandPhotoListBean> readUserList = new ArrayList<>();
        readUserList.add(new BrandPhotoListBean(getString(R.string.class_style)));
        readUserList.add(new BrandPhotoListBean(getString(R.string.photo_wall)));
        readUserList.add(new BrandPhotoListBean(getString(R.string.class_meeting)));
        readUserList.add(new BrandPhotoListBean(getString(R.string.photo_banner)));
        RecycleView_BrandManageAdapter recycleView_brandAdapter = new RecycleView_BrandManageAdapter(this, R.layout.item_brand_manage, readUserList);
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", "", true, recycleView_brandAdapter);
        LayoutAnimationController controller = MyLayoutAnimationHelper.makeLayoutAnimationController();
        ViewGroup  viewGroup = (ViewGroup) findViewById(R.id.root_view);
        viewGroup.setLayoutAnimation(controller);
        viewGroup.scheduleLayoutAnimation();
        // Plays the layout animation on the root and an enter-from-right animation on the list.
        RecycleViewAnimationUtil.playLayoutAnimation(rcvManage, MyLayoutAnimationHelper.getAnimationSetFromRight(), false);
        recycleView_brandAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Type codes are one-based: the first row (position 0) sends "1", and the fourth
                // (position 3) sends "4".
                photoListData(position + 1 + "");
            }
        });
    }

    /**
     * 获取班级相册列表
     */
    private void photoListData(final String Phototype) {
        // Shows the loading dialog, which the success and error callbacks dismiss.
        this.showLoadingDialog();
        // The class id comes from preferences and falls back to an empty string when unset.
        String classId = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        // The literal 20 here is also the size that loadMore checks before adding a footer.
        HttpsService.GetClassPhotoList("20", "1", Phototype, classId, new HttpResultObserver<List<BrandPhotoListBean>>() {

            @Override
            public void onSuccess(List<BrandPhotoListBean> brandPhotoListBeen, String message) {
                dismissDialog();
                photoList.clear();
                photoList.addAll(brandPhotoListBeen);
                // The type field, not Phototype, picks the branch; in menu mode the fetched type
                // is only forwarded to the next screen.
                if (TextUtils.isEmpty(type)) {
                    // An empty result opens ClassStyleActivity with only the type. A non-empty one
                    // also sends the first photo's id.
                    if (photoList.size() == 0) {
                        Intent intent = new Intent(ClassPhotoActivity.this, ClassStyleActivity.class);
                        intent.putExtra("type", Phototype);
                        startActivityForResult(intent, 1);
                    } else if (photoList.size() >= 1) {
                        BrandPhotoListBean brandPhotoListBean = photoList.get(0);
                        String photoId = brandPhotoListBean.getPhotoId();
                        Intent intent = new Intent(ClassPhotoActivity.this, ClassStyleActivity.class);
                        intent.putExtra("photoId", photoId);
                        intent.putExtra("type", Phototype);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    // In direct mode an empty list closes the screen instead of showing an empty
                    // state.
                    if (photoList.size() == 0) {
                        baseFinish();
                    } else {
                        listInit();
                    }
                }
            }
            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                // Both error paths show the exception's message as a toast.
                ToastUtil.show(ClassPhotoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ClassPhotoActivity.this, e.getMessage());
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ClassPhotoActivity.this);
            }
        });
    }

    /**
     * 列表初始化
     */
    private void listInit() {
        // The adapter is rebuilt on each direct-mode fetch that returns photos, and is wrapped by
        // loadMore before being attached.
        recycleView_brandPhotoAdapter = new RecycleView_BrandManageAdapter(this, R.layout.item_brand_manage, photoList);
        loadMore();
        recycleView_brandPhotoAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Taps inside the double-click window are ignored, so one tap starts one screen.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    BrandPhotoListBean brandPhotoListBean = photoList.get(position);
                    String photoId = brandPhotoListBean.getPhotoId();
                    Intent intent = new Intent(ClassPhotoActivity.this, ClassStyleActivity.class);
                    intent.putExtra("photoId", photoId);
                    // Forwards the intent's type, whereas the menu path forwards the tapped row's
                    // code.
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void loadMore() {
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_brandPhotoAdapter);
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(p);
        AVLoadingIndicatorView view = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        LinearLayout layout = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is added only when the list holds at least 20 items. For example, 20 photos
        // get a footer and 19 do not.
        if (photoList.size() >= Integer.valueOf("20")) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        // The wrapper, not the bare adapter, is attached so the footer can appear after the items.
        RecycleViewUtil.setRecyclView(this, rcvManage, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePhotoEvent event) {
        if (event != null) {
            if (event.isDelete()) {
                if (TextUtils.isEmpty(type)) {
                    initList();
                } else {
                    photoListData(type);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the destroyed activity would stay
        // subscribed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.class_photo);
        // The activity itself handles the pull gesture through onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    /**
     * 下拉刷新：延迟后结束刷新动画
     */
    @Override
    public void onRefresh() {
        // postDelayed takes milliseconds, so Constant.RefreshDelay sets how long the spinner stays
        // visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, Constant.RefreshDelay);
    }
}
