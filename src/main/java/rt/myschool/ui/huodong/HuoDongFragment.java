/*
 * Shows a list of activities as a two-column grid. A header above the grid holds an image banner
 * and category shortcuts, and the screen also has a search box, pull-to-refresh and a title bar
 * that fades in as the list scrolls. onCreateView builds everything once: view binding, search and
 * refresh setup, the adapter chain (item adapter inside a header wrapper inside a load-more
 * wrapper), the scroll listener, placeholder data and then the banner. huodongList is shared by
 * the item adapter and the load-more callback, which appends to it and notifies the outer wrapper.
 * Banner auto-play follows onStart and onStop.
 */
package rt.myschool.ui.huodong;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_HuoDong_Adapter;
import rt.myschool.bean.huodong.HuodongBean;
import rt.myschool.bean.news.NewBannerInfo;
import rt.myschool.ui.BaseFragment;
import rt.myschool.utils.GlideImageLoader;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.recycleview.headandfoot.HeaderAndFooterWrapper;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

public class HuoDongFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnBannerListener {
    private View view;
    private LoadMoreWrapper mLoadMoreWrapper;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private Banner banner;
    /**
     * Holds the banner image URLs, which initialize copies from mBannerData and hands to the
     * banner.
     */
    List<String> list = new ArrayList<>();
    private List<ImageView> views = new ArrayList<>();
    private ArrayList<NewBannerInfo> mBannerData = new ArrayList<>();
    /**
     * Backing rows for the grid. The same list object is given to the item adapter, so rows
     * appended later appear once the outer wrapper is notified.
     */
    private List<HuodongBean> huodongList = new ArrayList<>();
    private View headview;
    /**
     * Scroll distance, in the same units as the RecyclerView's dy, over which the title bar
     * background goes from transparent to opaque.
     */
    private int height = 355;
    /**
     * Running sum of every vertical dy reported since the scroll listener was attached.
     */
    private int overallXScroll = 0;
    @BindView(R.id.rcv_huodong)
    RecyclerView rcvHuodong;
    @BindView(R.id.ethuodong)
    EditText ethuodong;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field. If the fragment's view is created again, the same
        // view is returned and none of the setup below runs a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.rt_fragment_huo_dong, container, false);
            // Binding must come first because init and initScroll use the bound fields. initList
            // must run before initialize because it assigns banner, and Data must also run before
            // initialize because initialize reads mBannerData.
            ButterKnife.bind(this, view);
            init();
            initList();
            initScroll();
            Data();
            initialize();
        }
        return view;
    }

    private void initList() {
        final RecycleView_HuoDong_Adapter recycleView_huodongAdapter = new RecycleView_HuoDong_Adapter(getActivity(), R.layout.rt_huodong_item, huodongList);
        // Wraps the item adapter so that headview is shown ahead of the item rows.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(recycleView_huodongAdapter);
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.rt_huodong_head, null);
        headerAndFooterWrapper.addHeaderView(headview);
        // LodeMore wraps headerAndFooterWrapper, so it has to follow the assignment above. It also
        // sets mLoadMoreWrapper, which the grid setup on the next line installs as the
        // RecyclerView's adapter.
        LodeMore();
        RecycleViewUtil.setGridView(getActivity(), rcvHuodong, 2, mLoadMoreWrapper);
        recycleView_huodongAdapter.setOnItemHaveHeadClickListner(new BaseRecycleViewAdapter_T.OnItemHaveHeadClickListner() {
            @Override
            public void OnItemHaveHeadClickListner(View v, int position, Object t) {
                // Every item click opens the same detail screen and toasts the reported position,
                // whatever item t holds.
                baseStartActivity(getActivity(), KeChengDetailActivity.class);
                ToastUtil.show(getActivity(), position + "");
            }
        });
        // These views belong to headview, not to the fragment layout, so they are found here
        // instead of being bound by ButterKnife.
        LinearLayout ll_banke = headview.findViewById(R.id.ll_banke);
        LinearLayout ll_wudao = headview.findViewById(R.id.ll_wudao);
        LinearLayout ll_yuyan = headview.findViewById(R.id.ll_yuyan);
        LinearLayout ll_meishu = headview.findViewById(R.id.ll_meishu);
        LinearLayout ll_tiyu = headview.findViewById(R.id.ll_tiyu);
        LinearLayout ll_music = headview.findViewById(R.id.ll_music);
        LinearLayout ll_interest = headview.findViewById(R.id.ll_interest);
        LinearLayout ll_more = headview.findViewById(R.id.ll_more);
        ImageView huodong_iv = headview.findViewById(R.id.huodong_iv);

        banner = headview.findViewById(R.id.huodong_banenr);
        // All nine header views share this fragment's onClick, which dispatches on view id.
        ll_banke.setOnClickListener(this);
        ll_wudao.setOnClickListener(this);
        ll_yuyan.setOnClickListener(this);
        ll_meishu.setOnClickListener(this);
        ll_tiyu.setOnClickListener(this);
        ll_music.setOnClickListener(this);
        ll_interest.setOnClickListener(this);
        ll_more.setOnClickListener(this);
        huodong_iv.setOnClickListener(this);
    }

    @Override
    public void init() {
        // Sets single-line text with a search action key on the soft keyboard, so pressing that
        // key fires the editor listener below instead of adding a newline.
        ethuodong.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ethuodong.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        ethuodong.setSingleLine(true);
        ethuodong.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Toast.makeText(getActivity(), "您点击了搜索按钮", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs after the toast.
                return false;
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        //下拉进度条的颜色变化
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    private void initScroll() {
        // The title bar starts fully transparent. Only the background drawable's alpha changes, so
        // the bar's child views keep their own opacity.
        topLayout.getBackground().setAlpha(0);
        rcvHuodong.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling toward the end of the list and negative when
                // scrolling back, so the sum tracks the distance from the top.
                overallXScroll = overallXScroll + dy;//dy,每次滑动的距离，这里为竖直方向，左右滑动用dx
                if (overallXScroll <= 0) {  //设置标题的背景颜色
                    topLayout.getBackground().setAlpha(0);
                } else if (overallXScroll > 0 && overallXScroll <= height) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
                    float scale = (float) overallXScroll / height;
                    float alpha = (255 * scale);
                    topLayout.getBackground().setAlpha((int) alpha);
                } else {    //滑动到banner下面设置普通颜色
                    topLayout.getBackground().setAlpha(255);
                }
            }
        });
    }

    @Override
    protected void Data() {
        // Only the banner list is cleared. huodongList keeps what it already holds and gains ten
        // more empty HuodongBean rows.
        mBannerData.clear();
        for (int i = 0; i < 10; i++) {
            huodongList.add(new HuodongBean());
        }
        // Five fixed image URLs serve as the banner data.
        mBannerData.add(new NewBannerInfo("http://p0.meituan.net/dpdeal/7db8008067ec7f9163e6b000d0fbc0be89522.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p1.meituan.net/dpdeal/09790d1084d2c0b1abc5837d61ecb4945241560.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p1.meituan.net/dpdeal/e1f189f8382717b2b923a63c8ec149a0512905.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p0.meituan.net/dpdeal/1c0015f3fe7a5e0a3c6207a4fbc28edc230996.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p0.meituan.net/dpdeal/7a489440e887484bc9c45e9fec6cc11d845744.jpg@460w_280h_1e_1c"));
    }

    private void initialize() {
        // Copies each banner URL into list in order, then starts the banner with Glide image
        // loading and this fragment as its click listener.
        int size = mBannerData.size();
        for (int i = 0; i < size; i++) {
            String picUrl = mBannerData.get(i).getPicUrl();
            list.add(picUrl);
        }
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)//监听
                .start();
    }

    private void LodeMore() {
        // The load-more wrapper sits outermost, around the header wrapper, so the footer view
        // comes after the header and all the items.
        mLoadMoreWrapper = new LoadMoreWrapper(headerAndFooterWrapper);
        View loadview = LayoutInflater.from(getActivity()).inflate(R.layout.list_footview, null);
        AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        mLoadMoreWrapper.setLoadMoreView(loadview);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each request waits 2000 ms, on the thread that created this Handler, before
                // touching the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Trace: the grid starts with 10 rows. The first request sees 10 and adds
                        // 10 to reach 20. The second sees 20, which is not above 20, and adds 10
                        // to reach 30. The third sees 30 and swaps the spinner for the no-more
                        // view without adding rows.
                        if (huodongList.size() > 20) {
                            ll_nomore.setVisibility(View.VISIBLE);
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < 10; i++) {
                                huodongList.add(new HuodongBean());
                            }
                        }
                        // In both branches, notifying the outermost wrapper is what redraws the
                        // grid.
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The eight category shortcuts all open JiGouListActivity, and only huodong_iv opens
        // CourseReceiveActivity. Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.ll_banke:
                baseStartActivity(getActivity(),JiGouListActivity.class);
                break;
            case R.id.ll_wudao:
                baseStartActivity(getActivity(),JiGouListActivity.class);
                break;
            case R.id.ll_yuyan:
                baseStartActivity(getActivity(),JiGouListActivity.class);
                break;
            case R.id.ll_meishu:
                baseStartActivity(getActivity(),JiGouListActivity.class);
                break;
            case R.id.ll_tiyu:
                baseStartActivity(getActivity(),JiGouListActivity.class);
                break;
            case R.id.ll_music:
                baseStartActivity(getActivity(),JiGouListActivity.class);
                break;
            case R.id.ll_interest:
                baseStartActivity(getActivity(),JiGouListActivity.class);
                break;
            case R.id.ll_more:
                baseStartActivity(getActivity(),JiGouListActivity.class);
                break;
            case R.id.huodong_iv:
                baseStartActivity(getActivity(),CourseReceiveActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads nothing. It only hides the spinner 2000 ms after the pull.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void OnBannerClick(int position) {
        // position is the index that the banner library reports for the tapped image.
        Toast.makeText(getActivity(), "你点击了：" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        // banner is assigned in initList, called from onCreateView, which runs before onStart, so
        // banner is set by the time this line runs.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        // Stops the carousel while the fragment is not visible, pairing with the start in onStart.
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
