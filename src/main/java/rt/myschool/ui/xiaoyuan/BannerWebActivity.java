/*
 * Shows a page in a WebView under a toolbar titled 详情, taking the address from the launching
 * intent's "url" extra. onCreate must inflate the layout and bind views before init and data touch
 * them, and url must be read before data passes it through ServiceFactory.serverUrl to loadUrl. A
 * chrome client moves progress_bar with load progress, and the back view leaves through
 * baseFinish.
 */
package rt.myschool.ui.xiaoyuan;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.service.ServiceFactory;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

public class BannerWebActivity extends BaseActivity {
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.back) RelativeLayout back;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.toolbar) AutoToolbar toolbar;
    @BindView(R.id.web) WebView detailWeb;
    @BindView(R.id.progress_bar) ProgressBar progress_bar;

    /**
     * Set once in onCreate from the intent; getStringExtra gives null when the extra is absent.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_banner_web);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        Log.e("url", url);
        init();
        data();
    }

    private void data() {
        WebSettings webSettings = detailWeb.getSettings();
        //设置UA
        webSettings.setUserAgentString("MSEENET");
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        detailWeb.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        detailWeb.setWebViewClient(new WebViewClient());

        // JavaScript is switched on before loadUrl, so scripts on the first page already run.
        detailWeb.getSettings().setJavaScriptEnabled(true);
        detailWeb.loadUrl(ServiceFactory.serverUrl(url));
        // setWebChromeClient replaces the plain client set above; from here on, this one receives
        // progress for the load just started and for later navigations.
        detailWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100: a report of 40 makes the bar visible and sets it to
                // 40, and a report of 100 removes it from layout with GONE.
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);
                } else {
                    // A hidden bar (INVISIBLE or GONE) is shown again, so later navigations
                    // after the first full load also display progress.
                    if (View.VISIBLE != progress_bar.getVisibility()) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                    progress_bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("详情");
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back id is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
