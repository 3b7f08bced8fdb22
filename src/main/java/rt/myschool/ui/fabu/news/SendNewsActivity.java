/*
 * Lets a user compose a news item, with a title of at most 20 characters and a body of text and
 * pictures, and hands it to a preview screen. Butter Knife binds the views in onCreate, and
 * onClick routes toolbar and editor-bar taps by view id. Publishing goes through fabuNews. A
 * text-only body is wrapped in a paragraph, with its newlines turned into <br>, and sent straight
 * to sendNews. A body with pictures goes through upImg, whose upload callback rebuilds the HTML
 * with <img> tags before calling sendNews. Leaving by the toolbar back button or the back key asks
 * for confirmation whenever anything has been typed or inserted.
 */
package rt.myschool.ui.fabu.news;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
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

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.RecycleView_YuLanAdapter;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.YuLanBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.popupwindow.Popup_Yuran;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;
import rt.myschool.widget.richeditor.RichTextEditor;

/**
 *发布专区-发布新闻
 */
public class SendNewsActivity extends BaseActivity {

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
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.richEditor)
    RichTextEditor editor;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_keyboard_closs)
    ImageView ivKeyboardCloss;



    /**
     * The editor snapshot taken by fabuNews. upImg's success callback reads this same list later,
     * so it must still match the uploaded pictures when the response arrives.
     */
    private List<RichTextEditor.EditData> editDatas;
    /**
     * Passed unchanged as the newsStyleTypes extra to the preview screen.
     */
    private String newsStyleTypes="2";
    private String userName;
    /**
     * Paths returned by the photo picker. The list is refilled on each picker result, and only its
     * first entry is inserted.
     */
    private ArrayList<String> selectedPhotos=new ArrayList<>();
    private String title = "";
    /**
     * Local picture paths, in editor order, that are sent to the upload.
     */
    private ArrayList<String> updatePhotos=new ArrayList<>();
    /**
     * Cleared and refilled on every successful upload. upImg consumes it by position, so the n-th
     * image item takes the n-th entry.
     */
    private ArrayList<String> downPhotos=new ArrayList<>();// 上传调用成功后,返回的图片路径
    private List<RichTextEditor.EditData> editDatasYl;// 预览需要的数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_send_news);
        // The stored nickname is shown as the author in the Show popup, and it defaults to an
        // empty string.
        userName = PreferenceUtil.getPreference_String("NICKNAME", "");
        // The layout must be set before binding, because binding looks up every annotated view and
        // fails if one is missing.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.fabuxinwen);
        // The toolbar shows one text action, labelled as publish. more2 is hidden even though its
        // label is still set and styled below.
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
                // Enforces the 20-character cap while typing. For example, pasting 25 characters
                // deletes indices 20 to 24 and shows a toast. The delete fires this callback
                // again, but the length is then 20, so nothing more happens.
                if (s.length() > 20) {
                    s.delete(20, s.length());
                    ToastUtil.show(SendNewsActivity.this, "标题不能超过20个字");
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.more, R.id.more2,R.id.iv_voice,R.id.iv_img, R.id.iv_keyboard_closs})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Each image item adds a placeholder word to the summary, so an editor holding
                // only pictures still counts as unsaved content.
                List<RichTextEditor.EditData> editDatas=editor.buildEditData();
                title = etTitle.getText().toString();
                StringBuffer stringBuffer2 = new StringBuffer();
                for (int i = 0; i < editDatas.size(); i++) {
                    if (editDatas.get(i).inputStr != null) {
                        stringBuffer2.append(editDatas.get(i).inputStr);
                    } else if (editDatas.get(i).imagePath != null) {
                        stringBuffer2.append("有图片");
                    }
                }
                // If the body or the title is non-empty, the user must confirm in a dialog before
                // leaving. Otherwise the screen closes at once.
                if (!stringBuffer2.toString().equals("") || !title.equals("")){

                    showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            baseFinish();
                        }
                    });


                }else {
                    baseFinish();
                }
                break;
            case R.id.more:
                title = etTitle.getText().toString();
                // The empty-title check runs first, then the 20-character cap, which the title
                // watcher normally already enforces.
                if (title.equals("")){
                    ToastUtil.show(SendNewsActivity.this,"标题不能为空");
                }else if (title.length() > 20){
                    ToastUtil.show(SendNewsActivity.this,"标题不能超过20个字");
                }else {
                    fabuNews(title);
                }
                break;

            case R.id.iv_img:
                //读取相册图片
                PhotoPickerUtil.selectPhoto(1, true, selectedPhotos, this);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the toolbar back handling, so the key and the button behave alike. The back key
        // is not passed to the superclass, so leaving only happens through baseFinish.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            List<RichTextEditor.EditData> editDatas=editor.buildEditData();
            title = etTitle.getText().toString();
            StringBuffer stringBuffer2 = new StringBuffer();
            for (int i = 0; i < editDatas.size(); i++) {
                if (editDatas.get(i).inputStr != null) {
                    stringBuffer2.append(editDatas.get(i).inputStr);
                } else if (editDatas.get(i).imagePath != null) {
                    stringBuffer2.append("有图片");
                }
            }
            if (!stringBuffer2.toString().equals("") || !title.equals("")){

                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });

            }else {
                baseFinish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a preview popup under the toolbar, with the given title, the stored nickname as author
     * and one vertically laid-out row for each YuLanBean.
     */
    public void Show(String titlen, ArrayList<YuLanBean> mData) {
        final Popup_Yuran signDialog = new Popup_Yuran(this);
        signDialog.showAsDropDown(toolbar);

        final TextView title = (TextView) signDialog.view.findViewById(R.id.tv_title);
        final TextView name = (TextView) signDialog.view.findViewById(R.id.tv_name);
        MyRecyclerView yulanRcv = (MyRecyclerView) signDialog.view.findViewById(R.id.yulan_rcv);
        title.setText(titlen);
        name.setText(userName);
        RecycleView_YuLanAdapter recycleView_shaoliaAdapter =
                new RecycleView_YuLanAdapter(this, R.layout.rt_item_yulan_img, mData);
        RecycleViewUtil.setRecyclView(this, yulanRcv, "linearlayout", "v",
                "", true, recycleView_shaoliaAdapter);
    }


    /**
     * Turns the current editor content into preview beans. A text item gives a bean holding only
     * text, an image item gives one holding only the image path, and an item with neither gives a
     * bean left at its defaults. The editor snapshot is also kept in editDatasYl.
     */
    private ArrayList<YuLanBean> initData() {

        ArrayList<YuLanBean> mData = new ArrayList<>();
        mData.clear();
        editDatasYl = editor.buildEditData();
        for (RichTextEditor.EditData itemData : editDatasYl) {
            YuLanBean bean=new YuLanBean();
            if (itemData.inputStr != null) {
                bean.setText(itemData.inputStr);
                bean.setImgPath("");
                bean.setVoicePath("");
            } else if (itemData.imagePath != null) {
                bean.setText("");
                bean.setImgPath(itemData.imagePath);
                bean.setVoicePath("");
            }
            mData.add(bean);
        }
        return mData;
    }

    /**
     * Builds the publish content from the editor. A loading dialog is shown first. The
     * empty-content branches and sendNews dismiss it, and when pictures exist the upload callbacks
     * take over that job.
     */
    private void fabuNews(final String title) {
        final ArrayList<YuLanBean> mData=new ArrayList<>();
        showLoadingDialog();
        editDatas=editor.buildEditData();
        StringBuffer append;
        StringBuffer stringBuffer;

        // An editor with no items gets the same empty-content toast as one holding only blank
        // text.
        if (editDatas.size() != 0) {
            updatePhotos.clear();
            stringBuffer = new StringBuffer();
            append = stringBuffer.append("");
            // Text items become preview beans here, while image items only queue their path for
            // upload.
            for (RichTextEditor.EditData itemData : editDatas) {
                YuLanBean bean=new YuLanBean();
                if (itemData.inputStr != null) {
                    append = stringBuffer.append(itemData.inputStr);
                    bean.setText(itemData.inputStr);
                    bean.setImgPath("");
                    bean.setVoicePath("");
                } else if (itemData.imagePath != null) {
                    updatePhotos.add(itemData.imagePath);
                }
                mData.add(bean);
            }
            // If there is any picture, the whole publish goes through upImg, which rebuilds the
            // body itself. The text gathered here is used only when there are no pictures.
            if (updatePhotos.size() != 0) {
                upImg(updatePhotos, title);
            } else {


                String content = append.toString();
                Log.e("content", content);
                String endContent = "<p>" + content + "</p>";
                // A body made only of whitespace counts as empty.
                if (content.trim().equals("")) {
                    ToastUtil.show(SendNewsActivity.this, "内容不能为空");
                    dismissDialog();
                } else {


                    // 换行替换为 <br>
                    StringBuffer appendStr = new StringBuffer();

                    // Example: content "a\nb" gives endContent "<p>a\nb</p>", which splits into
                    // "<p>a" and "b</p>" and is joined as "<p>a<br>b</p><br>". Dropping the last
                    // four characters removes that final <br>. String.split also discards trailing
                    // empty pieces, so newlines at the very end vanish.
                    String[] split = endContent.split("\n");


                    for (int i = 0; i < split.length; i++) {
                        appendStr
                                .append(split[i] + "<br>");
                    }

                    String string = appendStr.toString();
                    String newString = string.substring(0, string.length() - 4);
                    // Text-only news has no picture, so the imgurl extra is empty.
                    sendNews(title, newString, newsStyleTypes, "",mData);

                }
            }

        } else {
            ToastUtil.show(SendNewsActivity.this, "内容不能为空");
            dismissDialog();
        }

    }

    private void insertBitmap(String imagePath) {

        editor.insertImage(imagePath);
    }

    /**
     * Maps a Uri to a file-system path. A Uri with no scheme or the file scheme returns its path
     * directly, and the content scheme reads the media DATA column of the first row. Any other
     * scheme, a null cursor or an empty result gives null, and a null Uri returns null.
     */
    public String getRealFilePath( final Uri uri)
    {
        if (null == uri)
        {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
        {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme))
        {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme))
        {
            Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (null != cursor)
            {
                if (cursor.moveToFirst())
                {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the column is absent, which leaves data null.
                    if (index > -1)
                    {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request codes 666 and 233 carry picked photos, which arrive as the
        // SELECTED_PHOTOS string list.
        if (resultCode == RESULT_OK && (requestCode == 666 || requestCode == 233)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The previous selection is dropped before the new one is copied in, so selectedPhotos
            // holds only this pick.
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);

                // Only the first picked path is inserted. Uri.fromFile gives a file-scheme Uri, so
                // getRealFilePath returns its path unchanged.
                File file = new File(selectedPhotos.get(0));
                Uri uri = Uri.fromFile(file);
                insertBitmap(getRealFilePath(uri));

            }
        }else if (resultCode == 1){
            // A result code of 1 from any request closes this screen too, including the preview
            // screen that sendNews starts with request code 0.
            finish();
        }
    }

    /**
     * Closes the loading dialog and opens YuLanActivity for a result. The extras are the title,
     * the HTML body, the style type, the image url, the fixed type "news" and the preview beans,
     * which travel as a Serializable extra.
     */
    public void sendNews(String title, String newstring, String newsStyleTypes, String imgurl,ArrayList<YuLanBean> mData) {
        dismissDialog();
        Intent intent = new Intent(SendNewsActivity.this, YuLanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("newString", newstring);
        bundle.putString("newsStyleTypes", newsStyleTypes);
        bundle.putString("imgurl", imgurl);
        bundle.putString("type", "news");
        bundle.putSerializable("Data", mData);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);

    }

    /**
     * Uploads the local picture paths. On success, the callback builds the final HTML from the
     * editDatas snapshot that fabuNews took.
     */
    private void upImg(final ArrayList<String> pathList, final String title) {
        HttpsService.upFiles(pathList, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String result) {
                ArrayList<YuLanBean> mData=new ArrayList<>();
                downPhotos.clear();
                // The returned URLs are stored in the order the response lists them.
                for (int k=0;k<updataFiles.size();k++){
                    downPhotos.add(updataFiles.get(k).getUrl());
                }

                int po=0;
                Log.e("onsuccess",result);
                StringBuffer append;
                String content;
                StringBuffer stringBuffer = new StringBuffer();
                append = stringBuffer.append("<p>");
                // Walks the editor items again. Text is appended as is. Each image item takes the
                // next returned URL through po and becomes an <img> tag prefixed with
                // Constant.IMG_BASE_URL. An item with neither text nor image gets a fixed voice
                // marker string in its bean. Example: the items text, image, image use downPhotos
                // entries 0 and 1.
                for (int p = 0; p < editDatas.size(); p++) {
                    YuLanBean bean=new YuLanBean();
                    if (editDatas.get(p).inputStr != null) {
                        content = editDatas.get(p).inputStr;
                        append.append(content);
                        bean.setText(editDatas.get(p).inputStr);
                        bean.setImgPath("");
                        bean.setVoicePath("");
                    } else if (editDatas.get(p).imagePath != null){
                        String pathImg = downPhotos.get(po);
                        po++;



                        append.append("<img src=\"" + Constant.IMG_BASE_URL + pathImg+"\">");
                        bean.setText("");
                        bean.setImgPath(pathImg);
                        bean.setVoicePath("");
                    }else {
                        bean.setText("");
                        bean.setImgPath("");
                        bean.setVoicePath("录音");
                    }
                    mData.add(bean);

                }

                // Same newline-to-<br> step as the text-only branch of fabuNews, including
                // dropping the last four characters to remove the final <br>.
                String endContent = append
                        .append("</p>")
                        .toString();

                // 换行替换为 <br>
                StringBuffer appendStr = new StringBuffer();

                String[] split = endContent.split("\n");
                Log.e("换行数量", split.length+"");

                for (int i = 0; i < split.length; i++) {
                    appendStr
                            .append(split[i]+"<br>");
                }

                String string = appendStr.toString();
                String newString = string.substring(0, string.length() - 4);

                Log.e("最终上传的内容",newString);

                // The first uploaded URL becomes the imgurl extra.
                sendNews( title, newString, newsStyleTypes, downPhotos.get(0),mData);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(SendNewsActivity.this, "" + e );
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int login) {
                dismissDialog();
                ToastUtil.show(SendNewsActivity.this, "" + msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int login) {
                logout(SendNewsActivity.this);
            }
        });
    }


}
