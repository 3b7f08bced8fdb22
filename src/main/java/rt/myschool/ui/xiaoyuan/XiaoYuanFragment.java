/*
 * Shows the school home screen: a title bar with scan and sign buttons, an image banner, two
 * vertically scrolling notice tickers and a tabbed ViewPager, all filled from one home-data
 * request. onCreateView inflates and binds once, then starts the request through Data and wires
 * the UI through init. A successful response refills the shared lists mBannerList, mPiclist,
 * titleList and titleList2 and rebuilds the banner and tabs. Pull-to-refresh, a school-change
 * event and a homework event all route through onRefresh, which reloads after a delay and
 * broadcasts HomeUpdateEvent. The EventBus registration made in onCreateView is paired with
 * unregistration in onDestroy.
 */
package rt.myschool.ui.xiaoyuan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.bean.refreshHomeWorkEvent;
import rt.myschool.bean.xiaoyuan.HomeBean;
import rt.myschool.bean.xiaoyuan.NoticeBean;
import rt.myschool.bean.xiaoyuan.bannerListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.BaseFragment;
import rt.myschool.ui.ScanQRCodeActivity;
import rt.myschool.ui.banjiquan.event.HomeUpdateEvent;
import rt.myschool.ui.banjiquan.event.SelectChangeEvent;
import rt.myschool.utils.GlideImageLoader;
import rt.myschool.utils.HtmlUtils;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.VerticalTextview;
import rt.myschool.widget.autolayout.AutoAppBarLayout;
import rt.myschool.widget.autolayout.AutoTabLayout;

