/*
 * Last step of a password reset: the user types a new password twice, and that password is sent to
 * the server with the code from the earlier step and the stored number. The code comes in as the
 * "mobilecode" intent extra, while the number and login name come from the TEACHER preference
 * group. Checks run in order: the RegexUtils password rule first, then equality of the two
 * entries, and only when both pass is a request made. Success passes a fixed message to
 * logout_message, and a log-out result from the server calls logout.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RegexUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.popupwindow.PopupWindow_Success_SetPass;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ForgetPassSetNewPassActivity extends BaseActivity {
    /**
     * Bound by the view binder from the matching ids and set to null on unbind.
     */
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
    @BindView(R.id.again_pass)
    EditText againPass;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Shown in msAcount and sent with the reset request.
     */
    private String mobile;
    private String loginname;
    /**
     * Taken from the intent as is and passed on with the request without any check.
     */
    private String mobilecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_forget_pass_set_new_pass);
        // Must run before init, which uses the bound views.
        ButterKnife.bind(this);
        mobilecode=getIntent().getStringExtra("mobilecode");
        mobile= PreferenceUtil.getPreference_String("MOBILE", Constant.TEACHER);
        loginname=PreferenceUtil.getPreference_String("LOGINNAME", Constant.TEACHER);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.setnewpass);
        msAcount.setText(mobile);

    }


    @OnClick({R.id.back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                setNewsPass();
                break;
            case R.id.back:
                baseFinish();
                break;
        }
    }

    private void setNewsPass() {
        String newpass = etNewpass.getText().toString().trim();
        String agpass = againPass.getText().toString().trim();
        // A password that fails the rule is reported first, even when the two entries also differ;
        // in that case only the pass_set message appears.
        if (!RegexUtils.isPassWord(newpass)){
            ToastUtil.show(this, R.string.pass_set);
        }else if (!newpass.equals(agpass)) {
            ToastUtil.show(this, "两次密码不一致");
        }else {
            // agpass is sent; at this point it equals newpass.
            HttpsService.getforgetSetNewpass(mobilecode,mobile,agpass,new HttpResultObserver<String>() {
                @Override
                public void onSuccess(String s, String  message) {
                    // The server's message is not used; the fixed string resource is shown
                    // instead.
                    logout_message(ForgetPassSetNewPassActivity.this,getString(R.string.forget_pass_setnewpass));

                }
                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(ForgetPassSetNewPassActivity.this,e.getMessage());
                }
                @Override
                public void _onErrorLocal(Throwable e, String message,int code) {
                    ToastUtil.show(ForgetPassSetNewPassActivity.this,message);
                }
                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(ForgetPassSetNewPassActivity.this);
                }
            });
        }

    }
    /**
     * Shows the success popup centred on layout_setpass with zero offsets.
     */
    public void  Show(){
        PopupWindow_Success_SetPass passDialog=new PopupWindow_Success_SetPass(this);
        passDialog.showAtLocation(this.findViewById(R.id.layout_setpass),
                Gravity.CENTER, 0, 0);

    }
}
