/*
 * Shows the schools (organizations) open to the logged-in user and switches the session to the one
 * tapped. data loads the list into mList and initList shows it. A tap calls switchOrganiza, which
 * picks the teacher endpoint when the stored userloginType is "1" and the parent endpoint
 * otherwise, then rewrites the stored session values (token, ids, names, image server) from the
 * response. Parents always go through loginOutEMC, LoginEMC and sendInfo before MainActivity
 * opens. Teachers do the same chat login only when the intent carries a non-empty "type" extra;
 * otherwise they go straight to MainActivity. The loading dialog shown before each request is
 * dismissed on success or in the error callbacks that show a message.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_JiGouChange_Adapter;
import rt.myschool.bean.user.QieHuanBean;
import rt.myschool.bean.wode.SchoolBean;
import rt.myschool.bean.wode.switchSchoolBean;
import rt.myschool.bean.wode.switchSchoolTBean;
import rt.myschool.cache.UserCacheManager;
import rt.myschool.hyphenate.DemoHelper;
import rt.myschool.hyphenate.db.DemoDBManager;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.TeacherPerfectActivity;
import rt.myschool.utils.LoginStateUtils.FamilyLoginState;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.LoginStateUtils.TeacherLoginState;
import rt.myschool.utils.MD5Util;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.event.RefreshSwitchSchoolEvent;

/**
 * 切换机构
 */

