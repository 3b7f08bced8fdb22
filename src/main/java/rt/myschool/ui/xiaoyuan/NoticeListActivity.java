/*
 * Pages through the notice list for the user id saved under "UID". onCreate reads that id, init
 * wires the list, click and scroll handlers, and data() sends one request for page pageNo. The
 * reply clears the rows when it answers page 1, appends the new rows, advances pageNo and shows or
 * hides the empty message. The list, pageNo, loading and hasMore are shared by the scroll
 * listener, the reply callbacks and onActivityResult.
 */
package rt.myschool.ui.xiaoyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_NoticeAdapter;
import rt.myschool.bean.AllListBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.H5urlUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * The school notices sent to the user (the home page's notice strip opens it), newest first, 20
 * at a time; unread ones carry a red dot. A tap opens the notice in NewsInfoActivity, which marks
 * it read, and the list is loaded again on return.
 */
public class NoticeListActivity extends BaseActivity {
    /**
     * Sent to the server as text and parsed again in onSuccess as the size of a full page, so one
     * value drives both.
     */
    private static final String PAGE_SIZE = "20";
    private static final int REQUEST_DETAIL = 1;

    private RecyclerView rcvList;
    private TextView tvNull;
    private final List<AllListBean.DataBean> list = new ArrayList<>();
    private RecycleView_NoticeAdapter adapter;
    private String uid;
    /**
     * Next page to request, starting at 1. It advances only on a successful reply, so after a
     * failure the same page is asked for on the next scroll.
     */
    private int pageNo = 1;
    /**
     * True while a request is out, which keeps the scroll listener from sending a second one;
     * every callback below resets it.
     */
    private boolean loading;
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_xiaoyuan_notice_list);
        // Read once. It is an empty string when no id is saved, and the same value goes into the
        // requests and the detail addresses.
        uid = PreferenceUtil.getPreference_String("UID", "");
        init();
        data();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.notice_list_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        rcvList = (RecyclerView) findViewById(R.id.rcv_list);
        tvNull = (TextView) findViewById(R.id.tv_null_message);
        adapter = new RecycleView_NoticeAdapter(this, R.layout.rt_list_xiaoyuan_notice, list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvList.setLayoutManager(layoutManager);
        rcvList.setAdapter(adapter);
        adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // The position indexes list directly because the adapter was built over this same
                // list object.
                String id = list.get(position).getId();
                Intent intent = new Intent(NoticeListActivity.this, NewsInfoActivity.class);
                intent.putExtra("detailUrl", H5urlUtil.getNewsUrl(id, uid));
                intent.putExtra("detailid", id);
                // Started for a result so that onActivityResult reloads the list whatever the
                // detail screen returns.
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
        // The next page is asked for when the last row comes into view.
        rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 20 rows, index 19 coming into view meets 19 >= 19 and loads the next page;
                // loading and hasMore stop repeated calls while scrolling goes on.
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= list.size() - 1) {
                    data();
                }
            }
        });
    }

    private void data() {
        loading = true;
        HttpsService.getNoticeList(uid, String.valueOf(pageNo), PAGE_SIZE, "", "", new HttpResultObserver<AllListBean>() {
            @Override
            public void onSuccess(AllListBean allListBean, String message) {
                loading = false;
                // The old rows are dropped only when the reply arrives, so they stay on screen
                // during a reload.
                if (pageNo == 1) {
                    list.clear();
                }
                List<AllListBean.DataBean> data = allListBean.getData();
                if (data != null) {
                    list.addAll(data);
                }
                // A short page is the last one.
                hasMore = data != null && data.size() >= Integer.parseInt(PAGE_SIZE);
                // A reply of 20 rows for page 2 leaves hasMore true and pageNo at 3. A reply of 7
                // rows sets hasMore false, so scrolling asks for nothing more.
                pageNo++;
                adapter.notifyDataSetChanged();
                tvNull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void _onError(Throwable e) {
                loading = false;
                ToastUtil.show(NoticeListActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                loading = false;
                ToastUtil.show(NoticeListActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                loading = false;
                logout(NoticeListActivity.this);
            }
        });
    }

    /** Back from a notice: it is read now, so the first page is loaded again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL) {
            // Going back to page 1 makes the reply replace the rows instead of appending them;
            // hasMore is recomputed from that reply.
            pageNo = 1;
            data();
        }
    }
}
