/*
 * Single-field text editor screen. The caller passes title, data and editable extras. init shows
 * them with a fixed save label in the toolbar. The more button returns the edited text as the data
 * extra with RESULT_OK, while back leaves without a result. ButterKnife.bind must run after
 * setContentView and before init, because init uses the bound views.
 */
package rt.myschool.hyphenate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

public class EditActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.edittext)
    EditText edittext;
    private String title;
    private String data;
    private Boolean editable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_edit);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        title = getIntent().getStringExtra("title");
        data = getIntent().getStringExtra("data");
        // Defaults to false, so without the extra the text is read-only and the save button is
        // disabled.
        editable = getIntent().getBooleanExtra("editable", false);
        setToolbar(toolbar);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("保存");
        if (title != null) {
            tvTitle.setText(title);
        }
        if (data != null) {
            edittext.setText(data);
        }
        edittext.setEnabled(editable);// 可编辑
        // Places the cursor after any preset text.
        edittext.setSelection(edittext.length());
        more.setEnabled(editable);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // Returns the current text even if it was not changed. An empty field gives an
                // empty string.
                setResult(RESULT_OK, new Intent().putExtra("data", edittext.getText().toString()));
                finish();
                break;
        }
    }
}
