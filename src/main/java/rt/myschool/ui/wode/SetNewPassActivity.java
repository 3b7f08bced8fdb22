/*
 * Screen where the logged-in user changes their password. onCreate reads the mobile number and
 * login name from preferences, and init shows the mobile number in the account row. The confirm
 * button validates the three inputs locally before sending the login name, old password and new
 * password through HttpsService. The forgot row opens an AlertView that offers an SMS code to the
 * stored mobile, and accepting it leads to Write_CodeActivity once the code request succeeds.
 * Failures only show a toast, and a logged-out response calls logout.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnItemClickListener;

/**
 * 设置新密码
 */
public class SetNewPassActivity extends BaseActivity {

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.et_before_pass)
    EditText etBeforePass;
    @BindView(R.id.ms_acount)
    TextView msAcount;
    @BindView(R.id.et_newpass)
    EditText etNewpass;
    @BindView(R.id.again_pass)
    EditText againPass;
    @BindView(R.id.tv_forgetpass)
    TextView tvForgetpass;
    @BindView(R.id.rl_forget)
    RelativeLayout rlForget;
    /**
     * Read in onCreate before init, which displays it. The SMS code is also sent to this number.
     */
    private String mobile;
    /**
     * Sent as the account name in the change-password request. It is not shown on screen.
     */
    private String loginName;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    /**
     * Kept in a field so the dialog's item listener can compare the clicked source against this
     * dialog.
     */
    private AlertView mAlertViewExt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_set_new_pass);
        // Binding must happen before init, because init writes to toolbar, tvTitle and msAcount.
        ButterKnife.bind(this);
        // Both values are read with the same Constant.TEACHER argument. init relies on mobile
        // having been read already.
        mobile = PreferenceUtil.getPreference_String("MOBILE", Constant.TEACHER);
        loginName = PreferenceUtil.getPreference_String("LOGINNAME", Constant.TEACHER);
        init();
        data();

    }

    private void data() {

    }

    @Override
    public void init() {

        setToolbar(toolbar);
        tvTitle.setText(R.string.setnewpass);
        msAcount.setText(mobile);
    }

    @OnClick({R.id.btn_ok, R.id.back, R.id.rl_forget})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                setNewPass();
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.rl_forget:
                showDialog(mobile);
                break;
        }
    }

    private void setNewPass() {
        // All three inputs are trimmed, so leading or trailing spaces are never part of the
        // password that is sent or stored.
        final String oldPass = etBeforePass.getText().toString().trim();
        final String newPass = etNewpass.getText().toString().trim();
        final String againPassa = againPass.getText().toString().trim();
        // The checks run in a fixed order: empty old password first, then a mismatch, then the
        // format check, and each tap shows only one toast. If the new and repeated fields are both
        // empty they count as equal, so an empty new password reaches RegexUtils.isPassWord
        // instead of the mismatch message.
        if (oldPass.equals("")) {
            ToastUtil.show(SetNewPassActivity.this, "原密码不能为空");
        } else if (newPass.equals(againPassa)) {
            if (RegexUtils.isPassWord(againPassa)) {
                HttpsService.setNewPassword(loginName, oldPass, againPassa, new HttpResultObserver<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // On success the stored password under userloginPass is replaced before
                        // the screen closes, and the server's msg is shown as a toast.
                        PreferenceUtil.setPreference_String("userloginPass", againPassa);
                        ToastUtil.show(SetNewPassActivity.this, msg);
                        baseFinish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        ToastUtil.show(SetNewPassActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String resultMsg, int resultCode) {
                        ToastUtil.show(SetNewPassActivity.this, resultMsg);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String resultMsg, int resultCode) {
                        // An expired session goes to the base class logout instead of showing a
                        // toast.
                        logout(SetNewPassActivity.this);
                    }
                });

            } else {
                ToastUtil.show(SetNewPassActivity.this, R.string.pass_set);
            }
        } else {
            ToastUtil.show(SetNewPassActivity.this, "两次输入密码不一致");
        }
    }

    public void Show() {

        PopupWindow_Success_SetPass passDialog = new PopupWindow_Success_SetPass(SetNewPassActivity.this);
        View rootview = findViewById(R.id.layout_setnewspass);
        passDialog.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    private void showDialog(String num) {
        // The dialog has a cancel button and one confirm item. The phone number comes from the
        // extra view added below, not from the texts passed here.
        mAlertViewExt = new AlertView("normal", "你的咪师当前已经绑定手机号，可通过短信验证码重置咪师密码。", "即将发送验证码到：", "取消", null,
                new String[]{"确定"},
                this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                //判断是否是拓展窗口View，而且点击的不是取消按钮
                if (o == mAlertViewExt && position != -1) {
                    sendSms();
                }

            }
        });

        // Inflated without a parent, so the view is attached to the dialog only by addExtView.
        ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_alert_phone, null);
        TextView tv_Phone = (TextView) extView.findViewById(R.id.tv_phone);
        tv_Phone.setText(num);
        mAlertViewExt.addExtView(extView);
        mAlertViewExt.show();
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        // The request sends the stored mobile with the "modifyPwd" type. Write_CodeActivity starts
        // without extras, and this screen stays open beneath it.
        HttpsService.sendsms(mobile, "modifyPwd", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Intent intent = new Intent(SetNewPassActivity.this, Write_CodeActivity.class);
                startActivity(intent);
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(SetNewPassActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String resultMsg, int resultCode) {
                ToastUtil.show(SetNewPassActivity.this, resultMsg);
            }

            @Override
            public void _onLoginOut(Throwable e, String resultMsg, int resultCode) {
                logout(SetNewPassActivity.this);
            }
        });
    }
}
