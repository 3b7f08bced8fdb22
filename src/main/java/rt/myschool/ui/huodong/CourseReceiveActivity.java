/*
 * Shows a coupon list under a banner header, with a top bar that fades from transparent to the
 * primary colour as the list scrolls. onCreate fills placeholder coupons and banner URLs in data,
 * then sets up the refresh layout, builds the list with the banner as its header, starts the
 * banner and attaches the scroll handler. initList must run before initialize because it creates
 * banner. Tapping any coupon opens KeChengDetailActivity, and the banner auto-plays only between
 * onStart and onStop.
 */
package rt.myschool.ui.huodong;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_JiGouCouponList_Adapter;
import rt.myschool.bean.huodong.ShopCouponBean;
import rt.myschool.bean.news.NewBannerInfo;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.GlideImageLoader;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.widget.recycleview.headandfoot.HeaderAndFooterWrapper;

public class CourseReceiveActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,OnBannerListener{

    @BindView(R.id.rcv_course)
    RecyclerView rcvCourse;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.ethuodong)
    EditText ethuodong;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.line)
    View line;

    /**
     * Holds the ten empty ShopCouponBean rows added in data; the adapter shows these as the coupon
     * list.
     */
    private List<ShopCouponBean> mCouponList = new ArrayList<>();
    private View headview;
    private Banner banner;
    private ArrayList<NewBannerInfo> mBannerData = new ArrayList<>();
    List<String> list = new ArrayList<>();
    /**
     * Wraps the coupon adapter so the banner header takes the first row position, ahead of every
     * coupon.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Scroll distance over which the top bar fades in; it is compared with overallXScroll, not
     * with the measured height of the banner.
     */
    private int height = 355;
    /**
     * Running sum of vertical dy from onScrolled, despite its name; 0 means the list is at its
     * starting offset.
     */
    private int overallXScroll = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_course_receive);
        ButterKnife.bind(this);
        //修改状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up the status bar starts translucent, with topLayout passed to
            // StatusBarUtil; the scroll handler switches between this and a solid colour.
            StatusBarUtil.setTranslucentForImageView(this, 30, topLayout);
        }
        data();
        init();
        initList();
        initialize();
        initScroll();
    }


    private void data() {
        // Only the banner list is cleared; the ten coupon rows are appended to whatever
        // mCouponList already holds.
        mBannerData.clear();

        for(int i=0 ; i<10;i++){
            mCouponList.add(new ShopCouponBean());
        }

        mBannerData.add(new NewBannerInfo("http://p0.meituan.net/dpdeal/7db8008067ec7f9163e6b000d0fbc0be89522.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p1.meituan.net/dpdeal/09790d1084d2c0b1abc5837d61ecb4945241560.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p1.meituan.net/dpdeal/e1f189f8382717b2b923a63c8ec149a0512905.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p0.meituan.net/dpdeal/1c0015f3fe7a5e0a3c6207a4fbc28edc230996.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p0.meituan.net/dpdeal/7a489440e887484bc9c45e9fec6cc11d845744.jpg@460w_280h_1e_1c"));
    }

    private void initList() {
        RecycleView_JiGouCouponList_Adapter recycleView_couponAdapter = new RecycleView_JiGouCouponList_Adapter(
                this, R.layout.item_coupon_receive, mCouponList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(recycleView_couponAdapter);
        headview = LayoutInflater.from(CourseReceiveActivity.this).inflate(R.layout.rt_coupon_head_banner, null);
        headerAndFooterWrapper.addHeaderView(headview);
        // The Banner lives inside the header view, so banner is non-null only after this line;
        // initialize, onStart and onStop all depend on it.
        banner = (Banner) headview.findViewById(R.id.banner);

        RecycleViewUtil.setRecyclView(this, rcvCourse, "linearlayout", "v",
                new DefaultItemAnimator(), true, headerAndFooterWrapper);
        recycleView_couponAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The listener is set on the inner adapter, and every row opens the same screen,
                // whatever its position or item.
                baseStartActivity(CourseReceiveActivity.this,KeChengDetailActivity.class);
            }
        });
    }

    private void initScroll() {

        rcvCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动是上下滚动dy为正负值
                //dy<0 手指向下滚动
                overallXScroll = overallXScroll + dy;

                // Summing dy gives the total offset; for example, scrolling down 100 then up 40
                // leaves 60. The three bands below cover at or above the start, within height, and
                // beyond height.
                if (overallXScroll <= 0) {
                    // At or above the start the bar is fully transparent and the divider line is
                    // hidden.
                    topLayout.getBackground().setAlpha(0);
                    line.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        StatusBarUtil.setTranslucentForImageView(CourseReceiveActivity.this, 30, topLayout);
                    }
                } else if (overallXScroll > 0 && overallXScroll <= height) { //当滚动的距离小于banner高度时，设置背景透明度渐变
                    // Alpha grows linearly with scroll: at 71 px the scale is 71/355 = 0.2, so
                    // alpha is 51; at 355 px it reaches 255.
                    float scale = (float) overallXScroll / height;
                    float alpha = (255 * scale);
                    // setBackgroundColor gives the bar a drawable in the primary colour, which
                    // setAlpha then fades; the first band only fades whatever background is
                    // current.
                    topLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    topLayout.getBackground().setAlpha((int) alpha);
                    line.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        StatusBarUtil.setColor(CourseReceiveActivity.this, getResources().getColor(R.color.colorPrimary));
                    }
                } else {
                    // Past height the bar is fully opaque and the divider line appears below it.
                    topLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    topLayout.getBackground().setAlpha(255);
                    line.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        StatusBarUtil.setColor(CourseReceiveActivity.this, getResources().getColor(R.color.colorPrimary));
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        // The divider starts hidden to match the transparent bar at scroll 0.
        line.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    private void initialize(){

        int size = mBannerData.size();
        // Copies only the image URLs into list, which is the form that banner.setImages receives.
        for (int i = 0; i < size; i++) {
            String picUrl = mBannerData.get(i).getPicUrl();
            list.add(picUrl);
        }
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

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
        // Nothing is reloaded: the spinner is just stopped 2000 ms later on the thread that
        // created the Handler, which here is the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }


    @Override
    public void OnBannerClick(int position) {

    }


    @Override
    public void onStart() {
        // Auto-play runs only while the screen is visible; onStop pairs with this call to halt it.
        super.onStart();

        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
