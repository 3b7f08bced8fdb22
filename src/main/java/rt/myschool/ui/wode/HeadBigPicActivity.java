/*
 * Shows the user's avatar full size and lets them replace it. onCreate loads the image named by
 * the "avatarImg" extra, or a teacher or family icon chosen by the stored login type. Tapping more
 * opens the photo picker, and its result comes back through onActivityResult. That result starts a
 * two-step chain: upImg uploads the chosen files and joins the returned URLs, then upData saves
 * that URL as the avatar, shows it, and stores it under "AVATARIMG". selectedPhotos is shared: it
 * is the picker's current selection and also the upload's input.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.bean.UpdataFile;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class HeadBigPicActivity extends BaseActivity {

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
    @BindView(R.id.iv_headbig)
    ImageView ivHeadbig;

    /**
     * Passed to the picker as the current selection, then refilled from the picker's result before
     * each upload.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String userloginType;
    private int PhotoMAX = 1;//可选择图片的数目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_head_big_pic);
        ButterKnife.bind(this);
        String avatarimg = getIntent().getStringExtra("avatarImg");
        // Defaults to Constant.FAMILY when nothing is stored; only the value "1" selects the
        // teacher icon, and any other value gives the family icon.
        userloginType = PreferenceUtil.getPreference_String("userloginType", Constant.FAMILY);
        // A missing extra and an empty one both fall back to the default icon; only a non-empty
        // string is handed to Glide.
        if (avatarimg != null) {
            if (avatarimg.equals("")) {
                if (userloginType.equals("1")) {
                    ivHeadbig.setImageResource(R.mipmap.rt_teacher_icon);
                } else {
                    ivHeadbig.setImageResource(R.mipmap.rt_family_icon);
                }
            } else {
                ImageLoaderUtils.getGlideImage(HeadBigPicActivity.this, avatarimg, ivHeadbig);
            }
        } else {
            if (userloginType.equals("1")) {
                ivHeadbig.setImageResource(R.mipmap.rt_teacher_icon);
            } else {
                ivHeadbig.setImageResource(R.mipmap.rt_family_icon);
            }
        }


        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.touxiang);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("修改");
    }


    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back reports RESULT_OK to the caller whether or not the avatar was changed.
                setResult(RESULT_OK);
                baseFinish();
                break;
            case R.id.more:
                // Allows at most PhotoMAX (1) picks; the chosen paths arrive in onActivityResult
                // under the "SELECTED_PHOTOS" extra.
                PhotoPickerUtil.selectPhoto(PhotoMAX, true, selectedPhotos, this);

                break;
        }
    }


    /**
     * 选择图片回调
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 233 or 666 starts an upload; cancelled or unrelated
        // results are ignored.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The selection is replaced, not appended to; when the intent carries no list, it ends
            // up empty.
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            // The upload chain is upImg, then upData. This dialog is dismissed when upData
            // succeeds or when either step fails.
            showLoadingDialog();
            upImg();

        }

    }

    /**
     * 上传头像url
     * */
    private void upData(String url) {


        // Only the middle argument carries data, the new avatar URL; the first and third are
        // passed as empty strings.
        HttpsService.getchanggeUserData("",url,"", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String results, String message) {
                // On success the image view reloads from the new URL, and the URL is saved under
                // "AVATARIMG".
                ToastUtil.show(HeadBigPicActivity.this, message);
                dismissDialog();
                ImageLoaderUtils.getGlideImage(HeadBigPicActivity.this, url, ivHeadbig);
                PreferenceUtil.setPreference_String("AVATARIMG", url);

            }

            @Override
            public void _onError(Throwable e) {
                Log.e("_onError", e + "");
                ToastUtil.show(HeadBigPicActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(HeadBigPicActivity.this, message);
                dismissDialog();

            }

            // A logged-out response goes straight to logout.
            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(HeadBigPicActivity.this);
            }
        });
    }


    /**
     * 上传选择的图片，从图片集合中获取
     * */
    private void upImg() {
        HttpsService.upFiles(selectedPhotos, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String message) {
                // Joins the fields with trailing commas. For URLs a and b, temp becomes "a,b," and
                // the substring drops the last comma, giving "a,b". With PhotoMAX at 1 this is
                // normally a single URL.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer3 = new StringBuffer();
                for (int i = 0; i < updataFiles.size(); i++) {
                    String sourceFileName = updataFiles.get(i).getSourceFileName();
                    String url = updataFiles.get(i).getUrl();
                    stringBuffer.append(sourceFileName+",");
                    stringBuffer3.append(url+",");
                }
                String name=stringBuffer.toString();
                name.substring(0,name.length()-1);
                String temp=  stringBuffer3.toString();
                String url=  temp.substring(0,temp.length()-1);
                Log.e("url",url);

                // upData runs only after the upload succeeds, so the loading dialog stays up until
                // its callback dismisses it.
                upData(url);
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(HeadBigPicActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(HeadBigPicActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(HeadBigPicActivity.this);
            }
        });
    }
}
