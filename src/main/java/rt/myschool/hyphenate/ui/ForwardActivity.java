/*
 * Shows a forwarding screen with a toolbar title and checkboxes with labels for all, teacher,
 * student and group choices. onCreate sets the layout, binds the views, then calls init to set the
 * toolbar and title text, then calls data, whose body is empty. The back view is the only bound
 * click, and it closes the screen through baseFinish.
 */
package rt.myschool.hyphenate.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ForwardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.checkBoxAll)
    CheckBox checkBoxAll;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.select_all)
    LinearLayout selectAll;
    @BindView(R.id.checkBoxTeacher)
    CheckBox checkBoxTeacher;
    @BindView(R.id.tv_laoshi)
    TextView tvLaoshi;
    @BindView(R.id.ll_allteacher)
    LinearLayout llAllteacher;
    @BindView(R.id.checkBoxStudent)
    CheckBox checkBoxStudent;
    @BindView(R.id.tvxuesheng)
    TextView tvxuesheng;
    @BindView(R.id.checkBoxGroup)
    CheckBox checkBoxGroup;
    @BindView(R.id.tvGroup)
    TextView tvGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward);
        // Must run after setContentView, so the ids exist, and before init. Otherwise toolbar and
        // tvTitle are still null when init uses them.
        ButterKnife.bind(this);
        init();
        data();
    }

    private void data() {

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.forward);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only R.id.back has a case here. Any other view passed in falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
