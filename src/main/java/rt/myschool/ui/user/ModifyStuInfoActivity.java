/*
 * Lets the user change a student's ID card number and head picture, then sends both to the server.
 * onCreate reads the current values from Intent extras, and init puts them into the views. Tapping
 * the head picture opens a photo picker. Its result is cropped square through uCrop, and the
 * cropped file's path is stored in selectedPhotos, which is the state shared by picking, cropping
 * and submitting. On submit, a new picture is first uploaded by UpImg and its URL is passed to
 * upInfo; otherwise the existing picture URL from the extras is passed. upInfo then saves the
 * server's reply in preferences, sets result 50 and finishes.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.user.UpDateStudentBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.FileUtil;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ModifyStuInfoActivity extends BaseActivity {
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
    @BindView(R.id.cir_headpic)
    CircleImageView cirHeadpic;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.et_student_card)
    EditText etStudentCard;
    @BindView(R.id.tv_student_class)
    TextView tvStudentClass;

    /**
     * Values taken from the launching Intent. mStu_id_card is later replaced in upInfo by the text
     * the user edited.
     */
    private String mStu_id_card;
    private String mStu_name;
    private String mStu_head_pic;
    /**
     * A non-empty list means a newly cropped head picture is waiting to be uploaded. It is cleared
     * when a picker result arrives and gets the cropped file path in handleCropResult.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Highest number of photos the picker may return. The crop step only uses the first path.
     */
    private int PhotoMAX = 1;
    private String mStudentId;
    private String mStu_class;
    private String from_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_stu_info);
        // The views must be bound before init, because init writes into them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mStu_id_card = intent.getStringExtra("stu_id_card");
        mStu_name = intent.getStringExtra("stu_name");
        mStu_head_pic = intent.getStringExtra("stu_head_pic");
        mStudentId = intent.getStringExtra("studentId");
        mStu_class = intent.getStringExtra("stu_class");
        from_login = intent.getStringExtra("from_login");
        // init runs after the extras are read, because it displays them.
        init();
        ApLogUtil.e("stu_head_pic", mStu_head_pic);
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.modify_stu_info);
        tvStudentName.setText(mStu_name);
        tvMore.setText(R.string.finish_ok);
        tvMore.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);
        //加载头像
        ImageLoaderUtils.getGlideImage(ModifyStuInfoActivity.this, mStu_head_pic, cirHeadpic);
        tvStudentClass.setText(mStu_class);
        etStudentCard.setText(mStu_id_card);
        // Puts the cursor after the last character of the prefilled number. For an 18-character
        // card, the cursor lands at position 18. The stu_id_card extra must be present, because
        // its length is read.
        etStudentCard.setSelection(mStu_id_card.length());
    }

    @OnClick({R.id.back, R.id.more, R.id.cir_headpic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cir_headpic:
                //选择头像
                PhotoPickerUtil.selectPhoto(PhotoMAX, true, selectedPhotos, this);
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // 修改个人信息
                showLoadingDialog();
                // A cropped new picture must be uploaded first to get a URL. Without one, the URL
                // received in the extras is sent unchanged.
                if (selectedPhotos.size() != 0) {
                    //有换头像
                    UpImg();
                } else {
                    //没有换头像
                    if (!TextUtils.isEmpty(mStu_head_pic)) {
                        upInfo(mStu_head_pic);
                    } else {
                        // There is neither a new picture nor an existing one, so nothing is sent
                        // to the server.
                        dismissDialog();
                        //请上传头像
                        ToastUtil.show(this, getString(R.string.head_pic_no_null));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are only used on RESULT_OK, so a cancelled picker leaves selectedPhotos
        // as it was.
        if (resultCode == RESULT_OK) {
            //拍照添加头像、相册添加头像
            switch (requestCode) {
                // Both request codes deliver the picked paths under the SELECTED_PHOTOS extra and
                // are handled the same way.
                case 233:
                case 666:
                    List<String> photos = null;
                    if (data != null) {
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    }
                    // Cleared before cropping, so if the crop is cancelled or fails, no stale path
                    // remains and submitting falls back to mStu_head_pic.
                    selectedPhotos.clear();
                    if (photos != null) {

                        // Only the first picked path is cropped.
                        Uri mSourceUri = Uri.fromFile(new File(photos.get(0)));
                        startCrop(mSourceUri);//调起UCrop裁剪框架
                    }
                    break;
                default:
                    break;
            }
        }
        // When the crop activity returns under UCrop.REQUEST_CROP, its output is handed to
        // handleCropResult, which refills selectedPhotos.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //UCrop裁剪之后的回调
            if (data != null)
                handleCropResult(data);
        }
        // Checked for any request code, because uCrop reports a failure with its own RESULT_ERROR
        // code instead of RESULT_OK.
        if (resultCode == UCrop.RESULT_ERROR) {
            if (data != null)
                handleCropError(data);
        }
    }



    /**
     * 裁剪返回结果
     *
     * @param result 结果
     */
    private void handleCropResult(@NonNull Intent result) {
        //最后的图片在这里
        final Uri resultUri = UCrop.getOutput(result);
        // With no output URI, nothing is added, so the next submit keeps the old picture.
        if (resultUri != null) {
            //路径
            String realFilePath = FileUtil.getRealFilePath(this, resultUri);
            // The file path is stored rather than the URI, because UpImg uploads the entries of
            // selectedPhotos.
            selectedPhotos.add(realFilePath);
            //加载裁剪后的头像
            ImageLoaderUtils.getGlideUriImage(this, resultUri, cirHeadpic);
            //扫描系统文件，将该文件加入到系统媒体数据库
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, resultUri));

        }
    }

    /**
     * 裁剪异常
     *
     * @param result 异常结果
     */
    private void handleCropError(@NonNull Intent result) {
        // uCrop puts the failure's Throwable into the result Intent, and getError reads it back.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("BaseActivity", "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Unexpected error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 裁剪
     *
     * @param uri 源uri
     */
    private void startCrop(@NonNull Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        // The file name becomes scv followed by the time to the second, then .png. Crops made in
        // different seconds get separate files, while two crops in the same second write to the
        // same file.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String time = format.format(date);
        String dirPath = getDirPath();
        // getDirPath returns an empty string when external storage or its folder cannot be
        // written, so the app's cache directory is used instead.
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = getCacheDir().getPath();
        }
        String imgeName = "scv" + time + ".png";
        String path = dirPath + "/" + imgeName;
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(path)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        // Opens the crop screen for a result, which returns to onActivityResult under
        // UCrop.REQUEST_CROP.
        uCrop.start(this);
    }

    /**
     * Sets up the crop screen. Because free-style crop is off, the crop frame keeps the 1:1 ratio
     * set in basisConfig.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        //设置压缩格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        //设置裁剪图片可操作的手势
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
        //设置压缩率
        options.setCompressionQuality(100);
        //隐藏底部容器，默认显示
        options.setHideBottomControls(true);
        //是否允许拉伸图片，默认true
        options.setFreeStyleCropEnabled(false);
        options.setToolbarColor(getResources().getColor(R.color.black_on));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.black_on));
        return uCrop.withOptions(options);
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {
        //初始化为1：1
        uCrop = uCrop.withAspectRatio(1, 1);
        try {
            //目标输出图片大小
            uCrop = uCrop.withMaxResultSize(640, 640);
        } catch (NumberFormatException e) {
            Log.e("剪裁尺寸异常", "Number please", e);
        }
        return uCrop;
    }

    /**
     * Returns the path of the MS_Picture folder under external storage, creating the folder if it
     * is missing. It returns an empty string when the storage root or the folder cannot be
     * written.
     */
    public static String getDirPath() {
        String dirPath = "";
        File imageDir = null;
        File extStorageDir = Environment.getExternalStorageDirectory();
        if (extStorageDir.canWrite()) {
            imageDir = new File(extStorageDir.getPath() + "/MS_Picture");
        }
        if (imageDir != null) {
            if (!imageDir.exists()) {
                // The result of mkdirs is not checked. The canWrite test below decides whether the
                // folder is used.
                imageDir.mkdirs();
            }
            if (imageDir.canWrite()) {
                dirPath = imageDir.getPath();
            }
        }
        return dirPath;
    }

    // 上传图片
    private void UpImg() {
        // Uploads every path in selectedPhotos. On success, the joined URLs become the picture
        // sent by upInfo, so the loading dialog stays open until upInfo ends.
        HttpsService.upFiles(selectedPhotos, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> data, String msg) {
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer2 = new StringBuffer();
                // Joins each returned file's source name and URL with commas. For URLs a and b the
                // text is "a,b,", and the last comma is dropped below.
                for (int i = 0; i < data.size(); i++) {
                    String url = data.get(i).getSourceFileName();
                    String absoluteUrl = data.get(i).getUrl();
                    stringBuffer.append(url + ",");
                    stringBuffer2.append(absoluteUrl + ",");
                }
                String s = stringBuffer.toString();
                String result = s.substring(0, s.length() - 1);
                String s1 = stringBuffer2.toString();
                final String url = s1.substring(0, s1.length() - 1);
                ApLogUtil.e("url", url);
                //上传个人信息
                upInfo(url);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ModifyStuInfoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(ModifyStuInfoActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                dismissDialog();
                // When the server reports that the login has ended, the user is logged out instead
                // of being shown an error.
                logout(ModifyStuInfoActivity.this);
            }
        });
    }

    //  服务器-->修改个人信息
    private void upInfo(String path) {
        // The edited number is read only while the field is visible. Otherwise the value from the
        // Intent is sent.
        if (etStudentCard.getVisibility() == View.VISIBLE) {
            mStu_id_card = etStudentCard.getText().toString().trim();
        }
        // An empty number stops the update before any request, and the loading dialog is closed
        // here.
        if (TextUtils.isEmpty(mStu_id_card)) {
            ToastUtil.show(this, getString(R.string.Id_card_no_null));
            dismissDialog();
        } else {
            ApLogUtil.e("path", path + "s");
            ApLogUtil.e("mStudentId", mStudentId + "s");
            ApLogUtil.e("id_card", mStu_id_card + "s");
            // Sends the student id, the picture URL (uploaded or existing) and the ID card number.
            HttpsService.getupdateStudent(mStudentId, path, mStu_id_card, new HttpResultObserver<UpDateStudentBean>() {
                @Override
                public void onSuccess(UpDateStudentBean data, String msg) {
                    String idCard = data.getIdCard();
                    String StudentImg = data.getStudentImg();
                    //存用户身份证号 头像
                    PreferenceUtil.setPreference_String("ID_CARD", idCard);
                    PreferenceUtil.setPreference_String("STUDENTIMG", StudentImg);
                    dismissDialog();
                    //修改成功
                    ToastUtil.show(ModifyStuInfoActivity.this, msg);
                    // The result code is set before finishing, so the launching screen receives 50
                    // in its onActivityResult.
                    ModifyStuInfoActivity.this.setResult(50);
                    ModifyStuInfoActivity.this.baseFinish();
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(ModifyStuInfoActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String msg, int code) {
                    dismissDialog();
                    ToastUtil.show(ModifyStuInfoActivity.this, msg);
                }

                @Override
                public void _onLoginOut(Throwable e, String msg, int code) {
                    logout(ModifyStuInfoActivity.this);
                }
            });
        }
    }



}
