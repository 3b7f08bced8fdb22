/*
 * Loads a coupon's details by ticketId, fills the page, and lets the user receive the coupon.
 * onCreate binds the views, reads the id, sets up the toolbar and starts the detail request. The
 * button calls receive, and showReceived locks the button whether the coupon was already held on
 * load or was just received. Both requests show failures as toasts and hand _onLoginOut to logout.
 */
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

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.bean.huodong.CouponInfoBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.huodong.event.RefreshCouponEvent;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.utils.popupwindow.PopupWindow_Receive;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Screen for one receivable coupon (intent extra "ticketId"). The receive button receives it for
 * the current child and then opens a popup over the page, and back closes the screen.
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
    /**
     * Read once from the intent extra "ticketId" in onCreate and sent with both the detail request
     * and the receive request; it is null if the extra was absent.
     */
    private String ticketId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_check_receive);

        // Binding must come before init and data, because both write to the bound toolbar, title
        // and detail views.
        ButterKnife.bind(this);
        ticketId = getIntent().getStringExtra("ticketId");
        init();
        data();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.check_receive);
    }

    private void data() {
        HttpsService.getTicketInfo(ticketId, new HttpResultObserver<CouponInfoBean>() {
            @Override
            public void onSuccess(CouponInfoBean bean, String message) {
                tv_name.setText(bean.getGoodName());
                tvGettime.setText(getString(R.string.coupon_begin_time, bean.getBeginTime()));
                tvEndtime.setText(getString(R.string.coupon_end_time, bean.getEndTime()));
                tvAddress.setText(bean.getStoreName() + "  " + bean.getStoreAddress());
                ImageLoaderUtils.getGlideImage(CheckReceiveActivity.this, bean.getGoodImg(), ivCoupon);
                // An isGet of "1" marks a coupon this user already holds, so the button is locked
                // straight away; any other value, including null, leaves it enabled.
                if ("1".equals(bean.getIsGet())) {
                    showReceived();
                }
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(CheckReceiveActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(CheckReceiveActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(CheckReceiveActivity.this);
            }
        });
    }

    /** Receives the coupon for the current child; the lists and the store page that show it reload. */
    private void receive() {
        // Each id defaults to an empty string when the preference is unset, and it is sent as is.
        String uid = PreferenceUtil.getPreference_String("UID", "");
        String studentId = PreferenceUtil.getPreference_String("studentId", "");
        String schoolId = PreferenceUtil.getPreference_String("schoolId", "");
        HttpsService.getTicket(ticketId, uid, studentId, schoolId, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String data, String message) {
                // Order on success: lock the button, post RefreshCouponEvent(true) on the default
                // EventBus, then open the popup through Show.
                showReceived();
                EventBus.getDefault().post(new RefreshCouponEvent(true));
                Show();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(CheckReceiveActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(CheckReceiveActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(CheckReceiveActivity.this);
            }
        });
    }

    private void showReceived() {
        // Disabling the button after a success, or when the coupon is already held, stops further
        // receive requests from this screen.
        btnReceive.setText(R.string.already_get);
        btnReceive.setEnabled(false);
    }


    @OnClick({R.id.back, R.id.btn_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;

            case R.id.btn_receive:
                receive();
                break;
        }
    }


    public void Show(){
        PopupWindow_Receive ReceiveDialog = new PopupWindow_Receive(this);
        // The root_layout view supplies the window the popup attaches to, so that id must exist in
        // this screen's layout; Gravity.CENTER with zero offsets centres the popup.
        ReceiveDialog.showAtLocation(findViewById(R.id.root_layout),
                Gravity.CENTER, 0, 0);

    }
}
