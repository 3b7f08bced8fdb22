/*
 * Lets the user pick contacts from a community list and create a group chat with them. onCreate
 * reads the class, community and nickname from preferences, init sets up the toolbar, and data
 * fetches the contacts. Only when that request succeeds are the list adapter, search box and side
 * index wired, so they stay inactive until then. Each contact becomes a BookFriendInfo with an
 * uppercase index letter, and the filterDateList map turns selections back into ContactListBean
 * entries. Tapping the more view sends the chosen members and a generated name to createCircle and
 * opens the chat on success.
 */
package rt.myschool.ui.banjiquan;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_PY;
import rt.myschool.adapter.RecycleView_CreateGroup_SelectFriendsAdapter;
import rt.myschool.bean.CheckBoxSelectBean;
import rt.myschool.bean.banji.BookFriendInfo;
import rt.myschool.bean.banji.ContactListBean;
import rt.myschool.bean.banji.PinyinComparatorForBean;
import rt.myschool.hyphenate.ui.ChatActivity;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.banjiquan.entity.CircleEntity;
import rt.myschool.ui.banjiquan.event.CreatGroupEvent;
import rt.myschool.utils.CharacterParser;
import rt.myschool.utils.GsonUtil;
import rt.myschool.utils.MessageUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.SideBar;
import rt.myschool.widget.autolayout.AutoToolbar;

