/*
 * Shows the daily sign-in screen: the user's sign-in streak, four rows of seven day cells, and a
 * points dialog when points were awarded. onCreate binds the views, configures the toolbar and
 * calls data. data fetches the sign-in summary, writes the streak text, builds the four grids
 * through initList and then reveals the sign panel. Each grid row has its own backing list and
 * adapter, and all of them receive the same streak count.
 */
package rt.myschool.ui.wode.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_SignAdapter;
import rt.myschool.bean.AllListBean;
import rt.myschool.bean.wode.jifen.SignInPointsBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.IntegralDialog;
import rt.myschool.widget.recycleview.MyRecyclerView;

public class SignActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.clean)
    RelativeLayout clean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_sign)
    MyRecyclerView rcvSign;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.rcv_sign_two)
    MyRecyclerView rcvSignTwo;
    @BindView(R.id.rcv_sign_three)
    MyRecyclerView rcvSignThree;
    @BindView(R.id.rcv_sign_four)
    MyRecyclerView rcvSignFour;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;

    /**
     * Each list backs one grid row and holds exactly seven placeholder beans after initList.
     */
    private List<AllListBean.DataBean> noticeList1 = new ArrayList<>();
    private List<AllListBean.DataBean> noticeList2 = new ArrayList<>();
    private List<AllListBean.DataBean> noticeList3 = new ArrayList<>();
    private List<AllListBean.DataBean> noticeList4 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_sign_daily);
        ButterKnife.bind(this);
        init();
        data();
    }

    private void data() {
        // Here the loading dialog is raised inside data itself, so a caller only needs to call
        // data.
        showLoadingDialog();
        HttpsService.getSignInPoints(new HttpResultObserver<SignInPointsBean>() {
            @Override
            public void onSuccess(SignInPointsBean signInPointsBean, String message) {
                dismissDialog();
                signInPointsBean.getTodayPoints();
                int signInDays = signInPointsBean.getSignInDays();
                int signInPoint = signInPointsBean.getSignInPoint();
                // For example, with signInDays 5 the text is the had_lianxu_sign string, then 5,
                // then the sign_day string.
                tvSignDay.setText(getString(R.string.had_lianxu_sign) + signInDays + getString(R.string.sign_day));
                initList(signInDays);
                // The sign panel is revealed only after a successful load, so an error leaves it
                // as the layout first set it.
                llSign.setVisibility(View.VISIBLE);
                // The points this opening added: the first sign-in of the day shows them.
                if (signInPoint > 0) {
                    showSignDialog(signInPoint);
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(SignActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                // A server-reported error only shows a toast; this screen has no empty-state panel
                // to fill.
                ToastUtil.show(SignActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SignActivity.this);
            }
        });
    }

    private void initList(int signInDays) {
        // Clearing first keeps each list at seven entries if initList runs again, instead of
        // letting it grow to 14, 21 and so on.
        noticeList1.clear();
        noticeList2.clear();
        noticeList3.clear();
        noticeList4.clear();

        // The beans carry no data. Seven per list only fix each row at seven cells, 28 in all.
        for (int i = 0; i < 7; i++) {
            noticeList1.add(new AllListBean.DataBean());
        }
        for (int i = 0; i < 7; i++) {
            noticeList2.add(new AllListBean.DataBean());
        }
        for (int i = 0; i < 7; i++) {
            noticeList3.add(new AllListBean.DataBean());
        }
        for (int i = 0; i < 7; i++) {
            noticeList4.add(new AllListBean.DataBean());
        }

        // Each adapter gets the same signInDays plus its own row number from 1 to 4. setGridView
        // lays each row out in seven columns, so every row fits on one line.
        RecycleView_SignAdapter recycleView_recordAdapter1 = new RecycleView_SignAdapter(this, R.layout.item_sign_jifen, noticeList1, signInDays, 1);
        RecycleViewUtil.setGridView(this, rcvSign, 7, recycleView_recordAdapter1);
        RecycleView_SignAdapter recycleView_recordAdapter2 = new RecycleView_SignAdapter(this, R.layout.item_sign_jifen, noticeList2, signInDays, 2);
        RecycleViewUtil.setGridView(this, rcvSignTwo, 7, recycleView_recordAdapter2);
        RecycleView_SignAdapter recycleView_recordAdapter3 = new RecycleView_SignAdapter(this, R.layout.item_sign_jifen, noticeList3, signInDays, 3);
        RecycleViewUtil.setGridView(this, rcvSignThree, 7, recycleView_recordAdapter3);
        RecycleView_SignAdapter recycleView_recordAdapter4 = new RecycleView_SignAdapter(this, R.layout.item_sign_jifen, noticeList4, signInDays, 4);
        RecycleViewUtil.setGridView(this, rcvSignFour, 7, recycleView_recordAdapter4);
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.qiandao);
        // The right-hand toolbar entry is relabelled as the sign record link, and both the text
        // and its container are made visible.
        tvMore.setText(R.string.sign_record);
        tvMore.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);
    }

    private void showSignDialog(int num) {
        // The dialog receives the sign mode and the awarded points, for example 5 when signInPoint
        // is 5. It is shown under the tag IntegralDialog in the support fragment manager.
        IntegralDialog md = new IntegralDialog("sign", num);
        md.show(getSupportFragmentManager(), "IntegralDialog");
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // back finishes the screen. more opens ConversionRecordActivity with the type extra set to
        // Sign.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                Intent intent = new Intent(this, ConversionRecordActivity.class);
                intent.putExtra("type", "Sign");
                startActivity(intent);
                break;
        }
    }

}
