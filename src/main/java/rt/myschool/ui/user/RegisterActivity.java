/*
 * Drives a phone-based activation screen. It fetches a captcha image and session cookie, lets the
 * user pick one of two account types, requests an SMS code, and passes the entered data to the
 * next screen. onCreate binds views, calls getPicture and shows the initial type. getPicture's
 * OkHttp callback runs off the main thread: it posts the decoded bitmap through mHandler and
 * stores the first Set-Cookie value in cookie. sendsms copies that cookie into MyApplication
 * before calling HttpsService.jihuosms, so it depends on the captcha response having arrived, and
 * it shares the phone field with Next and jihuo.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.ServiceFactory;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.xiaoyuan.BannerWebActivity;
import rt.myschool.utils.RegexUtils;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.utils.TimeCount;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.tv_parent)
    TextView tvParent;
    @BindView(R.id.iv_parent)
    ImageView ivParent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.et_picverify)
    EditText etPicverify;
    @BindView(R.id.pic_code)
    ImageView picCode;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_regist_protocol)
    TextView tvRegistProtocol;
    @BindView(R.id.tv_use_protocol)
    TextView tvUseProtocol;

    /**
     * "1" matches the tv_teacher selection shown by init. onViewClicked switches it to "2" for
     * tv_parent and back again. The value is sent with the SMS request and passed to the next
     * screen.
     */
    private String userType = "1";
    /**
     * Captcha text typed by the user, read again on each sendsms call.
     */
    private String imgcode;

    /**
     * Replaced on every getPicture call, so each captcha fetch builds a new client.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * The name=value part of the first Set-Cookie header from the latest captcha response. It
     * stays null until such a header arrives.
     */
    private String cookie;

    /**
     * Built with the no-argument constructor on the thread creating the activity, so messages are
     * handled on that thread's looper. getPicture uses it to move the bitmap from the OkHttp
     * thread to the views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what 0 is handled. A message with no obj also lands here and sets a null
                // bitmap.
                case 0:
                    Bitmap bm = (Bitmap) msg.obj;
                    picCode.setImageBitmap(bm);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_register);
        // Binding must come before data and init, because both lead to use of bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAccent), 0);
        data();
        init();
    }

    private void data() {
        getPicture();
    }


    private void getPicture() {
        mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(ServiceFactory.serverUrl("https://admin.school.example/servlet/captcha"))
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once. Both callbacks run on an OkHttp worker thread, which is why the
        // bitmap goes through mHandler instead of being set here.
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // On failure, the image and cookie keep whatever values they had before.
                Log.i("BaseActivity", "errro");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        InputStream is = response.body().byteStream();
                        // decodeStream yields null for bytes it cannot decode, and that null is
                        // then posted to the handler.
                        Bitmap bm = BitmapFactory.decodeStream(is);
                        // A new Message has what 0 by default, so both this empty message and the
                        // next one take case 0. The first carries no bitmap; the second carries
                        // the decoded one.
                        mHandler.sendEmptyMessage(0);
                        Message msg = new Message();
                        msg.obj = bm;
                        mHandler.sendMessage(msg);
                    }

                    // Headers are read whether or not the response was successful.
                    Headers headers = response.headers();
                    Log.e("headers", "header count " + headers.size());
                    List<String> cookies = headers.values("Set-Cookie");
                    Log.e("session", "onResponse-size: " + cookies.size());
                    // Keeps only the first cookie, and only the text before its first ';'. For
                    // example, "SID=ab12; Path=/; HttpOnly" gives "SID=ab12", and a value with no
                    // ';' is kept whole.
                    if (!cookies.isEmpty()) {
                        String session = cookies.get(0);
                        int end = session.indexOf(";");
                        cookie = end >= 0 ? session.substring(0, end) : session;
                        Log.e("ssss", "session is  set");
                    }
                } finally {
                    // Closing in finally releases the response even if decoding or header handling
                    // throws.
                    response.close();
                }

            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("激活");
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        // Starts with the first account type marked as selected, matching userType's default of
        // "1".
        ivTeacher.setVisibility(View.VISIBLE);
        ivParent.setVisibility(View.INVISIBLE);
        tvTeacher.setTextColor(getResources().getColor(R.color.black_on));
        tvParent.setTextColor(getResources().getColor(R.color.more_hui));


    }

    @OnClick({R.id.back, R.id.tv_teacher, R.id.tv_parent, R.id.btn_getcode, R.id.pic_code, R.id.btn_register, R.id.tv_regist_protocol, R.id.tv_use_protocol})
    public void onViewClicked(View view) {
        // back closes the screen, and pic_code fetches a new captcha image along with a new
        // cookie.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_getcode:
                sendsms();
                break;
            // The teacher and parent cases mirror each other: each swaps marker visibility and
            // text colors, then sets userType.
            case R.id.tv_teacher:
                ivTeacher.setVisibility(View.VISIBLE);
                ivParent.setVisibility(View.INVISIBLE);
                tvTeacher.setTextColor(getResources().getColor(R.color.black_on));
                tvParent.setTextColor(getResources().getColor(R.color.light_gray));
                userType = "1";
                break;
            case R.id.tv_parent:
                ivTeacher.setVisibility(View.INVISIBLE);
                ivParent.setVisibility(View.VISIBLE);
                tvTeacher.setTextColor(getResources().getColor(R.color.light_gray));
                tvParent.setTextColor(getResources().getColor(R.color.black_on));
                userType = "2";
                break;
            case R.id.pic_code:
                getPicture();
                break;
            case R.id.btn_register:
                Next();
                break;
            case R.id.tv_regist_protocol:
                Intent intent;
                // intent is declared in this case and reused by the next one, since all switch
                // cases share one scope.
                intent = new Intent(this, BannerWebActivity.class);
                intent.putExtra("url", "http://www.school.example/auto/void/Lagalagreement.html");
                startActivity(intent);
                break;
            case R.id.tv_use_protocol:
                intent = new Intent(this, BannerWebActivity.class);
                intent.putExtra("url", "http://www.school.example/auto/void/Ruleagreement.html");
                startActivity(intent);
                break;
        }
    }


    /**
     * Shows the loading dialog first, so each validation failure must dismiss it. Checks run in
     * the order phone, agreement box, SMS code, and only the first failure is reported. The
     * trimmed phone number is kept in the phone field for jihuo.
     */
    private void Next() {
        showLoadingDialog();
        phone = etPhone.getText().toString().trim();
        final String code = etVerify.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show(RegisterActivity.this, "请输入正确手机号码");
            dismissDialog();
        } else if (!checkBox.isChecked()) {
            ToastUtil.show(RegisterActivity.this, "请勾选阅读协议");
            dismissDialog();
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.show(RegisterActivity.this, "验证码不能为空");
            dismissDialog();
        } else {
            // On success, the code, userType and phone go to Regist_NextActivity. This method does
            // not finish the current screen.
            HttpsService.getJihuofFir(phone, code, new HttpResultObserver<String>() {


                @Override
                public void onSuccess(String data, String message) {
                    try {
                        dismissDialog();

                        Intent intent = new Intent(RegisterActivity.this, Regist_NextActivity.class);
                        intent.putExtra("code", code);
                        intent.putExtra("userType", userType);
                        intent.putExtra("mobile", phone);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(RegisterActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int status) {
                    dismissDialog();
                    ToastUtil.show(RegisterActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable baseResponse, String message, int status) {
                    logout(RegisterActivity.this);
                }
            });
        }
    }

    /**
     * Validates the password, then the phone. The phone is the value last stored by Next or
     * sendsms, not the current text box contents, while the SMS code is read fresh. On success it
     * shows the server message and closes the screen.
     */
    private void jihuo() {
        showLoadingDialog();
        String code = etVerify.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        if (!RegexUtils.isPassWord(pass)) {
            ToastUtil.show(RegisterActivity.this, R.string.pass_set);
            dismissDialog();
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show(RegisterActivity.this, "请输入正确手机号码");
            dismissDialog();
        } else {
            HttpsService.jihuo(phone, code, pass, userType, new HttpResultObserver<String>() {


                @Override
                public void onSuccess(String data, String message) {
                    try {
                        dismissDialog();
                        ToastUtil.show(RegisterActivity.this, message);
                        baseFinish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    // Shows the throwable's toString, whereas Next shows only its message.
                    ToastUtil.show(RegisterActivity.this, e + "");
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int status) {
                    dismissDialog();
                    ToastUtil.show(RegisterActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable baseResponse, String message, int status) {
                    logout(RegisterActivity.this);
                }
            });
        }
    }

    /**
     * Shared by sendsms, Next and jihuo; null until sendsms or Next has run.
     */
    private String phone;

    /**
     * No loading dialog is shown here, so validation failures only produce a toast.
     */
    private void sendsms() {
        phone = etPhone.getText().toString().trim();
        imgcode = etPicverify.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show(RegisterActivity.this, "请输入正确手机号码");
        } else if (imgcode.equals("")) {
            ToastUtil.show(RegisterActivity.this, "请输入图形验证码");
        } else {
            // Clears the global token and sets the global cookie to the captcha response's cookie
            // before the request. This ties the SMS request to the session of the captcha image.
            MyApplication.getInstance().token = "";
            MyApplication.getInstance().cookie = cookie;
            HttpsService.jihuosms(phone, imgcode, "activeUser", userType, new HttpResultObserver<String>() {


                @Override
                public void onSuccess(String data, String message) {
                    try {
                        ToastUtil.show(RegisterActivity.this, message);
                        // Starts TimeCount on btnGetcode with a 60000 ms total and a 1000 ms step.
                        // The global cookie is cleared only on success, so after an error it still
                        // holds the captcha session value.
                        new TimeCount(60000, 1000, btnGetcode).start();
                        MyApplication.getInstance().cookie = "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    ToastUtil.show(RegisterActivity.this, e + "");
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int status) {
                    ToastUtil.show(RegisterActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable baseResponse, String message, int status) {
                    logout(RegisterActivity.this);
                }
            });
        }
    }
}
