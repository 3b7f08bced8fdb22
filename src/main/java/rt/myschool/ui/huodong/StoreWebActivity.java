/*
 * Shows a store or teacher web page in a WebView, with a top bar that turns from translucent to
 * solid once the page scrolls past a threshold and a bottom bar for claiming a ticket. onCreate
 * binds views, registers on EventBus and asks for location permission; only the grant callback
 * reads the extras and stored location, builds the URL and calls initWeb and initTop, so nothing
 * loads if permission is denied. The page pushes ticket state through the "client" JavaScript
 * bridge, which stores the ticket id and updates the bottom bar. A click on btn_free passes that
 * id to CheckReceiveActivity, and a RefreshCouponEvent reports a change by reloading the page.
 */
package rt.myschool.ui.huodong;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.DefaultRationale;
import com.hyphenate.easeui.utils.PermissionSetting;
import com.like.LikeButton;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.huodong.event.RefreshCouponEvent;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.ObservableWebView;

public class StoreWebActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.web)
    ObservableWebView detailWeb;
    @BindView(R.id.iv_coll)
    ImageView ivColl;
    @BindView(R.id.tv_coll_num)
    TextView tvCollNum;
    @BindView(R.id.vector_android_button)
    LikeButton vectorAndroidButton;
    @BindView(R.id.ll_coll)
    LinearLayout llColl;
    @BindView(R.id.tv_shengyu_num)
    TextView tvShengyuNum;
    @BindView(R.id.btn_free)
    TextView btnFree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    private String storeId;
    @BindView(R.id.color_back)
    ImageView colorBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl_topview)
    RelativeLayout rlTopview;
    /**
     * Scroll offset, in the WebView's pixels, past which the top bar turns solid: with 200, an
     * offset of 150 stays translucent and 250 is solid.
     */
    private int height = 200;//顶部的高度
    private String storeUrl;
    private String studentId, uid;
    /**
     * "shop" selects the store URL and keeps the bottom bar; any other value selects the teacher
     * URL and hides it.
     */
    private String type;

    private DefaultRationale mRationale;
    private PermissionSetting mSetting;

    /**
     * Written by the JavaScript bridge and read by the btn_free click; it stays null until the
     * page has called the bridge.
     */
    private String TicketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_store_web);
        // Views must be bound before the status-bar call below, which uses rlTopview.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The translucent status bar is applied only on API 21 and above; older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtil.setTranslucentForImageView(StoreWebActivity.this, 30, rlTopview);
        }
        mRationale = new DefaultRationale();
        mSetting = new PermissionSetting(this);
        // All page setup waits on this request's outcome.
        requestPermission(Permission.Group.LOCATION);
    }

    @Override
    public void init() {

    }

    /**
     * Puts the top bar in the same state the scroll callback uses for offset 0, then installs that
     * callback so later scrolls keep it in step.
     */
    private void initTop() {
        rlTopview.setBackgroundResource(R.mipmap.rt_whitepic2);
        tvTitle.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        initScroll();
        colorBack.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
    }

    private void initScroll() {
        detailWeb.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                if (t <= 0) {
                    tvTitle.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                    colorBack.setVisibility(View.GONE);
                    rlTopview.setBackgroundResource(R.mipmap.rt_whitepic2);
                    ivBack.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        StatusBarUtil.setTranslucentForImageView(StoreWebActivity.this, 30, rlTopview);
                    }
                } else if (t > 0 && t <= height) {
                    float scale = (float) t / height;
                    float alipha = (255 * scale);
                    rlTopview.setBackgroundResource(R.mipmap.rt_whitepic2);
                    tvTitle.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                    colorBack.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        StatusBarUtil.setTranslucentForImageView(StoreWebActivity.this, 30, rlTopview);
                    }
                } else {
                    // Beyond height, e.g. t = 201, the bar becomes solid with title, divider and
                    // the colored back icon, and the status bar takes the primary color.
                    rlTopview.setBackgroundResource(R.mipmap.rt_whitepic);
                    tvTitle.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                    colorBack.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        StatusBarUtil.setColor(StoreWebActivity.this, getResources().getColor(R.color.colorPrimary));
                    }
                }

            }
        });
    }

    /**
     * Settings, the bridge and both clients are set up before loadUrl, so the first page already
     * runs with JavaScript, the custom user agent and the "client" object.
     */
    private void initWeb() {
        WebSettings webSettings = detailWeb.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Every request from this WebView carries the default agent string followed by ";" and
        // this fixed marker.
        webSettings.setUserAgentString(userAgent + ";" + "MSEENET");// 设置自定义的USER-AGENT
        detailWeb.setWebChromeClient(new WebChromeClient());
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page JavaScript reaches this object as "client"; only methods annotated with
        // @JavascriptInterface, here call, are exposed on API 17 and above.
        detailWeb.addJavascriptInterface(new JsOperation(StoreWebActivity.this), "client");
        detailWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 means the load finished; any lower value shows the bar and updates its
                // progress.
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    // A hidden bar, INVISIBLE or GONE after an earlier load, is shown again when
                    // a new load reports progress.
                    if (View.VISIBLE != progress_bar.getVisibility()) {
                        progress_bar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    progress_bar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        detailWeb.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView webView, String s) {

            }

            // A URL containing the fixed prefix with "storeId=" is intercepted: it opens
            // ShopActivity with the extracted id and returns true, so the WebView does not
            // navigate; any other URL returns false and the WebView loads it itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ApLogUtil.e("url", url);
                // Computed for every URL but used only when the prefix matches.
                String id = StringUtil.Cut_String_char_hou(url, "storeId=");
                ApLogUtil.e("id", id);
                if (url.contains("http://www.baidu.com/?storeId=")) {
                    Intent intent = new Intent(StoreWebActivity.this, ShopActivity.class);
                    intent.putExtra("storeId", id);
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }
        });

        detailWeb.loadUrl(storeUrl);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the WebView's history; the default back handling
        // runs only when no history remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && detailWeb.canGoBack()) {
            detailWeb.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Mirrors the back key, but leaves through baseFinish once the history is
                // exhausted.
                if (detailWeb.canGoBack()) {
                    detailWeb.goBack();
                } else {
                    baseFinish();
                }
                break;
            case R.id.btn_free:
                Intent intent = new Intent(StoreWebActivity.this, CheckReceiveActivity.class);
                // Null if the page has not yet called the bridge.
                intent.putExtra("ticketId", TicketId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求运行时权限
     */
    private void requestPermission(String[]... permissions) {
        AndPermission.with(StoreWebActivity.this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Extras and preferences are read only after the grant; a missing
                        // studentId or UID preference falls back to the supplied default.
                        Intent intent = getIntent();
                        studentId = PreferenceUtil.getPreference_String("studentId", "");
                        uid = PreferenceUtil.getPreference_String("UID", "");
                        storeId = intent.getStringExtra("storeId");
                        type = intent.getStringExtra("type");
                        ApLogUtil.e("storeId", storeId);

                        // Coordinates come from the "location" preferences; a missing key falls
                        // back to the supplied default.
                        SharedPreferences sp = getSharedPreferences("location", MODE_PRIVATE);
                        String lat = sp.getString("LAT", "");
                        String lng = sp.getString("LNG", "");
                        if (type.equals("shop")) {
                            storeUrl = H5urlUtil.getStoreUrl(storeId, lng, lat, uid, studentId);
                            ApLogUtil.e("storeUrl", storeUrl);
                        } else {
                            storeUrl = H5urlUtil.getTeacherUrl(storeId, lng, lat);
                            llBottom.setVisibility(View.GONE);
                        }
                        // initWeb loads the URL built above, and initTop then sets the top bar and
                        // installs the scroll callback.
                        init();
                        initWeb();
                        initTop();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                        if (AndPermission.hasAlwaysDeniedPermission(StoreWebActivity.this, permissions)) {
                            mSetting.showSetting(permissions);
                        }
                    }
                })
                .start();

    }


    /**
     * Bridge object exposed to the page; its call method is the page's only entry point into the
     * activity.
     */
    public class JsOperation {
        Context mContxt;

        public JsOperation(Context context) {
            this.mContxt = context;
        }

        @JavascriptInterface
        public void call(final String isTicket, final String isGet, final String sendCount, final String ticketId) {
            ApLogUtil.e("isTicket", isTicket + "s");
            ApLogUtil.e("isGet", isGet + "s");
            ApLogUtil.e("sendCount", sendCount + "s");
            ApLogUtil.e("ticketId", ticketId + "s");
            // Stored before the UI post, so a click arriving after this line already sees the new
            // id.
            TicketId = ticketId;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only "0" hides the bar; any other value shows it and fills in the count and
                    // button state.
                    if (isTicket.equals("0")) {
                        llBottom.setVisibility(View.GONE);
                    } else {
                        llBottom.setVisibility(View.VISIBLE);
                        tvShengyuNum.setText(sendCount);
                        // "0" leaves the button clickable with the claim text; any other value
                        // greys it out as already claimed and disables clicks.
                        if (isGet.equals("0")) {
                            btnFree.setText(R.string.Receiving_experience_volume);
                            btnFree.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                            btnFree.setClickable(true);
                        } else {
                            btnFree.setText(R.string.already_get);
                            btnFree.setBackgroundColor(getResources().getColor(R.color.line));
                            btnFree.setClickable(false);
                        }
                    }
                }
            });

        }
    }


    /**
     * Reloads the page only when the event reports a change; a null event or isChange false is
     * ignored.
     */
    @Subscribe
    public void onEvent(RefreshCouponEvent event) {
        if (event != null) {
            if (event.isChange()) {
                detailWeb.reload();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