public class OrganizationChangeActivity extends BaseActivity {
    /**
     * Bound view fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.clean)
    RelativeLayout clean;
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
    @BindView(R.id.rcv_child)
    RecyclerView rcvChild;
    /**
     * Rows from the last successful list request; adapter positions and the positions captured by
     * the switch callbacks index into it, so it must keep the same rows until a switch finishes.
     */
    List<SchoolBean> mList = new ArrayList<>();
    /**
     * The intent's "type" extra, which is null when absent; TextUtils.isEmpty treats null and ""
     * alike, and a non-empty value sends teachers through chat login or profile completion after a
     * switch.
     */
    private String type;
    /**
     * Login type read from preferences in data(); the switch callbacks and LoginEMC compare it to
     * "1" to choose the teacher path, so data must run before any switch.
     */
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_select__child);
        // Binding must come before init, which uses toolbar and tvTitle.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        init();
        data();
    }

    private void data() {
        // The dialog is closed in onSuccess and in the two message-showing error callbacks; a
        // logged-out result goes to logout instead.
        showLoadingDialog();
        //判断学生还是老师
        userType = PreferenceUtil.getPreference_String("userloginType", "");
        //判断切换家长，还是登录的时候切换机构,(或者切换学生)
        final String studentId = PreferenceUtil.getPreference_String("studentId", "");
        // The stored login type and studentId (empty string when never stored) are sent with the
        // school list request.
        HttpsService.getSchoolList(userType, studentId, new HttpResultObserver<List<SchoolBean>>() {
            @Override
            public void onSuccess(List<SchoolBean> schoolBean, String message) {
                dismissDialog();
                // Clearing before adding makes a repeated load replace the rows instead of
                // appending to them.
                mList.clear();
                mList.addAll(schoolBean);
                // A new adapter is built on each successful load, over the same mList instance.
                initList();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(OrganizationChangeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(OrganizationChangeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A logged-out result ends the session through logout rather than showing a
                // message.
                logout(OrganizationChangeActivity.this);
            }
        });
    }

    private void initList() {
        // The adapter works on mList itself, so a click position is also an index into mList.
        RecycleView_JiGouChange_Adapter recycleView_jiGouChange_adapter = new RecycleView_JiGouChange_Adapter(this, R.layout.rt_item_organ_select, mList);
        RecycleViewUtil.setRecyclView(this, rcvChild, "linearlayout", "v", new DefaultItemAnimator(),
                true, recycleView_jiGouChange_adapter);
        recycleView_jiGouChange_adapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                //切换机构
                SchoolBean t1 = (SchoolBean) t;
                // Any exception from getParentId, or a null result, leaves parentId as "", so
                // switchOrganiza always receives a non-null value; for example, a row without a
                // parent id yields "".
                String parentId = null;
                try {
                    parentId = t1.getParentId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (parentId == null) {
                    parentId = "";
                }
                switchOrganiza(position, parentId);
            }
        });
    }

    /**
     * Sends the switch request for the tapped row and stores the returned session. The first
     * device entries are sent with the request. The teacher and parent paths store different
     * preference keys, and the parent path also stores the student's class and school data.
     */
    private void switchOrganiza(final int position, final String parentId) {
        showLoadingDialog();
        final String userloginType = PreferenceUtil.getPreference_String("userloginType", "");
        String studentId = PreferenceUtil.getPreference_String("studentId", "");
        // The tapped row's school id is sent; the callbacks read mList at the same position again
        // when the response arrives.
        String schoolId = mList.get(position).getSchoolId();
        if (PreferenceUtil.getPreference_String("userloginType", "").equals("1")) {
            studentId = "";
        }
        // Device details are read by index, so the list must hold at least three entries here and
        // four in sendInfo.
        List<String> deviceMessage = getDeviceMessage();
        //登录老师
        if (userloginType.equals("1")) {
            // Teacher path: the request carries the school, login type and device details.
            HttpsService.switchSchoolT(schoolId, userloginType, deviceMessage.get(0), deviceMessage.get(1), deviceMessage.get(2), new HttpResultObserver<switchSchoolTBean>() {
                @Override
                public void onSuccess(switchSchoolTBean bean, String message) {
                    // The stored login type comes from the field read in data(), not from this
                    // response.
                    final String userTypestr = String.valueOf(userType);
                    String loginName = bean.getLoginName();
                    String uid = bean.getId();
                    String userName = bean.getUserName();
                    String nickName = bean.getNickName();
                    String mobile = bean.getMobile();
                    String imageService = bean.getImageService();
                    String schoolName = bean.getSchoolName();
                    String gradeName = bean.getGradeName();
                    String className= bean.getClassName();
                    PreferenceUtil.setPreference_String("MS_CLASS",className);
                    PreferenceUtil.setPreference_String("MS_GRADE",gradeName);
                    PreferenceUtil.setPreference_String("UID", uid);
                    PreferenceUtil.setPreference_String("USERNAME", userName);
                    PreferenceUtil.setPreference_String("NICKNAME", nickName);
                    PreferenceUtil.setPreference_String("CARD_NO", bean.getCardNo());
                    PreferenceUtil.setPreference_String("MOBILE", mobile);
                    String bindingBp = bean.getBindingBp();
                    PreferenceUtil.setPreference_String("bindingBp", bindingBp);
                    PreferenceUtil.setPreference_String("userloginType", userTypestr);
                    // An empty image server falls back to Constant.BASE_URL, and
                    // Constant.IMG_BASE_URL is updated so image URLs built afterwards use the new
                    // value at once.
                    if (TextUtils.isEmpty(imageService)) {
                        imageService = Constant.BASE_URL;
                    }
                    PreferenceUtil.setPreference_String("IMAGE_SERVICE", imageService);
                    Constant.IMG_BASE_URL = imageService;
                    PreferenceUtil.setPreference_String("LOGIN_TYPE", "teacher");
                    PreferenceUtil.setPreference_String("LOGINNAME", loginName);
                    PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                    String avatarImg = bean.getAvatarImg();
                    String token = bean.getToken();
                    String isHeadTeacher = bean.getIsHeadTeacher();
                    PreferenceUtil.setPreference_String("schoolId", mList.get(position).getSchoolId());
                    // The token is kept with a "Bearer " prefix in preferences and on the
                    // application instance, so later requests use the new school's token; for
                    // example, token "abc" is stored as "Bearer abc".
                    PreferenceUtil.setPreference_String("TOKEN", "Bearer " + token);
                    MyApplication.getInstance().token = "Bearer " + token;
                    PreferenceUtil.setPreference_String("isHeadTeacher", isHeadTeacher);
                    // Login time is kept in whole seconds as a string; for example, 12345678 ms is
                    // stored as "12345".
                    long time = System.currentTimeMillis() / 1000;
                    PreferenceUtil.setPreference_String(Constant.LOGIN_TIME, time + "");
                    if (!TextUtils.isEmpty(type)) {
                        if (userType.equals("1")) {
                            String isFull = bean.getIsFull();
                            // When isFull is "0" the dialog is closed and profile completion opens
                            // with the avatar and card number, and chat login is skipped.
                            if (isFull.equals("0")) {
                                dismissDialog();
                                //信息不完整,走个人信息完善
                                String cardNo = PreferenceUtil.getPreference_String("CARD_NO", "");
                                Intent intent = new Intent(OrganizationChangeActivity.this, TeacherPerfectActivity.class);
                                intent.putExtra("avatarImg", avatarImg);
                                intent.putExtra("CARD_NO", cardNo);
                                intent.putExtra("ORGANIZATION", "ORGANIZATION");
                                startActivity(intent);
                            } else {
                                // A complete profile sets the current chat user, caches the name,
                                // nickname and avatar, and logs into chat with an MD5 of the login
                                // name plus a fixed suffix as password.
                                DemoHelper.getInstance().setCurrentUserName(loginName);
                                UserCacheManager.save(loginName, nickName, avatarImg);
                                LoginEMC(loginName, MD5Util.encrypt(loginName + "mseenet.com"));
                            }
                        }
                    } else {
                        if (userType.equals("1")) {//老师
                            dismissDialog();
                            // Without "type", teachers skip chat login: listeners get a
                            // RefreshSwitchSchoolEvent and MainActivity opens.
                            EventBus.getDefault().post(new RefreshSwitchSchoolEvent(true));
                            baseStartActivity(OrganizationChangeActivity.this,MainActivity.class);
                        }
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(OrganizationChangeActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(OrganizationChangeActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(OrganizationChangeActivity.this);
                }
            });

        } else {
            //登录家长
            HttpsService.switchSchool(schoolId, userloginType, studentId, parentId, deviceMessage.get(0), deviceMessage.get(1), deviceMessage.get(2), new HttpResultObserver<switchSchoolBean>() {
                // Parent path: stores the session from the response, then stores the student's
                // data and re-logs into chat as the per-student account.
                @Override
                public void onSuccess(final switchSchoolBean schoolBean, String message) {
                    String avatarImg = schoolBean.getAvatarImg();
                    final String loginName = schoolBean.getLoginName();
                    final String nickName = schoolBean.getNickName();
                    String userName = schoolBean.getUserName();
                    String mobile = schoolBean.getMobile();
                    String token = schoolBean.getToken();
                    // Unlike the teacher path, the stored login type comes from the response.
                    final String userTypestr = schoolBean.getUserType();
                    String imageService = schoolBean.getImageService();
                    // The school id and name are first taken from the tapped row; both branches
                    // below overwrite them with the student's values.
                    PreferenceUtil.setPreference_String("schoolId", mList.get(position).getSchoolId());
                    PreferenceUtil.setPreference_String("TOKEN", "Bearer " + token);
                    MyApplication.getInstance().token = "Bearer " + token;
                    PreferenceUtil.setPreference_String("SCHOOL_NAME", mList.get(position).getSchoolName());
                    String uid = schoolBean.getId();
                    PreferenceUtil.setPreference_String("UID", uid);
                    PreferenceUtil.setPreference_String("USERNAME", userName);
                    PreferenceUtil.setPreference_String("NICKNAME", nickName);
                    PreferenceUtil.setPreference_String("MOBILE", mobile);
                    PreferenceUtil.setPreference_String("userloginType", userTypestr);
                    if (TextUtils.isEmpty(imageService)) {
                        imageService = Constant.BASE_URL;
                    }
                    PreferenceUtil.setPreference_String("IMAGE_SERVICE", imageService);
                    Constant.IMG_BASE_URL = imageService;
                    long time = System.currentTimeMillis() / 1000;
                    PreferenceUtil.setPreference_String(Constant.LOGIN_TIME, time + "");
                    // Both branches store the same student fields and both call loginOutEMC, so
                    // the "type" extra does not change what the parent path does.
                    if (!TextUtils.isEmpty(type)) {
                        // The response must carry a student, since its fields are read without a
                        // null check.
                        final switchSchoolBean.StudentBean students = schoolBean.getStudent();
                        String classId = students.getClassId();
                        String community_id = students.getCommunityId();
                        String studentName = students.getStudentName();
                        String gradeName = students.getGradeName();
                        String className = students.getClassName();
                        String studentImg = students.getStudentImg();
                        String schoolName = students.getSchoolName();
                        String schoolId = students.getSchoolId();
                        String id_card = students.getIdCard();
                        // The response's student id replaces the stored one and is appended to
                        // loginName to form the chat user; for example, loginName "p01" with
                        // studentId "s9" gives "p01s9".
                        String studentId = schoolBean.getStudentId();
                        PreferenceUtil.setPreference_String("studentId", studentId);
                        PreferenceUtil.setPreference_String("schoolId", schoolId);
                        PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
                        PreferenceUtil.setPreference_String("community_id", community_id);
                        PreferenceUtil.setPreference_String("STUDENGT_NAME", studentName);
                        PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                        PreferenceUtil.setPreference_String("GRADECLASS", gradeName + className);
                        // The parentId from the tapped row (possibly "") is stored here so
                        // sendInfo can read it back after chat login.
                        PreferenceUtil.setPreference_String("PARENTID", parentId);
                        PreferenceUtil.setPreference_String("STUDENTIMG", studentImg);
                        PreferenceUtil.setPreference_String("LOGINNAME", loginName + studentId);
                        PreferenceUtil.setPreference_String("ID_CARD", id_card);
                        // Chat logout and then login as the per-student account; the dialog stays
                        // open through that chain.
                        loginOutEMC(loginName, studentId, nickName, avatarImg);
                    } else {

                        final switchSchoolBean.StudentBean students = schoolBean.getStudent();
                        String classId = students.getClassId();
                        String community_id = students.getCommunityId();
                        String studentName = students.getStudentName();
                        String gradeName = students.getGradeName();
                        String className = students.getClassName();
                        String studentImg = students.getStudentImg();
                        String schoolName = students.getSchoolName();
                        String schoolId = students.getSchoolId();
                        String id_card = students.getIdCard();
                        String studentId = schoolBean.getStudentId();
                        PreferenceUtil.setPreference_String("studentId", studentId);
                        PreferenceUtil.setPreference_String("schoolId", schoolId);
                        PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
                        PreferenceUtil.setPreference_String("community_id", community_id);
                        PreferenceUtil.setPreference_String("STUDENGT_NAME", studentName);
                        PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                        PreferenceUtil.setPreference_String("GRADECLASS", gradeName + className);
                        PreferenceUtil.setPreference_String("PARENTID", parentId);
                        PreferenceUtil.setPreference_String("STUDENTIMG", studentImg);
                        PreferenceUtil.setPreference_String("LOGINNAME", loginName + studentId);
                        PreferenceUtil.setPreference_String("ID_CARD", id_card);
                        loginOutEMC(loginName, studentId, nickName, avatarImg);
                    }
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(OrganizationChangeActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String message, int code) {
                    dismissDialog();
                    ToastUtil.show(OrganizationChangeActivity.this, message);
                }

                @Override
                public void _onLoginOut(Throwable e, String message, int code) {
                    logout(OrganizationChangeActivity.this);
                }
            });
        }
    }

    /**
     * 退出环信账户
     *
     * @param loginName
     * @param studentId
     * @param nickName
     * @param avatarImg
     */
    private void loginOutEMC(final String loginName, final String studentId, final String nickName, final String avatarImg) {
        // Signs out of the current chat account. Then, on the UI thread, it closes the local chat
        // database, makes loginName + studentId the current user, caches the profile and logs in
        // as that user. Success and error run the same steps, so a failed logout still goes on to
        // login.
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                // The follow-up work is posted to the UI thread, where LoginEMC and its dialog
                // handling then run.
                runOnUiThread(new Runnable() {
                    public void run() {
                        DemoDBManager.getInstance().closeDB();
                        DemoHelper.getInstance().setCurrentUserName(loginName + studentId);
                        UserCacheManager.save(loginName + studentId, nickName, avatarImg);
                        // The password uses only loginName, not studentId, so every per-student
                        // account of one parent gets the same password.
                        LoginEMC(loginName + studentId, MD5Util.encrypt(loginName + "mseenet.com"));
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // On error the same steps run as on success, so switching does not depend on the
                // logout succeeding.
                runOnUiThread(new Runnable() {
                    public void run() {
                        DemoDBManager.getInstance().closeDB();
                        DemoHelper.getInstance().setCurrentUserName(loginName + studentId);
                        UserCacheManager.save(loginName + studentId, nickName, avatarImg);
                        LoginEMC(loginName + studentId, MD5Util.encrypt(loginName + "mseenet.com"));
                    }
                });
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The screen title is fixed; the list itself is filled by data().
        tvTitle.setText(R.string.organza_change);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // The back container is the only view with a click handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

    /**
     * 环信登录聊天
     */
    private void LoginEMC(String name, String pass) {
        // Logs into chat; on success it loads groups and conversations, requests the current
        // user's profile, and then on the UI thread finishes either the teacher or the parent
        // flow. On error the dialog is closed and the server message is shown after the failure
        // text.
        EMClient.getInstance().login(name, pass, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                runOnUiThread(new Runnable() {
                    public void run() {
                // The branch uses the userType field read in data(), not the login type the switch
                // response stored.
                if (userType.equals("1")) {//老师
                    dismissDialog();
                    LoginContext.getInstance().setmState(new TeacherLoginState());
                    PreferenceUtil.setPreference_String("LOGIN_TYPE", "teacher");
                    EventBus.getDefault().post(new RefreshSwitchSchoolEvent(true));
                    // LOGINING is set to true before MainActivity opens, as sendInfo does for
                    // parents.
                    PreferenceUtil.setPreference_Boolean("LOGINING", true);
                    baseStartActivity(OrganizationChangeActivity.this,MainActivity.class);
                } else {
                    // For parents the dialog stays open until sendInfo's request finishes.
                    EventBus.getDefault().post(new RefreshSwitchSchoolEvent(true));
                    LoginContext.getInstance().setmState(new FamilyLoginState());
                    PreferenceUtil.setPreference_String("LOGIN_TYPE", "family");
                    // These values are read back from the preferences written by switchOrganiza's
                    // parent path before the chat login.
                    String parentId = PreferenceUtil.getPreference_String("PARENTID", "");
                    String studentId = PreferenceUtil.getPreference_String("studentId", "");
                    sendInfo(parentId, studentId);
                }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, final String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });
    }

    /**
     * 切换家长
     *
     * @param parentId
     * @param studentId
     */
    private void sendInfo(String parentId, String studentId) {
        // Sends the parent and student ids with four device entries, then opens MainActivity on
        // success; both ids must be non-empty.
        List<String> deviceMessage = getDeviceMessage();
        // An empty id stops here: the dialog is closed, an explanation is shown and no request is
        // sent; for example, a row without a parent id stores "" and ends here.
        if (studentId.equals("") || parentId.equals("")) {
            dismissDialog();
            ToastUtil.show(this, getString(R.string.studentsParent_explain));
            return;
        }
        HttpsService.getqiehuanChild(parentId, studentId, deviceMessage.get(0), deviceMessage.get(1), deviceMessage.get(2), deviceMessage.get(3), new HttpResultObserver<QieHuanBean>() {
            @Override
            public void onSuccess(QieHuanBean s, String message) {
                dismissDialog();
                // Same LOGINING flag as the teacher path, set before MainActivity opens.
                PreferenceUtil.setPreference_Boolean("LOGINING", true);
                baseStartActivity(OrganizationChangeActivity.this,MainActivity.class);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(OrganizationChangeActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(OrganizationChangeActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(OrganizationChangeActivity.this);
            }
        });


    }
}
