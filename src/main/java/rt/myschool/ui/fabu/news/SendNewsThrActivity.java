/*
 * Lets the user compose a news post either as rich content made of text and pictures in the editor
 * or as a link, then hands everything to SendNewsFourActivity. onCreate reads the extras from
 * earlier screens and runs init. When a draft is passed, onCreate restores its link or sends its
 * HTML through showDataSync, which splits it off the main thread and fills the editor in order. On
 * next, fabuNews turns the editor blocks into section-wrapped HTML plus a YuLanBean preview list.
 * If any local picture exists, upImg uploads the pictures first and rebuilds the HTML from the
 * returned URLs; both paths end in sendNews. editDatas and eDitorImg are filled by fabuNews and
 * read again in the upload callback.
 */
package rt.myschool.ui.fabu.news;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.YuLanBean;
import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.HtmlUtils;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.StringUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.keyboard.KeyboardVisibilityEvent;
import rt.myschool.utils.keyboard.KeyboardVisibilityEventListener;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichTextEditor;
import rt.myschool.widget.scrollview.ReboundScrollView;

/**
 * 功能：
 * 富文本编辑+分享链接
 */
public class SendNewsThrActivity extends BaseActivity {

    /**
     * All fields in this block are filled by the view binder when ButterKnife.bind runs in
     * onCreate and are cleared on unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.clean)
    RelativeLayout clean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_step)
    TextView tv_step;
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
    @BindView(R.id.checkBox_pic)
    CheckBox checkBoxPic;
    @BindView(R.id.ll_pic_content)
    LinearLayout llPicContent;
    @BindView(R.id.checkBox_linj)
    CheckBox checkBoxLinj;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ll_link_view)
    LinearLayout llLinkView;
    @BindView(R.id.richEditor)
    RichTextEditor editor;
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout rlBottomBtn;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.iv_keyboard_closs)
    ImageView ivKeyboardCloss;
    @BindView(R.id.rl_keyboard)
    LinearLayout rlKeyboard;
    @BindView(R.id.ll_pic_content_view)
    LinearLayout ll_pic_content_view;

    /**
     * Passed to the photo picker as the current selection and refilled from its result; only its
     * first entry is inserted into the editor.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Local picture paths waiting for upload, in the order they appear in the editor.
     */
    private ArrayList<String> updatePhotos = new ArrayList<String>();
    /**
     * Upload results in the same order as updatePhotos; upImg takes them one by one with a running
     * index.
     */
    private ArrayList<String> downPhotos = new ArrayList<String>();

