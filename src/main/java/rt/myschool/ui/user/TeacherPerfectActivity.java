/*
 * Screen on which a teacher completes a profile: it shows the name from preferences, an avatar and
 * an editable card number, lets the user pick and crop a new avatar, saves avatar and card number
 * to the server, and then either closes or logs into the EMClient chat service and opens
 * MainActivity. The isLogin flag from the intent decides both whether a skip button and first-time
 * prompt appear and which of those two endings a successful save takes. A new avatar travels from
 * PhotoPickerUtil through onActivityResult to startCrop, back through onActivityResult to
 * handleCropResult, which adds its path to selectedPhotos. On confirm, a non-empty selectedPhotos
 * sends the flow through upImg first; otherwise changgeTeacherInfo is called directly with the
 * existing avatar URL.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.user.ModifyInfoBean;
import rt.myschool.bean.wode.refreshMySendEvent;
import rt.myschool.cache.UserCacheManager;
import rt.myschool.hyphenate.DemoHelper;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.MainActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.FileUtil;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.LoginStateUtils.TeacherLoginState;
import rt.myschool.utils.MD5Util;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnDismissListener;
import rt.myschool.widget.dialog.OnItemClickListener;

public class TeacherPerfectActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {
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
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.et_student_card)
    EditText etStudentCard;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Cleared on each picker result and given one path for each successful crop; when non-empty,
     * confirming uploads it before saving.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Passed to the picker as the most photos the user may choose.
     */
    private int PhotoMAX=1;
    private AlertView mAlertViewExt;
    private String real_name;
    /**
     * Used as the chat user id and, with a fixed suffix and MD5Util, as the chat password.
     */
    private String loginName;
    private String nickName;

    /**
     * Starts as the avatar URL from the intent; it is the avatar saved when no new photo was
     * cropped.
     */
    private String avatarImg;
    /**
     * Starts as the intent value and is replaced by the trimmed field text when the user confirms.
     */
    private String card_no;

    /**
     * Only read by the back button, where an empty value makes it clear stored preferences.
     */
    private String ORGANIZATION;
    private boolean isLogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_perfect);
        ButterKnife.bind(this);
        real_name = PreferenceUtil.getPreference_String("REALNAME", "");
        loginName = PreferenceUtil.getPreference_String("LOGINNAME", "");
        nickName = PreferenceUtil.getPreference_String("NICKNAME", "");

        //获取传过来的头像url等信息
        Intent intent = getIntent();
        avatarImg = intent.getStringExtra("avatarImg");
        card_no = intent.getStringExtra("CARD_NO");
        ORGANIZATION = intent.getStringExtra("ORGANIZATION");
        // Any non-empty extra counts as logged in: a missing or empty extra gives false, while "0"
        // or "false" give true.
        String str_isLogin =intent.getStringExtra("isLogin");
        if(TextUtils.isEmpty(str_isLogin)){
            isLogin=false;
        }else {
            isLogin=true;
        }

        // Runs after the preference and intent fields are filled, since init reads isLogin,
        // real_name, avatarImg and card_no.
        init();



    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.full_info);
        // Logged-in users get no skip button; in the other case tapping skip logs into chat
        // without saving anything.
        if (isLogin) {
            tvMore.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
        }else {
            tvMore.setText(R.string.skip);
            tvMore.setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
        }
        tvTeacherName.setText(real_name);
        ImageLoaderUtils.getGlideImage(this,avatarImg,cirHeadpic);
        etStudentCard.setText(card_no);
        //光标移动至最后
        etStudentCard.setSelection(card_no.length());

        // The prompt is informational; onItemClick and onDismiss are empty, so closing it does
        // nothing further.
        if (!isLogin) {
            //弹出窗口初始化
            mAlertViewExt = new AlertView("", "", getString(R.string.full_info_teacher), null, null, new String[]{getString(R.string.sure)}, this, AlertView.Style.Alert, this);
            mAlertViewExt.show();
        }

    }

    @OnClick({R.id.back, R.id.more, R.id.cir_headpic, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Every branch closes the screen; only a user who is not logged in and has an
                // empty ORGANIZATION has all preferences cleared first.
                if (isLogin) {
                    baseFinish();
                }else {
                    if (TextUtils.isEmpty(ORGANIZATION)){
                        PreferenceUtil.clean();
                        baseFinish();
                    }else {
                        baseFinish();
                    }
                }
                break;
            case R.id.more:
                // Skip caches the current name and avatar and goes straight to chat login, which
                // dismisses the loading dialog and opens MainActivity on success.
                showLoadingDialog();
                UserCacheManager.save(loginName, nickName, avatarImg);
                // Same password derivation as after a successful save: MD5 of the login name
                // followed by a fixed suffix.
                LoginEMC(loginName, MD5Util.encrypt(loginName + "school-chat.example"));
                break;
            case R.id.cir_headpic:
                PhotoPickerUtil.selectPhoto(PhotoMAX,true,selectedPhotos,this);
                break;
            case R.id.btn_sure:
               // The card number is read from the field only while it is visible; otherwise the
               // intent value is used.
               if (etStudentCard.getVisibility()==View.VISIBLE){
                   card_no = etStudentCard.getText().toString().trim();
               }

                // Checks run in order: an empty card number stops with a toast; a cropped photo is
                // uploaded and then saved; otherwise the existing avatar is saved only if it is
                // non-empty and does not contain the default "/upload/avatarImg/teacher.png" path,
                // else a toast asks for an avatar.
                if (TextUtils.isEmpty(card_no)) {
                    ToastUtil.show(this, getString(R.string.id_card_not_null));
                }else {
                    if (selectedPhotos.size() != 0) {
                        upImg();
                    }else {
                        if (!TextUtils.isEmpty(avatarImg)&&!avatarImg.contains("/upload/avatarImg/teacher.png")) {
                            showLoadingDialog();
                            changgeTeacherInfo(avatarImg);

                        }else {
                            ToastUtil.show(this, getString(R.string.head_pic_no_null));
                        }
                    }
                }
                break;
        }
    }

    /**
     * 上传头像
     */
    private void upImg() {
        // The dialog opened here stays up through the save; it is dismissed by
        // changgeTeacherInfo's callbacks or by the chat login.
        showLoadingDialog();
        HttpsService.upFiles(selectedPhotos, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String message) {

                // The loop appends each value plus a comma, and the substring calls then drop the
                // last comma; with URLs a and b the result is "a,b", and with one file it is just
                // that URL.
                StringBuffer sourcestr = new StringBuffer();
                StringBuffer urlStr = new StringBuffer();

                for (int i = 0; i < updataFiles.size(); i++) {
                    String source = updataFiles.get(i).getSourceFileName();
                    String url = updataFiles.get(i).getUrl();
                    sourcestr.append(source + ",");
                    urlStr.append(url + ",");

                }

                String source = sourcestr.toString();
                source = source.substring(0, source.length() - 1);

                String url = urlStr.toString();
                url = url.substring(0, url.length() - 1);
                ApLogUtil.e("url", url);
                // The joined URL string becomes the avatar value sent to the server and stored
                // locally.
                changgeTeacherInfo(url);

            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(TeacherPerfectActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(TeacherPerfectActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A logged-out response goes to logout instead of showing an error.
                logout(TeacherPerfectActivity.this);
            }
        });
    }

    /**
     * 修改老师信息
     */
    private void changgeTeacherInfo(final String headPath) {
        ApLogUtil.e("headPath", headPath+"S");
        ApLogUtil.e("card_no", card_no+"S");

        // Only the avatar and card number are sent; the other two arguments are passed as empty
        // strings.
        HttpsService.getchanggeUserData("", headPath,"",card_no, new HttpResultObserver<ModifyInfoBean>() {
            @Override
            public void onSuccess(ModifyInfoBean result, String message) {
                String cardNo = result.getCardNo();
                // The card number is taken from the server's reply, not the local value, and the
                // avatar path is saved alongside it, so later preference reads get the new values.
                PreferenceUtil.setPreference_String("CARD_NO", cardNo);
                PreferenceUtil.setPreference_String("AVATARIMG", headPath);
                //通知刷新一下我的
                EventBus.getDefault().post(new refreshMySendEvent(false, false, true, false));
                UserCacheManager.save(loginName,nickName,headPath);
                // Logged-in users stop here and the screen closes; first-time users continue to
                // chat login, which ends in MainActivity.
                if (isLogin) {
                    dismissDialog();
                    ToastUtil.show(TeacherPerfectActivity.this, message);
                    baseFinish();
                }else {
                    LoginEMC(loginName, MD5Util.encrypt(loginName + "school-chat.example"));
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(TeacherPerfectActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(TeacherPerfectActivity.this, message);

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(TeacherPerfectActivity.this);
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with SELECTED_PHOTOS under request codes 233 or 666 are handled; only the first
        // path is used, and it is sent on to cropping.
        if (resultCode == RESULT_OK && (requestCode == 233||requestCode==666)) {
            List<String> listT = null;
            if (data != null) {
                listT = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Clearing before cropping means a cancelled crop leaves selectedPhotos empty, so
            // confirming falls back to avatarImg.
            selectedPhotos.clear();
            if (listT != null) {
                Uri resultUri = Uri.fromFile(new File(listT.get(0)));
                startCrop(resultUri);
            }
        }
        // A successful crop is handled here, and a crop error in the next check; that check tests
        // only the result code.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            handleCropResult(data);
        }

        if (resultCode == UCrop.RESULT_ERROR && data != null) {
            handleCropError(data);
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
    }

    @Override
    public void onDismiss(Object o) {

    }


    private void handleCropResult(@NonNull Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // The crop output URI is turned into a file path because upFiles receives paths from
            // selectedPhotos.
            String realFilePath = FileUtil.getRealFilePath(this, resultUri);
            selectedPhotos.add(realFilePath);
            ImageLoaderUtils.getGlideUriImage(this,resultUri,cirHeadpic);
            // Asks the media scanner to index the new cropped file.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", resultUri));
        }
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("BaseActivity", "handleCropError: ", cropError);
            Toast.makeText(TeacherPerfectActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(TeacherPerfectActivity.this, "Unexpected error", Toast.LENGTH_SHORT).show();
        }
    }

    private void startCrop(@NonNull Uri uri) {
        // Each crop gets its own file named "scv" plus the current time to the second and ".png".
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        //这样就将时间yyyyMMdd_HHmmss格式化了
        String nowDate = format.format(date);
        String dirPath = getDirPath();
        // When external storage gives no writable folder, the output goes to the app's cache
        // directory.
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = getCacheDir().getPath();
        }
        String fileName = "scv" + nowDate + ".png";

        String path = dirPath + "/" + fileName;

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(path)));
        //头像比例类型
        uCrop = basisConfig(uCrop);
        //配置
        uCrop = advancedConfig(uCrop);
        //启动截图
        uCrop.start(TeacherPerfectActivity.this);
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {
        // Forces a square crop whose result is at most 640 by 640 pixels.
        uCrop = uCrop.withAspectRatio(1, 1);
        try {
            //修改图片尺寸大小
            uCrop = uCrop.withMaxResultSize(640, 640);
        } catch (NumberFormatException e) {
            Log.e("剪裁尺寸异常", "Number please", e);
            return uCrop;
        }
        return uCrop;
    }
    /**
     * 高级配置
     */

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Output is PNG at quality 100, with the bottom controls hidden and free-form cropping
        // off, so the fixed square frame is kept.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setToolbarColor(getResources().getColor(R.color.black_on));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.black_on));
        options.setAllowedGestures(3,3,3);
        return uCrop.withOptions(options);
    }
    /**
     * Returns the MS_Picture folder on external storage, creating it if needed, or an empty string
     * when storage or the folder is not writable; startCrop treats the empty result as a cue to
     * fall back.
     */
    public static String getDirPath() {
        String dirPath = "";
        File file = null;
        File sdDir = Environment.getExternalStorageDirectory();//获取SD卡目录
        if (sdDir.canWrite()) {
            file = new File(sdDir.getPath() + "/MS_Picture");
        }

        if (file != null) {
            if (!file.exists()) {// 判断文件目录是否存在
                file.mkdirs();
            }
            if (file.canWrite()) {
                dirPath = file.getPath();
            }
        }
        return dirPath;
    }


    /**
     * 用于登录环信聊天
     */
    private void LoginEMC(final String  loginName,final String pwd) {

        // Both result callbacks post their UI work through runOnUiThread.
        EMClient.getInstance().login(loginName, pwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {

                // Groups and conversations are loaded and the profile fetch is started before the
                // main screen opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                //聊天登录成功后 获取昵称
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissDialog();
                        // Marks the session as a teacher login and sets LOGINING to true before
                        // MainActivity starts.
                        LoginContext.getInstance().setmState(new TeacherLoginState());
                        PreferenceUtil.setPreference_Boolean("LOGINING", true);
                        baseStartActivity(TeacherPerfectActivity.this, MainActivity.class);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissDialog();
                        // The loading dialog is dismissed so the user can retry; the toast adds
                        // the chat service's message after the localized failure text.
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

}
