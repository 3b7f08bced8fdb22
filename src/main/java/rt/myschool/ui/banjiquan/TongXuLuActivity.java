/*
 * Shows the class contact list. On create it reads the community id from preferences and asks
 * HttpsService for the contacts. The result is copied into new beans that each carry a section
 * letter, sorted with PinyinComparatorForBean, and shown in a RecyclerView with sticky section
 * headers. The SideBar and the search box are wired only after a successful load: touching a
 * letter scrolls to that section, and typing filters by nickname or pinyin. Pull-to-refresh waits
 * two seconds and then runs the same load again, which rebuilds the adapter and header decoration.
 */
package rt.myschool.ui.banjiquan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_TongXuluAdapter;
import rt.myschool.bean.banji.ContactListBean;
import rt.myschool.bean.banji.PinyinComparatorForBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.utils.CharacterParser;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.SideBar;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 **类说明：   通讯录列表
 */

public class TongXuLuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    private RecycleView_TongXuluAdapter recycleView_tongXuluAdapter;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.noResult)
    TextView tvNoResult;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.etSearchAddressbook)
    SearchBar etSearchAddressbook;
    @BindView(R.id.swipe_RefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_null_content)
    LinearLayout ll_null_content;

    /**
     * Sorted full contact list. Each successful load replaces it, and filterData reads from it;
     * with an empty query, filterData hands this same list to the adapter.
     */
    private List<ContactListBean> tempExampleList = new ArrayList<>();
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private PinyinComparatorForBean pinyinComparator;
    private LinearLayoutManager mLayoutManager;
    private StickyRecyclerHeadersDecoration headersDecoration;
    private String communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_tong_xu_lu);
        ButterKnife.bind(this);
        communityId = PreferenceUtil.getPreference_String("community_id", "");
        Log.e("communityId", communityId);
        // init runs first because it shows the loading dialog, which every data() callback except
        // logout dismisses.
        init();
        data();

    }


    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.tongxulu);
        ivMore.setImageResource(R.mipmap.rt_class_contacts_add);
        tvNoResult.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        //设置监听回调接口
        swipeRefreshLayout.setOnRefreshListener(this);
        //设置下拉刷新的按钮的颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        showLoadingDialog();
    }

    /**
     * Loads contacts for communityId; the comparator is created before the request so filterData
     * can sort once results arrive.
     */
    private void data() {
        pinyinComparator = new PinyinComparatorForBean();
        HttpsService.getcontactList(communityId, new HttpResultObserver<List<ContactListBean>>() {
            @Override
            public void onSuccess(List<ContactListBean> contactListBeen, String message) {
                dismissDialog();
                // characterParser must be set before filledData runs, because filledData calls
                // getSelling on each nickname.
                characterParser = CharacterParser.getInstance();
                if (contactListBeen.size() == 0) {
                    ll_null_content.setVisibility(View.VISIBLE);
                } else {
                    ll_null_content.setVisibility(View.GONE);
                }
                tempExampleList.clear();
                // filledData returns a new list, so tempExampleList now points at fresh copies
                // rather than the server's objects.
                tempExampleList = filledData(contactListBeen);
                // 根据a-z进行排序源数据
                Collections.sort(tempExampleList, pinyinComparator);
                // A new adapter and layout manager are made on every successful load, including
                // each refresh.
                initRecyclerView();
                recycleView_tongXuluAdapter.updateListView(tempExampleList);

                // The side bar and search listeners are attached only here, so they cannot reach
                // the adapter or characterParser before the first load succeeds.
                initSideBar();
                /* 搜索框查询 */
                initSearchEditText();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(TongXuLuActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(TongXuLuActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(TongXuLuActivity.this);
            }
        });

    }


    private void initRecyclerView() {
        recycleView_tongXuluAdapter = new RecycleView_TongXuluAdapter(this, tempExampleList);
        mLayoutManager = new LinearLayoutManager(this);
        rcvList.setLayoutManager(mLayoutManager);
        //设置标题栏
        if (headersDecoration != null) {
            rcvList.removeItemDecoration(headersDecoration);
        }
        headersDecoration = new StickyRecyclerHeadersDecoration(recycleView_tongXuluAdapter);
        rcvList.addItemDecoration(headersDecoration);
        rcvList.setItemAnimator(new DefaultItemAnimator());
        rcvList.setHasFixedSize(true);
        rcvList.setAdapter(recycleView_tongXuluAdapter);
        recycleView_tongXuluAdapter.setOnRecyclerViewListener(new RecycleView_TongXuluAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's current list, which may be a filtered subset, so
                // the item is read from the adapter and not from tempExampleList.
                String createUserId = recycleView_tongXuluAdapter.getItem(position).getId();
                String nickName = recycleView_tongXuluAdapter.getItem(position).getNickName();
                Intent intent = new Intent(TongXuLuActivity.this, PersonDetailActivity.class);
                intent.putExtra("createUserId", createUserId);
                intent.putExtra("toChatUsername", "");
                intent.putExtra("nickName", nickName);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves the long click unconsumed.
                return false;
            }

            @Override
            public void onIsAddClick(int position) {
            }
        });
    }

    private void initSideBar() {
        // The side bar is given the dialog TextView to display the letter being touched.
        sidebar.setTextView(dialog);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = recycleView_tongXuluAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // An offset of 0 places the section's first contact at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });
    }

    /**
     * 为列表填充数据
     */
    private List<ContactListBean> filledData(List<ContactListBean> date) {
        List<ContactListBean> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            ContactListBean sortModel = new ContactListBean();
            sortModel.setUserName(date.get(i).getUserName());
            sortModel.setNickName(date.get(i).getNickName());
            sortModel.setId(date.get(i).getId());
            sortModel.setAvatarImg(date.get(i).getAvatarImg());
            sortModel.setUserType(date.get(i).getUserType());
            //汉字转换成拼音
            if (!TextUtils.isEmpty(sortModel.getNickName())) {
                String sortString = characterParser.getSelling(sortModel.getNickName()).substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    sortModel.setPinyin(sortString.toUpperCase());
                } else {
                    sortModel.setPinyin("#");
                }
                mSortList.add(sortModel);
            } else {
                sortModel.setPinyin("#");
                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }


    private void initSearchEditText() {
        etSearchAddressbook.setOnTextChanged(new SearchBar.ETOnTextChanged() {
            @Override
            public void setOnTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }
        });
    }


    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        List<ContactListBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = tempExampleList;
            tvNoResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            if (tempExampleList.size() != 0) {
                for (ContactListBean sortModel : tempExampleList) {
                    String name = sortModel.getNickName();
                    // 没有昵称的联系人无法匹配
                    if (name == null) {
                        continue;
                    }
                    if (name.indexOf(filterStr.toString()) != -1 ||
                            characterParser.getSelling(name).startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        recycleView_tongXuluAdapter.updateListView(filterDateList);
        // The no-result text also shows for an empty query when the loaded list itself is empty.
        if (filterDateList.size() == 0) {
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            tvNoResult.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.back, R.id.more, R.id.ll_new_friends})
    public void onViewClicked(View view) {
        // more is hidden in init and has no case here, so a click on it does nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.ll_new_friends:
                baseStartActivity(TongXuLuActivity.this, NewFriendsActivity.class);

                break;
        }
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                data();
            }
        }, 2000);
    }

}
