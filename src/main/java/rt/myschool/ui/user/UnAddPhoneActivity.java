/*
 * Shows a screen with a blank title and three actions: go back, open AnswerActivity, or go on to
 * AccRegisterActivity. onCreate inflates the layout, binds the views, stores the "mobile" extra
 * and calls init. The register click passes that stored number on under the same key.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

public class UnAddPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.btn_card_register)
    TextView btnCardRegister;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;

    private String mobile;//手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_unadd_phone);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);

        // The value is stored as received, and is null if the extra is absent. It is read only
        // when the register button is clicked.
        mobile = getIntent().getStringExtra("mobile");

        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // An empty string is set, so the toolbar shows no title text on this screen.
        tvTitle.setText("");
    }

    @OnClick({R.id.back, R.id.iv_explain, R.id.btn_card_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.iv_explain:
                baseStartActivity(this, AnswerActivity.class);
                break;
            case R.id.btn_card_register:
                // The next screen gets the number under the same "mobile" key that this screen
                // read it from.
                Intent intent = new Intent(this, AccRegisterActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                break;
        }
    }
}
