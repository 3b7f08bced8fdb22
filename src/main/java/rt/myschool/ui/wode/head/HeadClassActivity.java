/*
 * Screen that loads a list of classes from the server, shows them in a RecyclerView and opens
 * HeadWokActivity for the tapped class. onCreate binds the views, configures the toolbar and swipe
 * refresh, shows a loading dialog and then calls data. A successful response replaces the contents
 * of mList and rebuilds the adapter through initList. Pull-to-refresh waits Constant.RefreshDelay
 * before calling data again. Each response callback stops the refresh spinner. Errors show a
 * toast, and a logged-out response calls logout.
 */
package rt.myschool.ui.wode.head;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_HeadClassAdapter;
import rt.myschool.bean.wode.HeadClassBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class HeadClassActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_classname)
    TextView tvClassname;
    @BindView(R.id.rcv_daily)
    RecyclerView rcvDaily;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Written only in onSuccess. The adapter built in initList receives this same list instance.
     */
    private List<HeadClassBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_check);
        ButterKnife.bind(this);
        init();
        // The dialog covers only the first load. Later reloads from pull-to-refresh show the swipe
        // spinner instead.
        showLoadingDialog();
        data();
    }

    private void data() {
        HttpsService.getHeadClassList(new HttpResultObserver<List<HeadClassBean>>() {
            @Override
            public void onSuccess(List<HeadClassBean> headClassBeen, String message) {
                // isRefreshing is true only when this load came from a pull-to-refresh. On the
                // first load only the dialog needs closing.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dismissDialog();
                // Clearing before addAll replaces the old rows rather than appending duplicates on
                // every refresh.
                mList.clear();
                mList.addAll(headClassBeen);
                // A new adapter is built and attached on each successful load.
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Transport-level failures show the exception's own message.
                ToastUtil.show(HeadClassActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Errors reported by the server path show the message passed to this callback.
                ToastUtil.show(HeadClassActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The session is treated as ended and handed to BaseActivity's logout.
                logout(HeadClassActivity.this);
            }

        });
    }

    private void initList() {
        RecycleView_HeadClassAdapter mAdapter = new RecycleView_HeadClassAdapter(this, R.layout.item_attendance_student, mList);
        // Attaches the adapter to rcvDaily through the project's RecyclerView helper.
        RecycleViewUtil.setRecyclView(this, rcvDaily, "linearlayout", "v", "simple", true, mAdapter);
        mAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner(){

            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The listener passes the item as Object, so it is cast back to the bean type held
                // in mList.
                HeadClassBean t1 = (HeadClassBean) t;
                Intent intent = new Intent(HeadClassActivity.this, HeadWokActivity.class);
                intent.putExtra("classId",t1.getClassId());
                // Grade and class names are joined with no separator. For example, "Grade 1" and
                // "Class 2" become "Grade 1Class 2".
                intent.putExtra("className", t1.getGradeName()+t1.getClassName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.class_list);
        tvClassname.setText(R.string.look_class_work);
        // The activity itself handles the pull gesture through onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

    }

    /**
     * 点击监听
     *
     * @param view 点击View
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back id is bound to this handler. Any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {

        // The reload is posted with a delay of Constant.RefreshDelay milliseconds. The spinner
        // keeps showing until one of data's callbacks turns it off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                data();
            }
        }, Constant.RefreshDelay);
    }
}
