package rt.myschool.ui.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_StoreSearchAdapter;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.huodong.db.SearchBean;
import rt.myschool.ui.huodong.db.SearchDao;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;

/**
 * The coupon search page: a search box and the earlier searches (newest first, each with its own
 * delete). A search opens CouponSearchResultActivity with the text; an empty one is refused.
 */
public class SearchResultActivity extends BaseActivity {

    private EditText etSearch;
    private SearchDao searchDao;
    private List<SearchBean> mHistory = new ArrayList<>();
    private RecycleView_StoreSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_search_result);
        searchDao = new SearchDao(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
    }

    @Override
    public void init() {
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString());
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        adapter = new RecycleView_StoreSearchAdapter(this, R.layout.rt_item_search_history, mHistory);
        RecycleViewUtil.setRecyclView(this, (RecyclerView) findViewById(R.id.rcv_history), "linearlayout", "v",
                new DefaultItemAnimator(), true, adapter);
        adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                search(mHistory.get(position).getContent());
            }
        });
        adapter.setOnDeleteListenerClick(new RecycleView_StoreSearchAdapter.OnDeleteListener() {
            @Override
            public void oOnDeleteClick(View view, int position) {
                searchDao.delete(mHistory.get(position).getId());
                loadHistory();
            }
        });
    }

    private void search(String text) {
        String content = text.trim();
        if (content.isEmpty()) {
            ToastUtil.show(this, R.string.search_empty);
            return;
        }
        searchDao.save(content);
        Intent intent = new Intent(this, CouponSearchResultActivity.class);
        intent.putExtra("search", content);
        startActivity(intent);
    }

    private void loadHistory() {
        mHistory.clear();
        mHistory.addAll(searchDao.list());
        adapter.notifyDataSetChanged();
        findViewById(R.id.tv_history_title).setVisibility(mHistory.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
