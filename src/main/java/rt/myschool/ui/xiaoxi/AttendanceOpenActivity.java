/*
 * Shows a student's attendance (clock-in) records in a list, paged from the server 20 at a time,
 * and opens AttendanceActivity for the record tapped. onCreate reads the student id and sets up
 * the toolbar and refresh colours, then data() fetches the first page, and its success fills mList
 * and calls initList, which builds the adapter and binds the RecyclerView. pageNO, totalCount and
 * pageSize are shared by data, loadMoreData and loadMore: each successful response overwrites them
 * from the server and moves pageNO one past the page returned. A pull to refresh calls
 * loadMoreData after a delay, which appends the next page to mList.
 */
package rt.myschool.ui.xiaoxi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.RecycleView_AttendanceListAdapter;
import rt.myschool.bean.wode.AttendanceListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.wode.AttendanceActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.headandfoot.LoadMoreWrapper;

/**
 * @function: 考勤页面(打卡)
 */
public class AttendanceOpenActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.rcv_attendance)
    RecyclerView rcvAttendance;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rebuilt on every initList call; loadMoreData relies on it being non-null after initList so
     * it can notify changes.
     */
    private RecycleView_AttendanceListAdapter recycleView_attendanceListAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Rows behind the adapter: data() replaces its contents, loadMoreData appends to it, and item
     * clicks index into it by position.
     */
    private LinkedList<AttendanceListBean.DataBean> mList = new LinkedList<>();
    /**
     * Next page to request, starting at 1; after each reply it becomes the server's page number
     * plus one, so a reply for page 1 sets it to 2.
     */
    private int pageNO = 1;
    private int totalCount;
    /**
     * Page size reported by the server and 0 until the first reply; loadMore adds the footer only
     * once mList holds at least this many rows.
     */
    private int pageSize;
    private String student_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_attendance_open);
        ButterKnife.bind(this);
        // An empty string is used when no student id is stored, and the request still goes out
        // with it.
        student_id = PreferenceUtil.getPreference_String("studentId", "");
        init();
        // data()'s success and error callbacks close this dialog; the logout callback does not.
        showLoadingDialog();
        data();
    }

    /**
     * 网络请求数据
     */
    private void data() {
        String page = String.valueOf(pageNO);
        Log.e("student_id", student_id);
        Log.e("page", page);
        HttpsService.getAttendanceList(student_id, page, "20", new HttpResultObserver<AttendanceListBean>() {
            @Override
            public void onSuccess(AttendanceListBean attendanceListBean, String message) {
                // Clearing before adding makes this callback a full reload rather than an append.
                mList.clear();
                dismissDialog();
                List<AttendanceListBean.DataBean> data = attendanceListBean.getData();
                pageNO = attendanceListBean.getPageNo();
                totalCount = attendanceListBean.getTotalCount();
                pageSize = attendanceListBean.getPageSize();
                mList.addAll(data);
                // The server's own page number is used and then bumped, so the next request asks
                // for the page after the one actually returned.
                pageNO += 1;
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(AttendanceOpenActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(AttendanceOpenActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(AttendanceOpenActivity.this);
            }
        });
    }

    /**
     * 适配adapter，显示数据
     */
    private void initList() {
        // getConversation can return null when no admin conversation exists, hence the check
        // before marking its messages read; all conversations are then marked read as well.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("admin");
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        EMClient.getInstance().chatManager().markAllConversationsAsRead();
        //大于两条数据
        if (mList.size() > 2) {
            // With more than two rows the list is shown in server order through setRecyclView2;
            // with two or fewer the else branch reverses it and uses setRecyclView.
            recycleView_attendanceListAdapter = new RecycleView_AttendanceListAdapter(this, R.layout.rt_item_attendance_list, mList);
            //适配数据
            RecycleViewUtil.setRecyclView2(this, rcvAttendance, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_attendanceListAdapter);
        } else {
            // mList is reversed in place before the adapter is built from it, so click positions
            // index the reversed order; for example, [A, B] becomes [B, A].
            Collections.reverse(mList);//集合倒序
            recycleView_attendanceListAdapter = new RecycleView_AttendanceListAdapter(this, R.layout.rt_item_attendance_list, mList);
            //适配数据
            RecycleViewUtil.setRecyclView(this, rcvAttendance, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_attendanceListAdapter);
        }
        //item点击事件,查看详情
        recycleView_attendanceListAdapter.setOnItemListener(new RecycleView_AttendanceListAdapter.OnItemListener() {
            @Override
            public void OnItemClick(View v, int position) {
                // position indexes mList directly, so it has to match the order the adapter was
                // given.
                String clockTime = mList.get(position).getClockTime();
                // clockTime is split into year, month and day strings; Integer.valueOf below
                // throws NumberFormatException if any part is not a plain number.
                String year = TimeData.timetYear(clockTime);//年
                String month = TimeData.timeMonth(clockTime);//月
                String day = TimeData.timeDay(clockTime);//日

                //转型，将String型转成int型
                int year_int = Integer.valueOf(year);
                int month_int = Integer.valueOf(month);
                int day_int = Integer.valueOf(day);

                // AttendanceActivity receives the date both as three ints and as the raw clockTime
                // string.
                Intent intent = new Intent(AttendanceOpenActivity.this, AttendanceActivity.class);
                intent.putExtra("year",year_int);
                intent.putExtra("month", month_int);
                intent.putExtra("day", day_int);
                intent.putExtra("clockTime",clockTime);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Wraps the current adapter so a footer can be added; the wrapper, not the inner adapter,
        // is what gets set on the RecyclerView below.
        mLoadMoreWrapper = new LoadMoreWrapper<>(recycleView_attendanceListAdapter);
        View loadview = LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadview.setLayoutParams(layoutParams);
        final AVLoadingIndicatorView animLoading = (AVLoadingIndicatorView) loadview.findViewById(R.id.anim_loding);
        final LinearLayout ll_nomore = (LinearLayout) loadview.findViewById(R.id.ll_nomore);
        // The footer is attached only once at least a full page is loaded; with pageSize 20 and 12
        // rows, none is shown.
        if (mList.size() >= pageSize) {
            mLoadMoreWrapper.setLoadMoreView(loadview);
        }
        RecycleViewUtil.setRecyclView(this, rcvAttendance, "linearlayout", "v", new DefaultItemAnimator(), true, mLoadMoreWrapper);

        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the row count equals the server's totalCount, the footer switches from the
                // spinner to the no-more message; otherwise the next page is fetched.
                if (mList.size() == totalCount) {
                    ll_nomore.setVisibility(View.VISIBLE);
                    animLoading.setVisibility(View.GONE);
                } else {
                    loadMoreData();
                }
            }
        });
    }

    /**
     * 上拉加载更多，加载数据
     */
    private void loadMoreData() {
        String page = String.valueOf(pageNO);
        HttpsService.getAttendanceList(student_id, page, "20", new HttpResultObserver<AttendanceListBean>() {
            @Override
            public void onSuccess(AttendanceListBean attendanceListBean, String message) {
                // Unlike data(), this appends to mList and leaves the loading dialog alone on
                // success.
                List<AttendanceListBean.DataBean> data = attendanceListBean.getData();
                pageNO = attendanceListBean.getPageNo();
                totalCount = attendanceListBean.getTotalCount();
                pageSize = attendanceListBean.getPageSize();
                mList.addAll(data);
                pageNO += 1;
                // Builds the adapter as data() does if the first load failed; notifies the inner
                // adapter, not mLoadMoreWrapper.
                if (recycleView_attendanceListAdapter == null) {
                    initList();
                }
                recycleView_attendanceListAdapter.notifyDataSetChanged();

            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(AttendanceOpenActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(AttendanceOpenActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(AttendanceOpenActivity.this);
            }
        });
    }

    @Override
    public void init() {
        // setToolbar needs the bound toolbar, which is why onCreate calls init only after
        // ButterKnife.bind.
        setToolbar(toolbar);
        tvTitle.setText(R.string.stu_kaoqin);
        ivMore.setImageResource(R.mipmap.information_shezhi_nav);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // more opens AttendanceSetActivity; more2 has no case here.
                baseStartActivity(this, AttendanceSetActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The fetch starts only after Constant.RefreshDelay, and the spinner is stopped right
        // after the request is sent, not when the reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Refresh appends the page at pageNO instead of clearing the list and reloading
                // from the first page.
                loadMoreData();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, Constant.RefreshDelay);
    }
}
