/*
 * Login screen: picks teacher or parent role, checks the typed name and password, then signs in on
 * two back ends in turn. First HttpsService.getUserInfo runs; its results go into fields and
 * preferences, and a successful response starts EMClient chat login. The chat success callback
 * reads those fields, saves session data and routes onward. Teachers go straight to MainActivity.
 * A parent with exactly one child has that child set through getqiehuanChild first, and any other
 * child count opens Select_ChildActivity. The type field and the LoginContext state both track the
 * chosen role and are kept in step by the tab handlers.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.user.UserInfoBean;
import rt.myschool.cache.UserCacheManager;
import rt.myschool.hyphenate.DemoHelper;
import rt.myschool.hyphenate.db.DemoDBManager;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.MainActivity;
import rt.myschool.utils.LoginStateUtils.FamilyLoginState;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.LoginStateUtils.TeacherLoginState;
import rt.myschool.utils.MD5Util;
import rt.myschool.utils.StatusBarUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;

public class Login extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pass)
    EditText etPass;
    /**
     * Sent with the login request and later used to pick the route after chat login. Only
     * updateLoginType changes it, so it stays matched to whichever tab indicator is visible.
     */
    private String type = "1";//1是老师，2是家长
    private HttpResultObserver<UserInfoBean> httpResultObserver;
    /**
     * Fields from here to userType are filled by the HTTP success callback and read later by the
     * chat login callback; they carry the server's user data across that gap.
     */
    private String token;
    /**
     * The trimmed input is kept after the button press so the chat success callback can store it
     * as the saved credentials.
     */
    private String inputname;
    private String inputpass;
    private String userName;
    private String nickName;
    private String loginName;
    private String mobile;
    private String schoolName;
    private String imageService;
    private String uid;
    private int userType;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_jiazhang)
    TextView tvJiazhang;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.iv_jiazhang)
    ImageView ivJiazhang;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_login);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAccent), 0);

        init();
    }

    /**
     * Every visit starts in the teacher role, matching type's initial value of 1 and the teacher
     * tab's default styling.
     */
    @Override
    public void init() {
        //新版判断登录角色的方式
        LoginContext.getInstance().setmState(new TeacherLoginState());

        baseFinishofActivity(MainActivity.class);

    }

    @OnClick({R.id.tv_teacher, R.id.tv_jiazhang, R.id.login, R.id.tv_regist, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_teacher:
                // Only toggles when the tapped tab differs from type, because updateLoginType
                // flips rather than sets; without the guard, tapping the active tab would switch
                // roles.
                if (!type.equals("1")) updateLoginType();
                LoginContext.getInstance().setmState(new TeacherLoginState());
                break;
            case R.id.tv_jiazhang:
                if (!type.equals("2")) updateLoginType();
                LoginContext.getInstance().setmState(new FamilyLoginState());//新版判断登录角色的方式

                break;
            case R.id.login:
                // Checks run in order (network, name, password). Each failure shows a toast and
                // returns before any state changes. Input is trimmed, so a name of only spaces
                // counts as empty.
                inputname = etName.getText().toString().trim();
                inputpass = etPass.getText().toString().trim();
                if (!EaseCommonUtils.isNetWorkConnected(this)) {
                    Toast.makeText(this,R.string.network_isnot_available,Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(inputname)) {
                    Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();

                    return;
                }
                if (TextUtils.isEmpty(inputpass)) {
                    Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();

                    return;
                }

                // close DemoDB before login
                DemoDBManager.getInstance().closeDB();

                // reset current user name before login
                DemoHelper.getInstance().setCurrentUserName(inputname);
                // The loading dialog opened inside login is closed only by one of the later
                // callbacks, on success or failure.
                login(inputname, inputpass);
                break;
            case R.id.tv_regist:
                baseStartActivity(instance,RegisterActivity.class);
                break;

            case R.id.tv_forget_pwd:
                baseStartActivity(instance,ForgetPasswordActivity.class);

                break;
        }
    }


    /**
     * Clears the app-wide token first so no earlier session's token remains if this login fails.
     * On success the new token is stored with a prefix, e.g. abc becomes "Bearer abc".
     */
    private void login(String name, String pass) {
        showLoadingDialog();
        MyApplication.getInstance().token="";
        HttpsService.getUserInfo(name, pass, type, new HttpResultObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBeen, String msg) {
                // Any exception while reading the response, for example an empty school list
                // making get(0) throw, closes the dialog and shows the generic failure, and chat
                // login is never started.
                try {
                    token = userInfoBeen.getToken();
                    MyApplication.getInstance().token="Bearer "+ token;
                    uid = userInfoBeen.getId()+"";
                    userName = userInfoBeen.getUserName();
                    nickName = userInfoBeen.getNickName();
                    loginName = userInfoBeen.getLoginName();
                    mobile = userInfoBeen.getMobile();
                    schoolName = userInfoBeen.getSchoolName();
                    // Falls back to a fixed image host when the server sends none, so the image
                    // base URL set after chat login is never empty.
                    if (TextUtils.isEmpty(userInfoBeen.getImageService())) {
                        imageService = "http://admin.school.example/";
                    } else {
                        imageService = userInfoBeen.getImageService();
                    }

                    // Mine shows the head-teacher rows and the school switcher from these, the
                    // profile completion the real name, ID card and head picture.
                    PreferenceUtil.setPreference_String("REALNAME", userInfoBeen.getRealName());
                    PreferenceUtil.setPreference_String("CARD_NO", userInfoBeen.getCardNo());
                    PreferenceUtil.setPreference_String("AVATARIMG", userInfoBeen.getAvatarImg());
                    PreferenceUtil.setPreference_String("isHeadTeacher", userInfoBeen.getIsHeadTeacher());
                    // SCHOOL_SIZE counts the schools, and schoolId takes the first school's id.
                    PreferenceUtil.setPreference_Int("SCHOOL_SIZE", userInfoBeen.getSchoolInfoOutDtos().size());
                    PreferenceUtil.setPreference_String("schoolId", userInfoBeen.getSchoolInfoOutDtos().get(0).getSchoolId());
                    UserCacheManager.save(loginName, nickName, userInfoBeen.getAvatarImg());//保存头像信息

                    userType = userInfoBeen.getUserType();
                    List<UserInfoBean.StudentsBean> students = userInfoBeen.getStudents();
                    // Chat login uses the login name with an MD5 digest of that name plus a fixed
                    // suffix as its password, so it does not depend on the typed password.
                    LoginEMC(loginName, MD5Util.encrypt(loginName + "YOUR_PASSWORD_SALT"), students);

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                    ToastUtil.show(Login.this, getString(R.string.Login_failed));
                }

            }

            // The two error callbacks close the dialog and show a message. _onLoginOut hands off
            // to logout instead and leaves the dialog to that path.
            @Override
            public void _onError(Throwable t) {
                ToastUtil.show(Login.this, t.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable t, String msg, int code) {
                ToastUtil.show(Login.this, msg);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable t, String msg, int code) {
                logout(Login.this);
            }
        });
    }

    /**
     * @param username 用户名
     * @param password 密码
     */
    private void LoginEMC(String username, String password, final List<UserInfoBean.StudentsBean> students) {
        // Runs only after the HTTP login has filled the fields read below. View and navigation
        // work in the callbacks is posted through runOnUiThread.
        EMClient.getInstance().login(username, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Groups and conversations are loaded before any screen is opened from this
                // callback.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                //保存用户的登录信息 -- 类别 ，昵称 ，学生id  等信息

                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                String userTypestr = String.valueOf(userType);
                //登陆时获取的属性
                PreferenceUtil.setPreference_String("UID", uid);
                PreferenceUtil.setPreference_String("USERNAME", userName);
                PreferenceUtil.setPreference_String("NICKNAME", nickName);
                PreferenceUtil.setPreference_String("LOGINNAME", loginName);
                PreferenceUtil.setPreference_String("MOBILE", mobile);
                PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                //存储用户登录账密
                PreferenceUtil.setPreference_String("userloginName", inputname);
                PreferenceUtil.setPreference_String("userloginPass", inputpass);
                PreferenceUtil.setPreference_String("userloginType", userTypestr);

                // 存储token
                PreferenceUtil.setPreference_String("TOKEN", "Bearer "+ token);

                PreferenceUtil.setPreference_String("IMAGE_SERVICE", imageService);

                // The login time is saved in whole seconds, truncated by integer division, e.g.
                // 1234567 ms is stored as "1234".
                long timesamp = System.currentTimeMillis() / 1000;
                //存储token的创建时间
                PreferenceUtil.setPreference_String(Constant.LOGIN_TIME, timesamp+"");

                // IMG_BASE_URL is a shared static, so this login's image host applies app-wide
                // from here on.
                Constant.IMG_BASE_URL = imageService;

                runOnUiThread(new Runnable() {
                    public void run() {
                // Routing reads type, the tab the user chose, not the userType returned by the
                // server.
                if (type.equals("1")) {//老师登陆
                    dismissDialog();
                    LoginContext.getInstance().setmState(new TeacherLoginState());//新版判断登录角色的方式
                    baseStartActivity(Login.this,MainActivity.class);
                } else {//家长
                    // With one child the dialog stays open until sendInfo finishes. Zero or
                    // several children go to the child picker with isToLogin set to yes.
                    if (students.size() == 1) {//家长单个孩子登陆直接跳转登录
                        UserInfoBean.StudentsBean studentsBean = students.get(0);
                        String id = studentsBean.getId();
                        String classId = studentsBean.getClassId();//班级id
                        String communityId = studentsBean.getCommunityId();//班圈id
                        String studentName = studentsBean.getStudentName();
                        String gradeName = studentsBean.getGradeName();
                        String className = studentsBean.getClassName();
                        String parentId = studentsBean.getParentId();
                        String studentImg = studentsBean.getStudentImg();

                        PreferenceUtil.setPreference_String("studentId", id);
                        PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
                        PreferenceUtil.setPreference_String("community_id", communityId);
                        PreferenceUtil.setPreference_String("STUDENGT_NAME", studentName);
                        PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                        // Grade and class names are joined with no separator.
                        PreferenceUtil.setPreference_String("GRADECLASS", gradeName + className);
                        PreferenceUtil.setPreference_String("PARENTID", parentId);
                        PreferenceUtil.setPreference_String("STUDENTIMG", studentImg);//头像

                        sendInfo(parentId, id);

                    } else { //登陆选择孩子界面
                        dismissDialog();
                        LoginContext.getInstance().setmState(new FamilyLoginState());//新版判断登录角色的方式

                        Intent intent = new Intent(Login.this, Select_ChildActivity.class);
                        intent.putExtra("isToLogin", "yes");
                        startActivity(intent);
                    }

                }
                    }
                });


            }


            @Override
            public void onProgress(int progress, String status) {

            }

            // A chat failure closes the dialog and appends the client's message to the generic
            // failure text. The app token and preferences saved after the HTTP login are left as
            // they are.
            @Override
            public void onError(final int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }


    /**
     * Both ids must be non-empty, otherwise the dialog closes and nothing is sent. On success it
     * sets the family role and opens MainActivity.
     */
    private void sendInfo(String parentId, String studentid) {
        if (studentid.equals("") || parentId.equals("")){
            dismissDialog();
            ToastUtil.show(this,"studentId或parentId为空");
            return;
        }
        HttpsService.getqiehuanChild(parentId, studentid, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String msg, String msg2) {
                dismissDialog();
                LoginContext.getInstance().setmState(new FamilyLoginState());//新版判断登录角色的方式

                Intent intent = new Intent(Login.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void _onError(Throwable t) {
                dismissDialog();
                ToastUtil.show(Login.this, t.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable t, String msg, int code) {
                dismissDialog();
                ToastUtil.show(Login.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable t, String msg, int code) {
                logout(Login.this);
            }
        });
    }

    /**
     * Flips the role based on which indicator image is visible rather than on type, and restyles
     * both tab labels so the selected one uses the on style.
     */
    private void updateLoginType() {
        if (ivTeacher.getVisibility() == View.VISIBLE) {
            type = "2";
            ivTeacher.setVisibility(View.GONE);
            ivJiazhang.setVisibility(View.VISIBLE);
            tvJiazhang.setTextAppearance(this, R.style.textsize_51_blackon);
            tvTeacher.setTextAppearance(this, R.style.textsize_51_blackoff);

        } else {
            type = "1";
            ivTeacher.setVisibility(View.VISIBLE);
            ivJiazhang.setVisibility(View.GONE);
            tvTeacher.setTextAppearance(this, R.style.textsize_51_blackon);
            tvJiazhang.setTextAppearance(this, R.style.textsize_51_blackoff);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;
        // Back moves the whole task to the background instead of finishing this activity, and the
        // event is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(true);
            onKeyDown = true;
        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }

}
