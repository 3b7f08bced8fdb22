/*
 * Shows how many homework, notice, news and fengcai items the user has sent, and opens a
 * management screen for each kind. onCreate binds the views and then calls data(), which requests
 * the counts with getMySendHome. On success it writes them into the four number TextViews. init()
 * sets the toolbar and title. Errors other than a login-out leave the numbers as the layout
 * defines them.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.bean.user.MySendBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

public class MySendActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.num_homework)
    TextView numHomework;
    @BindView(R.id.ll_homework)
    LinearLayout llHomework;
    @BindView(R.id.num_notice)
    TextView numNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.num_news)
    TextView numNews;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.num_fengcai)
    TextView numFengcai;
    @BindView(R.id.ll_fengcai)
    LinearLayout llFengcai;


    private int numberHomework;
    private int numberNews;
    private int numberNotics;
    private int numberStyle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_my_send);
        // Binding must come before data(), because the success callback writes into numHomework
        // and the other count views.
        ButterKnife.bind(this);
        data();
        init();

    }

    private void data() {
        HttpsService.getMySendHome("", new HttpResultObserver<MySendBean>() {
            @Override
            public void onSuccess(MySendBean mySendBean, String message) {

                // numberNotics feeds numNotice and numberStyle feeds numFengcai. The field names
                // differ from the view names.
                numberHomework = mySendBean.getNumberHomework();
                numberNews = mySendBean.getNumberNews();
                numberNotics = mySendBean.getNumberNotics();
                numberStyle = mySendBean.getNumberStyle();

                // Appending "" turns the count into a String, so setText shows the digits. For
                // example, 7 shows as "7". Passing the bare int would make setText treat it as a
                // string resource id.
                numHomework.setText(numberHomework+"");
                numNews.setText(numberNews+"");
                numNotice.setText(numberNotics+"");
                numFengcai.setText(numberStyle+"");
            }

            // Both error callbacks are empty, so a failed request shows no message and leaves the
            // counts unchanged.
            @Override
            public void _onError(Throwable e) {

            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A login-out response signs the user out through the base activity's logout.
                logout(MySendActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.my_send);
    }

    /**
     * The ids listed here match the five views the binder attaches listeners to. Any other id
     * reaching this method falls through the switch with no effect.
     */
    @OnClick({R.id.back, R.id.ll_homework, R.id.ll_notice, R.id.ll_news, R.id.ll_fengcai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.ll_homework:
                baseStartActivity(MySendActivity.this, rt.myschool.ui.wode.manage.Manage_WorkActivity.class);
                break;
            case R.id.ll_notice:
                baseStartActivity(MySendActivity.this, rt.myschool.ui.wode.manage.Manage_NoticeActivity.class);
                break;
            case R.id.ll_news:
                baseStartActivity(MySendActivity.this, rt.myschool.ui.wode.manage.Manage_NewsActivity.class);
                break;
            case R.id.ll_fengcai:
                baseStartActivity(MySendActivity.this, rt.myschool.ui.wode.manage.ManageStyleActivity.class);
                break;
        }
    }
}
