/*
 * Shows one paged list whose source depends on the type argument: notices for the saved "UID" or
 * the general news list. onCreateView inflates the view once, registers for HomeUpdateEvent and
 * loads page 1. The scroll listener asks for later pages, and a HomeUpdateEvent restarts at page
 * 1. Each request takes a number from requestSeq, and a success reply is applied only if no newer
 * request was sent after it, so an overlapping refresh and scroll load cannot both change the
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
import rt.myschool.adapter.RecycleView_XiaoYuanAdapter;
import rt.myschool.bean.AllListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.ui.banjiquan.event.HomeUpdateEvent;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/**
 * A page of the home tabs: the school's news (TYPE_ALL) or the notices sent to the user
 * (TYPE_NOTICE), 20 at a time; a tap opens the item in NewsInfoActivity.
 */
public class XiaoYuanNewsListFragment extends BaseFragment {
    public static final String TYPE_ALL = "all";
    public static final String TYPE_NOTICE = "notice";
    private static final String PAGE_SIZE = "20";
    /** Campus style ("1"), news ("2") and recommended ("6"). */
    private static final String NEWS_STYLE_TYPES = "1,2,6";

    private View view;
    private RecyclerView rcvList;
    private TextView tvNull;
    private final List<AllListBean.DataBean> list = new ArrayList<>();
    private RecycleView_XiaoYuanAdapter adapter;
    private String type;
    private int pageNo = 1;
    private boolean loading;
    private boolean hasMore = true;
    /** Counts the requests sent; only the reply to the latest one is shown. */
    private int requestSeq;

    /**
     * The type goes into the arguments bundle, which onCreateView reads back; a fragment made
     * without this method has no arguments to read.
     */
    public static XiaoYuanNewsListFragment newInstance(String type) {
        XiaoYuanNewsListFragment fragment = new XiaoYuanNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept for the fragment's lifetime, so inflating, EventBus registration and
        // the first load happen once even when the view is asked for again. EventBus rejects a
        // second registration of the same subscriber, and the single unregister is in onDestroy.
        if (view == null) {
            view = inflater.inflate(R.layout.rt_fragment_xiaoyuan_list, container, false);
            rcvList = (RecyclerView) view.findViewById(R.id.rcv_list);
            tvNull = (TextView) view.findViewById(R.id.tv_null_message);
            // An absent type falls back to TYPE_ALL.
            type = getArguments().getString("type", TYPE_ALL);
            EventBus.getDefault().register(this);
            init();
            Data();
        }
        return view;
    }

    @Override
    public void init() {
        adapter = new RecycleView_XiaoYuanAdapter(getActivity(), R.layout.rt_list_xiaoyuan_xiaoyuan, list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcvList.setLayoutManager(layoutManager);
        rcvList.setAdapter(adapter);
        adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                String id = list.get(position).getId();
                // Read at click time, not cached, so it follows the user id saved at that moment.
                String uid = PreferenceUtil.getPreference_String("UID", "");
                Intent intent = new Intent(getActivity(), NewsInfoActivity.class);
                intent.putExtra("detailUrl", H5urlUtil.getNewsUrl(id, uid));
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
        // A scroll load sends request 3 for page 2, then a pull-down resets pageNo and sends
        // request 4. When reply 3 arrives, 3 != 4 and it is dropped; reply 4 then clears and fills
        // the list.
        final int seq = ++requestSeq;
        HttpResultObserver<AllListBean> observer = new HttpResultObserver<AllListBean>() {
            @Override
            public void onSuccess(AllListBean allListBean, String message) {
                // A stale reply returns before touching loading, pageNo or the rows, which belong
                // to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                if (pageNo == 1) {
                    list.clear();
                }
                List<AllListBean.DataBean> data = allListBean.getData();
                if (data != null) {
                    list.addAll(data);
                }
                // A short page is the last one.
                hasMore = data != null && data.size() >= Integer.parseInt(PAGE_SIZE);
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
        };
        // The page number is fixed when the request is sent; pageNo itself moves only in the
        // accepted reply.
        String page = String.valueOf(pageNo);
        // Any type other than TYPE_NOTICE, including an unknown one, gets the news list.
        if (TYPE_NOTICE.equals(type)) {
            HttpsService.getNoticeList(PreferenceUtil.getPreference_String("UID", ""), page, PAGE_SIZE, "", "", observer);
        } else {
            HttpsService.getAllList(page, PAGE_SIZE, NEWS_STYLE_TYPES, "", observer);
        }
    }

    /** The home page was pulled down: load from the first page again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeUpdateEvent event) {
        // Unlike the scroll listener, this sends even while a request is out; requestSeq then
        // makes the older reply be ignored.
        pageNo = 1;
        Data();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
