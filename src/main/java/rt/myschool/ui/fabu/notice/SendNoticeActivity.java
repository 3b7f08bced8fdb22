/*
 * Lets a teacher compose a notice from a title of at most 20 characters, a set of recipients, a
 * notice type and a rich-text body of text and image blocks. Publishing first validates these
 * inputs and then turns the body into one HTML string. If the body has images, they are uploaded
 * first and their returned URLs are put into img tags. The result is passed with the type,
 * recipient ids and a block list to YuLanActivity rather than posted from here. Recipients are
 * read from application-wide maps in onResume and those maps are cleared in onDestroy; leaving
 * with unsaved input asks for confirmation.
 */
package rt.myschool.ui.fabu.notice;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.YuLanBean;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.news.YuLanActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichTextEditor;

public class SendNoticeActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_tongzhishui)
    LinearLayout llTongzhishui;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_keyboard_closs)
    ImageView ivKeyboardCloss;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_notice_type)
    LinearLayout llNoticeType;
    @BindView(R.id.richEditor)
    RichTextEditor editor;
    /**
     * Notice-type picker sheet; a new instance is created on each showBottom call, and its item
     * listeners dismiss whichever one is current.
     */
    private BottomSheetDialog dialog;
    /**
     * Notice type code: "0" means none chosen yet and blocks publishing; showBottom sets it to "3"
     * or "4".
     */
    private String newsStyleTypes = "0";
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    //选中的人
    private String upclassId = "";
    /**
     * Comma-joined staff ids of the chosen recipients, rebuilt in onResume; it stays empty when
     * only classes are chosen.
     */
    private String upUserId = "";
    /**
     * Snapshot of the editor blocks taken in sendNotice; the upImg success callback walks this
     * same list, so both see the same blocks in the same order.
     */
    private List<RichTextEditor.EditData> editDatas;
    /**
     * Local paths of the image blocks, in editor order, that are sent to the upload call.
     */
    private ArrayList<String> updatePhotos = new ArrayList<>();
    /**
     * URLs returned by the upload, matched by position with the image blocks in editDatas.
     */
    private ArrayList<String> downPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_send_notice);
        ButterKnife.bind(this);
        data();
        init();
    }

    private void data() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recipient selection lives in these shared application maps, not in this activity, so it
        // is cleared here so that the next compose screen starts with no recipients and no
        // all-staff or all-student flags.
        MyApplication.getInstance().BMmap.clear();
        MyApplication.getInstance().PEOPLEmap.clear();
        MyApplication.getInstance().Classmap.clear();
        MyApplication.getInstance().Grademap.clear();
        MyApplication.getInstance().PEOPLNameEmap.clear();
        MyApplication.getInstance().ClassNamemap.clear();

        MyApplication.getInstance().isAllTeacher = false;
        MyApplication.getInstance().isAllStudent = false;
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.fabu_notice);
        more2.setVisibility(View.GONE);

        ivMore.setVisibility(View.GONE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore2.setText(R.string.yulan);
        tvMore.setText(R.string.fabu);

        tvMore2.setTextAppearance(this, R.style.textsize42_red);
        tvMore.setTextAppearance(this, R.style.textsize42_blackon);

        // Caps the title at 20 characters as it is typed, so validation in onClick sees at most
        // 20.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 25 characters deletes characters 20..24. The delete fires
                // afterTextChanged again, but the length is then 20, so this branch does not
                // repeat.
                if (s.length() > 20) {
                    s.delete(20, s.length());
                    ToastUtil.show(SendNoticeActivity.this, "标题不能超过20个字");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        boolean b = true;
        // Back key: leave at once if nothing was entered, otherwise confirm. The superclass is not
        // called for this key, so the screen closes only through baseFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<RichTextEditor.EditData> mubandata = editor.buildEditData();
            StringBuffer content = new StringBuffer();
            // Flattens the body into one string only to test for emptiness; an image block adds a
            // placeholder, so a body holding only images still counts as entered input.
            if (mubandata.size() != 0) {

                for (RichTextEditor.EditData itemData : mubandata) {
                    if (itemData.inputStr != null) {
                        content.append(itemData.inputStr);
                    } else if (itemData.imagePath != null) {
                        content.append("有图片");
                    }
                }
            }
            // All four inputs must be empty for a direct exit: recipients label, title, type still
            // "0", and body text.
            if (tvName.getText().toString().trim().equals("") && etTitle.getText().toString().equals("") && newsStyleTypes.equals("0") && content.toString().equals("")) {
                baseFinish();
            } else {
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
            }
            b = false;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @OnClick({R.id.back, R.id.more, R.id.ll_tongzhishui, R.id.iv_img, R.id.ll_notice_type, R.id.iv_keyboard_closs, R.id.iv_more, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {

            // Toolbar back button, with the same empty-check and confirmation as the hardware back
            // key.
            case R.id.back:
                List<RichTextEditor.EditData> mubandata = editor.buildEditData();
                StringBuffer content = new StringBuffer();
                if (mubandata.size() != 0) {

                    for (RichTextEditor.EditData itemData : mubandata) {
                        if (itemData.inputStr != null) {
                            content.append(itemData.inputStr);
                        } else if (itemData.imagePath != null) {
                            content.append("有图片");
                        }
                    }
                }
                if (tvName.getText().toString().trim().equals("") && etTitle.getText().toString().equals("") && newsStyleTypes.equals("0") && content.toString().equals("")) {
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
            // Publish: the checks run in order and the first failure shows its toast; the loading
            // dialog is then closed by sendTongZhi or by an error path.
            case R.id.more:
            case R.id.tv_more:
                String title = etTitle.getText().toString();
                if (title.equals("")) {
                    ToastUtil.show(this, "标题不能为空");
                } else if (tvName.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "请选择接收对象");
                } else if (newsStyleTypes.equals("0")) {
                    ToastUtil.show(this, "请选择通知类型");
                } else if (title.length() > 20) {
                    ToastUtil.show(this, "标题字数必须小于20");
                } else {
                    showLoadingDialog();
                    sendNotice(title);
                }
                break;
            // Request code 3; the selected recipients are not read from the result here but from
            // the shared maps in onResume when this screen resumes.
            case R.id.ll_tongzhishui:
                //跳转
                baseStartActivityForResult(this, NoticeWhoActivity.class, 3);
                break;
            case R.id.iv_img:
                // Clears the old selection first so that the picker result holds only the new
                // pick; onActivityResult inserts only the first returned path.
                selectedPhotos.clear();
                PhotoPickerUtil.selectPhoto(1, true, selectedPhotos, this);
                break;
            case R.id.ll_notice_type:
                showBottom();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the preview block list without sending anything: text blocks keep their text and
     * image blocks keep their local path, and the other fields are set to empty strings.
     */
    private ArrayList<YuLanBean> initData() {
        ArrayList<YuLanBean> mData = new ArrayList<>();
        mData.clear();
        List<RichTextEditor.EditData> mubandata = editor.buildEditData();
        for (RichTextEditor.EditData itemData : mubandata) {
            YuLanBean bean = new YuLanBean();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 233 and 666 are the ones handled as returning a photo list under the extra
        // "SELECTED_PHOTOS"; any other request with result code 1 closes this screen.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
                // Uri.fromFile gives a file-scheme URI, so getRealFilePath takes its plain-path
                // branch and returns the same path.
                Uri uri = Uri.fromFile(new File(selectedPhotos.get(0)));
                insertBitmap(getRealFilePath(uri));

            }
        } else if (resultCode == 1) {
            finish();
        }
    }

    /**
     * Despite the name, this sends nothing itself; it builds the HTML body and the block list,
     * then either uploads images first through upImg or goes straight to the preview through
     * sendTongZhi.
     */
    private void sendNotice(String title) {
        final ArrayList<YuLanBean> mData = new ArrayList<>();
        final StringBuffer content;
        editDatas = editor.buildEditData();
        if (editDatas.size() != 0) {
            // Cleared on each attempt so images from an earlier publish are not uploaded again.
            updatePhotos.clear();
            content = new StringBuffer();
            for (RichTextEditor.EditData itemData : editDatas) {
                YuLanBean bean = new YuLanBean();
                if (itemData.inputStr != null) {
                    // Text is HTML-escaped before it joins the markup, so characters like < or &
                    // in the body cannot form tags; the bean keeps the raw text for the preview.
                    content.append(TextUtils.htmlEncode(itemData.inputStr));
                    bean.setText(itemData.inputStr);
                    bean.setImgPath("");
                    bean.setVoicePath("");
                } else if (itemData.imagePath != null) {
                    updatePhotos.add(itemData.imagePath);
                }
                // Image blocks add an empty bean here; that only matters for the upload path, and
                // there upImg builds its own list.
                mData.add(bean);
            }
            if (updatePhotos.size() != 0) {
                //带图片上传
                upImg(updatePhotos, title);
            } else {
                //不带图片
                String pinjie = "<p>" + content.toString() + "</p>";
                // The emptiness check uses the escaped text, so a body of only spaces and newlines
                // is rejected.
                if (content.toString().trim().equals("")) {
                    ToastUtil.show(this, "内容不能为空");
                    dismissDialog();
                } else {
                    String s = pinjie;
                    StringBuffer sb = new StringBuffer();
                    // Turns newlines into <br> tags. Example: "<p>a\nb</p>" splits into "<p>a" and
                    // "b</p>", which joins as "<p>a<br>b</p><br>", and cutting the last 4
                    // characters drops the trailing "<br>". The string always ends with "</p>", so
                    // split never drops a trailing empty piece.
                    String[] split = s.split("\n");
                    for (int i = 0; i < split.length; i++) {
                        sb.append(split[i] + "<br>");
                    }
                    String newString = sb.toString().substring(0, sb.toString().length() - 4);
                    sendTongZhi(title, newString, newsStyleTypes, upclassId, upUserId, mData);
                }
            }
        } else {
            ToastUtil.show(this, "内容不能为空");
            dismissDialog();
        }
    }

    /**
     * Closes the loading dialog and opens YuLanActivity with request code 0, passing the title,
     * the HTML under "newString", the type, an empty "imgurl", "notice" as the type tag, the
     * recipient id lists and the block list.
     */
    private void sendTongZhi(String title, String content, String newsStyleTypes, String upclassId, String upUserId, ArrayList<YuLanBean> mData) {
        dismissDialog();
        Intent intent = new Intent(this, YuLanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("newString", content);
        bundle.putString("newsStyleTypes", newsStyleTypes);
        bundle.putString("imgurl", "");
        bundle.putString("type", "notice");
        bundle.putString("classIds", upclassId);
        bundle.putString("userIds", upUserId);
        bundle.putSerializable("Data", mData);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    /**
     * Uploads all local images in one call; on success it rebuilds the whole body, this time with
     * the image URLs.
     */
    private void upImg(ArrayList<String> updatePhotos, final String title) {
        HttpsService.upFiles(updatePhotos, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> response, String message) {
                downPhotos.clear();
                ArrayList<YuLanBean> mData = new ArrayList<>();

                for (int i = 0; i < response.size(); i++) {
                    // Keeps the returned URLs in response order; the next loop gives the first URL
                    // to the first image block, the second to the second, and so on.
                    downPhotos.add(response.get(i).getUrl());
                }
                Log.e("onsuccess", message);
                int po = 0;
                StringBuffer content = new StringBuffer();
                String pinjie = "<p>";
                content.append(pinjie);
                //合成内容
                for (int i = 0; i < editDatas.size(); i++) {
                    YuLanBean bean = new YuLanBean();
                    if (editDatas.get(i).inputStr != null) {
                        String iniut = editDatas.get(i).inputStr;
                        content.append(TextUtils.htmlEncode(iniut));
                        bean.setText(editDatas.get(i).inputStr);
                        bean.setImgPath("");
                        bean.setVoicePath("");
                    } else if (editDatas.get(i).imagePath != null) {
                        String url = downPhotos.get(po);
                        po++;
                        // The img tag gets the full address (Constant.IMG_BASE_URL plus the
                        // returned URL), while the bean below keeps only the returned URL.
                        content.append("<img src=" + "\"" + Constant.IMG_BASE_URL + url + "\">");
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
                String pinjie2 = content.append("</p>").toString();
                // Same newline-to-<br> step as the no-image path; the trailing "<br>" is cut
                // because the markup ends in "</p>".
                StringBuffer sb = new StringBuffer();
                String[] split1 = pinjie2.split("\n");
                Log.e("换行数量", split1.length + "");
                for (int i = 0; i < split1.length; i++) {
                    sb.append(split1[i] + "<br>");
                }
                String newString = sb.toString().substring(0, sb.toString().length() - 4);
                Log.e("最终上传的内容", newString);
                sendTongZhi(title, newString, newsStyleTypes, upclassId, upUserId, mData);
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("_onErrorLocal", e + "");
                ToastUtil.show(SendNoticeActivity.this, e + "");
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                Log.e("_onErrorLocal", e + "");
                ToastUtil.show(SendNoticeActivity.this, msg + "");
                dismissDialog();
            }

            // A logged-out response sends the user through logout instead of showing an error.
            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                logout(SendNoticeActivity.this);
            }
        });
    }

    /**
     * Shows the notice-type choices; each item copies its label into tvType and sets the matching
     * type code ("3" or "4"), which clears the "0" that blocks publishing.
     */
    private void showBottom() {
        dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_notice_type, null);
        LinearLayout ll_xiaowu = (LinearLayout) view.findViewById(R.id.ll_xiaowu);
        LinearLayout ll_huiyi = (LinearLayout) view.findViewById(R.id.ll_huiyi);
        final TextView tv_huiyi = (TextView) view.findViewById(R.id.tv_huiyi);
        final TextView tv_xiaowu = (TextView) view.findViewById(R.id.tv_xiaowu);
        ll_xiaowu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tv_xiaowu.getText().toString();
                tvType.setText(text);
                dialog.dismiss();
                newsStyleTypes = "3";
            }
        });
        ll_huiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tv_huiyi.getText().toString();
                tvType.setText(text);
                dialog.dismiss();
                newsStyleTypes = "4";
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void insertBitmap(String imagePath) {
        editor.insertImage(imagePath);
    }

    /**
     * Resolves a URI to a file path: a URI with no scheme or a file scheme gives its path
     * directly; a content URI is looked up in the MediaStore DATA column; any other scheme, an
     * empty cursor or a missing column gives null.
     */
    public String getRealFilePath(final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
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
                // The cursor is closed whenever the query returned one, whether or not a row was
                // found.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() == 0) {
            // With no recipients the label is cleared, so publishing stops at "请选择接收对象"; the id
            // fields keep their earlier values.
            tvName.setText("");
        } else if (MyApplication.getInstance().Classmap.size() != 0 && MyApplication.getInstance().PEOPLEmap.size() == 0) {
            upUserId = "";
            //班级id
            StringBuffer upClassbuffer = new StringBuffer();
            // Joins the class ids with commas and cuts the trailing one. Example: keys 12 and 15
            // give "12,15," and then "12,15"; the order follows the map's iteration order.
            for (String upkey : MyApplication.getInstance().Classmap.keySet()) {
                upClassbuffer.append(upkey + ",");
            }
            String upclass = upClassbuffer.toString();
            upclassId = upclass.substring(0, upclass.toString().length() - 1);
            //班级name
            StringBuffer classnamebuffer = new StringBuffer();
            // The class names come from a separate map joined with "、"; the final cut removes
            // exactly that one separator character.
            for (String values : MyApplication.getInstance().ClassNamemap.values()) {
                classnamebuffer.append(values + "、");
            }
            String allclass = classnamebuffer.toString();
            String mClassnames = allclass.substring(0, allclass.toString().length() - 1);
            tvName.setText(mClassnames);
        } else if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() != 0) {
            // Only staff are chosen, so any class ids from an earlier resume are dropped.
            upclassId = "";
            //教工id
            StringBuffer upUserbuffer = new StringBuffer();
            for (String Userkey : MyApplication.getInstance().PEOPLEmap.keySet()) {
                upUserbuffer.append(Userkey + ",");
            }
            String upUser = upUserbuffer.toString();
            upUserId = upUser.substring(0, upUser.toString().length() - 1);
            //教工name
            StringBuffer allteacherbuffer = new StringBuffer();
            // Staff names come from the beans in PEOPLNameEmap, not from the id map's keys.
            for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap.values()) {
                allteacherbuffer.append(values.getTeacherName() + "、");
            }
            String allteacher = allteacherbuffer.toString();
            String mTeacherName = allteacher.substring(0, allteacher.toString().length() - 1);
            tvName.setText(mTeacherName);
        } else {
            //班级id
            StringBuffer upClassbuffer = new StringBuffer();
            for (String upkey : MyApplication.getInstance().Classmap.keySet()) {
                upClassbuffer.append(upkey + ",");
            }
            String upclass = upClassbuffer.toString();
            upclassId = upclass.substring(0, upclass.toString().length() - 1);
            //班级name
            StringBuffer classnamebuffer = new StringBuffer();
            for (String values : MyApplication.getInstance().ClassNamemap.values()) {
                classnamebuffer.append(values + "、");
            }
            String allclass = classnamebuffer.toString();
            String mClassnames = allclass.substring(0, allclass.toString().length() - 1);

            //教工id
            StringBuffer upUserbuffer = new StringBuffer();
            for (String Userkey : MyApplication.getInstance().PEOPLEmap.keySet()) {
                upUserbuffer.append(Userkey + ",");
            }
            String upUser = upUserbuffer.toString();
            upUserId = upUser.substring(0, upUser.toString().length() - 1);
            //教工name
            StringBuffer allteacherbuffer = new StringBuffer();
            for (NoticeTeacherTreeBean values : MyApplication.getInstance().PEOPLNameEmap.values()) {
                allteacherbuffer.append(values.getTeacherName() + "、");
            }
            String allteacher = allteacherbuffer.toString();
            String mTeacherName = allteacher.substring(0, allteacher.toString().length() - 1);
            // When both are chosen, staff names come first, then class names, joined by one more
            // "、".
            tvName.setText(mTeacherName + "、" + mClassnames);
        }
    }
}
