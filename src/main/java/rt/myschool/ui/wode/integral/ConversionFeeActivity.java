/*
 * Lets the user turn the point balance into phone top-up credit for a chosen number. onCreate
 * reads the balance from the intent, and init fills the screen. Tapping the amount row loads the
 * options from the server into a bottom sheet, and picking one sets dictCode and feeNum. The
 * conversion button checks the stored login number, the entered number and the balance, then asks
 * for the login password in an AlertView whose confirm action calls ConversionFee. The cost is
 * feeNum × 10 points when the entered number equals the stored MOBILE preference and feeNum × 20
 * otherwise. On success the shown balance is lowered and a refreshIntegralEvent is posted on
 * EventBus.
 */
package rt.myschool.ui.wode.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_FeeType_Adapter;
import rt.myschool.bean.wode.jifen.FeeTypeBean;
import rt.myschool.bean.wode.jifen.refreshIntegralEvent;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.xiaoyuan.BannerWebActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.IntegralDialog;
import rt.myschool.widget.dialog.OnItemClickListener;

public class ConversionFeeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_now_jifen)
    TextView tvNowJifen;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_fee_num)
    LinearLayout llFeeNum;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.btn_conversion)
    Button btnConversion;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_conversion_message)
    LinearLayout llConversionMessage;
    /**
     * Amount in yuan for the selected option. It starts at 50 to match the 50元 label set in init.
     * Every cost is derived from it: 50 gives 500 points for the stored number and 1000 for
     * another number.
     */
    private int feeNum = 50;
  /**
   * Options from the last checkChangeType response. The sheet's adapter reads this list and item
   * clicks index into it, so it is refilled in place rather than replaced.
   */
  List<FeeTypeBean> mTypeList = new ArrayList<>();

    /**
     * Code of the selected amount, sent to pointToTelephoneFee. It starts as "2" alongside the
     * default feeNum of 50.
     */
    private String dictCode = "2";
    /**
     * Read from the intent extra, 0 if absent. Lowered by the conversion cost after a successful
     * conversion.
     */
    private int bonusPoint;

    private BottomSheetDialog dialog;
    private AlertView mAlertViewExt;
    /**
     * Password field inside the dialog layout. It is reassigned each time showPassDialog runs, so
     * the confirm handler reads the field of the current dialog.
     */
    private EditText et_Pass;
    /**
     * Trimmed phone text captured when the amount row or the conversion button is tapped. The
     * option click handler and the password dialog both read it.
     */
    private String tV_Phone;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_conversion_fee);
        ButterKnife.bind(this);
        // Must be read before init, because init formats this balance into tvNowJifen.
        bonusPoint = getIntent().getIntExtra("bonusPoint", 0);
        init();
    }

    @Override public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.conversion_phone);

        DecimalFormat df = new DecimalFormat("0.0");
        // Shows the balance and its value at 10 points per yuan with one decimal. For example,
        // 1234 gives "1234积分=123.4元", and the float division keeps the fraction.
        tvNowJifen.setText(bonusPoint + "积分="+df.format((float)bonusPoint/10)+"元");

        String mobile = PreferenceUtil.getPreference_String("MOBILE", "");
        // The fixed number 13000000000 is not prefilled. Any other stored number goes into the
        // field with the cursor at its end.
        if (!mobile.equals("13000000000")) {
            etPhone.setText(mobile);
            etPhone.setSelection(mobile.length());
        }

        tvNum.setText("50元");
        // Starts at the 10-points-per-yuan rate, which matches the prefilled number. For feeNum 50
        // this reads 500.
        tvConsume.setText("需消耗" + feeNum * 10 + "积分，详情请看");
        llConversionMessage.setVisibility(View.VISIBLE);

        //输入框监听
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares the untrimmed text with the number read in init. Typing any other
                // number switches the cost to 20 points per yuan, for example 1000 for 50元.
                if (s.toString().equals(mobile)) {
                    tvConsume.setText("需消耗" + feeNum * 10 + "积分，详情请看");
                } else {
                    tvConsume.setText("需消耗" + feeNum * 20 + "积分，详情请看");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


/** @describe   输入登录密码对话框
 * */
    private void showPassDialog() {
        // Re-reads the field so the number in the prompt is the one the request will use.
        tV_Phone = etPhone.getText().toString().trim();
        mAlertViewExt =
                new AlertView("normal", "", "充值号码：" + tV_Phone + " ,请输入登录密码确认兑换", getString(R.string.cancel), null, new String[]{getString(R.string.ok)},
                        this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (o == mAlertViewExt) {
                            // Only positions other than -1 go on to the password check. An empty
                            // trimmed password shows a toast and sends nothing.
                            if (position == -1) {
                                return;
                            }
                            String pass = et_Pass.getText().toString().trim();
                            if (TextUtils.isEmpty(pass)) {
                                ToastUtil.show(ConversionFeeActivity.this, getString(R.string.Password_cannot_be_empty));
                            } else {
                                ConversionFee(tV_Phone, pass);

                            }
                        }
                    }
                });

        // The password field comes from its own layout and is attached as an extra view, so
        // et_Pass is set before the dialog is shown.
        ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_alert_pass, null);

        et_Pass = (EditText) extView.findViewById(R.id.et_pass);

        mAlertViewExt.addExtView(extView);
        mAlertViewExt.show();
    }


    /**
     * @describe 提交成功
     */
    private void showFeeDialog() {
        // Opened only from ConversionFee's success callback.
        IntegralDialog md = new IntegralDialog("Fee", 0);
        md.show(getSupportFragmentManager(), "IntegralDialog");
    }

    /**
     * The binder routes debounced clicks on these four views here.
     */
    @OnClick({R.id.back, R.id.ll_fee_num, R.id.tv_rule, R.id.btn_conversion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.ll_fee_num:
                // Options load only once a number is entered, because the option click handler
                // compares tV_Phone with the stored number to pick the rate.
                tV_Phone = etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(tV_Phone)) {
                    showBottom();

                } else {
                    ToastUtil.show(this, "请先输入电话号码");
                }
                break;
            case R.id.tv_rule:

                Intent intent1 = new Intent(this, BannerWebActivity.class);
                intent1.putExtra("url", "http://admin.example/protocol/Integral.html");
                startActivity(intent1);
                break;
            case R.id.btn_conversion:
                // Checks run in this order: the fixed stored number, an empty dictCode, an empty
                // phone field, then too few points. Each failure shows a toast and returns before
                // the password dialog.
                String Phone = PreferenceUtil.getPreference_String("MOBILE", "");
                if (Phone.equals("13000000000")) {
                    ToastUtil.show(ConversionFeeActivity.this, getString(R.string.tourist_no));
                    return;
                }

                if (TextUtils.isEmpty(dictCode)) {
                    ToastUtil.show(this, getString(R.string.please_fee_num));
                    return;
                }

                tV_Phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(tV_Phone)) {

                   ToastUtil.show(this,getString(R.string.please_correct_phone));
                    return;
                }
                // While the default code "2" is still selected, the cost text is refreshed here
                // for the current number.
                if (dictCode.equals("2")) {
                    if (tV_Phone.equals(PreferenceUtil.getPreference_String("MOBILE", ""))) {
                        tvConsume.setText("需消耗" + feeNum * 10 + "积分，详情请看");
                    } else {
                        tvConsume.setText("需消耗" + feeNum * 20 + "积分，详情请看");
                    }
                }

                // The balance check uses the same rate rule as the cost text. With feeNum 50, 500
                // points are enough for the stored number, but another number needs 1000.
                if (tV_Phone.equals(PreferenceUtil.getPreference_String("MOBILE", ""))) {
                    if (bonusPoint < feeNum * 10) {
                          ToastUtil.show(this,getString(R.string.jifen_not));
                        return;
                    }
                }else {
                    if (bonusPoint < feeNum * 20) {
                           ToastUtil.show(this,getString(R.string.jifen_not));
                        return;
                    }

                }
                showPassDialog();

                break;
        }
    }


    private void showBottom() {
        // A new sheet is built on each tap, and its content is set only after the options arrive,
        // so nothing is shown when the request fails.
        dialog = new BottomSheetDialog(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.rt_dialog_notice_type, null);
        RecyclerView rcv_guanxi = (RecyclerView) dialogView.findViewById(R.id.rcv_guanxi);

        showLoadingDialog();
        HttpsService.checkChangeType(new HttpResultObserver<List<FeeTypeBean>>() {

            @Override
            public void onSuccess(List<FeeTypeBean> feeTypeBeen, String message) {
                dismissDialog();
                // Refilled in place so the adapter and the click handler share one list.
                mTypeList.clear();
                mTypeList.addAll(feeTypeBeen);

               RecycleView_FeeType_Adapter recycleView_noticeType_adapter =
                        new RecycleView_FeeType_Adapter(ConversionFeeActivity.this, R.layout.rt_item_parent, mTypeList);

                RecycleViewUtil.setRecyclView(ConversionFeeActivity.this, rcv_guanxi, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_noticeType_adapter);

                recycleView_noticeType_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
                    @Override public void onItemClickListner(View v, int position, Object t) {



                        FeeTypeBean feeTypeBean = mTypeList.get(position);
                        dictCode = feeTypeBean.getDictCode();
                        String dictName = feeTypeBean.getDictName();
                        // Drops the last character of the option name and parses the rest, so a
                        // name like "30元" gives feeNum 30. The remainder must parse as an integer.
                        String num = dictName.substring(0, dictName.length() - 1);
                        feeNum = Integer.valueOf(num);
                        tvNum.setText(dictName);
                        llConversionMessage.setVisibility(View.VISIBLE);
                        // The rate follows the number captured when the sheet was opened: 10
                        // points per yuan for the stored number, 20 otherwise.
                        if (tV_Phone.equals(PreferenceUtil.getPreference_String("MOBILE", ""))) {
                            tvConsume.setText("需消耗" + feeNum * 10 + "积分，详情请看");
                        } else {
                            tvConsume.setText("需消耗" + feeNum * 20 + "积分，详情请看");
                        }


                        dialog.dismiss();
                    }
                });



                dialog.setContentView(dialogView);
                dialog.show();
            }

            // Both error paths close the loading dialog and show the message, and the sheet is not
            // shown.
            @Override public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ConversionFeeActivity.this, e.getMessage());
            }

            @Override public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ConversionFeeActivity.this, message);
            }

            @Override public void _onLoginOut(Throwable e, String message, int code) {
                // A logout response is handed to BaseActivity's logout for this activity.
                logout(ConversionFeeActivity.this);
            }
        });

    }


