/*
 * Final screen of the class-information editor. It receives five strings as intent extras, lets
 * the user edit the class introduction, and then either shows PreviewInfoActivity with all five
 * values or posts them through HttpsService.postClassInfo. The class id for the post comes from
 * stored preferences, not from the intent. After a successful post the activity sets result code
 * 54 and finishes. ClassInfoOneStepActivity in this document answers that same code by setting it
 * again and finishing itself.
 */
package rt.myschool.ui.fabu.banpai.classinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class ClassInfoFourActivity extends BaseActivity {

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
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    @BindView(R.id.btn_preview)
    Button btnPreview;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_classIntroduce)
    EditText etClassIntroduce;
    /**
     * All five values come from the incoming intent and are null when an extra is absent. Only
     * classIntroduce is changed on this screen; the other four are passed through as received.
     */
    private String classAtmosphere;//班级环境
    private String classIntroduce;//班级介绍
    private String classLogo;//班级logo URL
    private String classMotto;//班级口号
    private String classRegulations;//班级规章制度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the bind step looks up
        // required views in it.
        setContentView(R.layout.rt_activity_classinfo_four);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        classAtmosphere = intent.getStringExtra("classAtmosphere");
        classIntroduce = intent.getStringExtra("classIntroduce");
        classLogo = intent.getStringExtra("classLogo");
        classMotto = intent.getStringExtra("classMotto");
        classRegulations = intent.getStringExtra("classRegulations");
        // init reads classIntroduce, so the extras have to be copied into the fields before this
        // call.
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.class_introduce);
        // The editor is prefilled only with non-empty text. setSelection puts the cursor after the
        // last character; for "abc" the cursor is placed at 3.
        if (!TextUtils.isEmpty(classIntroduce)) {
            etClassIntroduce.setText(classIntroduce);
            etClassIntroduce.setSelection(classIntroduce.length());
        }

    }

    /**
     * One handler serves all three ids. The click wiring is done by the ViewBinder, and the switch
     * tells the views apart.
     */
    @OnClick({R.id.back, R.id.btn_preview, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_preview:
                // The check uses the raw text, so input made only of spaces counts as filled in.
                if (TextUtils.isEmpty(etClassIntroduce.getText().toString())) {
                    ToastUtil.show(this, getString(R.string.please_input_classinfo));
                } else {
                    // The edited text is copied back into classIntroduce before the intent is
                    // built, so the preview shows what is on screen rather than the value first
                    // received.
                    classIntroduce = etClassIntroduce.getText().toString();
                    Intent intent = new Intent(this, PreviewInfoActivity.class);
                    intent.putExtra("classAtmosphere", classAtmosphere);
                    intent.putExtra("classIntroduce", classIntroduce);
                    intent.putExtra("classLogo", classLogo);
                    intent.putExtra("classMotto", classMotto);
                    intent.putExtra("classRegulations", classRegulations);
                    startActivity(intent);
                }
                break;
            case R.id.btn_send:
                if (TextUtils.isEmpty(etClassIntroduce.getText().toString())) {
                    ToastUtil.show(this, getString(R.string.please_input_classinfo));
                } else {
                    // postClassInfo reads the editor again instead of using classIntroduce, so
                    // sending works without a preview first.
                    postClassInfo();
                }
                break;
        }
    }

    /**
     * 提交班级信息
     */
    private void postClassInfo() {
        showLoadingDialog();
        // The class id falls back to an empty string when nothing is stored under this key, and is
        // sent as it is.
        String classid = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        HttpsService.postClassInfo(classid, classLogo, classAtmosphere, classMotto, classRegulations, etClassIntroduce.getText().toString(), new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String t, String info) {
                // The success and both error callbacks close the loading dialog opened at the top
                // of postClassInfo.
                dismissDialog();
                ToastUtil.show(ClassInfoFourActivity.this, getString(R.string.brand_send_success));
                // 54 is the code that ClassInfoOneStepActivity checks in onActivityResult.
                setResult(54);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                // Network-level failures show the exception message, while the local-error
                // callback below shows the info string it is given.
                ToastUtil.show(ClassInfoFourActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String info, int code) {
                dismissDialog();
                ToastUtil.show(ClassInfoFourActivity.this, info);
            }

            @Override
            public void _onLoginOut(Throwable e, String info, int code) {
                // This is the one callback that does not call dismissDialog itself; it passes the
                // message to logout_message.
                logout_message(ClassInfoFourActivity.this, info);
            }
        });
    }

}