public class CreateGroupActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.noResult)
    TextView tvNoResult;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private LinearLayoutManager mLayoutManager;
    private CharacterParser characterParser;
    private PinyinComparatorForBean pinyinComparator;
    private RecycleView_CreateGroup_SelectFriendsAdapter recycleView_createGroup_selectFriendsAdapter;

    /**
     * Full sorted list shown when the search box is empty; filterData can sort this same object in
     * place.
     */
    private List<BookFriendInfo> tempExampleList = new ArrayList<BookFriendInfo>();
    /**
     * Keyed by student id, the same value stored in each BookFriendInfo.useId, which is how
     * onViewClicked maps selections back; a later duplicate id replaces the earlier entry.
     */
    private Map<String, ContactListBean> filterDateList = new HashMap<>();
    private String classId;
    private String communityId;
    private String userName;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.etSearchAddressbook)
    SearchBar etSearchAddressbook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_creategroup_selectfriends);
        ButterKnife.bind(this);
        // Read before data() because communityId is sent with the contact request, while classId
        // and userName are needed later when the group is created.
        classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        communityId = PreferenceUtil.getPreference_String("community_id", "");
        userName = PreferenceUtil.getPreference_String("NICKNAME", "");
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
        // The loading dialog stays up until the contact request reports success or an error; the
        // logout callback does not dismiss it.
        showLoadingDialog();
    }

    /**
     * Replaced by the adapter's selection list on each item tap; until the first tap it stays
     * empty, so confirming shows the choose-members toast.
     */
    private List<CheckBoxSelectBean> checkBoxSelectBeanList = new ArrayList<>();
    /**
     * Cleared and rebuilt from the selected entries on each confirm.
     */
    List<ContactListBean> members = new ArrayList<>();


    private void data() {
        pinyinComparator = new PinyinComparatorForBean();
        HttpsService.getcontactList(communityId, new HttpResultObserver<List<ContactListBean>>() {
            @Override
            public void onSuccess(List<ContactListBean> contactListBeen, String message) {
                dismissDialog();
                // A null or empty result returns before the adapter is built, so the search box
                // and side bar never get their listeners and the list stays blank.
                if (contactListBeen == null || contactListBeen.size() == 0) return;
                filterDateList.clear();
                for (int i = 0; i < contactListBeen.size(); i++) {
                    filterDateList.put(contactListBeen.get(i).getStudentId(), contactListBeen.get(i));
                }

                // Item ids are the indexes 0..n-1 in server order, fixed before sorting, so
                // reordering does not change which contact an id refers to.
                tempExampleList = filledData(contactListBeen);
                Collections.sort(tempExampleList, pinyinComparator);
                //第一次进入设置适配器
                initRecyclerView();
                //更新数据
                recycleView_createGroup_selectFriendsAdapter.updaterall(tempExampleList);
                // Search and side bar are wired only after the adapter exists, since both of their
                // listeners call into it.
                initSearchEditText();
                initSideBar();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                Log.e("_onError", e + "");
            }

            @Override
            public void _onErrorLocal(Throwable e, String errorMsg, int state) {
                dismissDialog();
                Log.e("_onErrorLocal", errorMsg);
            }

            @Override
            public void _onLoginOut(Throwable e, String errorMsg, int state) {
                logout(CreateGroupActivity.this);
            }

        });
    }


    /**
     * The adapter starts with tempExampleList; later searches hand it new lists through
     * updaterall.
     */
    private void initRecyclerView() {
        recycleView_createGroup_selectFriendsAdapter = new RecycleView_CreateGroup_SelectFriendsAdapter(
                this, R.layout.rt_list_friendtuijian, tempExampleList);

        mLayoutManager = new LinearLayoutManager(this);
        rcvList.setLayoutManager(mLayoutManager);
        // The header decoration takes the adapter itself as its source of section headers.
        rcvList.addItemDecoration(new StickyRecyclerHeadersDecoration(recycleView_createGroup_selectFriendsAdapter));
        rcvList.setItemAnimator(new DefaultItemAnimator());
        rcvList.setHasFixedSize(true);
        rcvList.setAdapter(recycleView_createGroup_selectFriendsAdapter);
        recycleView_createGroup_selectFriendsAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_PY.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                //已在多选中则取消选择，否则加入选择
                BookFriendInfo recentlyChat = (BookFriendInfo) t;
                // The adapter owns the selection; it is re-read on each tap and kept here for
                // onViewClicked to use.
                checkBoxSelectBeanList = recycleView_createGroup_selectFriendsAdapter.getSelectList();
                for (int i = 0; i < checkBoxSelectBeanList.size(); i++) {
                    CheckBoxSelectBean checkBoxSelectBean = checkBoxSelectBeanList.get(i);
                    // A matching entry means the tapped item was already selected, so it is
                    // removed and the label redrawn from the new count: going from 3 to 2 shows
                    // the count 2, going from 1 to 0 shows the bare label.
                    if (checkBoxSelectBean.getId() == recentlyChat.getId()) {
                        recycleView_createGroup_selectFriendsAdapter.deleteSelectList(checkBoxSelectBean, position);
                        if (recycleView_createGroup_selectFriendsAdapter.getSelectListSize() == 0) {
                            tvMore.setText("确定");
                        } else {
                            tvMore.setText("确定(" + recycleView_createGroup_selectFriendsAdapter.getSelectListSize() + ")");
                        }
                        return;
                    }
                }
                // No match means the item was unselected; the new entry stores both the list index
                // id and the student id, the latter used later to find the contact in
                // filterDateList.
                CheckBoxSelectBean checkBoxSelectBean = new CheckBoxSelectBean(recentlyChat.getId(), true);
                checkBoxSelectBean.useId = recentlyChat.useId;
                recycleView_createGroup_selectFriendsAdapter.addSelectList(checkBoxSelectBean, position);
                tvMore.setText("确定(" + recycleView_createGroup_selectFriendsAdapter.getSelectListSize() + ")");
            }
        });
    }

    private void initSideBar() {
        //设置右侧SideBar触摸监听
        sidebar.setTextView(dialog);

        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = recycleView_createGroup_selectFriendsAdapter.getPositionForSection(s.charAt(0));
                // -1 means no row starts with that letter, so the list stays put; otherwise the
                // row is scrolled to the top with zero offset.
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });


    }


    /**
     * Copies each contact into a display item and assigns its index letter from the first
     * character of the nickname's spelling, uppercased: a spelling starting with 'z' gives 'Z',
     * one starting with a digit or symbol gives '#', and an empty nickname also gives '#'. Every
     * contact is kept, including those without a nickname.
     */
    private List<BookFriendInfo> filledData(List<ContactListBean> date) {
        List<BookFriendInfo> mSortList = new ArrayList<>();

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
                String sortString = characterParser.getSelling(sortModel.getNickName()).substring(0, 1).toUpperCase();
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


    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // This local list shadows the filterDateList map field; the map is left untouched here.
        List<BookFriendInfo> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // Empty input shows the full list again; because this is the same object, the sort
            // below reorders tempExampleList itself.
            filterDateList = tempExampleList;
            tvNoResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            if (tempExampleList.size() != 0) {
                for (BookFriendInfo sortModel : tempExampleList) {
                    String name = sortModel.getNickName();
                    // A contact matches when its nickname contains the input anywhere or its
                    // spelling starts with the input, so typing the start of a spelling finds
                    // names that hold no Latin letters; a null nickname never matches.
                    if (name != null && (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString()))) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        recycleView_createGroup_selectFriendsAdapter.updaterall(filterDateList);
        // The no-result text shows when a non-empty search finds nothing, or when the full list
        // itself is empty.
        if (filterDateList.size() == 0) {
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            tvNoResult.setVisibility(View.GONE);
        }
    }

    private void initSearchEditText() {
        etSearchAddressbook.setOnTextChanged(new SearchBar.ETOnTextChanged() {
            @Override
            public void setOnTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, so each keystroke re-filters the full list.
                filterData(s.toString());
            }
        });
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:

                // Uses the selection as it stood after the last item tap; an empty selection shows
                // the choose-members toast instead.
                if (checkBoxSelectBeanList != null && checkBoxSelectBeanList.size() != 0) {
                    members.clear();
                    for (int i = 0; i < checkBoxSelectBeanList.size(); i++) {
                        // Only entries flagged as selected are kept, each mapped through its
                        // student id back to the original contact.
                        if (checkBoxSelectBeanList.get(i).isSelect()) {
                            members.add(filterDateList.get(checkBoxSelectBeanList.get(i).useId));
                        }
                    }
                    // Entries that exist but are all unflagged leave members empty, which is
                    // caught here before any request.
                    if (members.size() == 0) {
                        ToastUtil.show(this, "群成员不能为空");
                        return;
                    }

                    StringBuffer stringBuffer = new StringBuffer();
                    // The group name starts with the current user's nickname, then each member's
                    // nickname, each followed by '、'.
                    StringBuffer append = stringBuffer.append(userName + "、");
                    for (int i = 0; i < members.size(); i++) {
                        String Name = members.get(i).getNickName();
                        append.append(Name + "、");
                    }
                    String string = append.toString();
                    String groupName;
                    // Names of 12 or more characters are cut to the first 12 plus '...', which may
                    // keep a separator; shorter ones just lose the final '、'. For example,
                    // userName 'Amy' with members 'Bo' and 'Cy' builds 'Amy、Bo、Cy、' (10
                    // characters), giving 'Amy、Bo、Cy'.
                    if (string.length() >= 12) {
                        String ss = string.substring(0, 12);
                        groupName = ss + "...";
                    } else {
                        groupName = string.substring(0, string.length() - 1);
                    }
                    // Members are sent to the server as JSON of the full ContactListBean objects.
                    String membersStr = GsonUtil.GsonString(members);
                    showLoadingDialog();
                    final String finalGroupName1 = groupName;
                    HttpsService.createCircle(classId, groupName, membersStr, new HttpResultObserver<CircleEntity>() {
                        @Override
                        public void onSuccess(CircleEntity circleEntities, String message) {
                            dismissDialog();
                            final String finalGroupName = finalGroupName1;
                            // The returned hxId opens the group chat under the generated name;
                            // this screen then closes and posts CreatGroupEvent(true) to EventBus
                            // subscribers.
                            MessageUtil.startChat(true, CreateGroupActivity.this, ChatActivity.class, circleEntities.getHxId(), finalGroupName);
                            ToastUtil.show(CreateGroupActivity.this, "新建群组成功");
                            finish();
                            EventBus.getDefault().post(new CreatGroupEvent(true));
                        }

                        @Override
                        public void _onError(Throwable e) {
                            dismissDialog();
                            Toast.makeText(CreateGroupActivity.this, "创建群组失败：" + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void _onErrorLocal(Throwable e, String errorMsg, int state) {
                            dismissDialog();
                            Toast.makeText(CreateGroupActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void _onLoginOut(Throwable e, String errorMsg, int state) {
                            logout(CreateGroupActivity.this);
                        }
                    });

                } else {
                    ToastUtil.show(this, "请选择群成员");
                }

                break;
        }
    }


    /**
     * Creates a private, owner-invite group of up to 200 users directly through the chat SDK on a
     * background thread, naming it after the current user id and the given member ids joined with
     * '、'. Results and errors reach the screen through runOnUiThread, because toasts and finish
     * must run on the main thread.
     */
    private void creatGroup(List<String> member) {

        new Thread(new Runnable() {
            public void run() {

                String desc = "群简介";

                String[] members;

                try {
                    EMGroupOptions option = new EMGroupOptions();
                    option.maxUsers = 200;
                    option.inviteNeedConfirm = true;

                    String reason = CreateGroupActivity.this.getString(R.string.invite_join_group);
                    // The invitation reason is the current user id followed by the
                    // invite_join_group string.
                    reason = EMClient.getInstance().getCurrentUser() + reason;
                    option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;// 创建不同类型的群组，这里需要才传入不同的参数

                    String[] strArray = new String[member.size()];
                    members = member.toArray(strArray);
                    StringBuffer sb = new StringBuffer();
                    String currentUser = EMClient.getInstance().getCurrentUser();
                    for (int i = 0; i < members.length; i++) {
                        sb.append(members[i] + "、");
                    }
                    String s = currentUser + "、" + sb.toString();
                    // Drops the trailing '、' left by the loop; with no members the name is the
                    // current user id alone.
                    String groupName = s.substring(0, s.length() - 1);
                    // createGroup waits for the server and throws HyphenateException on failure,
                    // which is why this runs off the main thread and is wrapped in the catch
                    // below.
                    EMClient.getInstance().groupManager().createGroup(groupName, desc, members, reason, option);

                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.show(CreateGroupActivity.this, "新建群组成功");
                            finish();
                        }
                    });
                } catch (HyphenateException e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(CreateGroupActivity.this, "创建群组失败：" + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                }

            }

        }).start();
    }
}
