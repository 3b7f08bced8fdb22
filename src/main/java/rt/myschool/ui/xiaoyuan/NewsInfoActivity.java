/*
 * Shows one news or homework item as a web page, with a like and comment bar and a share sheet.
 * onCreate reads the page URL and item id from the intent. Only when a URL is present does it set
 * up the toolbar, the WebView and the input listeners. Each time a page finishes loading, injected
 * script passes the whole HTML to processHTML, which scrapes the share title, text and image. The
 * page calls client.call to say whether comments are allowed, and that call triggers the first
 * Data fetch of counts. Likes and comments post to the server, then refetch counts through Data.
 */
package rt.myschool.ui.xiaoyuan;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.bean.banji.BJQCommentBean;
import rt.myschool.bean.news.NewsDteailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.wode.MessageJieShouRenActivity;
import rt.myschool.utils.HtmlUtils;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Also acts as the click listener for the toolbar items, the comment entry and every share sheet
 * item, dispatching on view id in onClick.
 */
public class NewsInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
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
    @BindView(R.id.detail_web)
    WebView detailWeb;
    @BindView(R.id.etnews)
    EditText etnews;
    @BindView(R.id.iv_zan)
    LikeButton ivZan;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.tv_commentnum)
    TextView tvCommentnum;
    @BindView(R.id.to_comment)
    LinearLayout toComment;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    /**
     * Like count from the latest Data response; the label always shows the server value, never a
     * local increment.
     */
    private int goodCount;
    private int commentCount;
    /**
     * Page URL from the intent. It is also the shared link and the copied text, and whether it
     * contains "homework" chooses between homework and news handling.
     */
    private String detailUrl;
    /**
     * Item id sent with every server request made here.
     */
    private String detailid;
    /**
     * The three share fields stay null until processHTML runs after a page load.
     */
    private String mShare_title;
    private String mShare_content;
    /**
     * Either an absolute address (contains "http") or a path that sharing prefixes with
     * Constant.IMG_BASE_URL.
     */
    private String mShare_img;
    private String comment;
    private String uid;                  //用户标识
    /**
     * Share sheet built anew by each showDialog. The sheet item cases in onClick dismiss it, which
     * works because those ids exist only inside the sheet.
     */
    private BottomSheetDialog dialog;   //底部弹窗
    /**
     * True when the intent carried a non-empty "mime" extra; only then is the delete item shown in
     * the sheet.
     */
    private boolean isVisiable = false;
    /**
     * These two hold the last values the page passed to client.call.
     */
    private int isAllowComments;
    private int displayStatuss;
    private Context mContext;
    /**
     * Created while the activity is constructed on the main thread, so tasks posted to it run on
     * the main thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_newsinfo);
        ButterKnife.bind(this);
        uid = PreferenceUtil.getPreference_String("UID", "");
        mContext = getApplicationContext();
        Intent intent = getIntent();
        detailUrl = intent.getStringExtra("detailUrl");
        detailid = intent.getStringExtra("detailid");
        // Only whether this extra is present matters; its value is not read further.
        String mime = intent.getStringExtra("mime");
        if (!TextUtils.isEmpty(mime)) {
            isVisiable = true;
        } else {
            isVisiable = false;
        }
        Log.e("detailid", String.valueOf(detailid));
        Log.e("detailUrl", String.valueOf(detailUrl));
        // With no URL, nothing past binding is set up: no page loads, and no click, like or send
        // listeners are attached.
        if (detailUrl != null) {
            init();
            intWeb();
            initUi();
        }
    }

    private void intWeb() {
        WebSettings ws = detailWeb.getSettings();
        String ua = ws.getUserAgentString();
        // Appends a ;CAMPUSNEWS token to the default user agent, so requests from this view carry
        // it.
        ws.setUserAgentString(ua + ";CAMPUSNEWS");
        ws.setDomStorageEnabled(true);
        // 启用javascript
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Two bridges: HTMLOUT receives the rendered HTML for share scraping, and client receives
        // the page's status and comment permission. Both need the JavaScript enabled above.
        detailWeb.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        detailWeb.addJavascriptInterface(new JsOperation(this), "client");

        detailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean flag = false;
                // Only this one fixed URL is intercepted. Instead of loading it, the recipients
                // screen opens with type homework or notice, chosen by whether detailUrl contains
                // "homework".
                if (url.equals("http://www.campusnews.example/version/download.html")) {
                    Intent i = new Intent(NewsInfoActivity.this, MessageJieShouRenActivity.class);
                    if (detailUrl.contains("homework")) {
                        i.putExtra("type", "homework");
                    } else {
                        i.putExtra("type", "notice");
                    }
                    i.putExtra("HomeworkId", detailid);
                    startActivity(i);
                    flag = true;
                }
                // True tells the WebView the URL was handled here; false lets it load every other
                // link itself.
                return flag;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, including later navigations, so the share fields
                // are rescraped from whichever page is current.
                detailWeb.loadUrl("javascript:HTMLOUT.processHTML(document.documentElement.outerHTML);");
            }
        });
        detailWeb.setWebChromeClient(new WebChromeClient() {
            //定义一个WebChromeClient 做进度条的监听
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Below that it is reshown if hidden and then set; for
                // example, a report of 40 makes it visible at 40.
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == progress_bar.getVisibility()) {
                        progress_bar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    progress_bar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        detailWeb.loadUrl(detailUrl);
    }

    private void initUi() {
        //点赞喜欢
        ivZan.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Liking and unliking each send a request; the shown count and state change only
                // after Data refetches on success.
                DianZan();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                cancelZan();
            }
        });
        //软键盘回车点击事件
        etnews.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Single-line text input with the send IME action, so the keyboard offers a send key
        // instead of a newline.
        etnews.setInputType(InputType.TYPE_CLASS_TEXT);
        etnews.setSingleLine(true);
        etnews.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action submits; returning false leaves the event unconsumed for
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                }
                return false;
            }
        });
    }

    @Override
    public void init() {
        // Sets the title and swaps the text more item for the icon. Back, more and comment entry
        // clicks are routed into onClick.
        setToolbar(toolbar);
        tvTitle.setText(R.string.xinwenxiangqing);
        tvMore.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.mipmap.rt_nav_more);
        back.setOnClickListener(this);
        more.setOnClickListener(this);
        toComment.setOnClickListener(this);
    }

    //转义后放入单引号包围的js字符串
    private static String escapeJs(String value) {
        // Null passes through, and string concatenation in the caller turns it into the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the ones added before quotes and line breaks are not
        // doubled again. For example, a\b becomes a\\b and it's becomes it\'s, both fit inside a
        // single-quoted JS literal.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void sendComment() {
        comment = etnews.getText().toString();
        // Only the exact empty string is rejected; text of only spaces is still sent.
        if (comment.equals("")) {
            ToastUtil.show(this, "内容不能为空");
        } else {
            // The third and fourth arguments are fixed; on success the result bean describes the
            // stored comment.
            HttpsService.SendComment(detailid, comment, "1", "", new HttpResultObserver<BJQCommentBean>() {
                @Override
                public void onSuccess(BJQCommentBean bjqCommentBean, String message) {
                    String avatarImg = bjqCommentBean.getAvatarImg();
                    long createTime = bjqCommentBean.getCreateTime();
                    String commentText = bjqCommentBean.getCommentText();
                    String createUser = bjqCommentBean.getCreateUser();
                    String user_Type = PreferenceUtil.getPreference_String("userloginType", "");
                    // Adds the new comment to the page through its addtext function without
                    // reloading. The strings are escaped for single quotes, while createTime and
                    // user_Type go in unquoted as JS values.
                    detailWeb.loadUrl("javascript:addtext('" + escapeJs(avatarImg) + "','" + escapeJs(commentText) + "'," + createTime + ",'" + escapeJs(createUser) + "'," + user_Type + ")");
                    // Refetches counts so the comment total matches the server after posting.
                    Data();
                    ToastUtil.show(NewsInfoActivity.this, message);
                    etnews.setText("");
                }

                // Network failures show the throwable's message, local errors show the given
                // message, and a logged-out response logs the user out. Every request here handles
                // errors this same way.
                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(NewsInfoActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    ToastUtil.show(NewsInfoActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(NewsInfoActivity.this);
                }
            });
        }
    }

    //取消点赞
    private void cancelZan() {
        // Counts are not lowered locally; on success they are refetched through Data.
        HttpsService.getCancelDianZan(detailid, "1", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                Data();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(NewsInfoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(NewsInfoActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(NewsInfoActivity.this);
            }
        });
    }

    //点赞
    private void DianZan() {
        // Mirrors cancelZan, using the like request.
        HttpsService.getDianZan(detailid, "1", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                Data();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(NewsInfoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(NewsInfoActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(NewsInfoActivity.this);
            }
        });
    }

    private void Data() {
        // Fetches the item detail and copies its comment count, like count and liked flag into the
        // bottom bar.
        HttpsService.getNewDetail(detailid, new HttpResultObserver<NewsDteailBean>() {
            @Override
            public void onSuccess(NewsDteailBean newsDteailBean, String message) {
                commentCount = newsDteailBean.getCommentCount();
                goodCount = newsDteailBean.getGoodCount();
                boolean boMarkGood = newsDteailBean.isBoMarkGood();
                // Concatenating with "" makes a String; passing the int to setText would look it
                // up as a string resource id.
                tvZannum.setText("" + goodCount);
                tvCommentnum.setText("" + commentCount);
                // Syncs the button with the server's record of whether this user liked the item.
                ivZan.setLiked(boMarkGood);
                newsDteailBean.getTitle();
                String content = newsDteailBean.getContent();
                try {
                    if (!TextUtils.isEmpty(content)) {
                        HtmlUtils.getTextFromHtml(content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                newsDteailBean.getTitleImgUrl();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(NewsInfoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(NewsInfoActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(NewsInfoActivity.this);
            }
        });
    }

    //底部分享弹窗
    public void showDialog() {
        // A new sheet and view are made on every call, replacing the previous dialog reference.
        dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.rt_bottom_dialog_share, null);
        LinearLayout ll_weixin = (LinearLayout) dialogView.findViewById(R.id.ll_weixin);
        LinearLayout ll_pengyouquan = (LinearLayout) dialogView.findViewById(R.id.ll_pengyouquan);
        LinearLayout ll_qq = (LinearLayout) dialogView.findViewById(R.id.ll_qq);
        LinearLayout ll_class = (LinearLayout) dialogView.findViewById(R.id.ll_class);
        LinearLayout ll_friend = (LinearLayout) dialogView.findViewById(R.id.ll_friend);
        LinearLayout ll_copy = (LinearLayout) dialogView.findViewById(R.id.ll_copy);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_quxiao);
        LinearLayout ll_delete = (LinearLayout) dialogView.findViewById(R.id.ll_delete);
        if (isVisiable) {
            ll_delete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the delete item but keeps its space in the sheet layout.
            ll_delete.setVisibility(View.INVISIBLE);
        }

        // Every item except cancel goes to this activity's onClick, where each case dismisses the
        // sheet.
        ll_weixin.setOnClickListener(this);
        ll_pengyouquan.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_class.setOnClickListener(this);
        ll_friend.setOnClickListener(this);
        ll_copy.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        tvCancel.setOnClickListener(new View.OnClickListener() {    //取消按钮
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back steps through the WebView's history first. It leaves only when there is no
                // history, returning RESULT_OK.
                if (detailWeb.canGoBack()) {
                    detailWeb.goBack();
                } else {
                    setResult(RESULT_OK);
                    baseFinish();
                }
                break;
            case R.id.more:
                showDialog();
                break;
            //评论
            case R.id.to_comment:
                // Calls the page's SWcoll function through the handler, so it runs after this
                // click has finished.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        detailWeb.loadUrl("javascript:SWcoll()");
                    }
                });
                break;
            //微信分享
            case R.id.ll_weixin:
                dialog.dismiss();
                // The share card links to detailUrl, with the title and text scraped from the
                // page.
                UMWeb www = new UMWeb(detailUrl);
                www.setTitle(mShare_title);//标题
                www.setDescription(mShare_content);//描述
                // A thumbnail is added only when an image was scraped. A value containing "http"
                // is used as is; otherwise it is joined to Constant.IMG_BASE_URL, so a path a.jpg
                // becomes IMG_BASE_URL followed by a.jpg.
                if (!TextUtils.isEmpty(mShare_img)) {
                    if (mShare_img.contains("http")) {
                        //图片加载
                        UMImage image = new UMImage(NewsInfoActivity.this, mShare_img);
                        www.setThumb(image);  //缩略图
                    } else {
                        UMImage image = new UMImage(NewsInfoActivity.this, Constant.IMG_BASE_URL + mShare_img);
                        www.setThumb(image);  //缩略图
                    }
                }
                // The callbacks only toast the outcome; onStart dismisses the sheet, which was
                // already dismissed above.
                new ShareAction(NewsInfoActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(www)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtil.show(NewsInfoActivity.this, "分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtil.show(NewsInfoActivity.this, throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtil.show(NewsInfoActivity.this, "取消了");
                            }
                        })
                        .share();
                break;
            //朋友圈分享
            case R.id.ll_pengyouquan:
                dialog.dismiss();
                // Same card as the case above, sent to the WEIXIN_CIRCLE platform instead.
                UMWeb www1 = new UMWeb(detailUrl);
                www1.setTitle(mShare_title);//标题
                www1.setDescription(mShare_content);//描述
                if (!TextUtils.isEmpty(mShare_img)) {
                    if (mShare_img.contains("http")) {
                        //图片加载
                        UMImage image = new UMImage(NewsInfoActivity.this, mShare_img);
                        www1.setThumb(image);  //缩略图
                    } else {
                        UMImage image = new UMImage(NewsInfoActivity.this, Constant.IMG_BASE_URL + mShare_img);
                        www1.setThumb(image);  //缩略图
                    }
                }
                new ShareAction(NewsInfoActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(www1)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtil.show(NewsInfoActivity.this, "分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtil.show(NewsInfoActivity.this, throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtil.show(NewsInfoActivity.this, "取消了");
                            }
                        })
                        .share();
                break;
            case R.id.ll_qq:
                dialog.dismiss();
                // This item only shows a placeholder toast.
                ToastUtil.show(this, "接口开发中...");
                break;
            //班级空间
            case R.id.ll_class:
                dialog.dismiss();
                shareClass();
                break;
            //好友分享
            case R.id.ll_friend:
                dialog.dismiss();
                // Passes the id, the scraped share fields and the page URL. The image is resolved
                // to a full address the same way as for the share card.
                Intent intent = new Intent(NewsInfoActivity.this, ShareSelectActivity.class);
                intent.putExtra("detailId", detailid);
                intent.putExtra("title", mShare_title);
                intent.putExtra("textContent", mShare_content);
                intent.putExtra("htmlUrl", detailUrl);
                if (!TextUtils.isEmpty(mShare_img)) {
                    if (mShare_img.contains("http")) {
                        intent.putExtra("imageUrl", mShare_img);
                    } else {
                        intent.putExtra("imageUrl", Constant.IMG_BASE_URL + mShare_img);
                    }
                }
                startActivity(intent);
                break;
            case R.id.ll_copy:
                dialog.dismiss();
                // Copies the page URL, not the page text.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(detailUrl);
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_delete:
                // Asks for confirmation first. On confirm, a loading dialog is shown, and the
                // delete request is chosen by whether detailUrl contains "homework".
                showDialog("提示", "确定删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        if (detailUrl.contains("homework")) {
                            deleteHomeWork();
                        } else {
                            deleteNews();
                        }
                    }
                });
                break;
        }
    }

    private void deleteNews() {
        HttpsService.getDeleteNews(detailid, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                dismissDialog();
                ToastUtil.show(NewsInfoActivity.this, message);
                // Result code 48 lets the caller tell a deletion apart from an ordinary back,
                // which returns RESULT_OK.
                setResult(48);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                // Both error paths dismiss the loading dialog shown before the request.
                dismissDialog();
                ToastUtil.show(NewsInfoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(NewsInfoActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(NewsInfoActivity.this);
            }
        });
    }

    private void deleteHomeWork() {
        // Same flow as deleteNews, using the homework delete request.
        HttpsService.getDeleteHomework(detailid, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                dismissDialog();
                ToastUtil.show(NewsInfoActivity.this, message);
                setResult(48);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(NewsInfoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(NewsInfoActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(NewsInfoActivity.this);
            }
        });
    }

    private void shareClass() {
        //角色标识为老师进入
        if (LoginContext.getInstance().getState().equals("teacher")) {
            Intent intent = new Intent(NewsInfoActivity.this, Share_SelectBanjiActivity.class);
            intent.putExtra("detailId", detailid);
            intent.putExtra("title", mShare_title);
            intent.putExtra("textContent", mShare_content);
            intent.putExtra("htmlUrl", detailUrl);
            if (!TextUtils.isEmpty(mShare_img)) {
                if (mShare_img.contains("http")) {
                    intent.putExtra("imageUrl", mShare_img);
                } else {
                    intent.putExtra("imageUrl", Constant.IMG_BASE_URL + mShare_img);
                }
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(NewsInfoActivity.this, Share_BanjiActivity.class);
            intent.putExtra("textTitle", mShare_title);
            intent.putExtra("textContent", mShare_content);
            intent.putExtra("htmlUrl", detailUrl);
            if (!TextUtils.isEmpty(mShare_img)) {
                if (mShare_img.contains("http")) {
                    intent.putExtra("imageUrl", mShare_img);
                } else {
                    intent.putExtra("imageUrl", Constant.IMG_BASE_URL + mShare_img);
                }
            }
            intent.putExtra("communityId", PreferenceUtil.getPreference_String("community_id", ""));
            startActivity(intent);
        }
    }

    /**
     * 按键点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The hardware back key follows the same history-first rule as the toolbar back
                // item, and always consumes the event.
                if (detailWeb.canGoBack()) {
                    detailWeb.goBack();
                } else {
                    setResult(RESULT_OK);
                    baseFinish();
                }
                return true;
        }
        // Other keys keep default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy releases the WebView; the view must not be used
        // after this.
        detailWeb.removeAllViews();
        detailWeb.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        detailWeb.onPause();
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not just this one;
        // onResume restarts them.
        detailWeb.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        detailWeb.resumeTimers();
        detailWeb.onResume();
    }


    /**
     * Receives the page HTML from the script injected in onPageFinished.
     */
    class MyJavaScriptInterface {

        @JavascriptInterface
        public void processHTML(final String html) {
            // 从页面html中取出分享用的标题、正文和图片
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This runs on the UI thread because bridge calls arrive on another thread.
                    // The title is the text StringUtil.getInsideString returns between the title
                    // paragraph tags.
                    mShare_title = StringUtil.getInsideString(html, "<p class=\"title\">", "</p>");
                    String section = StringUtil.getInsideString(html, "<section id=\"section\">", "</section>");
                    try {
                        // The share text is the section's HTML reduced to plain text; if that
                        // throws, mShare_content keeps its previous value.
                        mShare_content = HtmlUtils.getTextFromHtml(section);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The image search starts at the first <img src=" in the whole HTML, and
                    // cutting at the first quote keeps just the address. For <img
                    // src="a.jpg"/>...</section>, the slice a.jpg"/>... is cut to a.jpg.
                    if (section.contains("<img src=\"")) {
                        String img = StringUtil.getInsideString(html, "<img src=\"", "</section>");
                        mShare_img = img.substring(0, img.indexOf("\""));
                    }
                }
            });
        }
    }


    /**
     * Receives the page's display status and comment permission through its client.call.
     */
    public class JsOperation {
        Context mContxt;

        public JsOperation(Context c) {
            mContxt = c;
        }

        /**
         * 页面通过 client.call(displayStatus, isAllowComment) 调用
         */
        @JavascriptInterface
        public void call(final int displayStatus, final int isAllowComment) {
            Log.e("isAllowComment", isAllowComment + "s");
            Log.e("displayStatus", displayStatus + "s");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fields and views are updated on the UI thread because this bridge call
                    // arrives on another thread.
                    displayStatuss = displayStatus;
                    isAllowComments = isAllowComment;
                    // 0 hides the comment bar. Any other value shows it and loads counts, which is
                    // the first Data fetch for the page.
                    if (isAllowComment == 0) {
                        rl_bottom.setVisibility(View.GONE);
                    } else {
                        rl_bottom.setVisibility(View.VISIBLE);
                        Data();
                    }
                }
            });
            // A displayStatus of 0 shows a notice with no cancel button saying the article was
            // deleted; confirming it closes the activity.
            if (displayStatus == 0) {
                showNoNegativeDialog("", "文章已被删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
            }
        }
    }
}
