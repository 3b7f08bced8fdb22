/*
 * Shows a group's members as an alphabetically indexed, searchable list in which the user ticks
 * people and, after confirming, removes them from the group. onCreate reads the group, class and
 * community ids from the launching intent and prepares the toolbar. data then fetches the members,
 * and its success callback turns them into entries with a pinyin initial and sorts them. Only
 * after that does it build the adapter, side bar and search box. Row taps toggle selections kept
 * by the adapter. The more button looks the selected members up in a login-name map and serializes
 * them, and RemovePeople sends them and returns RESULT_OK on success.
 */
package rt.myschool.ui.banjiquan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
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
import rt.myschool.bean.banji.PinyinComparatorForBean;
import rt.myschool.bean.chat.GroupPerpleBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.GsonUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.SideBar;
import rt.myschool.widget.autolayout.AutoToolbar;

public class RemoveMemberActivity extends BaseActivity {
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
    private LinearLayoutManager mLayoutManager;
    /**
     * Full sorted member list shown when the search box is empty; it is the source that filterData
     * filters.
     */
    private List<BookFriendInfo> tempExampleList = new ArrayList<>();

    private PinyinComparatorForBean pinyinComparator;

    private RecycleView_CreateGroup_SelectFriendsAdapter recycleView_createGroup_selectFriendsAdapter;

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
    private String loginName;
    /**
     * Reassigned from the adapter on each row tap that passes the isAdd check; the more button
     * reads selections only from here.
     */
    private List<CheckBoxSelectBean> checkBoxSelectBeanList = new ArrayList<>();
    private String communityId;
    /**
     * Rebuilt on every press of the more button from the current selection; these members are
     * serialized into the removal request.
     */
    List<GroupPerpleBean> members = new ArrayList<>();
    /**
     * Gets each picked login name appended on every press of the more button.
     */
    List<String> membersStrList = new ArrayList<>();
    private String groupId;
    private String classId;
    /**
     * Login names whose entries filledData marks with isAdd "yes"; such rows ignore taps. It
     * starts empty here.
     */
    private ArrayList<String> mListUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_member);
        // Views must be bound before init and data use them.
        ButterKnife.bind(this);

        loginName = PreferenceUtil.getPreference_String("LOGINNAME", "");
        Intent intent = getIntent();
        communityId = intent.getStringExtra("communityId");
        groupId = intent.getStringExtra("groupId");
        classId = intent.getStringExtra("classId");
        mListUid = new ArrayList<>();
        mListUid.clear();

        ApLogUtil.e("communityId", communityId);
        ApLogUtil.e("groupId", groupId);
        ApLogUtil.e("classId", classId);
        init();
        // init shows a loading dialog. Each callback of data's request dismisses it, except the
        // login-out one, which logs the user out instead.
        data();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("聊天成员");
        setVisibility_GONE(ivMore);
        setVisibility_VISIBLE(tvMore);
        tvMore.setText(R.string.ok);
        tvNoResult.setVisibility(View.GONE);
        showLoadingDialog();
    }

    private void data() {
        // 按拼音排序的比较器
        pinyinComparator = new PinyinComparatorForBean();
        HttpsService.getGroupPeople(groupId, new HttpResultObserver<List<GroupPerpleBean>>() {
            @Override
            public void onSuccess(List<GroupPerpleBean> contactListBeen, String message) {
                dismissDialog();
                // On a null or empty result only the dialog is dismissed, and the adapter, side
                // bar and search box are never set up.
                if (contactListBeen != null && contactListBeen.size() != 0) {
                    filterDateList.clear();
                    // 列表第一项不参与显示
                    contactListBeen.remove(0);
                    // The map is keyed by login name so the more button can turn a selection back
                    // into the full member object; with duplicate login names the later member
                    // wins.
                    for (int i = 0; i < contactListBeen.size(); i++) {
                        filterDateList.put(contactListBeen.get(i).getLoginName(),
                                contactListBeen.get(i));
                    }
                    tempExampleList = filledData(contactListBeen);
                    // 根据a-z进行排序源数据
                    Collections.sort(tempExampleList,
                            pinyinComparator);

                    // The adapter is built with tempExampleList and then given the same list again
                    // through updaterall, before the side bar and search are wired, since both
                    // need the adapter.
                    initRecyclerView();
                    recycleView_createGroup_selectFriendsAdapter.updaterall(tempExampleList);
                    initSideBar();
                    initSearchEditText();
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(RemoveMemberActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(RemoveMemberActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(RemoveMemberActivity.this);
            }
        });
    }

    //初始化界面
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
                BookFriendInfo recentlyChat = (BookFriendInfo) t;
                // Rows with isAdd set are ignored. A row whose login name is already selected is
                // deselected, and any other row is added as a selected CheckBoxSelectBean, so each
                // tap toggles.
                if (recentlyChat.getIsAdd() == null) {
                    checkBoxSelectBeanList = recycleView_createGroup_selectFriendsAdapter.getSelectList();
                    for (int i = 0; i < checkBoxSelectBeanList.size(); i++) {
                        CheckBoxSelectBean checkBoxSelectBean = checkBoxSelectBeanList.get(i);
                        if (checkBoxSelectBean.getLoginName().equals(recentlyChat.getLoginName())) {
                            recycleView_createGroup_selectFriendsAdapter.deleteSelectList(checkBoxSelectBean, position);
                            // Label example: deselecting down to zero shows the plain ok string,
                            // while two remaining selections show that string followed by "(2)".
                            if (recycleView_createGroup_selectFriendsAdapter.getSelectListSize() == 0) {

                                tvMore.setText(R.string.ok);
                            } else {
                                tvMore.setText(getString(R.string.ok) + "(" + recycleView_createGroup_selectFriendsAdapter.getSelectListSize() + ")");
                            }
                            // Returning here keeps the row that was just toggled off from being
                            // added again below.
                            return;
                        }
                    }
                    CheckBoxSelectBean checkBoxSelectBean = new CheckBoxSelectBean(recentlyChat.getId(), true);
                    checkBoxSelectBean.loginName = recentlyChat.loginName;
                    recycleView_createGroup_selectFriendsAdapter.addSelectList(checkBoxSelectBean, position);

                    tvMore.setText(getString(R.string.ok) + "(" + recycleView_createGroup_selectFriendsAdapter.getSelectListSize() + ")");

                }
            }

        });
    }


    //右侧bar
    private void initSideBar() {
        // 设置右侧[A-Z]快速导航栏触摸监听
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = recycleView_createGroup_selectFriendsAdapter.getPositionForSection(s.charAt(0));
                // -1 means no row has that initial, so the list stays where it is; otherwise
                // offset 0 puts the first such row at the top.
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }


    // 为RecyclerView填充数据
    private List<BookFriendInfo> filledData(List<GroupPerpleBean> date) {
        List<BookFriendInfo> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            BookFriendInfo sortModel = new BookFriendInfo();
            sortModel.loginName = date.get(i).getLoginName();
            sortModel.setId(Integer.valueOf(date.get(i).getId()));
            sortModel.setName(date.get(i).getNickName());
            sortModel.setNickName(date.get(i).getNickName());
            sortModel.setHeadPic(date.get(i).getAvatarImg());
            sortModel.setUserType(date.get(i).getUserType());
            sortModel.setLoginName(date.get(i).getLoginName());
            // An entry is marked only if its login name is in mListUid. The loop keeps going after
            // a match, which doesn't change the result.
            for (int j = 0; j < mListUid.size(); j++) {
                if (mListUid.get(j).equals(sortModel.getLoginName())) {
                    sortModel.setIsAdd("yes");
                }
            }
            //汉字转换成拼音
            if (!TextUtils.isEmpty(sortModel.getNickName())) {
                //正则表达式，判断首字母是否是英文字母
                String sortString = Pinyin.toPinyin(sortModel.getNickName(), "").substring(0, 1).toUpperCase();

                // Example: nickname "Amy" gives "A", which passes, while a nickname starting with
                // a digit, such as "7up", gives "7" and is filed under "#".
                if (sortString.matches("[A-Z]")) {
                    sortModel.setPinyin(sortString.toUpperCase());
                } else {
                    sortModel.setPinyin("#");
                }

                mSortList.add(sortModel);
            } else {
                // Members without a nickname are kept but put under "#", so every input member
                // yields exactly one entry.
                sortModel.setPinyin("#");
                mSortList.add(sortModel);
            }

        }
        return mSortList;

    }

    /**
     * Maps login name to member and is filled from the server response; it is distinct from the
     * local list of the same name in filterData.
     */
    private Map<String, GroupPerpleBean> filterDateList = new HashMap<>();


    // 搜索框输入时过滤监听
    private void initSearchEditText() {
        etSearchAddressbook.setOnTextChanged(new SearchBar.ETOnTextChanged() {
            @Override
            public void setOnTextChanged(CharSequence s, int start, int before, int count) {
                // 根据输入框中的值来过滤数据并更新RecyclerView
                filterData(s.toString());
            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr 过滤关键字
     */
    private void filterData(String filterStr) {
        List<BookFriendInfo> filterDateList = new ArrayList<>();

        // An empty query restores the full list, and the sort below then reorders tempExampleList
        // itself rather than a copy.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = tempExampleList;
            tvNoResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            if (tempExampleList.size() != 0) {
                for (BookFriendInfo sortModel : tempExampleList) {
                    String name = sortModel.getNickName();
                    // A member matches when the query is a case-sensitive substring of the
                    // nickname or, ignoring case, of its pinyin without separators. Members with a
                    // null nickname never match.
                    if (name != null && (name.indexOf(filterStr.toString()) != -1 || Pinyin.toPinyin(name, "").toLowerCase().contains(filterStr.toString().toLowerCase()))) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        recycleView_createGroup_selectFriendsAdapter.updaterall(filterDateList);
        // The no-result label follows the filtered list, so it also shows when the full list
        // itself is empty.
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
                //选择好友完成
                if (checkBoxSelectBeanList != null && checkBoxSelectBeanList.size() != 0) {
                    members.clear();
                    for (int i = 0; i < checkBoxSelectBeanList.size(); i++) {
                        if (checkBoxSelectBeanList.get(i).isSelect()) {
                            // Each selected bean's login name is looked up in the map filled by
                            // data to get the member object that is sent.
                            members.add(filterDateList.get(checkBoxSelectBeanList.get(i).getLoginName()));
                        }
                    }
                    // When every bean in the list is deselected, the user is warned and no request
                    // is made.
                    if (members.size() == 0) {
                        ToastUtil.show(this, getString(R.string.good_friend_not_null));
                        return;
                    }
                    // The selected members go into the request as JSON from GsonUtil. The JSON is
                    // built before the dialog, so the confirmation uses this snapshot.
                    final String membersStr = GsonUtil.GsonString(members);
                    for (int i = 0; i < members.size(); i++) {
                        membersStrList.add(members.get(i).getLoginName());
                    }
                    // Removal runs only if the user confirms.
                    showDialog(getString(R.string.prompt), getString(R.string.sure_remove_menber), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RemovePeople(membersStr);
                        }
                    });
                }
                break;
        }
    }

    private void RemovePeople(String membersStr) {
        ApLogUtil.e("classId", classId);
        ApLogUtil.e("groupId", groupId);
        ApLogUtil.e("membersStr", membersStr);
        showLoadingDialog();
        // On success the server's message is shown and RESULT_OK is set before the screen closes.
        // Errors keep the screen open with its selection.
        HttpsService.getDelCircleUser(groupId, membersStr, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                ToastUtil.show(RemoveMemberActivity.this, message);
                dismissDialog();
                setResult(Activity.RESULT_OK);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(RemoveMemberActivity.this, "" + e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(RemoveMemberActivity.this, message);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A login-out response skips dismissing the loading dialog and logs out instead.
                logout(RemoveMemberActivity.this);
            }
        });
    }
}
