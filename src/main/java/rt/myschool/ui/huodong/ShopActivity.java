/*
 * Shows a store detail screen filled with locally built sample lists, and fades the toolbar in as
 * the content scrolls. onCreate binds the views, then data fills five lists. init then sets up the
 * toolbar, the refresh layout and the header address, and hands off to initList for the five
 * RecyclerViews. initScroll waits for the first layout to measure the top view; that height,
 * shared through the height field, is what onScrollChanged divides by to get the toolbar and title
 * alpha. Clicks on the bound views arrive in onViewClicked, which opens other screens or toggles
 * the address list.
 */
package rt.myschool.ui.huodong;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_JiGouAddress_Adapter;
import rt.myschool.adapter.RecycleView_JiGouComment_Adapter;
import rt.myschool.adapter.RecycleView_JiGouPhoto_Adapter;
import rt.myschool.adapter.RecycleView_JiGouTeacher_Adapter;
import rt.myschool.adapter.RecycleView_Shop_Adapter;
import rt.myschool.bean.huodong.ShopAddress;
import rt.myschool.bean.huodong.ShopBean;
import rt.myschool.bean.huodong.ShopComment;
import rt.myschool.bean.huodong.ShopPhotoBean;
import rt.myschool.bean.huodong.ShopTeacher;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.ratingbar.ProperRatingBar;
import rt.myschool.widget.scrollview.ScrollViewInertia;

