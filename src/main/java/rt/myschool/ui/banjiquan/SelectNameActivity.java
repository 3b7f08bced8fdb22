/*
 * Lets the user pick contacts from a community's member list and add them to a group in one
 * request. onCreate reads communityId, groupId and classId from the intent, then data fetches the
 * members. On success the members are indexed by student id and turned into rows sorted by first
 * letter. Only then are the list, side bar and search box set up, so they stay inactive until a
 * load succeeds. Row taps toggle entries in the adapter's selection and update the count on the
 * confirm label; confirming maps the selected rows back to the fetched beans and posts them,
 * closing with RESULT_OK on success.
 */
package rt.myschool.ui.banjiquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_PY;
import rt.myschool.adapter.RecycleView_CreateGroup_SelectFriendsAdapter;
import rt.myschool.bean.CheckBoxSelectBean;
import rt.myschool.bean.banji.BookFriendInfo;
import rt.myschool.bean.banji.ContactListBean;
import rt.myschool.bean.banji.PinyinComparatorForBean;
import rt.myschool.bean.chat.AddUserBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.CharacterParser;
import rt.myschool.utils.GsonUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.SideBar;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 选择联系人
 */
public class SelectNameActivity extends BaseActivity {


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
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.noResult)
    TextView tvNoResult;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.etSearchAddressbook)
    SearchBar etSearchAddressbook;
    private LinearLayoutManager mLayoutManager;
    private CharacterParser characterParser;
    /**
     * The full sorted row list from the last fetch; filterData searches it and shows it again when
     * the query is cleared.
     */
    private List<BookFriendInfo> tempExampleList = new ArrayList<>();
    private RecycleView_CreateGroup_SelectFriendsAdapter recycleView_createGroup_selectFriendsAdapter;
    private PinyinComparatorForBean pinyinComparator;
    private String communityId;
    private String groupId;
    /**
     * Fetched beans keyed by student id, so a duplicate id keeps only the later bean; at confirm
     * time each selected row's useId is looked up here.
     */
    private Map<String, ContactListBean> filterDateList = new HashMap<>();
    /**
     * A copy of the adapter's selection list, taken on each row tap; confirm reads only this
     * field, so it stays empty until the first tap.
     */
    private List<CheckBoxSelectBean> checkBoxSelectBeanList = new ArrayList<>();
    /**
     * Filled with the chosen beans at confirm time and cleared before each refill.
     */
    List<ContactListBean> members = new ArrayList<>();
    List<String> membersStrList = new ArrayList<String>();
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_select_name);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        communityId = intent.getStringExtra("communityId");
        groupId = intent.getStringExtra("groupId");
        classId = intent.getStringExtra("classId");
        Log.e("communityId", communityId);
        Log.e("groupId", groupId);
        Log.e("classId", classId);

        // init opens the loading dialog that the data callbacks dismiss, so it must run before
        // data.
        init();
        data();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.select_contacts);
        setVisibility_GONE(ivMore);
        setVisibility_VISIBLE(tvMore);
        tvMore.setText("确定");
        tvNoResult.setVisibility(View.GONE);
        characterParser = CharacterParser.getInstance();
        showLoadingDialog();
    }

    private void data() {
        pinyinComparator = new PinyinComparatorForBean();
        /*获取群成员*/
        HttpsService.getcontactList(communityId, new HttpResultObserver<List<ContactListBean>>() {
            @Override
            public void onSuccess(List<ContactListBean> contactListBeen, String message) {
                dismissDialog();

                // A null or empty result only dismisses the dialog; the adapter, side bar and
                // search box are then never set up.
                if (null == contactListBeen || contactListBeen.size() == 0) {
                    return;
                }

                filterDateList.clear();//成员key为用户ID

                for (int i = 0; i < contactListBeen.size(); i++) {
                    filterDateList.put(contactListBeen.get(i).getStudentId(), contactListBeen.get(i));
                }

                // Rows are built in server order, so each row's id is its index in
                // contactListBeen, and only then are they sorted by letter.
                tempExampleList = filledData(contactListBeen);
                Collections.sort(tempExampleList, pinyinComparator);
                // The adapter is created here from the fresh list, which must happen before
                // updaterall is called on it.
                initRecyclerView();

                recycleView_createGroup_selectFriendsAdapter.updaterall(tempExampleList);

                initSideBar();
                initSearchEditText();

            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();

                ToastUtil.show(SelectNameActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();

                ToastUtil.show(SelectNameActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SelectNameActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        recycleView_createGroup_selectFriendsAdapter = new RecycleView_CreateGroup_SelectFriendsAdapter(this, R.layout.rt_list_friendtuijian, tempExampleList);
        mLayoutManager = new LinearLayoutManager(this);
        rcvList.setLayoutManager(mLayoutManager);
        rcvList.addItemDecoration(new StickyRecyclerHeadersDecoration(recycleView_createGroup_selectFriendsAdapter));
        rcvList.setItemAnimator(new DefaultItemAnimator());
        rcvList.setHasFixedSize(true);
        rcvList.setAdapter(recycleView_createGroup_selectFriendsAdapter);
        recycleView_createGroup_selectFriendsAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_PY.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                // Tapping a row toggles it: if a selection entry with the same id exists it is
                // removed, otherwise a new one is added. The confirm label shows the count, so two
                // selected rows give 确定(2) and none give plain 确定.
                BookFriendInfo recentlyChat = (BookFriendInfo) t;
                boolean is_exist = false;
                checkBoxSelectBeanList = recycleView_createGroup_selectFriendsAdapter.getSelectList();
                for (int i = 0; i < checkBoxSelectBeanList.size(); i++) {
                    CheckBoxSelectBean checkBoxSelectBean = checkBoxSelectBeanList.get(i);
                    // These ids are the row indexes set in filledData, so the match compares
                    // positions in the fetched list, not user ids.
                    if (checkBoxSelectBean.getId() == recentlyChat.getId()) {//删除操作
                        is_exist = true;
                        recycleView_createGroup_selectFriendsAdapter.deleteSelectList(checkBoxSelectBean, position);
                        if (recycleView_createGroup_selectFriendsAdapter.getSelectListSize() == 0) {
                            tvMore.setText("确定");
                        } else {
                            tvMore.setText("确定(" + recycleView_createGroup_selectFriendsAdapter.getSelectListSize() + ")");// 添加角标
                        }
                        break;
                    }

                }

                if (!is_exist) {//添加操作
                    CheckBoxSelectBean checkBoxSelectBean = new CheckBoxSelectBean(recentlyChat.getId(), true);
                    // useId carries the student id so that confirm can find the original bean in
                    // filterDateList.
                    checkBoxSelectBean.useId = recentlyChat.useId;
                    recycleView_createGroup_selectFriendsAdapter.addSelectList(checkBoxSelectBean, position);
                    tvMore.setText("确定(" + recycleView_createGroup_selectFriendsAdapter.getSelectListSize() + ")");// 添加角标
                }


            }
        });

    }


    /**
     * 初始化侧边栏
     */
    private void initSideBar() {
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = recycleView_createGroup_selectFriendsAdapter.getPositionForSection((s.charAt(0)));
                if (position != -1) {
                    // An offset of 0 puts the section's first row at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });
    }

    /**
     * Builds one row per fetched bean, in the same order, each tagged with a section letter used
     * for sorting and for the side bar.
     */
    private List<BookFriendInfo> filledData(List<ContactListBean> date) {
        List<BookFriendInfo> mSortList = new ArrayList<BookFriendInfo>();

        for (int i = 0; i < date.size(); i++) {
            BookFriendInfo sortModel = new BookFriendInfo();
            sortModel.useId = date.get(i).getStudentId();
            sortModel.setName(date.get(i).getNickName());
            sortModel.setNickName(date.get(i).getNickName());
            sortModel.setHeadPic(date.get(i).getAvatarImg());
            sortModel.setUserType(date.get(i).getUserType());
            sortModel.setId(i);
            if (!TextUtils.isEmpty(sortModel.getNickName())) {
                //汉字转换成拼音
                String pinyin = characterParser.getSelling(sortModel.getNickName());
                // Only the first char of the spelling decides the section: a spelling starting
                // with l gives L, one starting with a digit or symbol gives #, and an empty
                // nickname also gets #.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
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
            public void setOnTextChanged(CharSequence s, int start, int before, int count) {//搜索框查询
                filterData(s.toString());

            }
        });
    }


    /**
     * 根据输入搜索框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        // An empty query shows the whole list. Otherwise a row matches if its nickname contains
        // the query or its spelled-out nickname starts with it; for example, the query wa matches
        // any name whose spelling begins with wa.
        List<BookFriendInfo> filterDateList = new ArrayList<BookFriendInfo>();

        if (TextUtils.isEmpty(filterStr)) {
            // This is the full list itself, not a copy, so the sort below reorders tempExampleList
            // in place.
            filterDateList = tempExampleList;
            tvNoResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            if (tempExampleList.size() != 0) {
                for (BookFriendInfo sortModel : tempExampleList) {
                    String name = sortModel.getNickName();
                    // A row with a null nickname never matches a non-empty query.
                    if (name == null) {
                        continue;
                    }

                    if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }

                }
            }

        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        recycleView_createGroup_selectFriendsAdapter.updaterall(filterDateList);
        // The no-result label is shown only when nothing matches.
        if (filterDateList.size() == 0) {
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            tvNoResult.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:

                // Confirm does nothing until at least one row has been tapped, because this list
                // is filled only on row taps.
                if (null == checkBoxSelectBeanList || checkBoxSelectBeanList.size() == 0) {//无动作
                    return;
                }

                members.clear();

                for (int i = 0; i < checkBoxSelectBeanList.size(); i++) {
                    //逐条遍历对象
                    if (checkBoxSelectBeanList.get(i).isSelect()) {
                        members.add(filterDateList.get(checkBoxSelectBeanList.get(i).useId));
                    }
                }

                // If no entry ends up selected, for example after every tapped row was tapped
                // again, a toast is shown and no request is made.
                if (members.size() == 0) {
                    /*提示不能为空*/
                    ToastUtil.show(SelectNameActivity.this, "好友不能为空");
                    return;
                }

                // The chosen beans go out as one JSON string, and their login names are collected
                // into membersStrList alongside it.
                String membersStr = GsonUtil.GsonString(members);
                Log.e("membersStr", membersStr);

                showLoadingDialog();
                for (int i = 0; i < members.size(); i++) {
                    membersStrList.add(members.get(i).getLoginName());
                }
                invitationPeople(membersStr,membersStrList);

                break;

        }
    }

    private void invitationPeople(String membersStr,List<String> list) {
        Log.e("classId", classId);
        Log.e("groupId", groupId);
        Log.e("membersStr", membersStr);
        // The request uses classId and groupId from the intent, not communityId. On success the
        // caller gets RESULT_OK and the screen closes; on failure a toast is shown and the screen
        // stays open.
        HttpsService.getaddUsertoCircle(classId, groupId, membersStr, new HttpResultObserver<AddUserBean>() {
            @Override
            public void onSuccess(AddUserBean s, String message) {
                dismissDialog();
                setResult(RESULT_OK);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(SelectNameActivity.this, "" + e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(SelectNameActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SelectNameActivity.this);
            }
        });
    }

}
