/*
 * Second step of the class-information form: it takes five strings from the Intent extras, lets
 * the user edit the class atmosphere, and passes all five to ClassInfoThreeStepActivity. The
 * incoming atmosphere prefills the field. On next_step the edited text replaces it, and the other
 * four values are forwarded unchanged. When the following step reports result code 54, this screen
 * also sets 54 and closes, passing that outcome back to whichever screen started it.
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

public class ClassInfoTwoStepActivity extends BaseActivity {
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
    @BindView(R.id.et_classAtmosphere)
    EditText etClassAtmosphere;
    /**
     * Per-step carried values; any of them is null when its extra was absent, since getStringExtra
     * returns null then.
     */
    private String classAtmosphere;
    private String classIntroduce;
    private String classLogo;
    private String classMotto;
    private String classRegulations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind looks up its views, and binding must
        // finish before init touches toolbar, tvTitle and etClassAtmosphere.
        setContentView(R.layout.rt_activity_classinfo_two);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        classAtmosphere = intent.getStringExtra("classAtmosphere");
        classIntroduce = intent.getStringExtra("classIntroduce");
        classLogo = intent.getStringExtra("classLogo");
        classMotto = intent.getStringExtra("classMotto");
        classRegulations = intent.getStringExtra("classRegulations");

        // Extras are read before init because init prefills from classAtmosphere.
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.class_introduce);
        // A null or zero-length atmosphere both count as empty, so the field is left blank.
        if (!TextUtils.isEmpty(classAtmosphere)){
            etClassAtmosphere.setText(classAtmosphere);
            // Moves the cursor to the end, e.g. to index 4 for the text "Calm".
            etClassAtmosphere.setSelection(classAtmosphere.length());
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
                // The check rejects only zero-length text; a single space has length 1 and passes.
                if (TextUtils.isEmpty(etClassAtmosphere.getText().toString())){
                    ToastUtil.show(this, getString(R.string.please_input_classatmo));
                    return;
                }
                intent = new Intent(this, ClassInfoThreeStepActivity.class);
                intent.putExtra("classAtmosphere", etClassAtmosphere.getText().toString());
                intent.putExtra("classIntroduce", classIntroduce);
                intent.putExtra("classLogo", classLogo);
                intent.putExtra("classMotto", classMotto);
                intent.putExtra("classRegulations", classRegulations);
                // Request code 1 is not inspected in onActivityResult; only the result code
                // matters.
                ClassInfoTwoStepActivity.this.startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of step three, keeps this screen open so the
        // atmosphere can be changed and resubmitted.
        if (resultCode == 54) {
            setResult(54);
            baseFinish();
        }


    }
}