public class ShopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ScrollViewInertia.ScrollViewListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.shop_rcv)
    RecyclerView shopRcv;
    @BindView(R.id.shopphoto_rcv)
    RecyclerView shopphoto_rcv;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.shop_scroll)
    ScrollViewInertia shopScroll;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.jgRatingBar)
    ProperRatingBar jgRatingBar;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_renzheng)
    ImageView ivRenzheng;
    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;
    @BindView(R.id.ll_jigou_address)
    LinearLayout ll_jigou_address;
    @BindView(R.id.ll_top_view)
    LinearLayout ll_top_view;
    @BindView(R.id.ll_moreteacher)
    LinearLayout ll_moreteacher;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_teacher_total)
    TextView tvTeacherTotal;
    @BindView(R.id.tv_more_comment)
    TextView tv_more_comment;
    @BindView(R.id.rcv_teacher)
    RecyclerView rcvTeacher;
    @BindView(R.id.rcv_comment)
    RecyclerView rcv_comment;

    /**
     * Sample lists filled by data(); initList hands these same list objects to its adapters.
     */
    private List<ShopBean> mList = new ArrayList<>();
    private List<ShopAddress> mAddressList = new ArrayList<>();
    private List<ShopPhotoBean> mPhotoList = new ArrayList<>();
    private List<ShopTeacher> mTeacherList = new ArrayList<>();
    private List<ShopComment> mCommentList = new ArrayList<>();
    /**
     * Whether the extra-address list is shown. It starts false to match the GONE set in initList,
     * and each tap on ll_jigou_address flips it.
     */
    private boolean isTouch = false;
    /**
     * Pixel height of ll_top_view, measured after layout. It is 0 until then, which is why the
     * scroll listener is only registered once the height is known.
     */
    private int height;

    /**
     * Order matters: views must be bound before init touches them, and data must fill mAddressList
     * before init reads index 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_shop);
        ButterKnife.bind(this);
        data();
        init();
        initScroll();
    }

    /**
     * A view reports height 0 until it has been laid out, so the measurement waits for a global
     * layout pass instead of reading the height in onCreate.
     */
    private void initScroll() {
        ViewTreeObserver vto = ll_top_view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = ll_top_view.getHeight(); //获取高度
                Log.e("height", height+"s");
                // The scroll listener is registered only here, so onScrollChanged never runs
                // before height has been measured.
                shopScroll.setScrollViewListener(ShopActivity.this);
            }
        });
    }

    /**
     * Builds placeholder content: 9 shop entries, 9 photos, 4 teachers and 2 comments, all
     * default-constructed, plus 4 addresses with text.
     */
    private void data() {
        for (int i = 0; i < 9; i++) {
            ShopBean shopBean = new ShopBean();
            mList.add(shopBean);
        }
        for (int i = 0; i < 9; i++) {
            ShopPhotoBean shopBean = new ShopPhotoBean();
            mPhotoList.add(shopBean);
        }
        for (int i = 0; i < 4; i++) {
            ShopTeacher shopBean = new ShopTeacher();
            mTeacherList.add(shopBean);
        }
        for (int i = 0; i < 2; i++) {
            ShopComment shopBean = new ShopComment();
            mCommentList.add(shopBean);
        }
        mAddressList.add(new ShopAddress("示例市示例区8号1栋101室"));
        mAddressList.add(new ShopAddress("示例市示例区8号2栋101室"));
        mAddressList.add(new ShopAddress("示例市示例区8号3栋101室"));
        mAddressList.add(new ShopAddress("示例市示例区8号4栋101室"));
    }

    /**
     * Runs after data(). It shows the first address in the header, and initList then removes that
     * address, so of the four sample addresses one appears in the header and three in the
     * expandable list.
     */
    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("示例机构");
        toolbar.setBackgroundResource(R.color.colorAccent);
        shopScroll.smoothScrollTo(0, 0);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        tvShopAddress.setText(mAddressList.get(0).getAddress());
        initList();
    }

    /**
     * Each section pairs an adapter over one of the data lists with a layout set up by
     * RecycleViewUtil. Shop and teacher items open detail screens, and address items show their
     * position in a toast.
     */
    private void initList() {
        RecycleView_Shop_Adapter recycleView_shopAdapter = new RecycleView_Shop_Adapter(this, R.layout.rt_item_shop, mList);
        RecycleViewUtil.setRecyclView(this, shopRcv, "linearlayout",
                "v", new DefaultItemAnimator(), true, recycleView_shopAdapter);
        recycleView_shopAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                baseStartActivity(ShopActivity.this, KeChengDetailActivity.class);
            }
        });
        RecycleView_JiGouPhoto_Adapter recycleView_jiGouPhoto_adapter = new RecycleView_JiGouPhoto_Adapter(this, R.layout.rt_item_jigou_photo, mPhotoList);
        RecycleViewUtil.setStaggeredRecycleView(this, shopphoto_rcv, 1,
                recycleView_jiGouPhoto_adapter);
        // Drops the address already shown in tvShopAddress so the expandable list holds only the
        // others. This must stay before the address adapter is created.
        mAddressList.remove(0);
        RecycleView_JiGouAddress_Adapter recycleView_jiGouAddress_adapter = new RecycleView_JiGouAddress_Adapter(this, R.layout.rt_item_jigou_address, mAddressList);
        RecycleViewUtil.setRecyclView(this, rcvAddress, "linearlayout",
                "v", new DefaultItemAnimator(), true, recycleView_jiGouAddress_adapter);
        RecycleView_JiGouTeacher_Adapter recycleView_jiGouTeacher_adapter = new RecycleView_JiGouTeacher_Adapter(this, R.layout.rt_item_jigou_teacher, mTeacherList);
        RecycleViewUtil.setGridView(this, rcvTeacher, 4, recycleView_jiGouTeacher_adapter);
        recycleView_jiGouTeacher_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                baseStartActivity(ShopActivity.this,TeacherDetailActivity.class);
            }
        });
        RecycleView_JiGouComment_Adapter recycleView_jiGouComment_adapter = new RecycleView_JiGouComment_Adapter(this, R.layout.rt_item_shop_comemnt, mCommentList);
        RecycleViewUtil.setRecyclView(this, rcv_comment, "linearlayout", "v",
                new DefaultItemAnimator(), true, recycleView_jiGouComment_adapter);
        // The address list starts hidden; isTouch starting at false matches this state.
        rcvAddress.setVisibility(View.GONE);
        recycleView_jiGouAddress_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                ToastUtil.show(ShopActivity.this,"pos"+position);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_more, R.id.tv_comment_num, R.id.ll_jigou_address, R.id.ll_moreteacher, R.id.tv_more_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.tv_comment_num: //评论
                // Forwards the storeId extra this activity was started with. If none was given,
                // getStringExtra returns null, and that null is what gets passed on.
                baseStartActivity(this,ShopCommentActivity.class, new String[]{"storeId"}, new String[]{getIntent().getStringExtra("storeId")});
                break;
            case R.id.ll_jigou_address: //查看更多地址
                // Toggle: the first tap shows the address list, the next hides it, and so on.
                if (!isTouch) {
                    rcvAddress.setVisibility(View.VISIBLE);
                    isTouch = true;
                } else {
                    rcvAddress.setVisibility(View.GONE);
                    isTouch = false;
                }
                break;
            case R.id.ll_moreteacher://查看更多老师
                baseStartActivity(this,ShopTeacherListActivity.class);
                break;
            case R.id.tv_more_comment:
                // Same target and extra as the tv_comment_num case, so both views open the same
                // comment screen.
                baseStartActivity(this,ShopCommentActivity.class, new String[]{"storeId"}, new String[]{getIntent().getStringExtra("storeId")});
                break;
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);//刷新完毕
            }
        }, 2000);
    }

    @Override
    public void onScrollChanged(Context context, int x, int y, int oldx, int oldy) {
        if (y <= 0) {   //设置标题的背景颜色
            toolbar.setBackgroundColor(Color.argb(255, 255, 234, 85));
            tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
            line.setVisibility(View.GONE);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAccent));
        } else if (y > 0 && y <= height) { //滚动距离小于顶部视图的高度时，透明度动态变化
            // Example: with height 400 and y 100, scale is 0.25 and alpha is 63.75, which the cast
            // truncates to 63, so the title and the white toolbar are about a quarter opaque. At y
            // equal to height, alpha reaches 255.
            float scale = (float) y / height;
            float alpha = (255 * scale);
            tvTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            line.setVisibility(View.GONE);
            // The status bar switches to colorPrimary as soon as y is above 0, and it returns to
            // colorAccent only at y <= 0.
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        } else {
            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
            line.setVisibility(View.VISIBLE);
        }
    }
}
