/*
 * Lets the user write a post with a title of at most 20 characters and a rich-text body of text
 * and picked images, then opens a preview in YuLanActivity. Publishing goes from onClick to
 * fabuNews. If the body holds images, upImg uploads them first and its success callback builds the
 * HTML with the returned URLs. Otherwise fabuNews builds the HTML itself, and both paths end in
 * sendNews. The editDatas field carries the editor snapshot from fabuNews into that later upload
 * callback. Images come back from the picker through onActivityResult and are inserted into the
 * editor, while the back key and the back view share the same check before leaving.
 */
package rt.myschool.ui.fabu.schoolfengcai;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.YuLanBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.news.YuLanActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichTextEditor;

public class SchoolFengCaiActivity extends BaseActivity {
    /**
     * These fields are package-private because the view binder assigns them directly. They are
     * filled when ButterKnife.bind(this) runs in onCreate and stay null before that.
     */
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_keyboard_closs)
    ImageView ivKeyboardCloss;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_topimg)
    ImageView ivTopimg;

    @BindView(R.id.richEditor)
    RichTextEditor editor;
    /**
     * Passed unchanged to sendNews as the style type on both the upload and the text-only path.
     */
    private String newsStyleTypes = "1";
    private String title;
    /**
     * Shared between the picker launched from iv_img, the preview opened from iv_topimg and
     * onActivityResult, which refills it with the picker's result.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Editor snapshot taken in fabuNews. The upload success callback reads it later, so it must be
     * set before upImg is called.
     */
    private List<RichTextEditor.EditData> editDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_send_schoolfengcai);
        // Binding must come before init, which uses toolbar, the title views and etTitle.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.fabu_schoolfengcai);
        // more2 is hidden here, so of the two top-bar actions only the publish action in more is
        // visible.
        more2.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore2.setText(R.string.yulan);
        tvMore.setText(R.string.fabu);
        tvMore2.setTextAppearance(this, R.style.textsize42_red);
        tvMore.setTextAppearance(this, R.style.textsize42_blackon);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 25 characters leaves only the first 20. The delete fires this watcher
                // again, but the length is then 20, so it does not loop or toast twice.
                if (s.length() > 20) {
                    s.delete(20, s.length());
                    ToastUtil.show(SchoolFengCaiActivity.this, "标题不能超过20个字");
                }
            }
        });
    }

    //富文本的返回按键判断
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the platform's back key. The body is flattened here only to test whether
        // anything was written: text segments add their text and image segments add a fixed
        // placeholder, so a body with just an image still counts as content.
        if (keyCode == 4) {
            List<RichTextEditor.EditData> editDatas = editor.buildEditData();
            title = etTitle.getText().toString();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < editDatas.size(); i++) {
                if (editDatas.get(i).inputStr != null) {
                    stringBuffer.append(editDatas.get(i).inputStr);
                } else if (editDatas.get(i).imagePath != null) {
                    stringBuffer.append("有图片");
                }
            }
            // With no body and no title the activity closes at once. Otherwise a confirmation
            // dialog appears, and only its button calls baseFinish.
            if (stringBuffer.toString().equals("") && title.equals("")) {
                baseFinish();
            } else {
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
            }
            // Returning false without calling super means the default back handling in
            // super.onKeyDown does not run for this key. Leaving then depends on the baseFinish
            // calls above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back, R.id.more, R.id.more2, R.id.iv_topimg, R.id.iv_img, R.id.iv_keyboard_closs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The same check runs in onKeyDown, so a change to what counts as unsaved content
                // has to be made in both places.
                List<RichTextEditor.EditData> editDatas = editor.buildEditData();
                title = etTitle.getText().toString();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < editDatas.size(); i++) {
                    if (editDatas.get(i).inputStr != null) {
                        stringBuffer.append(editDatas.get(i).inputStr);
                    } else if (editDatas.get(i).imagePath != null) {
                        stringBuffer.append("有图片");
                    }
                }
                if (stringBuffer.toString().equals("") && title.equals("")) {
                    baseFinish();
                } else {
                    showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            baseFinish();
                        }
                    });
                }
                break;
            case R.id.more:
                title = etTitle.getText().toString();
                // An empty title blocks publishing, but a title made only of spaces passes this
                // check.
                if (title.equals("")) {
                    ToastUtil.show(this, "标题不能为空");
                } else {
                    fabuNews(title);
                }
                break;
            case R.id.more2://预览
                break;
            case R.id.iv_topimg://置顶图片
                PhotoPickerUtil.PreviewPhoto(selectedPhotos, 0, true, this);
                break;
            case R.id.iv_img://选择图片
                // Cleared before the picker opens with a limit of 1. The picked path arrives in
                // onActivityResult, which clears and refills the list again.
                selectedPhotos.clear();
                PhotoPickerUtil.selectPhoto(1, true, selectedPhotos, this);
                break;
            case R.id.iv_keyboard_closs:
                break;
        }
    }

    /**
     * 预览全部赋值
     *
     * @return
     */
    private ArrayList<YuLanBean> initData() {
        // Builds one preview bean per editor segment in editor order. A text segment gets its text
        // with empty image and voice paths, and an image segment gets its local path with empty
        // text. A segment with neither is still added as a bean with nothing set.
        ArrayList<YuLanBean> mData = new ArrayList<>();
        mData.clear();
        List<RichTextEditor.EditData> editDatas = editor.buildEditData();
        for (RichTextEditor.EditData itemData : editDatas) {
            YuLanBean bean = new YuLanBean();
            if (itemData.inputStr != null) {
                bean.setText(itemData.inputStr);
                bean.setImgPath("");
                bean.setVoicePath("");
            } else if (itemData.imagePath != null) {
                bean.setText("");
                bean.setVoicePath("");
                bean.setImgPath(itemData.imagePath);
            }
            mData.add(bean);
        }
        return mData;
    }


    /**
     * @param title 发布的标题
     */
    private void fabuNews(final String title) {
        ArrayList<YuLanBean> mData = new ArrayList<>();
        // The loading dialog shown here is closed by every path: sendNews, the empty-content
        // branches and the upload error callbacks.
        showLoadingDialog();
        editDatas = editor.buildEditData();
        if (editDatas.size() != 0) {
            // updatePhotos is reused across publish attempts, so it is cleared before it collects
            // this attempt's local image paths in editor order.
            updatePhotos.clear();
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer append = new StringBuffer();
            for (RichTextEditor.EditData itemData : editDatas) {
                YuLanBean bean = new YuLanBean();
                if (itemData.inputStr != null) {
                    // append only points at stringBuffer once a text segment has been seen. With
                    // images only it stays the separate empty buffer, but that case goes to upImg
                    // instead.
                    append = stringBuffer.append(itemData.inputStr);
                    bean.setText(itemData.inputStr);
                    bean.setImgPath("");
                    bean.setVoicePath("");
                } else if (itemData.imagePath != null) {
                    updatePhotos.add(itemData.imagePath);
                }
                // On this path a bean is added for every segment. An image segment adds a bean
                // with no fields set, but that branch only matters when upImg is not used.
                mData.add(bean);
            }
            if (updatePhotos.size() != 0) {
                upImg(updatePhotos, title);
            } else {
                String content = append.toString();
                Log.e("content", content);
                String endContent = "<p>" + content + "</p>";
                // trim makes a body of only spaces or newlines count as empty, which shows the
                // toast and closes the loading dialog without publishing.
                if (content.trim().equals("")) {

                    ToastUtil.show(this, "内容不能为空");
                    dismissDialog();
                } else {
                    StringBuffer stringBuffer1 = new StringBuffer();
                    // The paragraph is split on newlines and each piece gets a trailing <br>. The
                    // last four characters are then cut to drop the final <br>. For example,
                    // content "a\nb" gives "<p>a\nb</p>", then "<p>a<br>b</p><br>", and finally
                    // "<p>a<br>b</p>".
                    String[] ss = endContent.split("\n");
                    for (int i = 0; i < ss.length; i++) {
                        stringBuffer1.append(ss[i] + "<br>");
                    }
                    String string = stringBuffer1.toString();
                    String newString = string.substring(0, string.length() - 4);
                    sendNews(title, newString, newsStyleTypes, "", mData);
                }
            }
        } else {
            ToastUtil.show(this, "内容不能为空");
            dismissDialog();
        }
    }

    private ArrayList<String> updatePhotos = new ArrayList<>();
    private ArrayList<String> downPhotos = new ArrayList<>();

    /**
     * 批量上传图片
     *
     * @param updatePhotos
     * @param title
     */
    private void upImg(final ArrayList<String> updatePhotos, final String title) {
        // Every local image path goes up in one request. The body HTML can only be built in the
        // callback, because it needs the server URLs.
        HttpsService.upFiles(updatePhotos, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String message) {
                int po = 0;
                downPhotos.clear();
                ArrayList<YuLanBean> mData = new ArrayList<>();
                // downPhotos keeps the returned URLs in response order. The loop below hands them
                // out one by one to image segments in editor order, so the response must have at
                // least one URL per uploaded image, in upload order.
                for (int i = 0; i < updataFiles.size(); i++) {
                    downPhotos.add(updataFiles.get(i).getUrl());
                }
                String pinjie = "<p>";
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer append = stringBuffer.append(pinjie);
                // Walks the editDatas snapshot that fabuNews stored, not the editor's current
                // state, so edits made during the upload are not included.
                for (int i = 0; i < editDatas.size(); i++) {
                    YuLanBean bean = new YuLanBean();
                    if (editDatas.get(i).inputStr != null) {
                        String str = editDatas.get(i).inputStr;
                        append.append(str);
                        bean.setText(editDatas.get(i).inputStr);
                        bean.setImgPath("");
                        bean.setVoicePath("");
                    } else if (editDatas.get(i).imagePath != null) {
                        String url = downPhotos.get(po);
                        po++;
                        // The tag uses the base URL plus the returned path, while the preview bean
                        // keeps only the returned path. Text "hi" followed by an image returned as
                        // "x.jpg" gives "<p>hi<img src=\"" + IMG_BASE_URL + "x.jpg\"></p>".
                        append.append("<img src=" + "\"" + Constant.IMG_BASE_URL + url + "\">");
                        bean.setText("");
                        bean.setImgPath(url);
                        bean.setVoicePath("");
                    } else {
                        bean.setText("");
                        bean.setImgPath("");
                        bean.setVoicePath("录音");
                    }
                    mData.add(bean);
                }
                String endContent = append.append("</p>").toString();
                StringBuffer stringBuffer1 = new StringBuffer();
                // Applies the same newline-to-<br> step and trailing <br> removal as the text-only
                // path in fabuNews.
                String[] ss = endContent.split("\n");
                Log.e("换行数量", "" + ss.length);
                for (int i = 0; i < ss.length; i++) {
                    stringBuffer1.append(ss[i] + "<br>");
                }
                String string = stringBuffer1.toString();
                String newString = string.substring(0, string.length() - 4);
                Log.e("最终上传的内容", newString);
                // The first returned URL is passed as the post's lead image, so the response list
                // must not be empty.
                sendNews(title, newString, newsStyleTypes, downPhotos.get(0), mData);
                Log.e("append", append.toString());
            }

            @Override
            public void _onError(Throwable e) {
                // Transport-level failures show the exception text. Both error paths close the
                // loading dialog so the user can try again.
                Log.e("_onErrorLocal", e + "");
                ToastUtil.show(SchoolFengCaiActivity.this, e + "");
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("_onErrorLocal", e + "");
                // Errors with a server message show that message instead of the exception.
                ToastUtil.show(SchoolFengCaiActivity.this, message + "");
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SchoolFengCaiActivity.this);
            }
        });
    }

    /**
     * @param title            标题
     * @param endContent       内容
     * @param newsStyleTypes   风格类型
     * @param updataFiles    首张图片地址
     * @param mData            传递值
     */
    private void sendNews(String title,
                          String endContent,
                          String newsStyleTypes,
                          String updataFiles,
                          ArrayList<YuLanBean> mData) {
        // Closes the loading dialog from fabuNews or upImg before leaving for the preview.
        dismissDialog();
        Intent intent = new Intent(this, YuLanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("newString", endContent);
        bundle.putString("newsStyleTypes", newsStyleTypes);
        bundle.putString("imgurl", updataFiles);
        bundle.putString("type", "fengcai");
        // The list is stored as a Serializable, so the bean type must be serializable when the
        // intent's extras are written.
        bundle.putSerializable("Data", mData);
        intent.putExtras(bundle);
        // Request code 0 does not match the picker branch in onActivityResult, so the preview's
        // result only matters through its result code. A result code of 1 closes this activity.
        startActivityForResult(intent, 0);
    }

    private void insertBitmap(String filePath) {
        editor.insertImage(filePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断返回的参数是否为空，不为空调用相应的方法进行分析
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            // Get the result list of select image paths 获取所选图像路径的结果列表
            List<String> path = null;//获取选中的图片路径
            if (data != null) {
                path = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // selectedPhotos is cleared even when no paths came back, so an empty or cancelled
            // pick leaves it empty.
            selectedPhotos.clear();
            if (path != null) {
                selectedPhotos.addAll(path);
                // Only the first returned path is used, so the returned list must not be empty.
                // For example, "/sdcard/a.jpg" becomes a file Uri, and getRealFilePath gives back
                // "/sdcard/a.jpg".
                Uri imguri = Uri.fromFile(new File(selectedPhotos.get(0)));//解析图片路径
                String realFilePath = getRealFilePath(imguri);
                insertBitmap(realFilePath);
            }
        } else if (resultCode == 1) {
            finish();
        }
    }

    /**
     * 将Uri解析成文件系统路径
     *
     * @param uri
     * @return
     */
    public String getRealFilePath(final Uri uri) {
        // A null uri gives null. A uri with no scheme or the file scheme gives its path directly.
        // Content uris are looked up in the media store's DATA column, and any other scheme gives
        // null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            // The cursor is closed whenever the query returned one, even when it has no rows or
            // lacks the column, in which case the result stays null.
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    /**
     * 过滤emoji表情
     */
    InputFilter emojiFilter = new InputFilter() {
        // Each single character or surrogate pair in these ranges is matched, so one match
        // anywhere in the typed or pasted text is enough to reject it.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Under the InputFilter contract, returning "" throws away all of the incoming text,
            // not just the matched characters. Returning null keeps the input unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtil.show(SchoolFengCaiActivity.this, "暂不支持输入表情");
                return "";
            }
            return null;
        }
    };

}