public class XiaoYuanFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private String[] tabTitles = {"推荐", "校园"};
    /**
     * Image URLs for the banner, filled in the same order as mBannerList, so a banner click
     * position indexes the matching bean.
     */
    List<String> mPiclist = new ArrayList<>();
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AutoAppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.tabs)
    AutoTabLayout mTabStrip;
    @BindView(R.id.xiaoyuan_notice)
    ImageView xiaoyuanNotice;
    @BindView(R.id.rcv_notice_list)
    RecyclerView rcvNoticeList;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set from SelectChangeEvent and read in onResume, which re-reads the school name only when
     * this is true and then resets it.
     */
    private boolean isChange;
    private String school_name;
    private String uid;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.verical_tv_one)
    VerticalTextview vericalTvOne;
    @BindView(R.id.verical_tv_two)
    VerticalTextview vericalTvTwo;
    private View view;
    private String refresh;
    /**
     * Cleaned notice titles whose newsStyleType is "3" go here and feed vericalTvOne; all other
     * titles go to titleList2, which feeds vericalTvTwo.
     */
    private List<String> titleList = new ArrayList<>();
    private List<String> titleList2 = new ArrayList<>();
    /**
     * Text size for both tickers. init maps theme size 0 to 4 onto 13 to 17, so theme 2 gives 15;
     * any other theme size keeps the current value.
     */
    private int paomadengSize = 13;
    @BindView(R.id.xiaoyuan_banenr)
    Banner xiaoyuanBanenr;
    private List<bannerListBean> mBannerList = new ArrayList<>();
    /**
     * Counts refreshHomeWorkEvent deliveries since the fragment was created and is passed to every
     * tab rebuild. Nothing here ever resets it.
     */
    private int NewWorkCount = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so if onCreateView runs again the same view is returned.
        // EventBus registration, binding and the first load therefore happen only once per
        // fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.rt_fragment_xiaoyuan, container, false);
            isChange = false;
            EventBus.getDefault().register(this);
            ButterKnife.bind(this, view);
            StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), fake_status_bar);
            school_name = PreferenceUtil.getPreference_String("SCHOOL_NAME", "");
            uid = PreferenceUtil.getPreference_String("UID", "");
            // The loading dialog shown here is dismissed on success and on both error paths, but
            // not on the logout path.
            showLoadingDialog();
            Data();
            init();
        }
        return view;
    }
    /**
     * Gives each ticker its title list and timing: each title stays 5000 ms and switches with a
     * 300 ms animation, drawn at paomadengSize in black_on. It is called from Data's success path
     * after both lists are refilled.
     */
    private void initNotice() {
        vericalTvOne.setTextList(titleList);
        vericalTvOne.setText(paomadengSize, 0, getResources().getColor(R.color.black_on));//设置属性
        vericalTvOne.setTextStillTime(5000);//设置停留时长间隔
        vericalTvOne.setAnimTime(300);//设置进入和退出的时间间隔
        vericalTvTwo.setTextList(titleList2);
        vericalTvTwo.setText(paomadengSize, 0, getResources().getColor(R.color.black_on));//设置属性
        vericalTvTwo.setTextStillTime(5000);//设置停留时长间隔
        vericalTvTwo.setAnimTime(300);//设置进入和退出的时间间隔

        vericalTvOne.startAutoScroll();
        vericalTvTwo.startAutoScroll();

    }

    @Override
    public void init() {

        setToolbar(toolbar);
        tvTitle.setText(school_name);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Pull-to-refresh is allowed only while the app bar is fully expanded at offset 0. Once
        // the bar scrolls up, the offset goes negative, for example -40, and the swipe gesture is
        // disabled.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        int themeSize = BaseActivity.ThemeManager.getThemeSize(getActivity());
        if (themeSize == 0) {
            paomadengSize = 13;
        }
        if (themeSize == 1) {
            paomadengSize = 14;
        }
        if (themeSize == 2) {
            paomadengSize = 15;
        }
        if (themeSize == 3) {
            paomadengSize = 16;
        }
        if (themeSize == 4) {
            paomadengSize = 17;
        }
    }
    /**
     * Loads the home data for the first display. On success it clears and refills the four lists,
     * restarts the tickers and the banner, and rebuilds the tabs.
     */
    @Override
    protected void Data() {
        HttpsService.getHomeData(new HttpResultObserver<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean, String message) {
                dismissDialog();
                // Any exception thrown while reading the response is printed here, and the screen
                // keeps whatever was filled before the throw.
                try {
                    mBannerList.clear();
                    mPiclist.clear();
                    titleList.clear();
                    titleList2.clear();
                    List<bannerListBean> bannerList = homeBean.getBannerList();
                    mBannerList.addAll(bannerList);
                    List<NoticeBean> noticsList = homeBean.getNoticsList();
                    for (int i = 0; i < noticsList.size(); i++) {
                        String content = noticsList.get(i).getTitle();
                        String textFromHtml = HtmlUtils.getTextFromHtml(content);
                        // Only the exact string "3" sends a title to the first ticker. A null
                        // style type throws at this line and ends the update at the catch below.
                        if (noticsList.get(i).getNewsStyleType().equals("3")) {
                            titleList.add(textFromHtml);
                        } else {
                            titleList2.add(textFromHtml);
                        }

                    }
                    initNotice();
                    for (int i = 0; i < mBannerList.size(); i++) {
                        String picUrl = mBannerList.get(i).getImgUrl();
                        mPiclist.add(picUrl);
                    }
                    // The click listener reads mBannerList at click time, so it uses whatever list
                    // the latest success left there. An empty URL means a click on that banner
                    // does nothing.
                    xiaoyuanBanenr.setImages(mPiclist)
                            .setImageLoader(new GlideImageLoader())
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    String url = mBannerList.get(position).getUrl();
                                    if (!url.equals("")) {
                                        Intent intent = new Intent(getActivity(), BannerWebActivity.class);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                    }
                                }
                            })
                            .start()
                            .startAutoPlay();
                    // Rebuilds the tab strip and the pager through LoginContext, passing the
                    // current NewWorkCount.
                    LoginContext.getInstance().XiaoYuanTab(getActivity(), getChildFragmentManager(),mTabStrip, viewpager, NewWorkCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String errCode, int errCount) {
                dismissDialog();
                ToastUtil.show(getActivity(), errCode);
            }

            // A logout response ends the session through logout without dismissing the loading
            // dialog.
            @Override
            public void _onLoginOut(Throwable throwable, String msg, int code) {
                logout(getActivity());
            }
        });
    }

    /**
     * The back view starts the QR scanner, more opens SignActivity and ll_notice opens
     * NoticeListActivity. Any other id falls through without action.
     */
    @OnClick({R.id.back, R.id.more, R.id.ll_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                //扫码
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                // The scan runs in ScanQRCodeActivity on camera 0, with the orientation locked and
                // no beep. Its result comes back through onActivityResult.
                integrator.setOrientationLocked(true);
                integrator.setPrompt("请扫描");
                integrator.setCameraId(0);
                integrator.setCaptureActivity(ScanQRCodeActivity.class);
                integrator.setBeepEnabled(false);
                integrator.initiateScan();
                break;
            case R.id.more:
                baseStartActivity(getActivity(), SignActivity.class);
                break;
            case R.id.ll_notice:
                baseStartActivity(getActivity(), NoticeListActivity.class);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for results that did not come from the scanner, so
        // other request codes pass through untouched. Null contents means the scanner was left
        // without reading a code.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() == null) {
                Log.d("lbw", "Cancelled");
            } else {
                Log.d("lbw", "Scanned: " + result.getContents());
                ToastUtil.show(getActivity(), "Scanned: " + result.getContents());
            }
        }
    }
    /**
     * The reload runs after Constant.RefreshDelay milliseconds, on a Handler tied to the calling
     * thread's Looper. HomeUpdateEvent(true) is posted at the same moment, before the reload's
     * response arrives.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RefreshData();
                //发送首页更新事件
                EventBus.getDefault().post(new HomeUpdateEvent(true));
            }
        }, Constant.RefreshDelay);
    }
    /**
     * Refills the same lists as Data, but first stops the refresh spinner, and it does not call
     * initNotice, so the tickers are not reconfigured here.
     */
    private void RefreshData() {
        HttpsService.getHomeData(new HttpResultObserver<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean, String message) {
                // The spinner is stopped on every outcome, including logout, since the swipe
                // gesture or onEvent turned it on.
                swipeRefreshLayout.setRefreshing(false);
                mBannerList.clear();
                titleList.clear();
                titleList2.clear();
                mPiclist.clear();
                List<bannerListBean> bannerList = homeBean.getBannerList();
                mBannerList.addAll(bannerList);
                List<NoticeBean> noticsList = homeBean.getNoticsList();
                for (int i = 0; i < noticsList.size(); i++) {
                    String content = noticsList.get(i).getTitle();
                    String textFromHtml = HtmlUtils.getTextFromHtml(content);
                    if (noticsList.get(i).getNewsStyleType().equals("3")) {
                        titleList.add(textFromHtml);
                    } else {
                        titleList2.add(textFromHtml);
                    }
                }

                for (int i = 0; i < mBannerList.size(); i++) {
                    String picUrl = mBannerList.get(i).getImgUrl();
                    mPiclist.add(picUrl);
                }

                xiaoyuanBanenr.setImages(mPiclist)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                String url = mBannerList.get(position).getUrl();
                                if (!url.equals("")) {
                                    Intent intent = new Intent(getActivity(), BannerWebActivity.class);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                }
                            }
                        })
                        .start()
                        .startAutoPlay();

                LoginContext.getInstance().XiaoYuanTab(getActivity(), getChildFragmentManager(),mTabStrip, viewpager, NewWorkCount);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String errCode, int errCount) {
                dismissDialog();
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.show(getActivity(), errCode);
            }

            @Override
            public void _onLoginOut(Throwable throwable, String msg, int code) {
                swipeRefreshLayout.setRefreshing(false);
                logout(getActivity());
            }
        });
    }
    /**
     * Picks up a school change flagged by SelectChangeEvent. If no school name was saved, the
     * title falls back to Constant.FAMILY.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isChange) {
            school_name = PreferenceUtil.getPreference_String("SCHOOL_NAME", Constant.FAMILY);
            tvTitle.setText(school_name);
            isChange = false;
        }
    }

    /**
     * Resumes banner auto-play each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        xiaoyuanBanenr.startAutoPlay();
    }

    /**
     * Unregisters from EventBus, matching the single registration in onCreateView, so events stop
     * reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //结束轮播
        xiaoyuanBanenr.stopAutoPlay();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode, this runs on the posting thread. refresh must be the string "true" to
     * trigger a reload, and setRefreshing(true) shows the spinner because calling onRefresh
     * directly does not.
     */
    @Subscribe//接收选择学校变动的广播
    public void onEvent(SelectChangeEvent event) {
        if (event != null) {
            isChange = event.isChange();
            refresh = event.getRefresh();
            if (refresh.equals("true")) {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(refreshHomeWorkEvent event) {
        if (event != null) {
            // Each homework event raises the count by one, so two events give 2. The tabs are
            // rebuilt right away with the new count, and again when the delayed reload succeeds.
            NewWorkCount = NewWorkCount + 1;
            onRefresh();
            LoginContext.getInstance().XiaoYuanTab(getActivity(), getChildFragmentManager(),mTabStrip, viewpager, NewWorkCount);

        }
    }
}
