/*
 * First screen of the class-information editor. It shows the current class logo from the classLogo
 * extra, lets the user pick one local photo, and uploads that photo with UpLoadUtil before opening
 * ClassInfoTwoStepActivity with all five values and request code 1. Picker results come back
 * through onActivityResult into selectedPhotos. When the user moves on, a picked photo takes
 * priority over the existing classLogo. If the next screen returns result code 54, this activity
 * sets the same code and finishes as well.
 */
package rt.myschool.ui.fabu.banpai.classinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.UpLoadUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class ClassInfoOneStepActivity extends BaseActivity {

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
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * All five values come from the incoming intent and are null when an extra is missing. Only
     * classLogo can change here, and it changes only after a successful upload.
     */
    private String classAtmosphere;//班级环境
    private String classIntroduce;//班级介绍
    private String classLogo;//班级logo URL
    private String classMotto;//班级口号
    private String classRegulations;//班级规章制度
    /**
     * Passed to the picker as its photo limit. The rest of the class reads only index 0 of the
     * selection.
     */
    private int PhotoMAX = 1;
    /**
     * Holds the local file paths picked on this screen. When it is empty, the existing classLogo
     * URL is used instead.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_classinfo_one);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        classAtmosphere = intent.getStringExtra("classAtmosphere");
        classIntroduce = intent.getStringExtra("classIntroduce");
        classLogo = intent.getStringExtra("classLogo");
        classMotto = intent.getStringExtra("classMotto");
        classRegulations = intent.getStringExtra("classRegulations");
        // init decides what to show based on classLogo, so the extras must be read first.
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.class_introduce);
        // With an existing logo, the image is loaded into ivLogo and tvUp is shown as the way to
        // replace it. Without one, tvUp stays hidden and tapping the image opens the picker.
        if (!TextUtils.isEmpty(classLogo)) {
            ImageLoaderUtils.getGlideImage(this, classLogo, ivLogo);
            tvUp.setVisibility(View.VISIBLE);
        } else {
            tvUp.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.iv_logo, R.id.tv_up, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.iv_logo:
                // There are three cases. No pick and no logo opens the picker. No pick but an
                // existing logo does nothing, which leaves tvUp as the way to replace the logo. A
                // pick opens a preview of the first photo.
                if (selectedPhotos.size() == 0) {
                    if (TextUtils.isEmpty(classLogo)) {
                        PhotoPickerUtil.selectPhoto(PhotoMAX, true, selectedPhotos, ClassInfoOneStepActivity.this);
                    }
                } else {
                    PhotoPickerUtil.PreviewPhoto(selectedPhotos, 0, false, this);
                }
                break;
            case R.id.tv_up:
                // tvUp always opens the picker, even when a photo has already been chosen.
                PhotoPickerUtil.selectPhoto(PhotoMAX, true, selectedPhotos, ClassInfoOneStepActivity.this);
                break;
            case R.id.next_step:
                // With no pick and no logo, the user is asked to upload one. With no pick but an
                // existing logo, the existing URL is passed on. With a pick, the photo is uploaded
                // first.
                if (selectedPhotos.size() == 0) {
                    if (TextUtils.isEmpty(classLogo)) {
                        ToastUtil.show(this, getString(R.string.please_up_classlogo));
                    } else {
                        Intent intent = new Intent(ClassInfoOneStepActivity.this, ClassInfoTwoStepActivity.class);
                        intent.putExtra("classAtmosphere", classAtmosphere);
                        intent.putExtra("classIntroduce", classIntroduce);
                        intent.putExtra("classLogo", classLogo);
                        intent.putExtra("classMotto", classMotto);
                        intent.putExtra("classRegulations", classRegulations);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    // Moving to the next screen is deferred to the upload's success callback.
                    postLogo(selectedPhotos.get(0));
                }
                break;
        }
    }

    /**
     * 提交图片
     */
    private void postLogo(String path) {
        showLoadingDialog();
        UpLoadUtil.upload(path, new UpLoadUtil.RecallListening() {
            @Override
            public void success(String url) {
                // The uploaded URL replaces classLogo before the intent is built, so the next
                // screen receives the new address.
                classLogo = url;
                dismissDialog();
                Intent intent = new Intent(ClassInfoOneStepActivity.this, ClassInfoTwoStepActivity.class);
                intent.putExtra("classAtmosphere", classAtmosphere);
                intent.putExtra("classIntroduce", classIntroduce);
                intent.putExtra("classLogo", classLogo);
                intent.putExtra("classMotto", classMotto);
                intent.putExtra("classRegulations", classRegulations);
                startActivityForResult(intent, 1);
            }

            @Override
            public void fail(String info) {
                // On failure the dialog closes and the user stays here; classLogo keeps its
                // previous value.
                dismissDialog();
                ToastUtil.show(ClassInfoOneStepActivity.this, info);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photo picker results (request codes 233 and 666)
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            // data can be null, and so can the list inside it, so both are checked before use.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The clear runs before the null check. An OK result with no list empties the
            // selection, and next_step then falls back to classLogo.
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
                // Only the first path is shown. It is a local file, so it is loaded through a file
                // Uri instead of the URL loader used in init.
                Uri uri = Uri.fromFile(new File(selectedPhotos.get(0)));
                ImageLoaderUtils.getGlideUriImage(this, uri, ivLogo);
                tvUp.setVisibility(View.VISIBLE);
            }
        }

        // This check applies to any request code, not just 1. The next screen's result is passed
        // on and this screen closes with it.
        if (resultCode == 54) {
            setResult(54);
            baseFinish();
        }
    }
}
