/*
 * Lets the user choose teachers, class parents and chat groups, then sends the shared item to each
 * of them as a chat text message that carries the share fields as attributes. onCreate reads the
 * share fields from the Intent and starts a chain of three requests: teacher tree, then class
 * parents, then groups, each started only when the one before it succeeds. Selections are not held
 * here but in maps and flags on MyApplication, which the four check boxes fill and clear. Messages
 * go out from the done button, or when a picker returns RESULT_OK. onDestroy empties the maps and
 * resets the flags.
 */
package rt.myschool.ui.xiaoyuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.ClassParentBean;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;
import rt.myschool.cache.UserCacheInfo;
import rt.myschool.cache.UserCacheManager;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.banjiquan.entity.CircleEntity;
import rt.myschool.ui.fabu.notice.NoticeWho_FirActivity;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 类介绍：分享界面
 */
public class ShareSelectActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.checkBoxAll)
    CheckBox checkBoxAll;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.checkBoxTeacher)
    CheckBox checkBoxTeacher;
    @BindView(R.id.tv_laoshi)
    TextView tvLaoshi;
    @BindView(R.id.checkBoxStudent)
    CheckBox checkBoxStudent;
    @BindView(R.id.tvxuesheng)
    TextView tvxuesheng;
    @BindView(R.id.checkBoxGroup)
    CheckBox checkBoxGroup;
    @BindView(R.id.tvGroup)
    TextView tvGroup;
    @BindView(R.id.select_all)
    LinearLayout select_all;
    @BindView(R.id.ll_allteacher)
    LinearLayout ll_allteacher;
    /**
     * Read from the "BANJIQUAN_ID" preference and blanked for the teacher role; passed to the
     * class-parent and group requests.
     */
    private String classId;
    private String studentId;
    /**
     * Teacher tree from the first request. The two lists below are only loaded if the requests
     * before them succeed, so after a failure they stay empty.
     */
    private List<NoticeTeacherTreeBean> mData = new ArrayList<>();
    private List<ClassParentBean> mClassData = new ArrayList<>();
    private List<CircleEntity> mGroupData = new ArrayList<>();
    private String title;
    private String content;
    private String detailUrl;
    private String shareImgUrl;
    private String detailId;
    /**
     * True only while onActivityResult syncs the boxes. It makes the all-box listener return at
     * once, and stops the other box listeners from clearing their maps when unticked.
     */
    private boolean syncingBoxes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_share_select);
        // Must follow setContentView, because the binding looks views up in the inflated layout
        // and throws if one is missing.
        ButterKnife.bind(this);
        classId = PreferenceUtil.getPreference_String("BANJIQUAN_ID", "");
        studentId = PreferenceUtil.getPreference_String("studentId", "");
        // For the teacher role both ids are blanked, so the class and group requests below are
        // sent with empty strings.
        if (LoginContext.getInstance().getState().equals("teacher")) {
            classId = "";
            studentId = "";
            /**公告为教师身份用户，展示“全部老师”选项**/
            ll_allteacher.setVisibility(View.VISIBLE);
        } else {
            ll_allteacher.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        // Any of these extras may be absent and then read as null; the message builders substitute
        // empty text for the first four.
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("textContent");
        detailUrl = intent.getStringExtra("htmlUrl");
        shareImgUrl = intent.getStringExtra("imageUrl");
        detailId = intent.getStringExtra("detailId");
        // init runs before the lists load, so a box restored as ticked in init does not fill any
        // map at this point.
        init();
        data();
    }

    /**
     * 老师树状列表
     **/
    private void data() {
        // The dialog stays up until getGroup succeeds or any request in the chain fails.
        showLoadingDialog();
        HttpsService.NoticeTeacherList(new HttpResultObserver<List<NoticeTeacherTreeBean>>() {
            @Override
            public void onSuccess(List<NoticeTeacherTreeBean> noticeTeacherTreeBeen, String message) {
                // Cleared and refilled rather than replaced, so the list object stays the one that
                // onViewClicked puts in the picker Bundle.
                mData.clear();
                mData.addAll(noticeTeacherTreeBeen);
                // Chains the next request; the class-parent list is only fetched after the teacher
                // tree arrives.
                getClassName();
            }

            @Override
            public void _onError(Throwable e) {
                // Each failure path closes the dialog and ends the chain, leaving the lists that
                // come later empty.
                Log.e("NoticeTeacher_onError", "" + e);
                dismissDialog();
                ToastUtil.show(ShareSelectActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("TeacherErrorLocal", "" + e);
                dismissDialog();
                ToastUtil.show(ShareSelectActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A login-expired reply ends the chain and logs the user out instead of showing an
                // error.
                dismissDialog();
                logout(ShareSelectActivity.this);
            }
        });
    }

    /**
     * 班级下对应父亲的list
     **/
    private void getClassName() {
        HttpsService.getClassParentList(classId, studentId, new HttpResultObserver<List<ClassParentBean>>() {
            @Override
            public void onSuccess(List<ClassParentBean> classParentBean, String message) {
                mClassData.clear();
                mClassData.addAll(classParentBean);
                getGroup();
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("Class_onError", "" + e);
                dismissDialog();
                ToastUtil.show(ShareSelectActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("Class_onErrorLocal", "" + e);
                dismissDialog();
                ToastUtil.show(ShareSelectActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                dismissDialog();
                logout(ShareSelectActivity.this);
            }
        });
    }

    /***
     * 群组列表
     ***/
    private void getGroup() {
        HttpsService.getGroupList(classId, studentId, new HttpResultObserver<List<CircleEntity>>() {
            @Override
            public void onSuccess(List<CircleEntity> circleEntities, String message) {
                // On the success path the dialog is closed only here, once all three lists are
                // loaded.
                dismissDialog();
                mGroupData.clear();
                mGroupData.addAll(circleEntities);
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("Group_onError", "" + e);
                dismissDialog();
                ToastUtil.show(ShareSelectActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("GroupLocal", "" + e);
                dismissDialog();
                ToastUtil.show(ShareSelectActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                dismissDialog();
                logout(ShareSelectActivity.this);
            }
        });
    }

    @Override
    public void init() {
        // Restores the three category boxes from the MyApplication flags before any listener is
        // attached, so these setChecked calls fire no listener and change no map.
        setToolbar(toolbar);
        tvTitle.setText("发送好友");
        tvMore.setText("完成");
        tvMore.setVisibility(View.VISIBLE);
        select_all.setVisibility(View.GONE);

        checkBoxTeacher.setChecked(MyApplication.getInstance().isAllTeacher);
        checkBoxStudent.setChecked(MyApplication.getInstance().isAllStudent);
        checkBoxGroup.setChecked(MyApplication.getInstance().isAllGroup);

        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (syncingBoxes) {
                    return;
                }
                // Each setChecked(true) runs that box's own listener when its state changes, and
                // that listener already fills its maps. The fills below put the same keys again,
                // so the maps end the same. If the lists have not loaded yet, nothing is filled
                // but the flags still become true.
                if (b) {
                    checkBoxStudent.setChecked(true);
                    checkBoxTeacher.setChecked(true);
                    checkBoxGroup.setChecked(true);
                    if (mClassData.size() != 0 && mClassData != null) {
                        setclassmap(mClassData);
                    }
                    if (mData.size() != 0 && mData != null) {
                        setmap(mData);
                    }
                    if (mGroupData.size() != 0 && mGroupData != null) {
                        setGroupmap(mGroupData);
                    }
                    tvQuanxuan.setText("全不选");
                    MyApplication.getInstance().isAllTeacher = true;
                    MyApplication.getInstance().isAllStudent = true;
                    MyApplication.getInstance().isAllGroup = true;
                } else {
                    // Unticking this box also unticks the three boxes below it, clears the maps
                    // and resets the flags.
                    checkBoxStudent.setChecked(false);
                    checkBoxTeacher.setChecked(false);
                    checkBoxGroup.setChecked(false);
                    tvQuanxuan.setText("全选");
                    // These clears repeat what the box listeners did. They are still needed for
                    // any box that was already unticked, because setChecked fires no listener when
                    // the state is unchanged.
                    MyApplication.getInstance().Classmap.clear();
                    MyApplication.getInstance().Grademap.clear();
                    MyApplication.getInstance().ShareGroupmap.clear();

                    MyApplication.getInstance().BMmap.clear();
                    MyApplication.getInstance().PEOPLEmap.clear();
                    MyApplication.getInstance().PEOPLNameEmap.clear();
                    MyApplication.getInstance().isAllTeacher = false;
                    MyApplication.getInstance().isAllStudent = false;
                    MyApplication.getInstance().isAllGroup = false;
                }
            }
        });
        // Ticking adds every class and parent to Grademap and Classmap. Unticking clears both
        // maps, except during the sync in onActivityResult.
        checkBoxStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (mClassData.size() != 0 && mClassData != null) {
                        setclassmap(mClassData);
                    }
                    MyApplication.getInstance().isAllStudent = true;
                } else if (!syncingBoxes) {
                    MyApplication.getInstance().Grademap.clear();
                    MyApplication.getInstance().Classmap.clear();
                    MyApplication.getInstance().isAllStudent = false;
                }
            }
        });
        // Ticking walks the whole teacher tree into BMmap, PEOPLEmap and PEOPLNameEmap. Unticking
        // clears those maps and ClassNamemap, except during sync.
        checkBoxTeacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (mData.size() != 0 && mData != null) {
                        setmap(mData);
                    }
                    MyApplication.getInstance().isAllTeacher = true;
                } else if (!syncingBoxes) {
                    MyApplication.getInstance().BMmap.clear();
                    MyApplication.getInstance().PEOPLEmap.clear();
                    MyApplication.getInstance().PEOPLNameEmap.clear();
                    MyApplication.getInstance().ClassNamemap.clear();
                    MyApplication.getInstance().isAllTeacher = false;
                }
            }
        });
        // Ticking marks every group in ShareGroupmap; unticking clears it, except during sync.
        checkBoxGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (mGroupData.size() != 0 && mGroupData != null) {
                        setGroupmap(mGroupData);
                    }
                    MyApplication.getInstance().isAllGroup = true;
                } else if (!syncingBoxes) {
                    MyApplication.getInstance().ShareGroupmap.clear();
                    MyApplication.getInstance().isAllGroup = false;
                }
            }
        });
    }

    /**
     * Example: a class with id "c1" whose children have login names "p1" and "p2" gives Grademap
     * {c1=true} and Classmap {p1→parentId of p1, p2→parentId of p2}. A repeated login name
     * overwrites its entry, so each login name appears once as a recipient.
     */
    private void setclassmap(List<ClassParentBean> mClassData) {

        for (int i = 0; i < mClassData.size(); i++) {
            MyApplication.getInstance().Grademap.put(mClassData.get(i).getId(), true);
            for (int j = 0; j < mClassData.get(i).getChildTreeList().size(); j++) {
                MyApplication.getInstance().Classmap.
                        put(mClassData.get(i).getChildTreeList().get(j).getLoginName(), mClassData.get(i).getChildTreeList().get(j).getParentId());
            }
        }
    }

    /**
     * Walks the tree depth first. An entry with an empty userId goes into BMmap and its children
     * are visited; an entry with a userId is a person and its children are not visited. Example:
     * node id "3", parent "1", with child person userId "u9", id "3" gives BMmap {3=1}, PEOPLEmap
     * {u9=3} and PEOPLNameEmap {u9=that entry}. Integer.parseInt throws NumberFormatException for
     * a non-numeric id.
     */
    private void setmap(List<NoticeTeacherTreeBean> list) {
        for (NoticeTeacherTreeBean enty : list) {
            if (TextUtils.isEmpty(enty.getUserId())) {
                int id = Integer.parseInt(enty.getId());
                int parentId = Integer.parseInt(enty.getParentId());
                MyApplication.getInstance().BMmap.put(id, parentId);
                if (enty.getChildTreeList() != null && enty.getChildTreeList().size() > 0) {
                    setmap(enty.getChildTreeList());
                }
            } else {
                int id = Integer.parseInt(enty.getId());
                MyApplication.getInstance().PEOPLEmap.put(enty.getUserId(), id);
                MyApplication.getInstance().PEOPLNameEmap.put(enty.getUserId(), enty);
            }
        }
    }

    /**
     * Keys are the groups' hxId values, which later serve as group-chat recipients; a repeated
     * hxId is stored once.
     */
    private void setGroupmap(List<CircleEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            MyApplication.getInstance().ShareGroupmap.put(list.get(i).getHxId(), true);
        }
    }

    @OnClick({R.id.back, R.id.more, R.id.tv_laoshi, R.id.tvxuesheng, R.id.tvGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more://完成
                // Only Classmap, PEOPLEmap and ShareGroupmap count as a selection; entries in
                // Grademap or BMmap alone do not allow sending.
                if (MyApplication.getInstance().Classmap.size() == 0 && MyApplication.getInstance().PEOPLEmap.size() == 0 && MyApplication.getInstance().ShareGroupmap.size() == 0) {
                    ToastUtil.show(ShareSelectActivity.this, "请选择要发送的人");
                    return;
                }
                // The sender's nickname comes from the cache for the current chat user. If it is
                // not cached, the name stays empty and the message text is only the fixed suffix.
                String userId = EMClient.getInstance().getCurrentUser();
                UserCacheInfo userCacheInfo = UserCacheManager.get(userId);
                String extNickName = "";
                if (userCacheInfo != null) {
                    extNickName = userCacheInfo.getNickName();
                }

                // One single-chat message goes to each Classmap key, a login name, so each parent
                // is sent the item once.
                for (String key : MyApplication.getInstance().Classmap.keySet()) {
                    String msg = extNickName + "的分享";
                    EMMessage message = EMMessage.createTxtSendMessage(msg, key);
                    message.setChatType(EMMessage.ChatType.Chat);

                    message.setAttribute("ChatUserNick", extNickName);
                    message.setAttribute("ChatUserPic", userCacheInfo != null ? userCacheInfo.getAvatarUrl() : "");

                    message.setAttribute("ShareExtType", "shareType");
                    message.setAttribute("title", title != null ? title : "");
                    message.setAttribute("textContent", content != null ? content : "");
                    message.setAttribute("htmlUrl", detailUrl != null ? detailUrl : "");
                    message.setAttribute("imageUrl", shareImgUrl != null ? shareImgUrl : "");
                    message.setAttribute("detailId", detailId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
                // Iterates the entries, not the keys, because the recipient is each entry's login
                // name rather than its userId key.
                for (NoticeTeacherTreeBean peopleBean : MyApplication.getInstance().PEOPLNameEmap.values()) {
                    String msg = extNickName + "的分享";
                    EMMessage message = EMMessage.createTxtSendMessage(msg, peopleBean.getLoginName());
                    message.setChatType(EMMessage.ChatType.Chat);

                    message.setAttribute("ChatUserNick", extNickName);
                    message.setAttribute("ChatUserPic", userCacheInfo != null ? userCacheInfo.getAvatarUrl() : "");

                    message.setAttribute("ShareExtType", "shareType");
                    message.setAttribute("title", title != null ? title : "");
                    message.setAttribute("textContent", content != null ? content : "");
                    message.setAttribute("htmlUrl", detailUrl != null ? detailUrl : "");
                    message.setAttribute("imageUrl", shareImgUrl != null ? shareImgUrl : "");
                    message.setAttribute("detailId", detailId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
                // Groups get a GroupChat message addressed to the hxId key.
                for (String key : MyApplication.getInstance().ShareGroupmap.keySet()) {
                    String msg = extNickName + "的分享";
                    EMMessage message = EMMessage.createTxtSendMessage(msg, key);
                    message.setChatType(EMMessage.ChatType.GroupChat);

                    message.setAttribute("ChatUserNick", extNickName);
                    message.setAttribute("ChatUserPic", userCacheInfo != null ? userCacheInfo.getAvatarUrl() : "");

                    message.setAttribute("ShareExtType", "shareType");
                    message.setAttribute("title", title != null ? title : "");
                    message.setAttribute("textContent", content != null ? content : "");
                    message.setAttribute("htmlUrl", detailUrl != null ? detailUrl : "");
                    message.setAttribute("imageUrl", shareImgUrl != null ? shareImgUrl : "");
                    message.setAttribute("detailId", detailId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
                // sendMessage is called without waiting for delivery, so the toast follows
                // straight after queuing and does not reflect whether sending worked.
                ToastUtil.show(getApplicationContext(), "分享成功~");
                // Finishing leads to onDestroy, which clears the selection maps.
                baseFinish();
                break;
            case R.id.tv_laoshi:
                // The teacher picker receives the whole tree. It also gets the first node's parent
                // id and id, but only when the tree is non-empty; both are parsed with parseInt.
                Intent i1 = new Intent(this, NoticeWho_FirActivity.class);
                Bundle b1 = new Bundle();
                b1.putSerializable("Data", (Serializable) mData);
                b1.putSerializable("title", "发送老师");
                if (mData.size() != 0) {
                    int firParantId = Integer.parseInt(mData.get(0).getParentId());
                    int firId = Integer.parseInt(mData.get(0).getId());
                    b1.putInt("parentId", firParantId);
                    b1.putInt("dangqianbmid", firId);
                }
                i1.putExtras(b1);
                startActivityForResult(i1, 13);//选择老师
                break;
            case R.id.tvxuesheng:
                // The class picker receives the loaded class-parent list under request code 11.
                Intent intent_class = new Intent(this, Share_ClassActivity.class);
                Bundle bundle_class = new Bundle();
                bundle_class.putSerializable("Data", (Serializable) mClassData);
                intent_class.putExtras(bundle_class);
                startActivityForResult(intent_class, 11);//选择班级
                break;
            case R.id.tvGroup:
                // The group picker receives the loaded group list under request code 12.
                Intent intent_group = new Intent(this, Share_GroupActivity.class);
                Bundle bundle_group = new Bundle();
                bundle_group.putSerializable("Data", (Serializable) mGroupData);
                intent_group.putExtras(bundle_group);
                startActivityForResult(intent_group, 12);//选择群组
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 45, 46 and 47 carry a picker's "all" state. setChecked runs the box's
        // listener only when the state changes. A change to ticked here refills the maps for that
        // category; unticking clears nothing while syncingBoxes is set.
        syncingBoxes = true;
        // A null result Intent leaves the box as it was; the sync below still runs.
        if (resultCode == 45 && data != null) {
            boolean allTeacher = data.getBooleanExtra("allTeacher", false);
            checkBoxTeacher.setChecked(allTeacher);
            MyApplication.getInstance().isAllTeacher = allTeacher;
        }
        if (resultCode == 46 && data != null) {
            boolean allClass = data.getBooleanExtra("allClass", false);
            checkBoxStudent.setChecked(allClass);
            MyApplication.getInstance().isAllStudent = allClass;
        }
        if (resultCode == 47 && data != null) {
            boolean allGroup = data.getBooleanExtra("allGroup", false);
            checkBoxGroup.setChecked(allGroup);
            MyApplication.getInstance().isAllGroup = allGroup;
        }

        // Keeps the "all" box in line with the other three. Its listener is skipped here, so the
        // maps of the other categories stay as they are.
        if (checkBoxTeacher.isChecked() && checkBoxStudent.isChecked() && checkBoxGroup.isChecked()) {
            // Example: the group result unticks its box while teacher and student stay ticked. The
            // all box goes unticked, and the teacher and student maps keep their entries.
            checkBoxAll.setChecked(true);
            tvQuanxuan.setText("全不选");
        } else {
            checkBoxAll.setChecked(false);
            tvQuanxuan.setText("全选");
        }
        // Reset only after the last setChecked. If it were reset earlier, unticking the all box
        // would clear every category through its listener.
        syncingBoxes = false;

        // A picker returning RESULT_OK sends at once with the current maps. There is no
        // empty-selection check here, so with empty maps no message is sent, yet the toast shows
        // and the screen closes.
        if (resultCode == RESULT_OK) {
            String userId = EMClient.getInstance().getCurrentUser();
            UserCacheInfo userCacheInfo = UserCacheManager.get(userId);
            String extNickName = "";
            if (userCacheInfo != null) {
                extNickName = userCacheInfo.getNickName();
            }
            // The three loops below match the done button's loops: single chat per Classmap login
            // name and per teacher entry, and group chat per ShareGroupmap hxId.
            for (String key : MyApplication.getInstance().Classmap.keySet()) {
                String msg = extNickName + "的分享";
                EMMessage message = EMMessage.createTxtSendMessage(msg, key);
                message.setChatType(EMMessage.ChatType.Chat);


                message.setAttribute("ChatUserNick", extNickName);
                message.setAttribute("ChatUserPic", userCacheInfo != null ? userCacheInfo.getAvatarUrl() : "");

                message.setAttribute("ShareExtType", "shareType");
                message.setAttribute("title", title != null ? title : "");
                message.setAttribute("textContent", content != null ? content : "");
                message.setAttribute("htmlUrl", detailUrl != null ? detailUrl : "");
                message.setAttribute("imageUrl", shareImgUrl != null ? shareImgUrl : "");
                message.setAttribute("detailId", detailId);
                EMClient.getInstance().chatManager().sendMessage(message);
            }
            for (NoticeTeacherTreeBean peopleBean : MyApplication.getInstance().PEOPLNameEmap.values()) {
                String msg = extNickName + "的分享";
                EMMessage message = EMMessage.createTxtSendMessage(msg, peopleBean.getLoginName());
                message.setChatType(EMMessage.ChatType.Chat);

                message.setAttribute("ChatUserNick", extNickName);
                message.setAttribute("ChatUserPic", userCacheInfo != null ? userCacheInfo.getAvatarUrl() : "");

                message.setAttribute("ShareExtType", "shareType");
                message.setAttribute("title", title != null ? title : "");
                message.setAttribute("textContent", content != null ? content : "");
                message.setAttribute("htmlUrl", detailUrl != null ? detailUrl : "");
                message.setAttribute("imageUrl", shareImgUrl != null ? shareImgUrl : "");
                message.setAttribute("detailId", detailId);
                EMClient.getInstance().chatManager().sendMessage(message);
            }
            for (String key : MyApplication.getInstance().ShareGroupmap.keySet()) {
                String msg = extNickName + "的分享";
                EMMessage message = EMMessage.createTxtSendMessage(msg, key);
                message.setChatType(EMMessage.ChatType.GroupChat);

                message.setAttribute("ChatUserNick", extNickName);
                message.setAttribute("ChatUserPic", userCacheInfo != null ? userCacheInfo.getAvatarUrl() : "");

                message.setAttribute("ShareExtType", "shareType");
                message.setAttribute("title", title != null ? title : "");
                message.setAttribute("textContent", content != null ? content : "");
                message.setAttribute("htmlUrl", detailUrl != null ? detailUrl : "");
                message.setAttribute("imageUrl", shareImgUrl != null ? shareImgUrl : "");
                message.setAttribute("detailId", detailId);
                EMClient.getInstance().chatManager().sendMessage(message);
            }
            ToastUtil.show(getApplicationContext(), "分享成功~");
            baseFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The maps and flags live on the application object and outlive this screen, so they are
        // cleared here so that the next share starts with nothing selected.
        MyApplication.getInstance().Classmap.clear();
        MyApplication.getInstance().Grademap.clear();
        MyApplication.getInstance().ShareGroupmap.clear();
        MyApplication.getInstance().BMmap.clear();
        MyApplication.getInstance().PEOPLEmap.clear();
        MyApplication.getInstance().PEOPLNameEmap.clear();

        MyApplication.getInstance().isAllTeacher = false;
        MyApplication.getInstance().isAllStudent = false;
        MyApplication.getInstance().isAllGroup = false;
    }
}
