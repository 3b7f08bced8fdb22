/*
 * Lets a user write a rich-text post, insert an uploaded picture, preview the result and submit
 * it. onCreate reads type, title, newsId and content from the launching intent. init then sets the
 * toolbar title, configures the editor, swaps the bottom rows as the keyboard opens and closes,
 * and preloads any existing content. Taps reach onViewClicked: preview hands the editor HTML to
 * PreviewEditorActivity, the picture row opens a photo picker whose result comes back through
 * onActivityResult and is uploaded, and finish runs postNews. A successful post, or a launched
 * screen that returns result code 54, ends this screen with result 54.
 */
package rt.myschool.ui.fabu.banpai.classactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.UpLoadUtil;
import rt.myschool.utils.keyboard.KeyboardVisibilityEvent;
import rt.myschool.utils.keyboard.KeyboardVisibilityEventListener;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.progress.CircleProgressBar;
import rt.myschool.widget.richeditor.RichEditor;

/**
 * 班级发布二级页面  活动荣誉详情
 */
public class ClassDetailTwoStepActivity extends BaseActivity {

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
     * Comes from the intent. "1" and "2" choose the toolbar title, and the value is sent unchanged
     * as the post's type.
     */
    private String type;
    /**
     * Taken from the intent and passed only as the first argument of HttpsService.postnews.
     */
    private String newsId;
    /**
     * This list is handed to the photo picker and emptied before each launch, so no earlier
     * selection is passed back in.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String title;
    /**
     * Initial HTML from the intent. init loads it into the editor only when it is non-empty.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_classsdetail_two);
        // Must run before init, because init uses the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        newsId = intent.getStringExtra("newsId");
        content = intent.getStringExtra("content");
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stylesheet is applied again on every resume, including the first one after onCreate.
        mEditor.loadCSS(ServiceFactory.serverUrl("http://static.example/richtest.css"));

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // A type other than "1" or "2" leaves the title text as the layout defines it.
        if (type.equals("1")) {
            tvTitle.setText(R.string.class_activity);
        } else if (type.equals("2")) {
            tvTitle.setText(R.string.class_honor);
        }


        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder(getString(R.string.please_input));
        mEditor.setEditorFontColor(getResources().getColor(R.color.black_on));
        mEditor.setEditorFontSize(16);
        mEditor.setInputEnabled(true);
        mEditor.setEditorHeight(200);
        // While the keyboard is open, the rlKeyboard row replaces the bottom button row.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    rlBottomBtn.setVisibility(View.GONE);
                    rlKeyboard.setVisibility(View.VISIBLE);
                } else {
                    // On close, the keyboard row hides at once and the bottom buttons come back
                    // only after 200 ms.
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
        // With empty content the editor keeps its placeholder text.
        if (!TextUtils.isEmpty(content)) {
            mEditor.setHtml(content);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 233 or 666 counts as a photo pick. Any other
        // result falls through to the check for result code 54.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == 233 || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                showLoadingDialog();
                // Only the first chosen path is uploaded. The loading dialog stays up until
                // success or fail dismisses it.
                UpLoadUtil.upload(photos.get(0), new UpLoadUtil.RecallListening() {
                    @Override
                    public void success(String imgUrl) {
                        dismissDialog();
                        // The returned URL is inserted as an image with an empty second argument.
                        mEditor.insertImage(imgUrl, "");
                    }

                    @Override
                    public void fail(String info) {
                        dismissDialog();
                        ToastUtil.show(ClassDetailTwoStepActivity.this, info);
                    }
                });

            }
        }else if (resultCode==54){
            // Passes result 54 up unchanged and closes, the same way postNews ends on success, so
            // a chain of screens can all close after one post.
            setResult(54);
            baseFinish();
        }

    }


    @OnClick({R.id.back, R.id.btn_yulan, R.id.btn_finish, R.id.rl_img, R.id.tv_juzhong, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yulan:
                // The preview gets the editor's HTML at the moment of the tap. Later edits here
                // don't reach a preview that is already open.
                String html2 = mEditor.getHtml();
                Intent intent = new Intent(this, PreviewEditorActivity.class);
                intent.putExtra("html", html2);
                // Orangetitle carries the toolbar title shown on this screen; title is the
                // intent's post title and can be null.
                intent.putExtra("Orangetitle", tvTitle.getText().toString());
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.btn_finish:

                postNews();
                break;
            case R.id.rl_img:
                // The picker's answer arrives in onActivityResult, not here.
                selectedPhotos.clear();
                PhotoPickerUtil.selectPhoto(1, true, selectedPhotos, this);
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.tv_juzhong:
                mEditor.setAlignCenter();
                break;
            case R.id.tv_left:
                mEditor.setAlignLeft();
                break;
        }
    }

    private void postNews() {
        showLoadingDialog();
        // The dialog is shown before the content check, so the empty branch must dismiss it before
        // it returns.
        String html3 = mEditor.getHtml();
        // Both preferences fall back to an empty string when they are unset, and they are sent as
        // they are.
        String NICKNAME = PreferenceUtil.getPreference_String("NICKNAME", "");
        String BRAND_CLASSID = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        if (TextUtils.isEmpty(html3)) {
            ToastUtil.show(this, getString(R.string.toast_content_null));
            dismissDialog();
            return;
        }
        // The post carries newsId, type, title, the editor HTML, the nickname and the class id.
        // The remaining arguments are empty strings.
        HttpsService.postnews(newsId, type, title, html3, "", "", NICKNAME, "", BRAND_CLASSID, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String recall, String message) {
                // On success the user sees a toast, the dialog closes, and the launching screen
                // gets result 54 before this one finishes.
                ToastUtil.show(ClassDetailTwoStepActivity.this, getString(R.string.brand_send_success));
                dismissDialog();
                setResult(54);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                // Transport errors show the exception's message; _onErrorLocal below shows the
                // message supplied with the error code instead.
                dismissDialog();
                ToastUtil.show(ClassDetailTwoStepActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ClassDetailTwoStepActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A logged-out response goes to logout_message together with the server's message.
                logout_message(ClassDetailTwoStepActivity.this, message);
            }
        });
    }


}
