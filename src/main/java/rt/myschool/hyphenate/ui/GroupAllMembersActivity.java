/*
 * Shows the members of one chat group as a grid of avatars and names, fetched by group id through
 * HttpsService. data() fills AllmList with the full reply and mList with what is shown, and
 * filterData rebuilds mList from AllmList by nickname or pinyin, switching isAdd off while search
 * text is present. GridAdapter2 reads mList, isAdd, isOwner and classCirlce to decide whether add
 * or remove tiles follow the members; those tiles and the member tiles open other screens. Returns
 * from the add and remove screens, and group-change callbacks from the chat SDK, call data()
 * again. The callback listener is registered in init and removed in onDestroy.
 */
package rt.myschool.hyphenate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.easeui.ui.EaseGroupListener;
import com.hyphenate.easeui.widget.EaseExpandGridView;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.chat.GroupPerpleBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.banjiquan.RemoveMemberActivity;
import rt.myschool.ui.banjiquan.SelectNameActivity;
import rt.myschool.ui.user.PersonDetailActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 群成员
 */
public class GroupAllMembersActivity extends rt.myschool.ui.BaseActivity {

    /**
     * Request codes for the member picker and the removal screen; onActivityResult tells the two
     * returns apart with them and reloads the list after either.
     */
    private static final int REQUEST_CODE_ADD_USER = 0;
    private static final int REQUEST_CODE_REMOVE_USER = 8;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.gridview)
    EaseExpandGridView gridview;
    @BindView(R.id.searchBar)
    SearchBar searchBar;

    private GridAdapter2 gridAdapter2;
    /**
     * mList is what the grid shows and AllmList is the full server result; filterData rebuilds
     * mList from AllmList, so AllmList must stay unfiltered.
     */
    List<GroupPerpleBean> mList = new ArrayList<>();
    List<GroupPerpleBean> AllmList = new ArrayList<>();

    private String groupId;            //群组id
    /**
     * Kept in a field so onDestroy can unregister the same instance that init registered.
     */
    GroupChangeListener groupChangeListener;
    private boolean isOwner;
    /**
     * Read from the first member of each non-empty reply; the value "1" makes the adapter show
     * members only, with no add or remove tile.
     */
    private String classCirlce;//判断是否是超级班群还是普通班群
    /**
     * True while no search text is set; only then does the adapter append the add or remove tiles,
     * whose positions are counted from the end of the grid.
     */
    private boolean isAdd = true;
    /**
     * Last search text, reapplied after every successful reload so a refresh keeps the current
     * filter.
     */
    private String filterText = "";
    private String communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_all_members);
        // Binding must come before init, which writes to toolbar and tvTitle, and before data,
        // whose reply writes to gridview.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // groupId must be set before data() runs, since the member request is made with it.
        groupId = intent.getStringExtra("groupId");
        isOwner = intent.getBooleanExtra("isOwner", false);
        init();
        data();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.group_member);
        groupChangeListener = new GroupChangeListener();
        // Paired with the removal in onDestroy; between the two, group events from the SDK reach
        // GroupChangeListener.
        EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
        super.onDestroy();
    }

    /**
     * 编辑框的监听
     */
    private void initSearchEditText() {
        // Called on each successful, non-empty load, so the text listener is set anew each time
        // and only after gridAdapter2 exists, which filterData needs.
        searchBar.setOnTextChanged(new SearchBar.ETOnTextChanged() {
            @Override
            public void setOnTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }
        });
    }

    private String classId;
    /**
     * Login names of every loaded member, passed to the member picker; built from AllmList so an
     * active search does not shrink it.
     */
    ArrayList<String> mListUid = new ArrayList<>();

    /**
     * 获取群成员
     */
    private void data() {
        HttpsService.getGroupPeople(groupId, new HttpResultObserver<List<GroupPerpleBean>>() {
            @Override
            public void onSuccess(List<GroupPerpleBean> groupPerpleBeen, String message) {
                // All three lists are cleared before refilling so a reload replaces the members
                // instead of appending to them.
                mList.clear();
                AllmList.clear();
                mListUid.clear();
                mList.addAll(groupPerpleBeen);
                AllmList.addAll(groupPerpleBeen);
                // On an empty reply the existing adapter, if any, is refreshed and the method
                // returns, leaving classId, communityId and classCirlce from the previous load.
                if (mList.isEmpty()) {
                    if (gridAdapter2 != null) {
                        gridAdapter2.notifyDataSetChanged();
                    }
                    return;
                }
                // Group-level ids are taken from the first member; the add and remove screens
                // receive these values as extras.
                classId = mList.get(0).getClassId();
                communityId = mList.get(0).getCommunityId();
                classCirlce = mList.get(0).getClassCirlce();
                // A new adapter is set on each load, and getCount and getView read the fields just
                // assigned above.
                gridAdapter2 = new GridAdapter2();
                gridview.setAdapter(gridAdapter2);
                initSearchEditText();
                // Reapplies the saved search: with empty text mList becomes a copy of AllmList and
                // isAdd is true; otherwise mList becomes the matches only.
                filterData(filterText);
                for (int i = 0; i < AllmList.size(); i++) {
                    mListUid.add(AllmList.get(i).getLoginName());
                }
            }

            @Override
            public void _onError(Throwable e) {
                // _onError shows the exception's message, _onErrorLocal the message passed with
                // the code, and _onLoginOut logs the user out; none of them touches the lists.
                ToastUtil.show(GroupAllMembersActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(GroupAllMembersActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(GroupAllMembersActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String st = getResources().getString(R.string.being_added);
        String st2 = getResources().getString(R.string.is_quit_the_group_chat);
        String st3 = getResources().getString(R.string.chatting_is_dissolution);
        String st4 = getResources().getString(R.string.are_empty_group_of_news);
        String st5 = getResources().getString(R.string.is_modify_the_group_name);
        String st6 = getResources().getString(R.string.Modify_the_group_name_successful);
        String st7 = getResources().getString(R.string.change_the_group_name_failed_please);
        String st8 = getResources().getString(R.string.is_modify_the_group_description);
        String st9 = getResources().getString(R.string.Modify_the_group_description_successful);
        String st10 = getResources().getString(R.string.change_the_group_description_failed_please);
        String st13 = getResources().getString(R.string.Modify_the_group_extension_successful);
        String st14 = getResources().getString(R.string.change_the_group_extension_failed_please);
        // Only successful returns reload; a cancelled picker or removal screen leaves the grid as
        // it was. After an add, a toast is shown before the reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_USER:// 添加群情况
                    ToastUtil.show(this, getString(R.string.add_group_member_success));
                    data();
                    break;
                case REQUEST_CODE_REMOVE_USER://移除群成员情况
                    data();
                    break;
            }
        }
    }

    /**
     * 点击
     *
     * @param view
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Back container: reports RESULT_OK to the caller before closing the screen.
        switch (view.getId()) {
            case R.id.back://返回
                setResult(RESULT_OK);
                baseFinish();
                break;
        }
    }

    /**
     * 返回
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack = false;
        // The back key is handled the same way as the toolbar back button and false is returned
        // for it; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按返回键
            setResult(RESULT_OK);
            baseFinish();
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }

    /**
     * 群成员数据
     */
    private class GridAdapter2 extends BaseAdapter {
        @Override
        public int getCount() {
            // The tile count depends on three flags. Example with 5 members: classCirlce "1" gives
            // 5; while isAdd holds, an owner gets 7 (members at 0–4, add at 5, remove at 6) and
            // others get 6 (add at 5); during a search it is 5.
            return isAdd ? classCirlce.equals("1") ? mList.size() : (isOwner ? mList.size() + 2 : mList.size() + 1) : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells keep their ViewHolder in the tag; only new cells are inflated and
            // looked up.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.em_grid_owner, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The clickable container is looked up on every call because the holder does not store
            // it; its listener is replaced on each bind so a recycled cell does not keep another
            // position's action.
            LinearLayout button = (LinearLayout) convertView.findViewById(R.id.button_avatar);

            // Member-only grid: every position maps straight to mList, with no add or remove tile.
            if (classCirlce.equals("1")) {
                final String avatarImg = mList.get(position).getAvatarImg();
                final String nickName = mList.get(position).getNickName();
                holder.textView.setText(nickName);
                String userType = mList.get(position).getUserType();//判断是老师交还是家长
                // An empty avatar URL falls back to a built-in icon, the teacher icon for userType
                // "1" and the family icon for any other value; otherwise the image is loaded from
                // the URL.
                if (avatarImg.equals("")) {
                    if (userType.equals("1")) {
                        holder.imageView.setImageResource(R.mipmap.rt_teacher_icon);
                    } else {
                        holder.imageView.setImageResource(R.mipmap.rt_family_icon);
                    }
                } else {
                    ImageLoaderUtils.getGlideImage(GroupAllMembersActivity.this, avatarImg, holder.imageView);
                }
                //通讯录跳转个人详情
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time but mList is read at click time, so
                        // the login name comes from whichever list is shown when the user taps.
                        String loginName = mList.get(position).getLoginName();
                        Intent intent = new Intent(GroupAllMembersActivity.this, PersonDetailActivity.class);
                        intent.putExtra("toChatUsername", loginName);
                        intent.putExtra("nickName", nickName);
                        startActivity(intent);
                    }
                });
            } else {
                if (isAdd) {
                    if (isOwner) {
                        // Owner layout: the last tile removes members and the one before it adds
                        // them; both are checked against getCount, so they move with the member
                        // count.
                        if (position == getCount() - 1) {// 减人
                            holder.textView.setText("");
                            holder.imageView.setImageResource(R.drawable.rt_class_minus_add);
                            convertView.setVisibility(View.VISIBLE);
                            //点击减人按钮
                            button.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    Intent intent = new Intent(GroupAllMembersActivity.this, RemoveMemberActivity.class);
                                    // Concatenating with "" yields a String extra even from null,
                                    // which is then sent as the text "null".
                                    intent.putExtra("communityId", "" + communityId);
                                    intent.putExtra("groupId", "" + groupId);
                                    intent.putExtra("classId", "" + classId);
                                    // The result comes back to onActivityResult, which reloads the
                                    // members on RESULT_OK.
                                    startActivityForResult(intent, REQUEST_CODE_REMOVE_USER);
                                }
                            });
                        } else if (position == getCount() - 2) { // 添加群组成员按钮
                            holder.textView.setText("");
                            holder.imageView.setImageResource(R.drawable.rt_class_issue_add);
                            convertView.setVisibility(View.VISIBLE);
                            button.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // 进入选人页面
                                    Intent intent = new Intent(GroupAllMembersActivity.this, SelectNameActivity.class);
                                    intent.putExtra("communityId", "" + communityId);
                                    intent.putExtra("groupId", "" + groupId);
                                    intent.putExtra("classId", "" + classId);
                                    // The picker receives the login names of all currently loaded
                                    // members, not only those matching a search.
                                    intent.putStringArrayListExtra("mListUid", mListUid);
                                    startActivityForResult(intent, REQUEST_CODE_ADD_USER);
                                }
                            });
                        } else { // 普通item，显示群组成员
                            // Any position before the two tiles is a member index into mList.
                            final String avatarImg = mList.get(position).getAvatarImg();
                            final String nickName = mList.get(position).getNickName();
                            holder.textView.setText(nickName);
                            String userType = mList.get(position).getUserType();//判断是老师交还是家长
                            if (avatarImg.equals("")) {
                                if (userType.equals("1")) {
                                    holder.imageView.setImageResource(R.mipmap.rt_teacher_icon);
                                } else {
                                    holder.imageView.setImageResource(R.mipmap.rt_family_icon);
                                }
                            } else {
                                ImageLoaderUtils.getGlideImage(GroupAllMembersActivity.this, avatarImg, holder.imageView);
                            }
                            //通讯录跳转个人详情
                            button.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    String loginName = mList.get(position).getLoginName();
                                    Intent intent = new Intent(GroupAllMembersActivity.this, PersonDetailActivity.class);
                                    intent.putExtra("toChatUsername", loginName);
                                    intent.putExtra("nickName", nickName);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {//不是群主有加人按钮
                        // Non-owner layout: only an add tile, placed last, with the same extras as
                        // the owner's add tile.
                        if (position == getCount() - 1) { // 添加群组成员按钮
                            holder.textView.setText("");
                            holder.imageView.setImageResource(R.drawable.rt_class_issue_add);
                            convertView.setVisibility(View.VISIBLE);
                            button.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // 进入选人页面
                                    Intent intent = new Intent(GroupAllMembersActivity.this, SelectNameActivity.class);
                                    intent.putExtra("communityId", "" + communityId);
                                    intent.putExtra("groupId", "" + groupId);
                                    intent.putExtra("classId", "" + classId);
                                    intent.putStringArrayListExtra("mListUid", mListUid);
                                    startActivityForResult(intent, REQUEST_CODE_ADD_USER);
                                }
                            });
                        } else { // 普通item，显示群组成员
                            final String avatarImg = mList.get(position).getAvatarImg();
                            final String nickName = mList.get(position).getNickName();
                            holder.textView.setText(nickName);
                            String userType = mList.get(position).getUserType();//判断是老师交还是家长
                            if (avatarImg.equals("")) {
                                if (userType.equals("1")) {
                                    holder.imageView.setImageResource(R.mipmap.rt_teacher_icon);
                                } else {
                                    holder.imageView.setImageResource(R.mipmap.rt_family_icon);
                                }
                            } else {
                                ImageLoaderUtils.getGlideImage(GroupAllMembersActivity.this, avatarImg, holder.imageView);
                            }
                            //通讯录跳转个人详情
                            button.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    String loginName = mList.get(position).getLoginName();
                                    Intent intent = new Intent(GroupAllMembersActivity.this, PersonDetailActivity.class);
                                    intent.putExtra("toChatUsername", loginName);
                                    intent.putExtra("nickName", nickName);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                } else {
                    // During a search isAdd is false and getCount equals mList.size(), so each
                    // position is a matched member and no tile is added.
                    final String avatarImg = mList.get(position).getAvatarImg();
                    final String nickName = mList.get(position).getNickName();
                    holder.textView.setText(nickName);
                    String userType = mList.get(position).getUserType();//判断是老师交还是家长
                    if (avatarImg.equals("")) {
                        if (userType.equals("1")) {
                            holder.imageView.setImageResource(R.mipmap.rt_teacher_icon);
                        } else {
                            holder.imageView.setImageResource(R.mipmap.rt_family_icon);
                        }
                    } else {
                        ImageLoaderUtils.getGlideImage(GroupAllMembersActivity.this, avatarImg, holder.imageView);
                    }
                    //通讯录跳转个人详情
                    button.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String loginName = mList.get(position).getLoginName();
                            Intent intent = new Intent(GroupAllMembersActivity.this, PersonDetailActivity.class);
                            intent.putExtra("toChatUsername", loginName);
                            intent.putExtra("nickName", nickName);
                            startActivity(intent);
                        }
                    });
                }
            }
            return convertView;
        }
    }

    /**
     * Cached child views of one grid cell, stored in the cell's tag by getView.
     */
    private static class ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView badgeDeleteView;
    }

    /**
     * 群监听
     */
    private class GroupChangeListener extends EaseGroupListener {

        /**
         * Events that change membership or roles reload the list through data(); some hop to the
         * UI thread with runOnUiThread first and others call data() from the callback's own
         * thread.
         */
        @Override
        public void onInvitationAccepted(String groupId, String inviter, String reason) {
            runOnUiThread(new Runnable() {
                public void run() {
                    data();
                }
            });
        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            // Closes the screen only for removal from this group.
            if (groupId.equals(GroupAllMembersActivity.this.groupId)) {
                finish();
            }
        }

        /**
         * Closes the screen whatever groupId the callback carries, unlike onUserRemoved, which
         * first compares it with this screen's group.
         */
        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            // group is dismissed,
            finish();
        }

        @Override
        public void onMuteListAdded(String groupId, final List<String> mutes, final long muteExpire) {
            data();
        }

        @Override
        public void onMuteListRemoved(String groupId, final List<String> mutes) {
            data();
        }

        @Override
        public void onAdminAdded(String groupId, String administrator) {
            data();
        }

        @Override
        public void onAdminRemoved(String groupId, String administrator) {
            data();
        }

        @Override
        public void onOwnerChanged(String groupId, final String newOwner, String oldOwner) {
            // The toast is posted to the UI thread, while the reload below is started directly
            // from the callback.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(GroupAllMembersActivity.this, "onOwnerChanged", Toast.LENGTH_LONG).show();
                }
            });
            data();
        }

        @Override
        public void onMemberJoined(String groupId, String member) {
            // Joins and exits reload the list, so AllmList and mListUid follow the group's
            // membership.
            EMLog.d("BaseActivity", "onMemberJoined");
            data();
        }

        @Override
        public void onMemberExited(String groupId, String member) {
            EMLog.d("BaseActivity", "onMemberExited");
            data();
        }

        @Override
        public void onAnnouncementChanged(String groupId, String announcement) {
            // Only events for this screen's group reload or show a toast; the shared-file
            // callbacks below apply the same check.
            if (groupId.equals(GroupAllMembersActivity.this.groupId)) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        data();

                    }
                });
            }
        }

        @Override
        public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {
            if (groupId.equals(GroupAllMembersActivity.this.groupId)) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(GroupAllMembersActivity.this, "Group added a share file", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        @Override
        public void onSharedFileDeleted(String groupId, String fileId) {
            if (groupId.equals(GroupAllMembersActivity.this.groupId)) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(GroupAllMembersActivity.this, "Group deleted a share file", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    /**
     * 模糊查询
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Saved first so a later reload in data() can reapply the same search.
        filterText = filterStr;
        List<GroupPerpleBean> filterDateList = new ArrayList<GroupPerpleBean>();
        if (TextUtils.isEmpty(filterStr)) {
            // Empty text restores the full list and turns the add and remove tiles back on.
            isAdd = true;
            // 复制一份，避免 mList 与 AllmList 指向同一列表
            mList = new ArrayList<GroupPerpleBean>(AllmList);
            //通知刷新数据
            gridAdapter2.notifyDataSetChanged();
        } else {
            filterDateList.clear();
            // Any text turns isAdd off, so getCount returns exactly the number of matches.
            isAdd = false;
            // With no members loaded the match list stays empty and the grid shows nothing.
            if (AllmList.size() == 0) {//初始没有数据 都不显示
            } else {
                for (GroupPerpleBean sortModel : AllmList) {
                    String name = sortModel.getNickName();
                    // A member matches if the nickname contains the text as typed, or if its
                    // pinyin, lower-cased, contains the lower-cased text; typing "zhang" can thus
                    // match a nickname in Chinese characters whose pinyin includes it. A null
                    // nickname never matches.
                    if (name != null && (name.indexOf(filterStr.toString()) != -1 ||
                            Pinyin.toPinyin(name, "").toLowerCase().contains(filterStr.toString().toLowerCase()))) {
                        filterDateList.add(sortModel);
                    }
                }
            }
            // mList is replaced by a new list rather than edited in place, so AllmList is left
            // intact for the next search.
            mList = filterDateList;
            // gridAdapter2 must exist here; data() creates it before calling filterData and before
            // attaching the search listener.
            gridAdapter2.notifyDataSetChanged();
        }
    }
}
