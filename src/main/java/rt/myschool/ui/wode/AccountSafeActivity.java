/*
 * Shows the account security screen, where the stored mobile number appears in both the account
 * label and the change-phone label. Two rows open ChangePhoneActivity and SetNewPassActivity.
 * onCreate inflates the layout, binds the annotated fields through ButterKnife and reads the
 * stored values. It then calls init, which needs both the bound views and mobile to be set. Clicks
 * on back, ll_changephone and ll_password all arrive at onViewClicked.
 */
package rt.myschool.ui.wode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;

/**
 * 功能：账号安全管理
 */
public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_changephone)
    TextView tvChangephone;
    @BindView(R.id.ll_changephone)
    LinearLayout llChangephone;
    @BindView(R.id.tv_ifsetting)
    TextView tvIfsetting;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;

    private InputMethodManager imm;
    private EditText etName;
    private String loginName;
    private AlertView mAlertViewExt;

    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_account_safe);
        ButterKnife.bind(this);
        // Both values come from preferences with Constant.TEACHER as the second argument. They
        // must be read before init, because init writes mobile into the labels.
        mobile = PreferenceUtil.getPreference_String("MOBILE", Constant.TEACHER);
        loginName = PreferenceUtil.getPreference_String("LOGINNAME", Constant.TEACHER);
        init();
    }

    /**
     * Re-reads the stored values every time the screen becomes visible and writes the mobile
     * into both labels again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mobile = PreferenceUtil.getPreference_String("MOBILE", Constant.TEACHER);
        loginName = PreferenceUtil.getPreference_String("LOGINNAME", Constant.TEACHER);
        // onStart also runs right after onCreate, so on first launch the labels are written twice.
        // On later returns to this screen, this step is what refreshes them.
        tvAccount.setText(mobile);
        tvChangephone.setText(mobile);
    }

    @Override
    public void init() {
        // The toolbar and title are set here rather than in onStart, because they do not depend on
        // stored values.
        setToolbar(toolbar);
        tvTitle.setText(R.string.safe);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tvAccount.setText(mobile);
        tvChangephone.setText(mobile);
    }

    @OnClick({R.id.back, R.id.ll_changephone, R.id.ll_password})
    public void onViewClicked(View view) {
        // Only the three ids wired by the binder reach this switch. Any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.ll_changephone:
                baseStartActivity(this, ChangePhoneActivity.class);
                break;
            case R.id.ll_password:
                //修改密码
                baseStartActivity(this, SetNewPassActivity.class);
                break;
        }
    }

}
