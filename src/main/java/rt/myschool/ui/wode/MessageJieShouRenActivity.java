/*
 * Shows the read and unread recipients of one homework or notice in two lists, each with a count.
 * init builds both adapters over the activity's own lists and shows zero counts; data then makes
 * one request and, on success, refills both lists in place, notifies the adapters and redraws the
 * counts. Errors only show a toast and leave the lists as they were; a logged-out answer ends the
 * session.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_ReadPersonAdapter;
import rt.myschool.adapter.RecycleView_NoReadPersonAdapter;
import rt.myschool.bean.fabu.ReadWorkBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Who has read a notice or a homework item (extras "type": "homework" or "notice", and
 * "HomeworkId"): the readers, then those who have not read it yet.
 */
public class MessageJieShouRenActivity extends BaseActivity {

    private TextView tvReadCount;
    private TextView tvNoReadCount;
    /**
     * Both lists are handed to the adapters in init and are only cleared and refilled afterwards,
     * never replaced, so the adapters keep seeing the current data.
     */
    private final List<ReadWorkBean.ReadUserListBean> readList = new ArrayList<>();
    private final List<ReadWorkBean.NoReadUserListBean> noReadList = new ArrayList<>();
    private RecycleView_ReadPersonAdapter readAdapter;
    private RecycleView_NoReadPersonAdapter noReadAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_message_jieshouren);
        init();
        data();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.read_receipts_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        tvReadCount = (TextView) findViewById(R.id.tv_read_count);
        tvNoReadCount = (TextView) findViewById(R.id.tv_noread_count);
        RecyclerView rcvRead = (RecyclerView) findViewById(R.id.rcv_read);
        RecyclerView rcvNoRead = (RecyclerView) findViewById(R.id.rcv_noread);
        readAdapter = new RecycleView_ReadPersonAdapter(this, R.layout.rt_list_read_person, readList);
        noReadAdapter = new RecycleView_NoReadPersonAdapter(this, R.layout.rt_list_read_person, noReadList);
        rcvRead.setLayoutManager(new LinearLayoutManager(this));
        rcvNoRead.setLayoutManager(new LinearLayoutManager(this));
        rcvRead.setAdapter(readAdapter);
        rcvNoRead.setAdapter(noReadAdapter);
        // Runs before any data arrives, so both counts first read zero.
        showCounts();
    }

    private void data() {
        // The same HomeworkId extra carries the notice id when the request is for a notice.
        String id = getIntent().getStringExtra("HomeworkId");
        // One observer serves either request, since both answer with a ReadWorkBean.
        HttpResultObserver<ReadWorkBean> observer = new HttpResultObserver<ReadWorkBean>() {
            @Override
            public void onSuccess(ReadWorkBean bean, String message) {
                // Cleared before filling, so a second success does not duplicate readers.
                readList.clear();
                noReadList.clear();
                // A missing list in the answer counts as empty, and its count then shows zero.
                if (bean.getReadUserList() != null) {
                    readList.addAll(bean.getReadUserList());
                }
                if (bean.getNoReadUserList() != null) {
                    noReadList.addAll(bean.getNoReadUserList());
                }
                readAdapter.notifyDataSetChanged();
                noReadAdapter.notifyDataSetChanged();
                showCounts();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(MessageJieShouRenActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(MessageJieShouRenActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(MessageJieShouRenActivity.this);
            }
        };
        // Any type other than exactly "homework", including no extra at all, asks for notice
        // readers.
        if ("homework".equals(getIntent().getStringExtra("type"))) {
            HttpsService.gethomeworkRead(id, observer);
        } else {
            HttpsService.getnoticeRead(id, observer);
        }
    }

    private void showCounts() {
        tvReadCount.setText(getString(R.string.read_receipts_read, readList.size()));
        tvNoReadCount.setText(getString(R.string.read_receipts_noread, noReadList.size()));
    }
}
