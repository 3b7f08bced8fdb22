/*
 * Screen for the user's points. onCreate inflates the layout, binds the views and calls init,
 * which sets the toolbar and the title text. The back button closes the screen through
 * onViewClicked.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 个人中心：我的积分
 */

public class MyJifenActivity extends BaseActivity  {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;

    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.to_shop)
    TextView toShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_my_jifen);
        // bind must follow setContentView, because it looks the views up in the inflated layout,
        // and must come before init, which uses them.
        ButterKnife.bind(this);
        init();
    }
    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.jifen);

    }


    @OnClick({R.id.back, R.id.to_shop})
    public void onViewClicked(View view) {
        // Switches on the clicked view's id; R.id.back ends the screen through baseFinish.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }


}
