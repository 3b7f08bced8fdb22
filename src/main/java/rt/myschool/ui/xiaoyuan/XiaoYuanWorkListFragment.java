/*
 * Pages through the homework list for the student id saved under "studentId", 20 rows per request.
 * onCreateView builds the view once, registers for HomeUpdateEvent and loads page 1. Scrolling to
 * the last row loads the next page, and a HomeUpdateEvent starts again from page 1. requestSeq
 * numbers each request so that only the newest one's success reply changes loading, pageNo and the
 * rows.
 */
package rt.myschool.ui.xiaoyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_XiaoYuanWorkAdapter;
import rt.myschool.bean.xiaoyuan.XiaoYuan_WorkBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.ui.banjiquan.event.HomeUpdateEvent;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/**
 * A page of a parent's home tabs: the current child's homework, 20 at a time; a tap opens it in
 * NewsInfoActivity.
 */
public class XiaoYuanWorkListFragment extends BaseFragment {
    private static final String PAGE_SIZE = "20";

    private View view;
    private RecyclerView rcvList;
    private TextView tvNull;
    private final List<XiaoYuan_WorkBean.DataBean> list = new ArrayList<>();
    private RecycleView_XiaoYuanWorkAdapter adapter;
    private int pageNo = 1;
    private boolean loading;
    private boolean hasMore = true;
    /**
     * Incremented for each request; a success reply whose captured number differs from it is
     * ignored.
     */
    private int requestSeq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once per fragment instance, so EventBus is registered only once here, matching the
        // unregister in onDestroy.
        if (view == null) {
            view = inflater.inflate(R.layout.rt_fragment_xiaoyuan_list, container, false);
            rcvList = (RecyclerView) view.findViewById(R.id.rcv_list);
            tvNull = (TextView) view.findViewById(R.id.tv_null_message);
            EventBus.getDefault().register(this);
            init();
            Data();
        }
        return view;
    }

    @Override
    public void init() {
        adapter = new RecycleView_XiaoYuanWorkAdapter(getActivity(), R.layout.rt_list_xiaoyuan_homework, list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcvList.setLayoutManager(layoutManager);
        rcvList.setAdapter(adapter);
        adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                String id = list.get(position).getId();
                String uid = PreferenceUtil.getPreference_String("UID", "");
                // The class id is read at click time and goes into the homework address along with
                // the homework and user ids.
                String classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
                Intent intent = new Intent(getActivity(), NewsInfoActivity.class);
                intent.putExtra("detailUrl", H5urlUtil.getHomeWorkUrl(id, uid, classId));
                intent.putExtra("detailid", id);
                startActivity(intent);
            }
        });
        // The next page is asked for when the last row comes into view.
        rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= list.size() - 1) {
                    Data();
                }
            }
        });
    }

    @Override
    protected void Data() {
        loading = true;
        final int seq = ++requestSeq;
        // Read on each request, so a reload after the saved student id changes fetches that
        // student's homework.
        String studentId = PreferenceUtil.getPreference_String("studentId", "");
        HttpsService.getHomeworkList(studentId, String.valueOf(pageNo), PAGE_SIZE, new HttpResultObserver<XiaoYuan_WorkBean>() {
            @Override
            public void onSuccess(XiaoYuan_WorkBean workBean, String message) {
                // Page 2 is requested as number 5, then a refresh sends number 6 for page 1. Reply
                // 5 returns here unused, and reply 6 replaces the rows.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                // Only a page-1 reply clears the rows, so a refresh replaces them while later
                // pages append.
                if (pageNo == 1) {
                    list.clear();
                }
                List<XiaoYuan_WorkBean.DataBean> data = workBean.getData();
                if (data != null) {
                    list.addAll(data);
                }
                // A short page is the last one.
                hasMore = data != null && data.size() >= Integer.parseInt(PAGE_SIZE);
                // The error callbacks leave pageNo as it is, so the failed page is requested again
                // on the next scroll.
                pageNo++;
                adapter.notifyDataSetChanged();
                tvNull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void _onError(Throwable e) {
                loading = false;
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                loading = false;
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                loading = false;
                logout(getActivity());
            }
        });
    }

    /** The home page was pulled down (also after new homework came in): load from the first page again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeUpdateEvent event) {
        // Resetting pageNo first makes the accepted reply clear the old rows; hasMore is
        // recomputed from that reply.
        pageNo = 1;
        Data();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
