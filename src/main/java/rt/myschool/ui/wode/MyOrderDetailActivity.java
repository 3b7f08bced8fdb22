package rt.myschool.ui.wode;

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

/**
 * 我的订单详情
 */

public class MyOrderDetailActivity extends BaseActivity  {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;

    @BindView(R.id.to_appraise)
    TextView to_appraise;

    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tiyan)
    TextView tvTiyan;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_my_order_detail);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The title reuses the same string as the order list screen.
     */
    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.myorder);
    }




    /**
     * Back closes this screen. to_appraise opens AppraiseActivity through baseStartActivity.
     */
    @OnClick({R.id.back, R.id.to_appraise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.to_appraise:
                baseStartActivity(this, AppraiseActivity.class);
                break;
        }
    }
}
