/*
 * Shows an external link in a WebView as a preview and submits it as news when the finish button
 * is pressed. onCreate binds the views, registers with EventBus and reads the link, the title and
 * the submission fields from the starting Intent. It then calls init to set up the toolbar and
 * data to configure and load the page. The finish button calls sendNews, which either closes the
 * screen with result 53 or shows SendSuccessDialog. A later DialogDismissEvent whose isClose is
 * true closes the screen with the same result. Both the toolbar back button and the hardware back
 * key step back through the WebView history before finishing.
 */
package rt.myschool.ui.fabu.news;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.R;
import rt.myschool.bean.fabu.SendNewsBean;
import rt.myschool.bean.wode.refreshMySendEvent;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.SendSuccessDialog;
import rt.myschool.widget.dialog.event.DialogDismissEvent;

/**
 * 提交引用外链预览界面
 */
public class LinkYuLanActivity extends BaseActivity {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web)
    WebView detailWeb;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    /**
     * These hold the submission fields copied from the Intent extras and may be null, except
     * DraftsId, which is set to an empty string when missing.
     */
    private String title;
    private String link;
    private String newsStyleTypes;
    private String imgurl;
    private String approvalUserId;
    private String copyUserId;
    private String DraftsId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rt_activity_banner_web);
        // Binding must come after setContentView so the views exist, and before the detailWeb,
        // init and data calls that use the bound fields.
        ButterKnife.bind(this);
        // Mixed-content mode exists only from API 21, so on older devices the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detailWeb.getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //注册事件
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        link = intent.getStringExtra("link");
        newsStyleTypes = intent.getStringExtra("newsStyleTypes");
        imgurl = intent.getStringExtra("imgurl");
        approvalUserId = intent.getStringExtra("approvalUserId");
        copyUserId = intent.getStringExtra("copyUserId");
        DraftsId = intent.getStringExtra("DraftsId");
        // A missing or empty draft id becomes "", so sendNews never passes null for it.
        if (TextUtils.isEmpty(DraftsId)) {
            DraftsId = "";
        }

        init();
        data();
    }

    @Override
    public void init() {

        // The toolbar title starts as the preview string and is replaced once the page reports its
        // own title.
        setToolbar(toolbar);
        tvTitle.setText(getString(R.string.yulan));
        btnFinish.setVisibility(View.VISIBLE);
    }

    /**
     * 加载详情界面
     */
    private void data() {
        // The wide viewport together with overview mode fits the page to the screen width, and
        // zoom is enabled so the user can enlarge it.
        WebSettings settings = detailWeb.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);//H5的离线缓存
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 有缓存时优先使用缓存，否则从网络获取


        // Pinch zoom stays enabled from the built-in zoom setting above, and only the on-screen
        // zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        detailWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is set to GONE, and any hidden state is switched back to VISIBLE
                // below, so later pages show their progress again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Visibility is checked first, so a progress update only changes the
                    // visibility when the bar was hidden.
                    if (View.VISIBLE != progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }

            /**
             * 标题
             * @param view
             * @param title
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null page title falls back to the detail string, while an empty title is still
                // shown as it is.
                if (null != title) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setText(R.string.detail);
                }
            }

        });

        detailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load of any page whose certificate check fails,
                // so that page is not shown.
                handler.cancel();
            }
        });
        detailWeb.loadUrl(link);
    }

    @OnClick({R.id.back, R.id.btn_finish})
    public void onViewClicked(View view) {
        // The ids are the two views wired in the binder, and any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.btn_finish:
                sendNews();
                break;
            case R.id.back:
                // For example, after following two links inside the preview, two back presses
                // return to the first page and a third press finishes the screen.
                if (detailWeb.canGoBack()) {
                    detailWeb.goBack();
                } else {
                    baseFinish();
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(DialogDismissEvent event) {
        if (event != null) {
            if (event.isClose()) {
                setResult(53);
                baseFinish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }



    /**
     * 提交
     */
    private void sendNews() {

        // The loading dialog is dismissed in every callback except _onLoginOut, which calls logout
        // instead.
        showLoadingDialog();
        // The arguments are positional: draft id, title, an empty string, style types, image url,
        // link, approver, copy-to user and the constant "2". Their order must match the parameter
        // list of getSendNews.
        HttpsService.getSendNews(DraftsId,
                title,
                "",
                newsStyleTypes,
                imgurl,
                link,

                approvalUserId,
                copyUserId,
                "2",
                new HttpResultObserver<SendNewsBean>() {
                    @Override
                    public void onSuccess(SendNewsBean sendNewsBean, String Message) {
                        dismissDialog();
                        // The refresh event is posted before the branch, so its listeners refresh
                        // whether or not bonus points came back.
                        EventBus.getDefault().post(new refreshMySendEvent(false, false, true, false));
                        String receiveBonusPoint = sendNewsBean.getReceiveBonusPoint();
                        // A null or empty bonus value shows the server message as a toast and
                        // closes the screen. Otherwise the dialog is shown and the screen stays
                        // open until a closing dismiss event arrives.
                        if (TextUtils.isEmpty(receiveBonusPoint)) {
                            ToastUtil.show(LinkYuLanActivity.this, Message);

                            setResult(53);
                            baseFinish();
                        } else {
                            showSendtDialog(getString(R.string.news_send_success));
                        }

                    }

                    @Override
                    public void _onError(Throwable e) {
                        dismissDialog();
                        // Remote failures show the exception's message, while local failures show
                        // the localMessage that is passed in.
                        ToastUtil.show(LinkYuLanActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String localMessage, int code) {
                        dismissDialog();
                        ToastUtil.show(LinkYuLanActivity.this, localMessage);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String localMessage, int code) {
                        logout(LinkYuLanActivity.this);
                    }
                });
    }

    /**
     * 弹出积分弹框
     *
     * @param title
     */
    private void showSendtDialog(String title) {

        // The dialog is added to the support fragment manager under a fixed tag.
        SendSuccessDialog jiDialog = new SendSuccessDialog(title);
        jiDialog.show(getSupportFragmentManager(), "SendSuccessDialog");

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same path as the toolbar back button and never reaches
        // super.onKeyDown, while every other key is passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按下的如果是BACK
            if (detailWeb.canGoBack()) {
                detailWeb.goBack();
            } else {
                baseFinish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