    /**
     * Values received from the previous screen and forwarded unchanged to the next one, except
     * step, which is advanced.
     */
    private String endUpCopyId, newsType, newsTitle, endApprovalUserId, step;
    private List<RichTextEditor.EditData> editDatas;
    /**
     * Maps an editor block index to the finished HTML of a picture that already has an http or
     * https address, so the upload callback can reuse it at the same position.
     */
    private Map<Integer, String> eDitorImg = new HashMap<>();
    /**
     * Non-null only when an existing draft is being edited; it is forwarded to the next screen
     * either way.
     */
    private shenpiDetaiBean DraftsNews;
    private String draftsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_news_thr);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        endUpCopyId = intent.getStringExtra("endUpCopyId");
        newsType = intent.getStringExtra("newsType");
        newsTitle = intent.getStringExtra("newsTitle");
        endApprovalUserId = intent.getStringExtra("endApprovalUserId");
        step = intent.getStringExtra("Step");
        DraftsNews = (shenpiDetaiBean) intent.getSerializableExtra("DraftsNews");
        draftsId = intent.getStringExtra("DraftsId");
        // A missing draft id becomes an empty string, so the forwarded extra is never null.
        if (TextUtils.isEmpty(draftsId)) {
            draftsId = "";
        }
        // init hides the link view, so it must run before the draft branch below, which may show
        // it again.
        init();
        if (DraftsNews != null) {
            String attachUrl = DraftsNews.getAttachUrl();
            // A draft with no attachment URL is restored as rich content; a draft with one is
            // restored as a link placed in the text field.
            if (TextUtils.isEmpty(attachUrl)) {
                checkBoxLinj.setChecked(false);
                checkBoxPic.setChecked(true);
                ll_pic_content_view.setVisibility(View.VISIBLE);
                llLinkView.setVisibility(View.GONE);
                // During onCreate the decor view has not been laid out yet, so its height is 0 and
                // isSoftShowing returns false. The keyboard listener from init adjusts the bar
                // later.
                if (isSoftShowing()) {
                    //软键盘是否出现 处理方式
                    rlKeyboard.setVisibility(View.VISIBLE);
                } else {
                    rlKeyboard.setVisibility(View.GONE);
                }
                getHtmlData();
            } else {
                checkBoxLinj.setChecked(true);
                checkBoxPic.setChecked(false);
                ll_pic_content_view.setVisibility(View.GONE);
                llLinkView.setVisibility(View.VISIBLE);
                rlKeyboard.setVisibility(View.GONE);
                etTitle.setText(attachUrl);
                // Puts the cursor after the restored link.
                etTitle.setSelection(attachUrl.length());
            }
        }
    }

    private void getHtmlData() {
        // Nothing is restored when the draft content is empty.
        final String html = DraftsNews.getContent();
        ApLogUtil.e("html内容", html);
        if (!TextUtils.isEmpty(html)) {
            // Posting defers the clear-and-refill to the main thread after onCreate returns.
            // Clearing first keeps the restored blocks from stacking on the editor's initial
            // block.
            editor.post(new Runnable() {
                @Override
                public void run() {
                    editor.clearAllLayout();
                    showDataSync(html);
                }
            });
        }
    }

    /**
     * Runs on the io thread. It splits the HTML at picture tags with StringUtil and emits each
     * piece in document order. Any exception is passed to onError instead of escaping.
     */
    protected void showEditData(ObservableEmitter<String> emitter, String html) {
        try {
            List<String> textList = StringUtil.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                emitter.onNext(text);
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    private void showDataSync(final String html) {
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                showEditData(emitter, html);
            }
        });

        // Parsing happens on an io thread, while the editor is only changed on the main thread,
        // because views may only be touched there.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        ApLogUtil.e("onSubscribe开始", "subscribe");

                    }

                    @Override
                    public void onNext(String text) {
                        ApLogUtil.e("onNext接收", "" + text);
                        // A piece counts as a picture only if it contains this exact text, which
                        // matches what fabuNews writes. For example, "<section><p></p><img alt=''
                        // src=\"a.jpg\"></section>" becomes an image block, and anything else
                        // becomes a text block with its markup removed.
                        if (text.contains("<img alt='' src=")) {
                            String imgSrc = StringUtil.getImgSrc(text);
                            ApLogUtil.e("imgSrc", imgSrc);
                            // Adding at the last index keeps the blocks in the order they were
                            // emitted.
                            editor.addImageViewAtIndex(editor.getLastIndex(), imgSrc);
                        } else {
                            String textFromHtml = HtmlUtils.getTextFromHtml(text);
                            ApLogUtil.e("textFromHtml", textFromHtml);
                            editor.addEditTextAtIndex(editor.getLastIndex(), textFromHtml);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApLogUtil.e("onError失败", "error");
                        ToastUtil.show(SendNewsThrActivity.this, "解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onComplete() {
                        ApLogUtil.e("onComplete完成", "complete");
                    }
                });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        clean.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.send_news_fengcai);
        llLinkView.setVisibility(View.GONE);
        tv_step.setText(step);
        // When the keyboard opens, the bottom button is hidden, and the keyboard bar is shown only
        // in picture mode. When it closes, the bar hides at once and the button comes back 200 ms
        // later.
        KeyboardVisibilityEvent.setEventListener(
                this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (isOpen) {
                            //打开
                            if (ll_pic_content_view.getVisibility() == View.VISIBLE) {
                                rlKeyboard.setVisibility(View.VISIBLE);
                            } else {
                                rlKeyboard.setVisibility(View.GONE);
                            }
                            rlBottomBtn.setVisibility(View.GONE);
                        } else {
                            //关闭
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rlBottomBtn.setVisibility(View.VISIBLE);
                                }
                            }, 200);
                            rlKeyboard.setVisibility(View.GONE);
                        }

                    }
                });
    }

    @OnClick({R.id.back, R.id.clean, R.id.ll_pic_content, R.id.ll_link, R.id.next_step, R.id.rl_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_img://添加图片
                PhotoPickerUtil.selectPhoto(1, true, selectedPhotos, SendNewsThrActivity.this);
                break;
            case R.id.next_step://下一步
                // The visible picture panel decides the mode. Picture mode builds HTML from the
                // editor; link mode needs a non-blank link and skips the editor entirely.
                if (ll_pic_content_view.getVisibility() == View.VISIBLE) {
                    fabuNews(newsTitle);
                } else {
                    String mLink = etTitle.getText().toString().trim();
                    if (TextUtils.isEmpty(mLink)) {
                        ToastUtil.show(SendNewsThrActivity.this, getString(R.string.please_input_send_link));
                    } else {
                        Intent intent = new Intent(SendNewsThrActivity.this, SendNewsFourActivity.class);
                        intent.putExtra("Link", mLink);
                        intent.putExtra("endUpCopyId", endUpCopyId);
                        intent.putExtra("newsType", newsType);
                        intent.putExtra("newsTitle", newsTitle);
                        intent.putExtra("endApprovalUserId", endApprovalUserId);
                        intent.putExtra("type", "news");
                        intent.putExtra("DraftsNews", DraftsNews);
                        intent.putExtra("titleImgUrl", "");
                        // The step label moves forward, from thr_step to four_step or from
                        // sec_step to thr_step. Any other value leaves Step unset on the intent.
                        if (step.equals(getString(R.string.thr_step))) {
                            intent.putExtra("Step", getString(R.string.four_step));
                        } else if (step.equals(getString(R.string.sec_step))) {
                            intent.putExtra("Step", getString(R.string.thr_step));
                        }
                        intent.putExtra("DraftsId", draftsId);
                        // Request code 1. A result code of 1 from the next screen closes this one
                        // in onActivityResult.
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.ll_pic_content://插入图片
                checkBoxLinj.setChecked(false);
                checkBoxPic.setChecked(true);
                ll_pic_content_view.setVisibility(View.VISIBLE);
                llLinkView.setVisibility(View.GONE);
                if (isSoftShowing()) {
                    //软键盘是否出现 处理方式
                    rlKeyboard.setVisibility(View.VISIBLE);
                } else {
                    rlKeyboard.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_link://插入链接
                checkBoxLinj.setChecked(true);
                checkBoxPic.setChecked(false);
                ll_pic_content_view.setVisibility(View.GONE);
                llLinkView.setVisibility(View.VISIBLE);
                rlKeyboard.setVisibility(View.GONE);
                break;
            case R.id.clean:
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This class's own onActivityResult treats 53 the same way, so a 53 from
                        // the next screen also closes this one and passes the code back.
                        setResult(53);
                        baseFinish();
                    }
                });
                break;
        }
    }

    // 获取所有文本及本地图片链接
    private void fabuNews(String title) {
        final String section1 = "<section>";
        final String section2 = "</section>";
        ArrayList<YuLanBean> mData = new ArrayList<>();
        showLoadingDialog();
        // Each block has either inputStr for text or imagePath for a picture; a block with both
        // null is skipped here.
        editDatas = editor.buildEditData();
        // An empty editor is refused before any upload, and the loading dialog shown above is
        // closed again.
        if (editDatas.size() == 0) {
            ToastUtil.show(SendNewsThrActivity.this, getString(R.string.toast_content_null));
            dismissDialog();
        } else {
            // Clearing first means a repeated tap on next starts from empty state instead of
            // adding to the last attempt.
            updatePhotos.clear();
            eDitorImg.clear();
            StringBuffer append = new StringBuffer();
            for (int i = 0; i < editDatas.size(); i++) {
                YuLanBean bean = new YuLanBean();
                RichTextEditor.EditData itemData = editDatas.get(i);
                if (itemData.inputStr != null) {
                    // Text is HTML-escaped before wrapping, so "a<b" is stored as "a&lt;b" and
                    // cannot break the markup.
                    append.append(section1 + "<p>" + TextUtils.htmlEncode(itemData.inputStr) + "</p>" + section2);
                    bean.setText(itemData.inputStr);
                    bean.setImgPath("");
                    bean.setVoicePath("");
                } else if (itemData.imagePath != null) {
                    // Pictures with web addresses go straight into the HTML and are remembered by
                    // index; local files are only queued. For example, blocks [text, local A, web
                    // B] give updatePhotos [A] and eDitorImg {2: B's HTML}.
                    if (itemData.imagePath.startsWith("http://") || itemData.imagePath.startsWith("https://")) {
                        append.append(section1 + "<p></p><img alt='' src=\"" + itemData.imagePath + "\">" + section2);
                        eDitorImg.put(i, section1 + "<p></p><img alt='' src=\"" + itemData.imagePath + "\">" + section2);
                        bean.setImgPath(StringUtil.getImgSrc(eDitorImg.get(i)));
                    } else {
                        updatePhotos.add(itemData.imagePath);
                    }
                    bean.setText("");
                    bean.setVoicePath("");
                }
                mData.add(bean);
            }
            // Any local picture sends the work to upImg, which rebuilds the HTML and bean list
            // itself, so the mData built here is dropped on that path.
            if (updatePhotos.size() != 0) {
                upImg(updatePhotos, title);
            } else {
                String endContent = append.toString();
                String textFromHtml = HtmlUtils.getTextFromHtml(endContent);
                // Content whose text part is empty after removing markup is refused with the same
                // empty-content toast.
                if (TextUtils.isEmpty(textFromHtml)) {
                    ToastUtil.show(SendNewsThrActivity.this, getString(R.string.toast_content_null));
                    dismissDialog();
                    return;
                }
                // Without uploads there is no title picture, so both picture arguments are empty.
                sendNews(title, endContent, newsType, "", mData, "");
            }
        }
    }

    //上传图片
    private void upImg(ArrayList<String> pathList, final String title) {
        HttpsService.upFiles(pathList, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String message) {
                // po counts the uploaded URLs used so far. Walking editDatas in the same order
                // fabuNews queued the local paths gives each local picture its own URL. For blocks
                // [local A, web B, local C], A gets downPhotos[0], B reuses eDitorImg[1] and C
                // gets downPhotos[1].
                int po = 0;
                String section1 = "<section>";
                String section2 = "</section>";
                ArrayList<YuLanBean> mData = new ArrayList<>();
                downPhotos.clear();
                //把新上传的图片路径保存
                for (int i = 0; i < updataFiles.size(); i++) {
                    downPhotos.add(updataFiles.get(i).getUrl());
                }
                StringBuffer append = new StringBuffer();
                //循环拼html
                for (int i = 0; i < editDatas.size(); i++) {
                    YuLanBean bean = new YuLanBean();
                    if (editDatas.get(i).inputStr != null) {
                        String str = editDatas.get(i).inputStr;
                        append.append(section1 + "<p>" + TextUtils.htmlEncode(str) + "</p>" + section2);
                        bean.setText(editDatas.get(i).inputStr);
                        bean.setImgPath("");
                        bean.setVoicePath("");
                    } else if (editDatas.get(i).imagePath != null) {
                        //是否是网络图片
                        if (eDitorImg.get(i) != null) {
                            append.append(eDitorImg.get(i));
                            bean.setImgPath(StringUtil.getImgSrc(eDitorImg.get(i)));
                        } else {
                            //是否是新上传的
                            String url = downPhotos.get(po);
                            po++;
                            // The HTML holds the URL prefixed with Constant.IMG_BASE_URL, while
                            // the preview bean keeps the bare URL.
                            append.append(section1 + "<p></p><img alt='' src=\"" + Constant.IMG_BASE_URL + url + "\">" + section2);
                            bean.setImgPath(url);
                        }
                        bean.setText("");
                        bean.setVoicePath("");
                    } else {
                        bean.setText("");
                        bean.setImgPath("");
                        // A block with neither text nor picture is marked with a fixed voice label
                        // instead.
                        bean.setVoicePath("录音");
                    }
                    mData.add(bean);
                }
                String newString = append.toString();//最终上传的内容
                Log.e("最终上传的内容",newString);
                // The first local picture and its uploaded URL are forwarded as the local and
                // title images.
                String s = pathList.get(0);//获取本地图片位置
                sendNews(title, newString, newsType, downPhotos.get(0), mData, s);
            }

            @Override
            public void _onError(Throwable e) {
                // Both error paths close the loading dialog so the user can try again.
                dismissDialog();
                ToastUtil.show(SendNewsThrActivity.this, "" + e);
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(SendNewsThrActivity.this, "" + message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // This path calls the base logout instead of showing a message.
                logout(SendNewsThrActivity.this);
            }
        });

    }

    //发送内容
    public void sendNews(String title, String content, String newsStyleTypes, String titleImgUrl, ArrayList<YuLanBean> mData,
                         String localImgUrl) {
        // Closes the loading dialog opened in fabuNews, whichever path led here.
        dismissDialog();
        Intent intent = new Intent(SendNewsThrActivity.this, SendNewsFourActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("endUpCopyId", endUpCopyId);
        bundle.putString("newsType", newsType);
        bundle.putString("newsTitle", newsTitle);
        bundle.putString("endApprovalUserId", endApprovalUserId);
        bundle.putString("newString", content);
        bundle.putString("type", "news");
        // Uses the same step rule as the link path in onViewClicked.
        if (step.equals(getString(R.string.thr_step))) {
            bundle.putString("Step", getString(R.string.four_step));
        } else if (step.equals(getString(R.string.sec_step))) {
            bundle.putString("Step", getString(R.string.thr_step));
        }
        bundle.putSerializable("Data", mData);
        bundle.putString("titleImgUrl", titleImgUrl);
        bundle.putString("localImgUrl", localImgUrl);
        // The draft extras are set directly on the intent, and putExtras then adds the bundle's
        // values alongside them.
        intent.putExtra("DraftsNews", DraftsNews);
        intent.putExtra("DraftsId", draftsId);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    //返回结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with request code 233 or 666 and RESULT_OK. The selection is
        // replaced, and only the first picture is inserted.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
                // The path is wrapped in a file Uri, and getRealFilePath returns it again through
                // the file-scheme branch.
                Uri fromFile = Uri.fromFile(new File(selectedPhotos.get(0)));
                insertBitmap(getRealFilePath(fromFile));
            }
        } else if (resultCode == 1) {
            finish();
        }
        // This is a separate check, so 53 is handled whatever the request code was, and it is
        // passed on to the screen before.
        if (resultCode == 53) {
            setResult(53);
            baseFinish();
        }
    }

    private void insertBitmap(String imagePath) {
        editor.insertImage(imagePath);
    }

    /**
     * Resolves a Uri to a file path. A Uri with no scheme or with the file scheme gives its path.
     * The content scheme reads the media DATA column from the first row. A null Uri, any other
     * scheme or a missing row or column gives null.
     */
    public String getRealFilePath(Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }

        }
        return data;
    }

    // 获取虚拟按键的高度
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        // The height of the navigation bar is the real display height minus the usable height. For
        // example, 1920 minus 1794 gives 126, and a device with no such bar gives 0.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Reports the keyboard as open when the visible frame plus the navigation bar does not
        // reach the bottom of the decor view. With decor 1920, bar 126 and no keyboard, the bottom
        // is 1794, the gap is 0 and the result is false. A 700 px keyboard moves the bottom to
        // 1094, so the gap is 700 and the result is true.
        return screenHeight > 0 && screenHeight - rect.bottom - getSoftButtonsBarHeight() != 0;
    }

}
