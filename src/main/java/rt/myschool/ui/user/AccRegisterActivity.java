/*
 * Lets a user register an account by entering a student name, a student card number, a guardian
 * name, a phone number, an image captcha and an SMS code, and by choosing a relationship. onCreate
 * binds the views and reads the phone number from the launching intent; init then sets the toolbar
 * and userType from the stored login type, and data fetches the captcha image and builds the seven
 * relationship options. The captcha download runs on an OkHttp background thread, hands the
 * decoded bitmap to mHandler for display and keeps the session cookie from its response, which
 * sendsms copies into the application before requesting an SMS code. AddAccount checks the fields
 * and, on success, opens AccRegistPassActivity with the returned userId and the phone number.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ParentRelation_Adapter;
import rt.myschool.bean.banji.QInQiListBean;
import rt.myschool.bean.user.AddParentBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.ServiceFactory;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.NetWorkUtils;
import rt.myschool.utils.NoDoubleClickUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.RegexUtils;
import rt.myschool.utils.TimeCount;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class AccRegisterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.et_stuname)
    EditText etStuname;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_parent_name)
    EditText etParentName;
    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    @BindView(R.id.ll_guanxi)
    LinearLayout llGuanxi;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.iv_cleanphone)
    ImageView ivCleanphone;
    @BindView(R.id.et_picverify)
    EditText etPicverify;
    @BindView(R.id.pic_code)
    ImageView picCode;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_pic_code)
    LinearLayout llPicCode;
    private String mobile;
    /**
     * Only "1" and "2" are ever assigned; init overwrites this default from the stored login type.
     */
    private String userType = "1";//默认老师   2代表家长
    /**
     * Dict code of the relationship picked in the bottom sheet; it stays null until a choice is
     * made, and AddAccount refuses to submit while it is empty.
     */
    private String kinshipId;
    /**
     * Relationship options shown by showBottom, filled once by data.
     */
    private List<QInQiListBean> list = new ArrayList<>();
    private OkHttpClient mOkHttpClient;
    /**
     * Created on the thread that builds the activity, so handleMessage runs there and can touch
     * picCode; the OkHttp callback posts here instead of updating the view from its own thread.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 carries the captcha Bitmap in obj; other codes are ignored.
            switch (msg.what){
                case 0:
                    Bitmap bm = (Bitmap) msg.obj;
                    picCode.setImageBitmap(bm);
                    break;
            }
        }
    };
    /**
     * The name=value part of the captcha response's Set-Cookie value that contains school_sesn_id;
     * written on the OkHttp thread and read by sendsms.
     */
    private String cookie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_acc_register);
        ButterKnife.bind(this);

        // May be null if the caller did not pass it; init shows it in etPhone.
        mobile = getIntent().getStringExtra("mobile");

        init();
        data();
    }


    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.acc_register);
        etPhone.setText(mobile);
        ivCleanphone.setVisibility(View.GONE);

        // Maps "teacher" to "1", "family" to "2", and anything else, including the empty default,
        // to "1".
        String login_type = PreferenceUtil.getPreference_String("LOGIN_TYPE", "");

        if (login_type.equals("teacher")) {
            userType = "1";
        } else if (login_type.equals("family")) {
            userType = "2";
        } else {
            userType = "1";
        }

    }


    /**
     * Without a network the captcha is not requested and a toast is shown; tapping picCode later
     * retries.
     */
    private void data() {
        //获取网络图片 验证码
        if (NetWorkUtils.isNetworkAvailable(this)) {
            getPicture();
        } else {
            ToastUtil.show(this, getString(R.string.network_cant_use));
        }

        // Codes "1" to "7" become kinshipId when picked; every option starts with isAddKins false.
        QInQiListBean q_father = new QInQiListBean("1", getString( R.string.relation_father), false);
        QInQiListBean q_mother = new QInQiListBean("2", getString( R.string.relation_mother), false);
        QInQiListBean q_grandfather = new QInQiListBean("3", getString( R.string.relation_grandpa), false);
        QInQiListBean q_grandmother = new QInQiListBean("4", getString( R.string.relation_grandmoth), false);
        QInQiListBean q_waigong = new QInQiListBean("5", getString( R.string.relation_grandpa2), false);
        QInQiListBean q_waipo = new QInQiListBean("6", getString( R.string.relation_grandmoth2), false);
        QInQiListBean q_other = new QInQiListBean("7", getString( R.string.relation_other), false);

        list.add(q_father);
        list.add(q_mother);
        list.add(q_grandfather);
        list.add(q_grandmother);
        list.add(q_waigong);
        list.add(q_waipo);
        list.add(q_other);
    }

    /**
     * Each call builds a new OkHttpClient and replaces mOkHttpClient, so every refresh fetches a
     * fresh captcha image and cookie.
     */
    private void getPicture() {
        mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(ServiceFactory.serverUrl(Constant.BASE_URL + "servlet/captcha"))
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not on the UI
        // thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 2xx response is decoded, but the headers are scanned for a cookie either
                // way.
                if (response.isSuccessful()) {
                    InputStream is = response.body().byteStream();
                    Bitmap bm = BitmapFactory.decodeStream(is);
                    //更新imageView
                    mHandler.sendEmptyMessage(0);
                    // A new Message has what 0, so this one reaches the case that puts the bitmap
                    // on picCode.
                    Message msg = new Message();
                    msg.obj = bm;
                    mHandler.sendMessage(msg);
                }

                Headers headers = response.headers();
                Log.e("headers", "header count " + headers.size());
                // Every Set-Cookie value is checked; if several contain school_sesn_id, the last
                // one wins.
                List<String> cookies = headers.values("Set-Cookie");
                if (cookies != null && cookies.size() > 0) {
                    for (int i = 0; i < cookies.size(); i++) {
                        String session = cookies.get(i);
                        if (session != null && session.contains("school_sesn_id")) {
                            Log.e("session", "onResponse-size: " + cookies.size());
                            // Keeps only the text before the first ';', dropping the cookie
                            // attributes: "school_sesn_id=abc; Path=/" becomes
                            // "school_sesn_id=abc", and a value with no ';' is kept whole.
                            int end = session.indexOf(";");
                            cookie = end >= 0 ? session.substring(0, end) : session;
                            Log.e("ssss", "session is set");
                        }
                    }
                }
                // The bitmap has already been read from the body's stream, so closing the body
                // here releases the response.
                response.body().close();

            }
        });
    }

    @OnClick({R.id.back, R.id.ll_guanxi, R.id.iv_cleanphone, R.id.pic_code, R.id.btn_getcode, R.id.btn_ok})
    public void onViewClicked(View view) {
        // All six bound views call this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_getcode:
                // isDoubleClick screens out repeated taps before an SMS request is started.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    sendsms();
                }
                break;
            case R.id.btn_ok:
                AddAccount();
                break;
            case R.id.back:
                baseFinish();
                break;
            case R.id.ll_guanxi:
                showBottom();
                break;
            case R.id.iv_cleanphone:
                etPhone.setText("");
                break;
            case R.id.pic_code:
                //刷新验证码
                if (NetWorkUtils.isNetworkAvailable(this)) {
                    getPicture();
                } else {
                    ToastUtil.show(this, getString(R.string.network_cant_use));
                }
                break;
        }
    }

    private void showBottom() {
        //这里是关联关系数据
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.rt_dialog_guanxi, null);
        RecyclerView rcv_guanxi = (RecyclerView) dialogView.findViewById(R.id.rcv_guanxi);
        // The adapter shows the shared list, so the dialog is rebuilt on each tap but always lists
        // the same seven options.
        RecycleView_ParentRelation_Adapter recycleView_parentRelation_adapter = new RecycleView_ParentRelation_Adapter(this, R.layout.rt_item_parent, list);
        RecycleViewUtil.setRecyclView(this, rcv_guanxi, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_parentRelation_adapter);
        recycleView_parentRelation_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // An option already flagged as added is rejected with a toast, and the dialog
                // stays open.
                if (list.get(position).isAddKins()) {
                    ToastUtil.show(AccRegisterActivity.this, getString(R.string.Relationships_have_been_added));
                } else {
                    // Stores the code as a string and shows the name; the dialog closes only on an
                    // accepted choice.
                    kinshipId = list.get(position).getDictCode() + "";
                    String dictName = list.get(position).getDictName();
                    tvGuanxi.setText(dictName);
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }


    /*添加账号*/
    private void AddAccount() {
        // Fields are trimmed, so input of only spaces counts as empty; the checks below run in
        // screen order and stop at the first empty field, showing that field's own hint.
        final String stuentName = etStuname.getText().toString().trim();
        final String card = etCardNo.getText().toString().trim();
        final String parentName = etParentName.getText().toString().trim();
        final String Phone = etPhone.getText().toString().trim();
        final String VerifyCode = etVerify.getText().toString().trim();

        //学生名字
        if (TextUtils.isEmpty(stuentName)) {
            ToastUtil.show(AccRegisterActivity.this, getString(R.string.hint_student_name));
            return;
        }
        //学号证号
        if (TextUtils.isEmpty(card)) {
            ToastUtil.show(AccRegisterActivity.this, getString(R.string.hint_student_card));
            return;
        }
        //监护人名字
        if (TextUtils.isEmpty(parentName)) {
            ToastUtil.show(AccRegisterActivity.this, getString(R.string.please_input_family_name));
            return;
        }

        //手机号
        if (TextUtils.isEmpty(Phone)) {
            ToastUtil.show(AccRegisterActivity.this, getString(R.string.please_correct_phone));
            return;
        }

        //短信验证码
        if (TextUtils.isEmpty(VerifyCode)) {
            ToastUtil.show(AccRegisterActivity.this, getString(R.string.code_not_null));
            return;
        }

        //关系
        if (TextUtils.isEmpty(kinshipId)) {
            ToastUtil.show(AccRegisterActivity.this, getString(R.string.please_guanxin));
            return;
        }
        // The loading dialog is dismissed in every callback below.
        showLoadingDialog();
        HttpsService.getAddParent(stuentName, card, parentName, kinshipId, VerifyCode,
                Phone, new HttpResultObserver<AddParentBean>() {
                    @Override
                    public void onSuccess(AddParentBean o, String msg) {
                        dismissDialog();
                        String userId = o.getUserId();
                        Intent intent = new Intent(AccRegisterActivity.this, AccRegistPassActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("mobile", Phone);
                        startActivity(intent);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.show(AccRegisterActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String errorMsg, int msgCode) {
                        dismissDialog();
                        ToastUtil.show(AccRegisterActivity.this, errorMsg);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String errorMsg, int msgCode) {
                        dismissDialog();
                        ToastUtil.show(AccRegisterActivity.this, errorMsg);
                    }
                });
    }

    /*发送短信*/
    private void sendsms() {
        phone = etPhone.getText().toString().trim();
        imgcode = etPicverify.getText().toString().trim();
        // The phone number must pass RegexUtils.isMobileSimple and the image code must be
        // non-empty; either failure shows a toast and sends nothing.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show(this, getString(R.string.please_input_correct_phone));
        } else if (imgcode.equals("")) {
            ToastUtil.show(this, getString(R.string.input_image_code));
        } else {
            // Clears the application token and hands the captcha session cookie to the application
            // before the request; cookie is still null if no captcha response has arrived.
            MyApplication.getInstance().token = "";
            MyApplication.getInstance().cookie = cookie;
            showLoadingDialog();
            //防止用户在有网络的情况下点的过于多次
            btnGetcode.setClickable(false);
            HttpsService.jihuosms(phone, imgcode, "registerUser", "11"
                    , new HttpResultObserver<String>() {
                        @Override
                        public void onSuccess(String s, String msg) {
                            dismissDialog();
                            // Counts down 60000 ms in 1000 ms steps, so 60 ticks, driving
                            // btnGetcode.
                            TimeCount timeCount = new TimeCount(60000L, 1000L, btnGetcode);
                            timeCount.start();
                            try {
                                ToastUtil.show(AccRegisterActivity.this, msg);
                                // The application cookie is cleared once the SMS has been sent.
                                MyApplication.getInstance().cookie = "";
                                etVerify.requestFocus();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void _onError(Throwable e) {
                            dismissDialog();
                            btnGetcode.setClickable(true);
                            ToastUtil.show(AccRegisterActivity.this, e.getMessage());
                        }

                        @Override
                        public void _onErrorLocal(Throwable e, String errorMsg, int msgCode) {
                            dismissDialog();
                            btnGetcode.setClickable(true);
                            ToastUtil.show(AccRegisterActivity.this, errorMsg);
                        }

                        @Override
                        public void _onLoginOut(Throwable e, String errorMsg, int msgCode) {
                            btnGetcode.setClickable(true);
                            dismissDialog();
                            // A logout result re-enables the button and then signs the user out
                            // through logout.
                            logout(AccRegisterActivity.this);
                        }
                    });
        }
    }

    /**
     * Phone number and image code last read by sendsms.
     */
    private String phone;
    private String imgcode;
}
