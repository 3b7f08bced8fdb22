/*
 * Lets a family user move their account to a new phone number with an SMS code. The current number
 * is read from preferences at creation and shown on screen. The get-code button checks the new
 * number, asks for confirmation in an AlertView, and then requests a code for it; a successful
 * request starts a countdown on that button. The sure button needs a non-empty code, asks again in
 * a dialog, and sends the new number and code to the server; success ends in logout_message, and a
 * server log-out result ends in logout. The newphone field carries the number from the get-code
 * click to sendSms.
 */
package rt.myschool.ui.wode;

import android.content.DialogInterface;
import android.os.Bundle;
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
import rt.myschool.utils.TimeCount;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnItemClickListener;

/**
 * 作用：换绑手机
 */

public class ChangePhoneActivity extends BaseActivity {


    /**
     * The view binder fills each field from the matching id and sets it back to null on unbind, so
     * the fields are usable only between those two calls.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.tv_now_phone)
    TextView tvNowPhone;
    @BindView(R.id.et_newphone)
    EditText etNewphone;
    @BindView(R.id.et_before_pass)
    EditText etBeforePass;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    /**
     * Current number loaded from preferences; it is only displayed.
     */
    private String mobile;
    /**
     * Set only when the get-code click passes validation, and read by sendSms, so it must be set
     * before the confirm dialog is answered.
     */
    private String newphone;
    /**
     * Kept so the item callback can check that a click came from this particular dialog.
     */
    private AlertView mAlertViewExt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_change_phone);
        // Binding must come before init, which uses toolbar, tvTitle and tvNowPhone.
        ButterKnife.bind(this);
        // Read from the FAMILY preference group under the key "MOBILE".
        mobile = PreferenceUtil.getPreference_String("MOBILE", Constant.FAMILY);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.chengephone);
        tvNowPhone.setText("当前手机号：" + mobile);
    }

    @OnClick({R.id.back, R.id.btn_sure, R.id.btn_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_getcode:
            newphone = etNewphone.getText().toString().trim();
            // Only a number that passes isMobileSimple reaches the confirm dialog; anything else,
            // an empty box included, shows a toast and requests nothing.
            if (RegexUtils.isMobileSimple(newphone)) {
                showDialog(newphone);

            }else {
                ToastUtil.show(this,"请输入正确手机号码");
            }
                break;
            case R.id.btn_sure:
                String code = etVerify.getText().toString().trim();
                // Only emptiness after trimming is checked here; the code's format is not checked.
                if (code.equals("")) {
                    ToastUtil.show(this, "验证码不能为空");
                } else {
                    changePhone(code);
                }
                break;

        }
    }


    private void changePhone(String code) {
        showDialog("修改手机号码", "修改后将退出登录，下次登录使用新手机号登录，是否确定修改？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showLoadingDialog();
                // The number is read from the input box again when the dialog is confirmed, so it
                // is whatever the box holds at that moment and not the stored newphone.
                String phone_new = etNewphone.getText().toString().trim();
                HttpsService.changePhone(phone_new, code, new HttpResultObserver<String>() {
                    @Override
                    public void onSuccess(String s, String message) {
                        // The server's message goes to logout_message, in line with the dialog's
                        // warning that the change signs the user out.
                        logout_message(ChangePhoneActivity.this, message);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Both error paths hide the loading dialog opened above so the screen can
                        // be used again.
                        ToastUtil.show(ChangePhoneActivity.this, e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        dismissDialog();
                        ToastUtil.show(ChangePhoneActivity.this, message);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        // A log-out result from the server ends the session instead of showing an
                        // error.
                        logout(ChangePhoneActivity.this);
                    }
                });
            }
        });

    }

    private void showDialog(String phone) {
        mAlertViewExt = new AlertView("", "确认手机号码", "我们将验证码发送到这个号码：", "取消",
                null, new String[]{"确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Callbacks from any other dialog object and position -1 are ignored, so only the
                // other choices here send the SMS.
                if (o == mAlertViewExt && position != -1) {
                    sendSms();
                }
            }
        });

        // Inflated without a parent; addExtView puts it into the dialog so the user sees the
        // number the code will go to.
        ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_alert_phone, null);
        TextView tv_Phone = (TextView) extView.findViewById(R.id.tv_phone);
        tv_Phone.setText(phone);
        mAlertViewExt.addExtView(extView);
        mAlertViewExt.show();
    }


    private void sendSms() {
        HttpsService.sendsms(newphone, "modifyMobile", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                // The countdown on btnGetcode starts only after the server accepts; it gets 60000
                // and 1000, which as milliseconds is sixty seconds in one-second steps.
                new TimeCount(60000, 1000, btnGetcode).start();
                ToastUtil.show(ChangePhoneActivity.this, message);
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(ChangePhoneActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(ChangePhoneActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ChangePhoneActivity.this);
            }
        });
    }
}
