/*
 * Takes a link shared into the app through ACTION_SEND and turns it into a news post. The link is
 * loaded in a WebView: the page title fills the title field and the page HTML is scanned for a
 * first image to use as the cover. The cover can also come from a picked photo or from a
 * DialogShareDismissEvent, and the news type from three image radio buttons. The next-step button
 * uploads a picked photo, asks the server for approval and copy users, and then either opens
 * ShareApproveActivity or publishes directly.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.fabu.SendNewsBean;
import rt.myschool.bean.fabu.shenpi.ApprovalCopyBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.xiaoyuan.BannerWebActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.HtmlUtils;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.ShareReceiveDialog;
import rt.myschool.widget.dialog.event.DialogShareDismissEvent;

/**
 * The BindView fields are filled only when onCreate calls ButterKnife.bind, so nothing may touch
 * them before that call.
 */
public class ShareReceiveActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.checkBox_fengcai)
    ImageView checkBoxFengcai;
    @BindView(R.id.checkBox_news)
    ImageView checkBoxNews;
    @BindView(R.id.checkBox_tujiian)
    ImageView checkBoxTujiian;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.share_content)
    TextView shareContent;
    @BindView(R.id.ll_share_link)
    LinearLayout llShareLink;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.web)
    WebView detailWeb;
    @BindView(R.id.iv_head_pic)
    ImageView ivHeadPic;
    @BindView(R.id.rl_click_pic)
    RelativeLayout rlClickPic;
    @BindView(R.id.tv_switch_headpic)
    TextView tvSwitchHeadpic;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_click)
    TextView tvClick;

    /**
     * Local file paths returned by the photo picker. Only element 0 is shown, and only the first
     * upload result is used. When this list is non-empty it takes priority over mOutHeadUrl, both
     * for preview and for submission.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Type sent with the news: "1", "2" or "6", set by the three radio views; it starts as "1",
     * the value a checkBoxFengcai click sets.
     */
    private String newsType = "1";
    private String str_title;
    public static final int TIME_INTERVAL = 3000;
    /**
     * Starts at 0, so the first next-step press always passes. With a press handled at t=10000, a
     * second press at t=12500 is ignored because 2500 < TIME_INTERVAL, and one at t=13000 goes
     * through.
     */
    private long mLastClickTime = 0L;
    /**
     * Filled by getAllImageUrlFormSrcObject and emptied at the start of each initWeb call.
     */
    private ArrayList<String> listImgSrc = new ArrayList<>();
    /**
     * Bound to the main thread's looper, because the activity is constructed there; work arriving
     * on other threads is posted through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Link built from the shared text; a next-step press is refused while it is empty.
     */
    private String mShareUrl;
    /**
     * Remote cover URL, taken from the loaded page or from the dialog event. Picking a local photo
     * sets it to an empty string.
     */
    private String mOutHeadUrl;
    private List<ApprovalCopyBean.ApprovalUserListBean> mApprovalUserList = new ArrayList<>();
    private List<ApprovalCopyBean.CopyUserListBean> mCopyUserList = new ArrayList<>();
    private String isValid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receive);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        String token = PreferenceUtil.getPreference_String("TOKEN", "");
        String Usertype = PreferenceUtil.getPreference_String("userloginType", "");
        init();
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (TextUtils.isEmpty(token)) {
            logout(this);
        } else {
            if (Usertype.equals("1")) {
                if (Intent.ACTION_SEND.equals(action) && type != null) {
                    if ("text/plain".equals(type)) {
                        handleSendText(intent); // Handle text being sent
                    } else if (type.startsWith("image/")) {
                        handleSendImage(intent); // Handle single image being sent
                    }
                }
            } else {
                ToastUtil.show(ShareReceiveActivity.this, getString(R.string.parent_cant_share));
                baseFinish();
            }
        }


    }

    /**
     * Text is used only if it contains "http". "http" is put back in front of what
     * StringUtil.Cut_String_char_hou2 returns for that marker, and the result becomes mShareUrl
     * for initWeb. Null or link-free text leaves mShareUrl unset, so a later next-step press shows
     * the cannot-share toast.
     */
    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            ApLogUtil.e("sharedText", sharedText);
            if (sharedText.contains("http")) {
                String http = StringUtil.Cut_String_char_hou2(sharedText, "http");
                mShareUrl = "http" + http;

                initWeb(mShareUrl);
            }
        }
    }

    /**
     * Builds and loads mShareUrl from the text extra in the same way as handleSendText, then
     * previews the shared image stream, if there is one, in shareImg.
     */
    void handleSendImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        ApLogUtil.e("图片sharedText", sharedText);
        String http = StringUtil.Cut_String_char_hou2(sharedText, "http");
        mShareUrl = "http" + http;
        initWeb(mShareUrl);
        if (imageUri != null) {
            shareImg.setImageURI(imageUri);
        }
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.share_to_ms);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText(R.string.next_step);
        more.setVisibility(View.VISIBLE);

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims the text in place. Pasting 45 characters deletes indices 40 to 44, which
                // fires afterTextChanged once more with length 40; that second call changes
                // nothing.
                if (s.length() > 40) {
                    s.delete(40, s.length());
                    ToastUtil.show(ShareReceiveActivity.this, getString(R.string.title_more_than40));
                }
            }
        });
    }


    /**
     * Request code 233 brings the picker's "SELECTED_PHOTOS" list back. Any result code of 53,
     * whatever the request code, closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 233) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The list is cleared even when no photos come back, so an OK result without data
            // removes the local cover choice.
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
                Uri uri = Uri.fromFile(new File(selectedPhotos.get(0)));
                // Clearing the remote URL means the previews and the submission both fall back to
                // the local photo.
                mOutHeadUrl = "";
                ImageLoaderUtils.getGlideUriImage(ShareReceiveActivity.this, uri, ivHeadPic);
                tvClick.setVisibility(View.GONE);
            }
        }

        if (resultCode == 53) {
            baseFinish();
        }
    }

    @OnClick({R.id.rl_click_pic, R.id.tv_switch_headpic, R.id.checkBox_fengcai, R.id.checkBox_news, R.id.checkBox_tujiian, R.id.ll_share_link, R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With no cover yet, the picker opens. Otherwise the local photo is previewed if one
            // was picked, or else the remote mOutHeadUrl is previewed as a one-item list.
            case R.id.rl_click_pic:
                if (selectedPhotos.size() == 0 && TextUtils.isEmpty(mOutHeadUrl)) {
                    PhotoPickerUtil.selectPhoto(1, true, selectedPhotos, ShareReceiveActivity.this);
                } else if (selectedPhotos.size() != 0) {
                    PhotoPickerUtil.PreviewPhoto(selectedPhotos, 0, false, ShareReceiveActivity.this);
                } else if (!TextUtils.isEmpty(mOutHeadUrl)) {
                    ArrayList<String> mImgData = new ArrayList<>();
                    mImgData.clear();
                    mImgData.add(mOutHeadUrl);
                    PhotoPickerUtil.PreviewPhoto(mImgData, 0, false, ShareReceiveActivity.this);
                }
                break;
            case R.id.tv_switch_headpic:
                PhotoPickerUtil.selectPhoto(1, true, selectedPhotos, ShareReceiveActivity.this);
                break;
            // The three views act as one radio group: each click draws itself on, draws the other
            // two off and sets newsType.
            case R.id.checkBox_fengcai:
                checkBoxFengcai.setImageResource(R.drawable.rt_radio_on);
                checkBoxNews.setImageResource(R.drawable.rt_radio_off);
                checkBoxTujiian.setImageResource(R.drawable.rt_radio_off);
                newsType = "1";
                break;
            case R.id.checkBox_news:
                checkBoxFengcai.setImageResource(R.drawable.rt_radio_off);
                checkBoxNews.setImageResource(R.drawable.rt_radio_on);
                checkBoxTujiian.setImageResource(R.drawable.rt_radio_off);
                newsType = "2";
                break;
            case R.id.checkBox_tujiian:
                checkBoxFengcai.setImageResource(R.drawable.rt_radio_off);
                checkBoxNews.setImageResource(R.drawable.rt_radio_off);
                checkBoxTujiian.setImageResource(R.drawable.rt_radio_on);
                newsType = "6";
                break;
            // Opens the shared link in BannerWebActivity; nothing happens while there is no link.
            case R.id.ll_share_link:
                if (!TextUtils.isEmpty(mShareUrl)) {
                    Intent intent = new Intent(ShareReceiveActivity.this, BannerWebActivity.class);
                    intent.putExtra("url", mShareUrl);
                    startActivity(intent);
                }
                break;
            case R.id.back:
                baseFinish();
                break;
            // The checks run in order: link, then title, then local photo (upload, then data),
            // then remote cover (data directly), else a toast asking for a cover. mLastClickTime
            // is updated after every handled press, even a rejected one, so a failed check also
            // blocks the next press for TIME_INTERVAL.
            case R.id.more:
                if ((System.currentTimeMillis() - mLastClickTime) >= TIME_INTERVAL) {
                    str_title = etTitle.getText().toString().trim();
                    // The loading dialog opens before the checks, so each branch that stops here
                    // dismisses it, while the upload and request branches leave that to their
                    // callbacks.
                    showLoadingDialog();
                    if (TextUtils.isEmpty(mShareUrl)) {
                        ToastUtil.show(ShareReceiveActivity.this, getString(R.string.this_url_cant_share));
                        dismissDialog();
                    } else if (TextUtils.isEmpty(str_title)) {
                        ToastUtil.show(ShareReceiveActivity.this, R.string.toast_title_null);
                        dismissDialog();
                    } else if (selectedPhotos.size() > 0) {
                        upImg(selectedPhotos);
                    } else if (!TextUtils.isEmpty(mOutHeadUrl)) {
                        data(newsType, mOutHeadUrl);
                    } else {
                        ToastUtil.show(ShareReceiveActivity.this, R.string.please_up_headimg);
                        dismissDialog();
                    }
                    mLastClickTime = System.currentTimeMillis();
                }
                break;
        }
    }

    /**
     * Publishes the news with the current title, type, cover and link, and closes the screen on
     * success. Errors leave the screen open with a toast, and a login-out reply logs the user out.
     */
    private void sendNews(String headPic) {
        HttpsService.getSendNews("", str_title, "", newsType, headPic, mShareUrl, "", "", "2", new HttpResultObserver<SendNewsBean>() {
            @Override
            public void onSuccess(SendNewsBean sendNewsBean, String success) {
                dismissDialog();
                ToastUtil.show(ShareReceiveActivity.this, getString(R.string.issue_success));
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ShareReceiveActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String errorcode, int eventcode) {
                dismissDialog();
                ToastUtil.show(ShareReceiveActivity.this, errorcode);
            }

            @Override
            public void _onLoginOut(Throwable e, String errorcode, int eventcode) {
                logout(ShareReceiveActivity.this);
            }
        });
    }

    /**
     * Uploads the picked photos and passes only the first returned URL to data as headPic; the
     * loading dialog stays up until data's reply or an upload error.
     */
    private void upImg(final ArrayList<String> selectedPhotos) {

        HttpsService.upFiles(selectedPhotos, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String success) {
                String headPic = updataFiles.get(0).getUrl();
                data(newsType, headPic);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ShareReceiveActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String errorcode, int eventcode) {
                dismissDialog();
                ToastUtil.show(ShareReceiveActivity.this, errorcode);
            }

            @Override
            public void _onLoginOut(Throwable e, String errorcode, int eventcode) {
                dismissDialog();
                logout(ShareReceiveActivity.this);
            }
        });
    }

    /**
     * Prepares detailWeb and loads the link. onReceivedTitle may fill the title, and
     * onPageFinished sends the page's HTML to InJavaScriptLocalObj.getSource, which may set the
     * cover. The interface must be registered under "java_obj" before loading, because the
     * injected script calls it by that name.
     */
    private void initWeb(String detailUrl) {
        ApLogUtil.e("detailUrl", "" + detailUrl);
        listImgSrc.clear();
        WebSettings settings = detailWeb.getSettings();
        String old = settings.getUserAgentString();
        settings.setUserAgentString(old + ";MSEENET");
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // This dialog is dismissed once the page HTML reaches getSource, or by the SSL error path.
        showLoadingDialog();
        detailWeb.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        detailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs inside the page and passes the full document markup to java_obj; the
                // trailing void(0) stops the javascript: URL from replacing the page with the
                // call's result.
                view.loadUrl("javascript:window.java_obj.getSource(document.documentElement.outerHTML);void(0)");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Pages with certificate errors are not loaded, so the dialog is closed here
                // rather than waiting for the HTML hand-off.
                handler.cancel(); // 证书无效时拒绝加载
                dismissDialog();
            }
        });

        detailWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title field is filled only while it is empty, so later title callbacks never
                // overwrite what the user typed. shareContent always gets the full title; titles
                // longer than 40 are cut with StringUtil.Cut_String from 0 to 40 for the field.
                if (title != null && TextUtils.isEmpty(etTitle.getText().toString())) {
                    shareContent.setText(title);
                    if (title.length() > 40) {
                        String s = StringUtil.Cut_String(title, 0, 40);
                        etTitle.setText(s);
                        etTitle.setSelection(s.length());
                    } else {
                        etTitle.setText(title);
                        etTitle.setSelection(title.length());
                    }
                }
            }
        });
        detailWeb.loadUrl(detailUrl);
    }

    /**
     * Logs msg in chunks of 2001 minus the tag length. With tag "abc" the chunk size is 1998, so a
     * 5000-character message is logged as 1998, 1998 and 1004 characters.
     */
    public static void e(String tag, String msg) {
        int max_str_length = 2001 - tag.length();
        while (msg.length() > max_str_length) {
            Log.i(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        Log.i(tag, msg);
    }

    /**
     * Returns the src values, in document order, of img tags whose link ends in one of the listed
     * extensions. Group 1 is the optional opening quote and group 2 is the link. Without a quote,
     * the greedy group 2 can run past the link: src=a.png alt=b.jpg captures "a.png alt=b.jpg",
     * and splitting on whitespace yields "a.png".
     */
    private List<String> extractImagePaths(String htmlText) {
        // 添加匹配到的image地址到ArrayList中
        List<String> imagePaht = new ArrayList<>();

        /*
         * 匹配带链接的img标签，src后面的链接可以没有引号，也可以被单引号或双引号引着。
         */
        String matcherStr = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.gif|\\.png|\\.jpe|\\.jpeg|\\.pic)\\b)[^>]*>";

        // 编译正则表达式，忽略大小写
        Pattern pattern = Pattern.compile(matcherStr, Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(htmlText);

        // 匹配成功
        while (matcher.find()) {
            // 图片链接
            String imagePath = null;
            // 链接前面没有引号
            if (null == matcher.group(1) || "".equals(matcher.group(1).trim())) {
                // 没有引号时，链接到第一个空白字符为止
                String[] attributeStr = matcher.group(2).split("\\s+");

                imagePath = attributeStr[0];
            } else {
                // 链接前面有引号的情况
                imagePath = matcher.group(2);
            }

            //将符合要求的link添加到ArrayList
            imagePaht.add(imagePath);
        }

        return imagePaht;
    }

    /**
     * The tag pattern matches img tags for getAllImageUrlFromHtml. The content pattern matches a
     * run starting with "http:" up to a quote, a > or whitespace, so only links written with http:
     * are found.
     */
    private static final String IMAGE_URL_TAG = "<img.*src=(.*?)[^>]*?>";
    private static final String IMAGE_URL_CONTENT = "http:\"?(.*?)(\"|>|\\s+)";

    /**
     * 获取HTML文本中的所有img标签对象
     */
    public List<String> getAllImageUrlFromHtml(String html) {
        // Returns the matched tags themselves. The src values end up in listImgSrc as a side
        // effect of getAllImageUrlFormSrcObject, which also decides whether a dialog is shown.
        Matcher matcher = Pattern.compile(IMAGE_URL_TAG).matcher(html);
        List<String> listImgUrl = new ArrayList<String>();
        while (matcher.find()) {
            listImgUrl.add(matcher.group());
        }
        getAllImageUrlFormSrcObject(listImgUrl);
        return listImgUrl;
    }

    /**
     * 获取出所有的img的src的属性值
     */
    private List<String> getAllImageUrlFormSrcObject(List<String> listImageUrl) {
        for (String image : listImageUrl) {
            Matcher matcher = Pattern.compile(IMAGE_URL_CONTENT).matcher(image);
            while (matcher.find()) {
                listImgSrc.add(matcher.group().substring(0, matcher.group().length() - 1));
            }
        }
        // Both branches post to mHandler so the dialog work runs on the main thread. With at least
        // one URL, a ShareReceiveDialog listing all of listImgSrc is shown.
        if (listImgSrc.size() != 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    ApLogUtil.e("listImgSrc数量", listImgSrc.size() + "s");
                    for (int i = 0; i < listImgSrc.size(); i++) {
                        ApLogUtil.e("listImgSrc", listImgSrc.get(i));
                    }
                    ShareReceiveDialog receiveDialog = ShareReceiveDialog.newInstance(listImgSrc);
                    receiveDialog.show(getSupportFragmentManager(), "ShareReceiveDialog");
                }
            });
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
        }

        return listImgSrc;
    }

    //获取审批人和抄送人数据
    private void data(final String newsStyleTypes, final String headPic) {
        HttpsService.getApprovalCopy(newsStyleTypes, new HttpResultObserver<ApprovalCopyBean>() {
            @Override
            public void onSuccess(ApprovalCopyBean message, String success) {
                dismissDialog();
                MyApplication.getInstance().BMmap2.clear();
                MyApplication.getInstance().PEOPLEmap2.clear();
                MyApplication.getInstance().PEOPLNameEmap2.clear();
                isValid = message.isIsValid();
                List<ApprovalCopyBean.ApprovalUserListBean> approvalUserList = message.getApprovalUserList();
                List<ApprovalCopyBean.CopyUserListBean> copyUserList = message.getCopyUserList();
                mApprovalUserList.clear();
                mCopyUserList.clear();
                mApprovalUserList.addAll(approvalUserList);
                mCopyUserList.addAll(copyUserList);
                if (isValid.equals("true")) {
                    ApLogUtil.e("headPic", headPic);
                    Intent intent = new Intent(ShareReceiveActivity.this, ShareApproveActivity.class);
                    Bundle bundle = new Bundle();
                    // The casts hold because both lists are created as ArrayList, which is
                    // Serializable.
                    bundle.putSerializable("ApprovalData", (Serializable) mApprovalUserList);
                    bundle.putSerializable("CopyUserData", (Serializable) mCopyUserList);
                    intent.putExtra("headPic", headPic);
                    intent.putExtra("newsType", newsType);
                    intent.putExtra("newsTitle", str_title);
                    intent.putExtra("newsLink", mShareUrl);
                    intent.putExtras(bundle);
                    // Request code 1 is not checked in onActivityResult; only the resultCode 53
                    // check there acts on this activity's result.
                    startActivityForResult(intent, 1);

                } else {
                    sendNews(headPic);
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ShareReceiveActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String errorcode, int eventcode) {
                dismissDialog();
                ToastUtil.show(ShareReceiveActivity.this, errorcode);
            }

            @Override
            public void _onLoginOut(Throwable e, String errorcode, int eventcode) {
                logout(ShareReceiveActivity.this);
            }
        });
    }

    /**
     * Clears the same application-wide maps that data clears, so values from this screen do not
     * stay in the application object, and unregisters to match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().BMmap2.clear();
        MyApplication.getInstance().PEOPLEmap2.clear();
        MyApplication.getInstance().PEOPLNameEmap2.clear();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DialogShareDismissEvent event) {
        // Events with no headPic are ignored. Otherwise the URL becomes the remote cover and
        // replaces the placeholder text.
        if (event != null && event.getHeadPic() != null) {
            mOutHeadUrl = event.getHeadPic();

            ImageLoaderUtils.getGlideImage(ShareReceiveActivity.this, mOutHeadUrl, ivHeadPic);
            tvClick.setVisibility(View.GONE);
        }
    }

    /**
     * Exposed to the page as "java_obj" by initWeb; getSource is its only method.
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(final String html) {
            // WebView calls JavascriptInterface methods on a thread other than the main one, so
            // the view work is posted to mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String[] imgs = HtmlUtils.getImgs(html);
                    dismissDialog();
                    for (int i = 0; i < imgs.length; i++) {
                        if ((imgs[i].substring(imgs[i].length() - 1, imgs[i].length())).equals(";")) {
                            //去除末尾的分号
                            imgs[i] = imgs[i].substring(0, imgs[i].length() - 1);
                        }
                        if (imgs[i].startsWith("http")) {
                            if (imgs[i].endsWith("jpg") || imgs[i].endsWith("png") || imgs[i].endsWith("jpeg") || imgs[i].endsWith("pic")
                                    || imgs[i].endsWith("jpe") || imgs[i].endsWith("bmp")) {
                                mOutHeadUrl = imgs[i];
                                ImageLoaderUtils.getGlideImage(ShareReceiveActivity.this, mOutHeadUrl, ivHeadPic);
                                tvClick.setVisibility(View.GONE);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

}
