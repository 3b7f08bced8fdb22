/*
 * Shows a list screen with a collapsing header that holds an image banner, a search field, a
 * three-tab drop-down filter menu and a pull-to-refresh list of placeholder items. onCreate binds
 * the views and then runs three steps in order. init wires the search, refresh and app-bar
 * listeners and builds the drop-down menu, with the list as the menu's content. data fills 15
 * empty items and five banner entries. initialize passes the banner picture URLs to the banner and
 * starts it. initialize depends on data having run first, or the banner starts with no images.
 */
package rt.myschool.ui.huodong;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_JiGouAdapter;
import rt.myschool.bean.huodong.JiGouBean;
import rt.myschool.bean.news.NewBannerInfo;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.GlideImageLoader;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.widget.autolayout.AppBarStateChangeListener;
import rt.myschool.widget.autolayout.AutoAppBarLayout;
import rt.myschool.widget.autolayout.AutoToolbar;

//机构的首界面
public class JiGouListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnBannerListener {
    /**
     * These fields are set directly by the generated ViewBinder in this package, so they must not
     * become private.
     */
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.etjigou)
    EditText etjigou;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.appbar)
    AutoAppBarLayout appbar;
    @BindView(R.id.xiaoyuan_banenr)
    Banner xiaoyuanBanenr;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.top_layout)
    AutoToolbar topLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The adapter is built over this list in init, before data adds the 15 placeholder beans to
     * it.
     */
    private List<JiGouBean> jigouList = new ArrayList<>();
    /**
     * Filled in the same order as headers (course type, area, sort), because the drop-down menu
     * pairs tabs and popups by index.
     */
    private List<View> popupViews = new ArrayList<>();
    private String headers[] = {"全部", "附近", "智能排序"};
    /**
     * The separately inflated list layout that the drop-down menu shows below its tabs. rcvJigou
     * is found inside it.
     */
    private View fifthView;
    RecyclerView rcvJigou;

    /**
     * Banner image URLs copied from mBannerData by initialize. This list is never cleared, so a
     * second call to initialize would duplicate the images.
     */
    List<String> list = new ArrayList<>();

    private List<ImageView> views = new ArrayList<>();
    private ArrayList<NewBannerInfo> mBannerData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_ji_gou_list);
        ButterKnife.bind(this);
        // The translucent status bar is applied only from API 21 upward, and older devices keep
        // the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtil.setTranslucentForImageView(this, 30, topLayout);
        }
        // init must run after ButterKnife.bind because it uses the bound views. data must run
        // before initialize so the banner has URLs to show.
        init();
        data();
        initialize();
    }

    private void initialize() {
        // Copies one URL per banner entry, so the five entries from data give a five-image banner.
        for (int i = 0; i < mBannerData.size(); i++) {
            String imgSrc = mBannerData.get(i).getPicUrl();
            list.add(imgSrc);
        }
        xiaoyuanBanenr
                .setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    private void data() {
        // Only the banner data is cleared. jigouList is not, so each call to data appends another
        // 15 items.
        mBannerData.clear();
        //加载item数据
        for (int i = 0; i < 15; i++) {
            jigouList.add(new JiGouBean());
        }

        // Five fixed banner entries, each holding only a picture URL.
        mBannerData.add(new NewBannerInfo("http://p0.meituan.net/dpdeal/7db8008067ec7f9163e6b000d0fbc0be89522.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p1.meituan.net/dpdeal/09790d1084d2c0b1abc5837d61ecb4945241560.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p1.meituan.net/dpdeal/e1f189f8382717b2b923a63c8ec149a0512905.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p0.meituan.net/dpdeal/1c0015f3fe7a5e0a3c6207a4fbc28edc230996.jpg@460w_280h_1e_1c"));
        mBannerData.add(new NewBannerInfo("http://p0.meituan.net/dpdeal/7a489440e887484bc9c45e9fec6cc11d845744.jpg@460w_280h_1e_1c"));

    }

    @Override
    public void init() {
        initSearch();
        //add item views--机构
        popupViews.clear();
        fifthView = LayoutInflater.from(this).inflate(R.layout.rt_jigou_list_rcv, null);
        rcvJigou = (RecyclerView) fifthView.findViewById(R.id.rcv_jigou);

        swipeRefreshLayout.setOnRefreshListener(this);
        // 设置下拉进度的颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pull-to-refresh is allowed only while the app bar is fully expanded, at offset 0. Any
        // negative offset, for example -120 while the header is partly collapsed, disables it so
        // the pull gesture does not compete with collapsing the header.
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
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The back icon swaps to the arrow only when the bar is fully collapsed. The
                // expanded and in-between states both use the detail icon.
                if (state == State.EXPANDED) {
                    //展开状态
                    ivBack.setImageResource(R.mipmap.rt_detail_back);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ivBack.setImageResource(R.mipmap.rt_back_arrow);
                } else {
                    //重置
                    ivBack.setImageResource(R.mipmap.rt_detail_back);
                }
            }
        });
        // The title-enabled flag is read only to log it and changes nothing.
        boolean titleEnabled = collapsingToolbarLayout.isTitleEnabled();
        Log.e("titleEnabled", "" + titleEnabled);
        initDropDownMenu();
    }

    private void initSearch() {
        // A single-line text field makes the keyboard show a search action instead of a newline
        // key.
        etjigou.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//显示搜索
        etjigou.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        etjigou.setSingleLine(true);
        etjigou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search press only shows a toast. Returning false lets the editor's default
                // handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Toast.makeText(JiGouListActivity.this, "您点击了搜索按钮", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }

    private void initDropDownMenu() {

        // The three popup menus are added in the same order as the header titles.
        CourseTypeMenuView courseTypeMenu = new CourseTypeMenuView(this, dropDownMenu);
        popupViews.add(courseTypeMenu.createView());
        AreaMenuView areaMenu = new AreaMenuView(this, dropDownMenu);
        popupViews.add(areaMenu.createView());
        SortMenuView sortMenu = new SortMenuView(this, dropDownMenu);
        popupViews.add(sortMenu.createView());
        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, fifthView);
        //绑定适配器
        RecycleView_JiGouAdapter jigouAdapter = new RecycleView_JiGouAdapter(this, R.layout.rt_item_jigou, jigouList);
        RecycleViewUtil.setRecyclView(this, rcvJigou, "linearlayout", "v", new DefaultItemAnimator(), true, jigouAdapter);
        jigouAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position, Object object) {
                // Every item opens ShopActivity, whatever its position or data.
                baseStartActivity(JiGouListActivity.this, ShopActivity.class);

            }
        });
    }

    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this method, so only its id is handled.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refreshing reloads nothing. The spinner simply stops after 2000 ms. The Handler is
        // created on the main thread, so the callback runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Banner clicks are received but ignored.
     */
    @Override
    public void OnBannerClick(int position) {

    }
}
