package rt.myschool.ui.huodong;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.popupwindow.PopupWindow_Receive;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Screen for one receivable coupon. The receive button opens a popup over the page, and back
 * closes the screen.
 */
public class CheckReceiveActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_receive)
    Button btnReceive;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_check_receive);

        // Binding has to follow setContentView. init() has to follow binding because it writes to
        // the toolbar and title views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.check_receive);
    }


    @OnClick({R.id.back, R.id.btn_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;

            case R.id.btn_receive:
                Show();
                break;
        }
    }


    /**
     * A new popup is built on every tap and is centred over the root layout with no offset.
     */
    public void Show(){
        PopupWindow_Receive ReceiveDialog = new PopupWindow_Receive(this);
        ReceiveDialog.showAtLocation(findViewById(R.id.root_layout),
                Gravity.CENTER, 0, 0);

    }
}
