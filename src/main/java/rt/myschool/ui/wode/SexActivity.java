/*
 * Screen for choosing male or female. init reads the current value from the "sex" intent extra and
 * checks the matching box, and two change listeners keep exactly one box checked. Pressing the
 * toolbar back view sends the choice through HttpsService. The screen returns RESULT_OK and closes
 * only on success; a failure shows a toast and leaves the screen open.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 性别
 */
public class SexActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.ll_women)
    LinearLayout llWomen;
    @BindView(R.id.checkBoxMan)
    CheckBox checkBoxMan;
    @BindView(R.id.checkBoxWoman)
    CheckBox checkBoxWoman;
    /**
     * Holds "0" or "1". It is taken from the intent in init and overwritten from the check boxes
     * in data.
     */
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_sex);
        ButterKnife.bind(this);
        init();
    }


    /**
     * 更改用户信息
     */
    private void data() {
        // A checked woman box maps to "1" and anything else to "0". This matches init, where "0"
        // shows man and any other value shows woman.
        if (checkBoxWoman.isChecked()) {
            sex = "1";
        } else {
            sex = "0";
        }
        Log.e("sex", sex);
        // Only the sex argument is filled in; the other two are passed as empty strings.
        HttpsService.getchanggeUserData("", "", sex, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(SexActivity.this, msg);

                setResult(RESULT_OK);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(SexActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String resultMsg, int resultCode) {
                ToastUtil.show(SexActivity.this, resultMsg);
            }

            @Override
            public void _onLoginOut(Throwable e, String resultMsg, int resultCode) {
                logout(SexActivity.this);
            }
        });

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.sex);

        sex = getIntent().getStringExtra("sex");
        // The initial state is set before the listeners are attached, so these setChecked calls
        // trigger no listener.
        if (sex.equals("0")) {
            checkBoxWoman.setChecked(false);
            checkBoxMan.setChecked(true);
        } else {
            checkBoxWoman.setChecked(true);
            checkBoxMan.setChecked(false);
        }
        //男生
        checkBoxMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxWoman.setChecked(false);
                } else {
                    checkBoxWoman.setChecked(true);
                }
            }
        });
        checkBoxWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxMan.setChecked(false);
                } else {
                    checkBoxMan.setChecked(true);
                }
            }
        });


    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back saves the choice instead of just closing; only the success callback closes
                // the screen.
                data();
                break;
        }
    }
}
