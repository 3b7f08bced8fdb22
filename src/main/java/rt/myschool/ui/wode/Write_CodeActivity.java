/*
 * Drives a password-recovery step: it shows the stored mobile number, takes the SMS code the user
 * typed, checks it with the server and, on success, opens ForgetPassSetNewPassActivity with that
 * code. onCreate reads mobile from preferences before init displays it, and both the check in
 * YanZhengCode and the resend in sendSms send that number. The no-code row opens a bottom sheet
 * whose confirm button asks the server for a new SMS. Every server callback shows a failure as a
 * toast, and a logged-out response ends the session through logout.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.popupwindow.PopupWindow_Success_SetPass;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * @function: 通过手机获取验证码页面
 */
public class Write_CodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_phone_new)
    TextView tvPhoneNew;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_nogetcode)
    TextView tvNogetcode;
    private String mobile;
    private String loginName;
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_write__code);
        // ButterKnife.bind must come after setContentView so the ids can be found, and before
        // init, which writes to the bound views.
        ButterKnife.bind(this);
        // mobile must be set before init shows it; every later request also sends this value.
        mobile = PreferenceUtil.getPreference_String("MOBILE", Constant.TEACHER);
        loginName= PreferenceUtil.getPreference_String("LOGINNAME", Constant.TEACHER);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.getcode);
        tvPhoneNew.setText(mobile);
    }

    @OnClick({R.id.back, R.id.rl_nogetcode, R.id.btn_finish})
    public void onViewClicked(View view) {
        // Ids other than these three fall through and do nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.rl_nogetcode://获取新验证码
                showDialog();
                break;
            case R.id.btn_finish://下一步
                YanZhengCode();
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void YanZhengCode() {
        // Trimming means a code made only of spaces counts as empty and is rejected here without
        // any request.
        final String code = etCode.getText().toString().trim();
        if (code.equals("")) {
            ToastUtil.show(Write_CodeActivity.this, "验证码不能为空");
        } else {
            // The server checks the code against the mobile number; the code the user typed, not
            // anything from the response, is what gets passed on.
            HttpsService.getyzCode(code, mobile, new HttpResultObserver<String>() {
                @Override
                public void onSuccess(String result, String message) {
                    ToastUtil.show(Write_CodeActivity.this, message);
                    Intent intent = new Intent(Write_CodeActivity.this, ForgetPassSetNewPassActivity.class);
                    // The verified code travels to the next screen under the extra key mobilecode.
                    intent.putExtra("mobilecode", code);
                    startActivity(intent);
                    baseFinish();
                }

                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(Write_CodeActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    ToastUtil.show(Write_CodeActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(Write_CodeActivity.this);
                }
            });
        }
    }

    /**
     * 显示BottomSheetDialog对话框
     */
    public void showDialog() {
        // A new dialog is built on every tap and replaces the field, so the listeners below always
        // dismiss the most recent sheet.
        bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_get_code, null);

        TextView tvGetCode = (TextView) dialogView.findViewById(R.id.tv_newgetcode);
        TextView tvCance = (TextView) dialogView.findViewById(R.id.tv_quxiao);
        tvCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only started here; the sheet closes at once without waiting, and
                // the reply arrives later as a toast.
                sendSms("modifyPwd");
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(dialogView);

        bottomSheetDialog.show();
    }

    /**
     * 显示获取验证码成功弹出框
     */
    public void ShowSuccess() {
        // The popup is centred over layout_weitecode, so that id must exist in this activity's
        // layout.
        PopupWindow_Success_SetPass passDialog = new PopupWindow_Success_SetPass(this);
        passDialog.showAtLocation(findViewById(R.id.layout_weitecode), Gravity.CENTER, 0, 0);
    }

    /**
     * 发送短信
     */
    private void sendSms(String type) {
        //type=>modifyPwd找回密码获取短信
        HttpsService.sendsms(mobile, type, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String result, String message) {
                // Success only shows the server's message; the code the user then types is checked
                // in YanZhengCode.
                ToastUtil.show(Write_CodeActivity.this, message);
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(Write_CodeActivity.this, e.getMessage());

            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(Write_CodeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(Write_CodeActivity.this);
            }
        });
    }
}
