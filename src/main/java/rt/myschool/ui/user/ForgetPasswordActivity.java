/*
 * Runs the forgot-password flow: it loads an image captcha, sends an SMS code to a phone number,
 * then submits the new password for a teacher or parent account. Loading the captcha goes through
 * OkHttp on a background thread; the decoded image is passed to mHandler to be shown on the main
 * thread, and the first Set-Cookie value from that response is kept in cookie. sendsms publishes
 * that cookie on the application object, checks the phone and captcha inputs, requests the code
 * and starts a countdown on the button. GetPass then reuses the phone captured by sendsms together
 * with the typed code, password and selected userType, and closes the screen on success.
 */
package rt.myschool.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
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
import rt.myschool.utils.RegexUtils;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.utils.TimeCount;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_picverify)
    EditText etPicverify;
    @BindView(R.id.pic_code)
    ImageView picCode;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_parent)
    TextView tvParent;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.iv_parent)
    ImageView ivParent;


    private TimeCount timeCount;
    /**
     * Written on the OkHttp callback thread by getPicture and read on the main thread by sendsms;
     * it keeps its last value when a response has no Set-Cookie.
     */
    private String cookie;
    /**
     * Replaced with a new client on every captcha request, including each tap on the image.
     */
    private OkHttpClient mOkHttpClient;

    private String imgcode;     //图形验证码
    /**
     * Assigned only in sendsms, so GetPass validates and submits the number typed when the SMS
     * code was requested, not the field's current text.
     */
    private String phone;
    private String userType = "1";              //用户类型，1：老师；2：家长，默认老师

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after setContentView and before init, because init touches the bound
        // views; data() then starts the first captcha download.
        setContentView(R.layout.rt_activity_forgetpwd);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAccent), 0);
        init();
        data();

    }

    /**
     * 获取图形验证码
     */
    private void data() {
        getPicture();
    }

    private void getPicture() {


        mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(ServiceFactory.serverUrl("https://app-server.example/servlet/captcha"))
                .build();

        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, which is why the
        // bitmap goes through mHandler and the views are not touched directly.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only a log line is written: the image stays as it was and cookie is
                // unchanged.
                Log.i("BaseActivity", "errro");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // BitmapFactory.decodeStream returns null when the body is not a decodable
                    // image, and that null is what gets posted.
                    final InputStream is = response.body().byteStream();
                    final Bitmap bm = BitmapFactory.decodeStream(is);
                    // Both messages have what 0, so handleMessage runs case 0 for each: first with
                    // a null obj, then with the decoded bitmap.
                    mHandler.sendEmptyMessage(0);
                    Message msg = new Message();
                    msg.obj = bm;
                    mHandler.sendMessage(msg);
                }
                // The body is closed on every path, after the stream has been decoded when the
                // response succeeded.
                response.body().close();
                Headers headers = response.headers();
                Log.e("headers", "header " + headers.names());
                List<String> cookies = headers.values("Set-Cookie");
                Log.e("session", "onResponse-size: " + cookies.size());
                // With no Set-Cookie header the method returns early and the earlier cookie, if
                // any, stays in use.
                if (cookies.isEmpty() || cookies.get(0) == null) {
                    return;
                }
                String session = cookies.get(0);

                // keep only the "name=value" part of the session cookie
                int end = session.indexOf(";");
                // For example "JSESSIONID=ab12; Path=/; HttpOnly" becomes "JSESSIONID=ab12", and a
                // value without ';' is kept whole.
                cookie = end >= 0 ? session.substring(0, end) : session;
                Log.e("ssss", "session is set");
            }
        });

    }

    /**
     * Created in a field initializer, which runs on the main thread during construction, so
     * handleMessage updates picCode on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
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
    public void init() {
        // The start-up state shows teacher as selected, matching userType's default of "1".
        setToolbar(toolbar);
        tvTitle.setText("找回密码");
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        ivTeacher.setVisibility(View.VISIBLE);
        ivParent.setVisibility(View.INVISIBLE);
        tvTeacher.setTextColor(getResources().getColor(R.color.black_on));
        tvParent.setTextColor(getResources().getColor(R.color.more_hui));


    }

    @OnClick({R.id.back, R.id.btn_getcode, R.id.btn_ok, R.id.tv_teacher, R.id.tv_parent, R.id.pic_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                GetPass();
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_getcode:      //获取验证码并倒计时
                sendsms();
                break;
            // The two tabs are exclusive: each shows its own marker, hides the other, swaps the
            // text colours and sets userType.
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
                // Tapping the image fetches a new captcha, which also replaces cookie when the
                // response sets one.
                getPicture();
                break;
        }
    }

    private void GetPass() {
        // The dialog is shown before validation, so each early return below must dismiss it again.
        showLoadingDialog();
        String code = etVerify.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        // The password is checked before the phone, so with both invalid only the password message
        // appears.
        if (!RegexUtils.isPassWord(pass)) {
            ToastUtil.show(this, R.string.pass_set);
            dismissDialog();
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show(this, "请输入正确手机号码");
            dismissDialog();
            return;
        }
        // Sends the captured phone, the SMS code as typed, the new password and the current
        // userType; only the trimmed password is checked locally.
        HttpsService.getforgetpass(phone, code, pass, userType, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                try {
                    dismissDialog();
                    ToastUtil.show(ForgetPasswordActivity.this, message);
                    // Leaves the screen only after the success message is shown and the dialog is
                    // dismissed.
                    baseFinish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ForgetPasswordActivity.this, e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ForgetPasswordActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A logged-out response skips dismissDialog and goes straight to logout.
                logout(ForgetPasswordActivity.this);
            }
        });
    }

    private void sendsms() {
        // These two assignments happen before validation, so phone is updated even when the
        // request is refused below.
        phone = etPhone.getText().toString().trim();
        imgcode = etPicverify.getText().toString().trim();

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show(this, "请输入正确手机号码");
            return;
        }
        // Only an empty captcha entry is rejected here; any other text goes to the server.
        if (imgcode.equals("")) {
            ToastUtil.show(this, "请输入图形验证码");
            return;
        }

        // The token is blanked and the captcha cookie is placed on the shared application object
        // before the request is made; a successful send blanks the cookie again.
        MyApplication.getInstance().token = "";
        MyApplication.getInstance().cookie = cookie;
        HttpsService.jihuosms(phone, imgcode, "forgetPwd", userType, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                try {
                    ToastUtil.show(ForgetPasswordActivity.this, message);

                    // The countdown starts only after a successful send: 60000 ms total in 1000 ms
                    // steps is 60 ticks, bound to btnGetcode.
                    new TimeCount(60000L, 1000L, btnGetcode).start();
                    MyApplication.getInstance().cookie = "";


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void _onError(Throwable e) {

                // Unlike GetPass, which shows the throwable's string form, this shows only its
                // message.
                ToastUtil.show(ForgetPasswordActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(ForgetPasswordActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(ForgetPasswordActivity.this);
            }
        });

    }

}
