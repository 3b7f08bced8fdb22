/*
 * Third step of a multi-screen class-information form: it receives five strings as Intent extras,
 * lets the user edit the class motto, and passes all five on to ClassInfoFourActivity. The motto
 * from the extras prefills the field. On next_step the edited text replaces it, while the other
 * four values are forwarded exactly as received. When the next screen returns result code 54, this
 * screen sets 54 itself and closes, so that result travels back up the chain of steps.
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
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class ClassInfoThreeStepActivity extends BaseActivity {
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
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.et_classmotto)
    EditText etClassmotto;
    /**
     * Values carried between steps; each is null when its extra was not supplied, since
     * getStringExtra returns null in that case.
     */
    private String classAtmosphere;
    private String classIntroduce;
    private String classLogo;
    private String classMotto;
    private String classRegulations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds views in it, and bind must
        // run before init, which uses toolbar, tvTitle and etClassmotto.
        setContentView(R.layout.rt_activity_classinfo_three);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        classAtmosphere = intent.getStringExtra("classAtmosphere");
        classIntroduce = intent.getStringExtra("classIntroduce");
        classLogo = intent.getStringExtra("classLogo");
        classMotto = intent.getStringExtra("classMotto");
        classRegulations = intent.getStringExtra("classRegulations");


        // Extras are read first because init prefills the field from classMotto.
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.class_introduce);
        // isEmpty treats a null and a zero-length motto alike, so the field stays blank in both
        // cases.
        if (!TextUtils.isEmpty(classMotto)) {
            etClassmotto.setText(classMotto);
            // Places the cursor after the last character, e.g. at index 5 for the five-letter
            // motto "Unity".
            etClassmotto.setSelection(classMotto.length());
        }
    }

    @OnClick({R.id.back, R.id.next_step})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.next_step:
                // Only a zero-length entry is rejected; a motto made of one space has length 1 and
                // is accepted.
                if (TextUtils.isEmpty(etClassmotto.getText().toString())) {
                    ToastUtil.show(this, getString(R.string.please_input_classatmo));
                    return;
                }
                intent = new Intent(this, ClassInfoFourActivity.class);
                intent.putExtra("classAtmosphere", classAtmosphere);
                intent.putExtra("classIntroduce", classIntroduce);
                intent.putExtra("classLogo", classLogo);
                intent.putExtra("classMotto", etClassmotto.getText().toString());
                intent.putExtra("classRegulations", classRegulations);
                // Request code 1 is not checked in onActivityResult; only the result code decides
                // what happens.
                ClassInfoThreeStepActivity.this.startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled next step, leaves this screen open so the
        // motto can be edited again.
        if (resultCode == 54) {
            setResult(54);
            baseFinish();
        }


    }
}
