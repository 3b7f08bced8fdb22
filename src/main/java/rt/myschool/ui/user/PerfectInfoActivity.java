/*
 * Asks the user to enter or confirm an ID card number and saves it on the server. onCreate reads
 * the avatarImg and CARD_NO extras, and init prefills the field. Tapping sure rejects blank input;
 * otherwise it shows a loading dialog and calls AddTeacherIdCard. That call sends the typed number
 * together with avatarImg, stores the number the server returns under CARD_NO, and closes the
 * screen.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import rt.myschool.bean.user.ModifyInfoBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class PerfectInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Holds the trimmed text from the last sure tap. AddTeacherIdCard reads it, so it must be set
     * before that call.
     */
    private String tv_idCard;
    private String avatarImg;
    private String card_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        avatarImg = intent.getStringExtra("avatarImg");
        card_no =intent.getStringExtra("CARD_NO");
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.perfect_Id_card);

        etIdCard.setText(card_no);
        // Moves the cursor to the end of the prefilled number. The CARD_NO extra must be present,
        // because its length is read.
        etIdCard.setSelection(card_no.length());
    }

    @OnClick({R.id.back, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_sure:
                tv_idCard = etIdCard.getText().toString().trim();
                // Input that is blank after trimming stops here, before any dialog is shown or
                // request is sent.
                if (TextUtils.isEmpty(tv_idCard)){
                    //身份证号不能为空
                    ToastUtil.show(this, getString(R.string.id_card_not_null));
                }else {
                    showLoadingDialog();
                    AddTeacherIdCard();
                }
                break;
        }
    }

    // 完善老师--添加身份证号码
    private void AddTeacherIdCard(){
        ApLogUtil.e("avatr",avatarImg+"s");
        ApLogUtil.e("tv_idCard",tv_idCard+"s");
        // Only the avatar and the ID card carry values; the other two arguments are empty strings.
        HttpsService.getchanggeUserData("",avatarImg,"",tv_idCard,  new HttpResultObserver<ModifyInfoBean>() {
            @Override
            public void onSuccess(ModifyInfoBean data, String msg) {
                //修改成功
                ToastUtil.show(PerfectInfoActivity.this, msg);
                String cardNo = data.getCardNo();
                // The card number returned by the server is stored, not the text that was typed.
                PreferenceUtil.setPreference_String("CARD_NO",cardNo);
                dismissDialog();
                // The screen closes without setResult, so the caller receives the default
                // RESULT_CANCELED.
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(PerfectInfoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(PerfectInfoActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                logout(PerfectInfoActivity.this);
            }
        });
    }


}
