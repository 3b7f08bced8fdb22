/*
 * Loads one order from the server and shows its number, goods name, store, picture and status.
 * init hides to_appraise, and onResume calls data, which fetches the order using ids from
 * preferences and the ticketUseId extra. onSuccess stores the bean in order, fills the views, and
 * decides whether to_appraise shows and what it says. onViewClicked then reads order to choose
 * between the write-review and see-review screens.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.bean.wode.OrderDetailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 我的订单详情: one order (intent extra "ticketUseId"). A used order is reviewed from here, and
 * once reviewed its review opens from here.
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
    /**
     * Null until the first successful fetch. onViewClicked relies on to_appraise staying GONE
     * until then, since its click reads this field.
     */
    private OrderDetailBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_my_order_detail);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.myorder);
        // Starts hidden; onSuccess later sets its visibility from the order's status.
        to_appraise.setVisibility(View.GONE);
    }

    /** Loads again when the screen comes back, so a review just written shows. */
    @Override
    protected void onResume() {
        super.onResume();
        data();
    }

    private void data() {
        // The user, school and student ids are read from preferences, and the order id comes from
        // the ticketUseId extra of the starting intent.
        HttpsService.getOrderDetail(PreferenceUtil.getPreference_String("UID", ""), PreferenceUtil.getPreference_String("schoolId", ""),
                PreferenceUtil.getPreference_String("studentId", ""), getIntent().getStringExtra("ticketUseId"),
                new HttpResultObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean, String message) {
                        // Stored before the views are filled, so that by the time to_appraise
                        // becomes visible, a click on it finds the order.
                        order = bean;
                        tvBianhao.setText(getString(R.string.order_number, bean.getTicketNo()));
                        tvName.setText(bean.getGoodName());
                        tvTiyan.setText(bean.getStoreName());
                        ImageLoaderUtils.getGlideImage(MyOrderDetailActivity.this, bean.getGoodImg(), ivLogo);
                        // Status rule, for example: any useStatus other than "1" gives
                        // order_to_use and hides the button. "1" with a null or empty reviewId
                        // gives order_to_review and a visible order_write_review button. "1" with
                        // a reviewId gives order_reviewed and order_see_review.
                        boolean used = "1".equals(bean.getUseStatus());
                        boolean reviewed = !TextUtils.isEmpty(bean.getReviewId());
                        tvNum.setText(!used ? R.string.order_to_use : reviewed ? R.string.order_reviewed : R.string.order_to_review);
                        // Only a used order is reviewed; a reviewed one shows its review.
                        to_appraise.setVisibility(used ? View.VISIBLE : View.GONE);
                        to_appraise.setText(reviewed ? R.string.order_see_review : R.string.order_write_review);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Errors are shown as a toast and leave the previous order and views as
                        // they were, since onSuccess does not run.
                        ToastUtil.show(MyOrderDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        ToastUtil.show(MyOrderDetailActivity.this, message);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        // A logout response calls logout for this activity instead of showing a
                        // message.
                        logout(MyOrderDetailActivity.this);
                    }
                });
    }




    /**
     * Back closes this screen. to_appraise opens AppraiseActivity for the order, or the order's
     * review once it has one.
     */
    @OnClick({R.id.back, R.id.to_appraise})
    public void onViewClicked(View view) {
        // Both clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.to_appraise:
                // A non-empty reviewId means the order is reviewed, the same test onSuccess uses
                // for the button text, so the label and the screen opened agree.
                if (!TextUtils.isEmpty(order.getReviewId())) {
                    baseStartActivity(this, AppraiseDetailActivity.class, new String[]{"Id"}, new String[]{order.getReviewId()});
                    break;
                }
                // Otherwise AppraiseActivity gets the order's storeId, goodId and expTicketId as
                // extras. On return, onResume fetches again, so the button can switch to the
                // see-review screen.
                Intent intent = new Intent(this, AppraiseActivity.class);
                intent.putExtra("storeId", order.getStoreId());
                intent.putExtra("goodId", order.getGoodId());
                intent.putExtra("expTicketId", order.getExpTicketId());
                startActivity(intent);
                break;
        }
    }
}
