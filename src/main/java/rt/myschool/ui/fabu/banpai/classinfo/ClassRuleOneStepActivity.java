/*
 * Shows an editing screen for a class's rules. It loads the current rules into a rich-text editor
 * and lets the user align text, insert uploaded images, preview the result and submit it. onCreate
 * reads the class fields from the launching Intent and calls init, which sets up the editor. init
 * also swaps the bottom buttons for a keyboard bar while the soft keyboard is open. Clicks go
 * through onViewClicked; a picked photo returns through onActivityResult, and only its first path
 * is uploaded and inserted. postClassInfo sends the editor HTML with the other Intent fields, then
 * sets result 54 and finishes.
 */
package rt.myschool.ui.fabu.banpai.classinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.ServiceFactory;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.banpai.classactivity.PreviewEditorActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.UpLoadUtil;
import rt.myschool.utils.keyboard.KeyboardVisibilityEvent;
import rt.myschool.utils.keyboard.KeyboardVisibilityEventListener;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.progress.CircleProgressBar;
import rt.myschool.widget.richeditor.RichEditor;

public class ClassRuleOneStepActivity extends BaseActivity {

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
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.richEditor)
    RichEditor mEditor;
    @BindView(R.id.btn_yulan)
    Button btnYulan;
    @BindView(R.id.btn_finish)
    Button btnFinish;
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
    @BindView(R.id.cir_progressbar)
    CircleProgressBar cirProgressbar;
    @BindView(R.id.pl_progress)
    RelativeLayout plProgress;
    @BindView(R.id.tv_juzhong)
    TextView tvJuzhong;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * This list is handed to the photo picker as its selection, and it is cleared before each pick
     * so it only holds the new choice.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    /**
     * These fields are filled from Intent extras in onCreate and are null when an extra is
     * missing. Logo, atmosphere, motto and introduce are passed unchanged to the post request,
     * while classRegulations only seeds the editor.
     */
    private String typetitle;
    private String classAtmosphere;
    private String classIntroduce;
    private String classLogo;
    private String classMotto;
    private String classRegulations;//班规

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_classrule_one);
        // Binding must follow setContentView because the lookups search the content view, and init
        // must follow the extras because it reads typetitle and classRegulations.
        ButterKnife.bind(this);
        Intent intent=getIntent();
        typetitle = intent.getStringExtra("Typetitle");
        classAtmosphere = intent.getStringExtra("classAtmosphere");
        classIntroduce = intent.getStringExtra("classIntroduce");
        classLogo = intent.getStringExtra("classLogo");
        classMotto = intent.getStringExtra("classMotto");
        classRegulations = intent.getStringExtra("classRegulations");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The editor stylesheet is loaded again on every resume, not only once when the screen is
        // created.
        mEditor.loadCSS(ServiceFactory.serverUrl("http://static.example/richtest.css"));
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(typetitle);
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder(getString(R.string.please_input));
        mEditor.setEditorFontColor(getResources().getColor(R.color.black_on));
        mEditor.setEditorFontSize(16);
        mEditor.setInputEnabled(true);
        mEditor.setEditorHeight(200);
        // When the keyboard opens, the bottom buttons are removed from the layout (GONE) and the
        // keyboard bar, with its alignment and image controls, is shown.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    rlBottomBtn.setVisibility(View.GONE);
                    rlKeyboard.setVisibility(View.VISIBLE);
                } else {
                    // On close, the keyboard bar hides at once, but the bottom buttons come back
                    // only after a 200 ms delay.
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
        // Null or empty rules leave the editor blank, so the placeholder text shows.
        if(!TextUtils.isEmpty(classRegulations)){
            mEditor.setHtml(classRegulations);
        }
    }

    @OnClick({R.id.back, R.id.btn_yulan, R.id.btn_finish, R.id.rl_img, R.id.tv_juzhong, R.id.tv_left})
    public void onViewClicked(View view) {
        String html = null;
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_yulan:
                // The preview screen gets the current HTML and the title text; nothing is saved at
                // this step.
                html = mEditor.getHtml();
                intent = new Intent(this, PreviewEditorActivity.class);
                intent.putExtra("html", html);
                intent.putExtra("Orangetitle", tvTitle.getText().toString());
                startActivity(intent);
                break;
            case R.id.btn_finish:
                postClassInfo();
                break;
            case R.id.rl_img:
                selectedPhotos.clear();
                PhotoPickerUtil.selectPhoto(1, true, selectedPhotos, this);
                break;
            case R.id.back:
                // Back does not close the screen at once; it shows the same confirm dialog as the
                // hardware back key, and only the dialog callback finishes.
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
                break;
            case R.id.tv_juzhong:
                mEditor.setAlignCenter();
                break;
            case R.id.tv_left:
                mEditor.setAlignLeft();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An upload runs only for RESULT_OK with request code 233 or 666; other results are
        // ignored unless the result code is 54.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // photos stays null when there is no data or no SELECTED_PHOTOS extra, and then no
            // loading dialog is shown and nothing is uploaded.
            if (photos != null) {
                showLoadingDialog();
                // Only the first path is uploaded. On success the returned URL is inserted into
                // the editor as an image, and on failure the error text is shown; both callbacks
                // dismiss the loading dialog first.
                UpLoadUtil.upload(photos.get(0), new UpLoadUtil.RecallListening() {
                    @Override
                    public void success(String url) {
                        dismissDialog();
                        mEditor.insertImage(url, "");
                    }

                    @Override
                    public void fail(String info) {
                        dismissDialog();
                        ToastUtil.show(ClassRuleOneStepActivity.this, info);
                    }
                });
            }
        } else if (resultCode == 54) {
            // A result of 54 from a child screen is passed back to this screen's caller, and this
            // screen closes. This is the same result it sets itself after a successful post.
            setResult(54);
            baseFinish();
        }
    }

    private void postClassInfo(){
        String html = mEditor.getHtml();
        // TextUtils.isEmpty treats both null and "" as empty, so an empty editor only shows a
        // toast and sends no request.
        if(TextUtils.isEmpty(html)){
            ToastUtil.show(this,getString(R.string.please_input_classrule));
        }else {
            showLoadingDialog();
            // The class id comes from preferences with an empty default and is sent as it is, even
            // when empty.
            String classid=PreferenceUtil.getPreference_String("BRAND_CLASSID","");
            // The editor HTML takes the place of the rules, while the logo, atmosphere, motto and
            // introduce values go out exactly as received from the Intent.
            HttpsService.postClassInfo(classid,classLogo,classAtmosphere,classMotto,html,classIntroduce,new HttpResultObserver<String>() {
                @Override
                public void onSuccess(String data, String message) {
                    dismissDialog();
                    ToastUtil.show(ClassRuleOneStepActivity.this,getString(R.string.brand_send_success));
                    // Result 54 is what tells the launching screen that the post succeeded.
                    setResult(54);
                    baseFinish();
                }

                @Override
                public void _onError(Throwable throwable) {
                    dismissDialog();
                    ToastUtil.show(ClassRuleOneStepActivity.this,throwable.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable throwable, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(ClassRuleOneStepActivity.this,message);
                }

                @Override
                public void _onLoginOut(Throwable throwable, String message, int code) {
                    logout_message(ClassRuleOneStepActivity.this,message);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keyresult = false;
        // For the back key, super.onKeyDown is not called. The screen finishes only if the user
        // confirms in the dialog, and other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    baseFinish();
                }
            });
        } else {
            keyresult = super.onKeyDown(keyCode, event);
        }
        return keyresult;
    }
}
