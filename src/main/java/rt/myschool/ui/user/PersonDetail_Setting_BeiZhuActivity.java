/*
 * Lets the user edit one text remark and hand it back to the screen that started this one. The
 * incoming remark fills the field with the cursor at its end; Save returns the trimmed text, while
 * back returns nothing.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 个人详情 更多 设置 备注: edits the remark of a person. The current remark comes in under "beizhu"
 * (may be absent); Save hands the edited remark back under "beizhu" with RESULT_OK.
 */
public class PersonDetail_Setting_BeiZhuActivity extends BaseActivity implements View.OnClickListener {
    private EditText etBeizhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_persondetail_setting_beizhu);
        etBeizhu = (EditText) findViewById(R.id.et_beizhu);
        init();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.remark);
        ((TextView) findViewById(R.id.tv_more)).setText(R.string.save);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);
        String beizhu = getIntent().getStringExtra("beizhu");
        if (beizhu != null) {
            etBeizhu.setText(beizhu);
            // Puts the cursor after the last character, so typing appends to the existing remark.
            etBeizhu.setSelection(etBeizhu.length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no extra,
                // so the remark stays as it was.
                baseFinish();
                break;
            case R.id.more:
                // Trimmed, so a remark of only spaces comes back as an empty string, not as null.
                setResult(RESULT_OK, new Intent().putExtra("beizhu", etBeizhu.getText().toString().trim()));
                baseFinish();
                break;
        }
    }
}