/**
 * @describe   积分兑换话费
 * @param mobile
 * @param pass
 */

    private void ConversionFee(String mobile,String pass) {
        showLoadingDialog();
        // Sends dictCode, the number from the dialog and the password. In this request, only
        // dictCode identifies the amount.
        HttpsService.pointToTelephoneFee(dictCode,mobile,pass, new HttpResultObserver<String>() {
            @Override public void onSuccess(String s, String message) {
               dismissDialog();
                showFeeDialog();
                // Lets other screens refresh their point totals. The local bonusPoint is lowered by
                // the cost for this number.
                if (mobile.equals(PreferenceUtil.getPreference_String("MOBILE", ""))) {
                    // Deducts locally with the same rate rule instead of reloading the balance.
                    // For example, 1200 points minus 50 × 10 leaves 700, shown as 70.0元.
                    bonusPoint -= feeNum * 10;
                } else {
                    bonusPoint -= feeNum * 20;
                }
                DecimalFormat df = new DecimalFormat("0.0");
                tvNowJifen.setText(bonusPoint + "积分="+df.format((float)bonusPoint/10)+"元");
                EventBus.getDefault().post(new refreshIntegralEvent(true));
            }

            @Override public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ConversionFeeActivity.this, e.getMessage());
            }

            @Override public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ConversionFeeActivity.this, message);
            }

            @Override public void _onLoginOut(Throwable e, String message, int code) {
                // As in showBottom, a logout response goes to BaseActivity's logout.
                logout(ConversionFeeActivity.this);
            }
        });
    }


}
