/*
 * Handles the second step of registration: the screen shows the mobile number passed in, takes a
 * new password twice, and submits it with the code and user type from the launching intent.
 * onCreate reads those extras, binds the views, then calls init to fill the toolbar and labels.
 * onViewClicked routes the four bound clicks. The two eye toggles switch one field between masked
 * and plain text, back closes the screen, and OK runs jihuo. jihuo checks the password locally
 * before calling HttpsService.jihuo, and on success closes this screen and opens Login.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import rt.myschool.utils.RegexUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class Regist_NextActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.ms_acount)
    TextView msAcount;
    @BindView(R.id.et_newpass)
    EditText etNewpass;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.again_pass)
    EditText againPass;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rl_newpass_see)
    RelativeLayout rlNewpassSee;
    @BindView(R.id.rl_againpass_see)
    RelativeLayout rlAgainpassSee;
    @BindView(R.id.iv_newpass)
    ImageView ivNewpass;
    @BindView(R.id.iv_againpass)
    ImageView ivAgainpass;
    /**
     * These extras are copied in onCreate and sent unchanged in the jihuo request; mobile is also
     * shown in msAcount.
     */
    private String code;
    private String userType;
    private String mobile;
    /**
     * True means the next tap on the matching eye shows the text in plain form, and each tap flips
     * the flag; isChecked belongs to etNewpass and isChecked2 to againPass.
     */
    private boolean isChecked = true;
    private boolean isChecked2 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before init,
        // which writes to toolbar, tvTitle and msAcount.
        setContentView(R.layout.rt_activity_regist__next);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        userType = intent.getStringExtra("userType");
        mobile = intent.getStringExtra("mobile");
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("设置密码");
        msAcount.setText(mobile);
    }

    @OnClick({R.id.back, R.id.btn_ok, R.id.rl_newpass_see, R.id.rl_againpass_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                jihuo();
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.rl_newpass_see:
                // Example: a first tap with isChecked true swaps in
                // HideReturnsTransformationMethod so the characters show, sets the icon to
                // password_invisible and stores false; the next tap restores
                // PasswordTransformationMethod and stores true.
                if (isChecked) {
                    etNewpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivNewpass.setImageResource(R.mipmap.password_invisible);
                    isChecked = false;
                } else {
                    etNewpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivNewpass.setImageResource(R.mipmap.password_visible);
                    isChecked = true;
                }

                break;
            case R.id.rl_againpass_see:
                if (isChecked2) {
                    againPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivAgainpass.setImageResource(R.mipmap.password_invisible);
                    isChecked2 = false;
                } else {
                    againPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivAgainpass.setImageResource(R.mipmap.password_visible);
                    isChecked2 = true;
                }

                break;
        }
    }

    private void jihuo() {
        // The loading dialog opens before validation, so each failing branch below has to dismiss
        // it itself.
        showLoadingDialog();
        String pass = etNewpass.getText().toString().trim();
        String passAgain = againPass.getText().toString().trim();
        // Format is checked before equality, so an invalid password gets the pass_set message even
        // when both fields match; both values are trimmed, so leading and trailing spaces never
        // count.
        if (!RegexUtils.isPassWord(pass)) {
            ToastUtil.show(this, getString(R.string.pass_set));
            dismissDialog();
        } else if (!pass.equals(passAgain)) {
            ToastUtil.show(this, "两次输入密码不一致");
            dismissDialog();
        } else {
            HttpsService.jihuo(mobile, code, pass, userType, new HttpResultObserver<String>() {
                @Override
                public void onSuccess(String u, String message) {
                    // Steps run in order: dismiss the dialog, show the server message, finish this
                    // screen, then open Login; an exception at any step is printed and the steps
                    // after it are skipped.
                    try {
                        Regist_NextActivity.this.dismissDialog();
                        ToastUtil.show(Regist_NextActivity.this, message);
                        Regist_NextActivity.this.baseFinish();
                        Regist_NextActivity.this.baseStartActivity(Regist_NextActivity.this, Login.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    // Both error paths dismiss the dialog and show text: this one shows the
                    // throwable's message, and _onErrorLocal shows the supplied message.
                    Regist_NextActivity.this.dismissDialog();
                    ToastUtil.show(Regist_NextActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    Regist_NextActivity.this.dismissDialog();
                    ToastUtil.show(Regist_NextActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    // Passes this activity to logout; this is the only callback here that does not
                    // call dismissDialog.
                    Regist_NextActivity.this.logout(Regist_NextActivity.this);
                }
            });

        }
    }

}
