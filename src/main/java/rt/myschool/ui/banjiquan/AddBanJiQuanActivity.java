/*
 * Lists classes the user can ask to join, fetched from the server, filters them as the user types,
 * and sends a join request for a tapped row. onCreate binds the views, shows a loading dialog and
 * starts the fetch. On success, Data stores the rows and calls lastInit, which builds the adapter
 * and reapplies any query already typed. The search watcher calls filterData, which works before
 * the adapter exists because it checks for null. isAdd records whether any request succeeded, and
 * both the toolbar back button and the hardware back key use it to return RESULT_OK.
 */
package rt.myschool.ui.banjiquan;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_AddBanJiQuanAdapter;
import rt.myschool.bean.banji.AddBanjiquanBean;
import rt.myschool.bean.banji.BanJiQuanBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.CharacterParser;
import rt.myschool.utils.NoDoubleClickUtils;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.MySwipeRefreshLayout;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 请求添加班级
 */

public class AddBanJiQuanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_result)
    TextView tv_no_result;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.etSearchbanji)
    EditText searchbar;
    @BindView(R.id.swipe_RefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Full list from the server. The no-query case reads from it; search results go
     * into filterDateList.
     */
    private List<BanJiQuanBean> banJiQuanBeanList = new ArrayList<>();//这里用来显示


    private RecycleView_AddBanJiQuanAdapter recycleView_addBanJiQuanAdapter;

    private CharacterParser characterParser;
    /**
     * Rows matching the current query. This list is cleared and refilled on every filterData call
     * and passed to the adapter.
     */
    private List<BanJiQuanBean> filterDateList = new ArrayList<>();

    /**
     * Set after any successful join and never reset, so one success is enough to return RESULT_OK
     * on leaving.
     */
    private boolean isAdd = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_addbanjiquan);
        ButterKnife.bind(this);
        // Data's callbacks dismiss this dialog, except on logout.
        showLoadingDialog();
        Data();
        init();


    }


    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.tianjiabanjiquan);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        characterParser = CharacterParser.getInstance();
        searchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                filterData(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * An empty query shows every row. Otherwise a row matches when its grade name plus class name
     * contains the query, or when the getSelling result for that name starts with it. Example:
     * grade "Grade 1" and class "Class 2" give "Grade 1Class 2", so the query "1Cl" matches by
     * substring. The match is case-sensitive.
     */
    private void filterData(String filterStr) {

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            filterDateList.addAll(banJiQuanBeanList);
            tv_no_result.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            if (banJiQuanBeanList.size() != 0) {
                for (BanJiQuanBean sortModel : banJiQuanBeanList) {

                    String name = sortModel.getGradeName() + sortModel.getClassName();
                    if (name.indexOf(filterStr.toString()) != -1
                            || characterParser.getSelling(name).startsWith(
                            filterStr.toString())) {
                        filterDateList.add(sortModel);


                    }

                }
            }

        }

        // The adapter stays null until the first successful fetch reaches lastInit. Typing before
        // then only updates the list and the no-result view.
        if (recycleView_addBanJiQuanAdapter != null) {
            recycleView_addBanJiQuanAdapter.updaterall(filterDateList);
        }
        // This check also runs after the empty-query branch, so an empty server list still shows
        // the no-result view.
        if (filterDateList.size() == 0) {
            tv_no_result.setVisibility(View.VISIBLE);
        } else {
            tv_no_result.setVisibility(View.GONE);
        }
    }


    private void lastInit() {

        // A fresh adapter over the full list is built on each successful fetch, so a refresh
        // replaces the previous adapter.
        recycleView_addBanJiQuanAdapter = new RecycleView_AddBanJiQuanAdapter(this, R.layout.rt_list_addbanjiquan, banJiQuanBeanList);
        RecycleViewUtil.setRecyclView(this, rcvList, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_addBanJiQuanAdapter);
        //设置子控件点击事件
        recycleView_addBanJiQuanAdapter.setOnItemOnClickListener(new RecycleView_AddBanJiQuanAdapter.OnItemOnClickListener_delete() {
            @Override
            public void onItemClick(View add, View yitianjia, int position, Object mDatas) {

                // Skips a tap that isDoubleClick reports as a repeat, so one quick double tap on a
                // row cannot send two join requests.
                if (!NoDoubleClickUtils.isDoubleClick()) {

                    String classId = ((BanJiQuanBean) mDatas).getClassId();
                    AddClass(classId, add, yitianjia);
                }

            }
        });
        // A new adapter starts from the full list. Reapplying the typed query keeps the shown rows
        // in step with the search box after a refresh.
        if (!TextUtils.isEmpty(searchbar.getText())) {
            filterData(searchbar.getText().toString());
        }


    }

    /**
     * add and yitianjia are views of the tapped row. Only their visibility changes on success.
     */
    private void AddClass(String classId, final View add, final View yitianjia) {
        showLoadingDialog();
        HttpsService.AddBanji(classId, new HttpResultObserver<AddBanjiquanBean>() {
            @Override
            public void onSuccess(AddBanjiquanBean addBanjiquanBean, String message) {
                dismissDialog();
                add.setVisibility(View.GONE);
                yitianjia.setVisibility(View.VISIBLE);
                ToastUtil.show(AddBanJiQuanActivity.this, message);
                isAdd = true;


            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                // Concatenating with "" shows the Throwable's toString, which includes the class
                // name.
                ToastUtil.show(AddBanJiQuanActivity.this, e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(AddBanJiQuanActivity.this, message);

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // Logs out without dismissing the loading dialog.
                logout(AddBanJiQuanActivity.this);
            }
        });

    }

    private void Data() {
        HttpsService.getAddBanjiList(new HttpResultObserver<List<BanJiQuanBean>>() {
            @Override
            public void onSuccess(List<BanJiQuanBean> banJiQuanBeen, String message) {
                // Clearing before addAll makes a refresh replace the rows instead of appending
                // duplicates.
                banJiQuanBeanList.clear();
                banJiQuanBeanList.addAll(banJiQuanBeen);
                lastInit();
                dismissDialog();

            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(AddBanJiQuanActivity.this, e + "");
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(AddBanJiQuanActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(AddBanJiQuanActivity.this);
            }
        });


    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:

                // RESULT_OK is set only when a join succeeded. Otherwise the caller gets the
                // default result.
                if (isAdd) {
                    setResult(RESULT_OK);
                    baseFinish();
                } else {
                    baseFinish();
                }
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Starts a new fetch after 2000 ms and stops the spinner right after starting it, not when
        // the response arrives. The response later rebuilds the list through lastInit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新数据
                Data();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same result rule as the toolbar back button. Other keys keep the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isAdd) {
                setResult(RESULT_OK);
                baseFinish();
            } else {
                baseFinish();
            }

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


}
