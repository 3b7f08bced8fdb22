/*
 * Shows the confirmed attendance records of one class on one date. onCreate reads the class id and
 * date from the launching intent, binds the views, sets up the toolbar and then requests the
 * records. On success the shared list is refilled. If it is non-empty, the first record fills the
 * class and date header and a three-column grid is built over the list, and tapping a cell opens a
 * dialog for that record. An empty result shows the empty-content panel instead. Errors show a
 * toast, and a logged-out result calls logout.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_ConfirmCheckAdapter;
import rt.myschool.bean.wode.ConfirmedCheckBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.LookAttendanceDialog;

public class ConfirmedCheckActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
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
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    /**
     * Taken from the intent extras in onCreate and passed to the request in data.
     */
    private String classId;
    private String checkDate;
    /**
     * The adapter and the item-click listener both read this same list instance, so it is cleared
     * and refilled in place, never replaced.
     */
    List<ConfirmedCheckBean> mList =  new ArrayList<>();
    /**
     * Created only in initList, so it stays null until a non-empty result has arrived.
     */
    private RecycleView_ConfirmCheckAdapter recycleView_confirmCheckAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmed_check);
        // Binding must run before init and data, since both touch bound views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        checkDate = intent.getStringExtra("checkDate");

        init();
        data();
    }

    private void data(){
        // The intent date is converted by TimeData.timet before it is sent; the converted value is
        // logged and used as the request's date parameter.
        String timet = TimeData.timet(checkDate);
        ApLogUtil.e("timet",timet);
        // Every callback except _onLoginOut dismisses this loading dialog.
        showLoadingDialog();
        HttpsService.getConfirmedClockInfo(classId, timet, new HttpResultObserver<List<ConfirmedCheckBean>>() {
            @Override
            public void onSuccess(List<ConfirmedCheckBean> confirmedCheckBeen, String message) {
                dismissDialog();
                // Clearing first keeps a repeated call from appending to older records.
                mList.clear();
                mList.addAll(confirmedCheckBeen);
                if (mList.size() != 0){
                    llNullContent.setVisibility(View.GONE);
                    // The header comes from the first record only.
                    ConfirmedCheckBean confirmedCheckBean = mList.get(0);
                    String gradeName = confirmedCheckBean.getGradeName();
                    String className = confirmedCheckBean.getClassName();
                    confirmedCheckBean.getAttendanceTimeType();
                    // This local shadows the checkDate field, so the header shows the server
                    // record's date, not the intent value.
                    String checkDate = confirmedCheckBean.getCheckDate();
                    // Grade and class names are joined with no separator.
                    tvClass.setText(gradeName+className);
                    String ymd = TimeData.timeYMD(checkDate);
                    tvTime.setText(ymd);
                    // Each non-empty success builds a new adapter over the same list.
                    initList();
                }else {
                    // No adapter is created here, so the grid keeps whatever it showed before.
                    llNullContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void _onError(Throwable throwable) {
                dismissDialog();
                ToastUtil.show(ConfirmedCheckActivity.this,throwable.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String message, int code) {
                dismissDialog();
                ToastUtil.show(ConfirmedCheckActivity.this,message);
            }

            @Override
            public void _onLoginOut(Throwable throwable, String message, int code) {
                logout(ConfirmedCheckActivity.this);
            }
        });
    }

    private void initList() {
        // The adapter is given mList itself, so it sees later changes made to that list.
        recycleView_confirmCheckAdapter = new RecycleView_ConfirmCheckAdapter(this,R.layout.item_check_attendance, mList);
        // Lays the records out three per row.
        RecycleViewUtil.setGridView(this, rcv, 3, recycleView_confirmCheckAdapter);
        // Scrolls back to the top once the grid is filled. Making the grid non-focusable keeps it
        // from taking focus inside the scroll view.
        scrollView.scrollTo(0, 0);
        rcv.setFocusable(false);
        recycleView_confirmCheckAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position, Object o) {
                // The position indexes mList, which is the same list the adapter displays.
                ConfirmedCheckBean confirmedCheckBean = mList.get(position);
                showDialog(position,confirmedCheckBean);
            }
        });

    }

    private void showDialog(int position,ConfirmedCheckBean confirmedCheckBean) {
        // The dialog receives both the index and the record, and it is shown under a fixed
        // fragment tag.
        LookAttendanceDialog md = LookAttendanceDialog.newInstance(position, confirmedCheckBean);
        md.show(getSupportFragmentManager(), "LookAttendanceDialog");

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.look_attendance);
    }

    /**
     * Only the back container is wired to this handler, so the switch has just that case, which
     * closes the screen through baseFinish.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
