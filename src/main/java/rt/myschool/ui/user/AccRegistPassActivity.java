/*
 * Lets a user whose userId and mobile arrive in the Intent choose a password, then logs straight
 * in with it and sends the user on according to the account data. onViewClicked checks the
 * protocol checkbox, the password format and the match of both fields, then SetPass sends the
 * password, and on success login fetches user info with the phone and that password and stores the
 * token and profile through PreferenceUtil. Based on userType, the number of schools, the number
 * of students and the isFull flags, login opens OrganizationChangeActivity, TeacherPerfectActivity
 * or Select_ChildActivity, shows the completion dialog, or calls LoginEMC for the chat login,
 * which finishes at MainActivity for teachers or through sendInfo for a one-student family. The
 * fields filled in login's success callback are shared state read later by LoginEMC and
 * onItemClick, so those two rely on login having run first.
 */
package rt.myschool.ui.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.List;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.user.QieHuanBean;
import rt.myschool.bean.user.UserInfoBean;
import rt.myschool.bean.wode.SchoolBean;
import rt.myschool.cache.UserCacheManager;
import rt.myschool.hyphenate.DemoHelper;
import rt.myschool.hyphenate.db.DemoDBManager;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.wode.OrganizationChangeActivity;
import rt.myschool.ui.xiaoyuan.BannerWebActivity;
import rt.myschool.utils.LoginStateUtils.FamilyLoginState;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.LoginStateUtils.TeacherLoginState;
import rt.myschool.utils.MD5Util;
import rt.myschool.utils.RegexUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnDismissListener;
import rt.myschool.widget.dialog.OnItemClickListener;
import rt.myschool.widget.textview.CSSTextView;

public class AccRegistPassActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.rl_see)
    RelativeLayout rlSee;
    @BindView(R.id.iv_cleanpass)
    ImageView ivCleanpass;
    @BindView(R.id.et_pass_again)
    EditText etPassAgain;
    @BindView(R.id.iv_see_again)
    ImageView ivSeeAgain;
    @BindView(R.id.rl_see_again)
    RelativeLayout rlSeeAgain;
    @BindView(R.id.iv_cleanpass_again)
    ImageView ivCleanpassAgain;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.css_textview)
    CSSTextView mCSSTextView;
    @BindView(R.id.tv_regist_protocol)
    TextView tvRegistProtocol;
    @BindView(R.id.tv_use_protocol)
    TextView tvUseProtocol;

    /**
     * Editor on the ACCOUNT_INFO preferences file, created in onCreate and used only from the
     * login and LoginEMC callbacks to remember the mobile number.
     */
    private SharedPreferences.Editor edit;
    private SharedPreferences mSharedPreferences;

    /**
     * 用户id
     */
    private String userId;
    /**
     * 电话号码
     */
    private String phone;
    /**
     * 点击时是否切换为明文显示密码
     */
    private boolean passwordHidden = true;
    /**
     * Same role as passwordHidden but for the confirmation field; it starts true, so the first tap
     * on rl_see_again switches that field to plain text.
     */
    private boolean passwordAgainHidden = true;
    /**
     * 输入的密码
     */
    private String intPut_againpass;
    /**
     * First student list from the login response; the family branches read its size and its first
     * entry, and onItemClick reuses it after the dialog.
     */
    private List<UserInfoBean.StudentsBean> students;
    /**
     * A value of 1 sends login and LoginEMC down the teacher path, and any other value goes down
     * the family path.
     */
    private int userType;
    private String uid;
    private String userName;
    private String nickName;
    private String loginName;
    private String mobile;
    private String schoolName;
    private String realName;
    private String avatarImg;
    private String cardNo;
    private String token;
    private String imageService;
    /**
     * Set only in login's one-student family branch, before the completion dialog can be shown;
     * onItemClick reads its size, and the teacher branch uses a local of the same name instead.
     */
    private List<SchoolBean> schoolInfoOutDtos;
    /**
     * First student, saved just before the completion dialog is shown so that onItemClick can
     * still use it.
     */
    private UserInfoBean.StudentsBean studentsBean;
    /**
     * Built once in init and shown only when the single student's isFull is "0"; this activity
     * handles its item clicks and its dismissal.
     */
    private AlertView mAlertViewExt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before init, since init reads the bound views at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_acc_register_pass);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        // userId is sent with the new password, and phone becomes the login name both for login
        // and for the saved credentials.
        userId = intent.getStringExtra("userId");
        phone = intent.getStringExtra("mobile");
        init();

        // The editor is created after init, which is enough because only network callbacks use it,
        // and those fire later.
        mSharedPreferences = getSharedPreferences("ACCOUNT_INFO", MODE_PRIVATE);
        edit = mSharedPreferences.edit();
    }

    @Override
    public void init() {

        setToolbar(toolbar);
        tvTitle.setText(R.string.acc_register);
        ivCleanpass.setVisibility(View.INVISIBLE);
        ivCleanpassAgain.setVisibility(View.INVISIBLE);
        rlSeeAgain.setVisibility(View.INVISIBLE);
        rlSee.setVisibility(View.INVISIBLE);
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "a" shows the clear icon and the eye area, and deleting back to "" hides
                // both; the clear button's setText("") also passes through here and so hides them
                // too.
                if (s.toString().length() > 0) {
                    ivCleanpass.setVisibility(View.VISIBLE);
                    rlSee.setVisibility(View.VISIBLE);
                } else {
                    ivCleanpass.setVisibility(View.INVISIBLE);
                    rlSee.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the confirmation field: any text shows its clear icon and eye
                // area, and empty text hides them.
                if (s.toString().length() > 0) {
                    ivCleanpassAgain.setVisibility(View.VISIBLE);
                    rlSeeAgain.setVisibility(View.VISIBLE);
                } else {
                    ivCleanpassAgain.setVisibility(View.INVISIBLE);
                    rlSeeAgain.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Base text is set first, then each call styles one substring in blue at size 16 and makes
        // it a clickable span that opens BannerWebActivity with its own url extra.
        mCSSTextView.setText(R.string.regist_xieyi);
        mCSSTextView.setTextSize(16);
        mCSSTextView.setTextColor(getResources().getColor(R.color.dark_gray));
        mCSSTextView.setTextArrColorSizeStyle(getString(R.string.ms_register_protocol), Color.parseColor("#3498FF"), 16, android.graphics.Typeface.NORMAL,
                new CSSTextView.OnClickSpan() {
                    @Override
                    public void onClick(String clickText) {
                        Intent intent = new Intent(AccRegistPassActivity.this, BannerWebActivity.class);
                        intent.putExtra("url", "http://www.school-portal.example/auto/void/Lagalagreement.html");
                        startActivity(intent);

                    }
                });

        mCSSTextView.setTextArrColorSizeStyle(getString(R.string.ms_use_protocol), Color.parseColor("#3498FF"), 16, android.graphics.Typeface.NORMAL,
                new CSSTextView.OnClickSpan() {
                    @Override
                    public void onClick(String clickText) {
                        Intent intent = new Intent(AccRegistPassActivity.this, BannerWebActivity.class);
                        intent.putExtra("url", "http://www.school-portal.example/auto/void/Ruleagreement.html");
                        startActivity(intent);

                    }
                });
        // Created once here and shown later from login's family branch; this activity is passed as
        // both its item-click listener and its dismiss listener.
        mAlertViewExt = new AlertView("", this.getString(R.string.prompt),
                getString(R.string.full_info_message), getString(R.string.next_full_info), null, new String[]{getString(R.string.to_full_info)}, this, AlertView.Style.Alert, this);


    }

    @OnClick({R.id.back, R.id.rl_see, R.id.iv_cleanpass, R.id.rl_see_again, R.id.iv_cleanpass_again, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.rl_see:
                togglePasswordVisibility();
                break;
            case R.id.iv_cleanpass:
                etPass.setText("");
                break;
            case R.id.rl_see_again:
                togglePasswordAgainVisibility();

                break;
            case R.id.iv_cleanpass_again:
                etPassAgain.setText("");
                break;
            case R.id.btn_register:
                // The checkbox is checked first, so an unticked protocol box stops registration
                // before either password is read.
                if (!checkBox.isChecked()) {
                    ToastUtil.show(this, getString(R.string.please_user_protocol));
                    return;
                }

                // Both values are trimmed, so leading and trailing spaces are dropped before the
                // format check, the match check and the request.
                String intPut_pass = etPass.getText().toString().trim();
                intPut_againpass = etPassAgain.getText().toString().trim();
                // The format rule lives in RegexUtils.isPassWord, and only the first field is
                // checked against it, since a value that differs fails the match test below
                // anyway.
                if (!RegexUtils.isPassWord(intPut_pass)) {
                    ToastUtil.show(this, R.string.pass_set);
                    return;
                }


                if (!intPut_pass.equals(intPut_againpass)) {

                    ToastUtil.show(this, getString(R.string.two_passwords_not_match));
                    return;
                }


                // Past the equality check both strings are the same, so sending the confirmation
                // value sends the password the user typed.
                SetPass(intPut_againpass);
                break;
            default:
                break;
        }
    }


    /**
     * The loading dialog shown here is not dismissed on success, because login continues the same
     * flow and dismisses it on each of its outcomes; every error branch here dismisses it and
     * shows a toast.
     */
    private void SetPass(final String pass) {
        showLoadingDialog();
        HttpsService.getsetUserPassword(userId, pass, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String response, String friendlyText) {
                // The login name is the mobile from the Intent and the password is the one just
                // set, so the user is signed in without typing them again.
                AccRegistPassActivity.this.login(phone, pass);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(AccRegistPassActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(AccRegistPassActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(AccRegistPassActivity.this, msg);
            }

        });
    }

    /**
     * When hidden, shows the text with HideReturnsTransformationMethod and the conceal icon, and
     * otherwise masks it again; both branches then move the cursor to the end of the text and flip
     * the flag.
     */
    private void togglePasswordVisibility() {
        String str_pass = etPass.getText().toString();

        if (passwordHidden) {
            ivSee.setImageResource(R.mipmap.password_conceal);
            etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPass.setSelection(str_pass.length());
            passwordHidden = false;
        } else {
            etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivSee.setImageResource(R.mipmap.password_visiblems);
            etPass.setSelection(str_pass.length());
            passwordHidden = true;
        }

    }

    /**
     * Same toggle for the confirmation field, driven by passwordAgainHidden and the ivSeeAgain
     * icon.
     */
    private void togglePasswordAgainVisibility() {
        String str_pass = etPassAgain.getText().toString();

        if (passwordAgainHidden) {
            ivSeeAgain.setImageResource(R.mipmap.password_conceal);
            etPassAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassAgain.setSelection(str_pass.length());
            passwordAgainHidden = false;
        } else {
            etPassAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivSeeAgain.setImageResource(R.mipmap.password_visiblems);
            etPassAgain.setSelection(str_pass.length());
            passwordAgainHidden = true;
        }
    }


    private void login(final String name, final String pass) {
        // The token is cleared in memory and in preferences before the request, so no earlier
        // token remains if this login fails.
        MyApplication.getInstance().token = "";
        PreferenceUtil.setPreference_String("TOKEN", "");
        // getDeviceMessage must return at least four entries, since indexes 0 to 3 are passed as
        // the last four request arguments.
        List<String> deviceMessage = getDeviceMessage();
        HttpsService.getUserInfo(name, pass, "2", deviceMessage.get(0), deviceMessage.get(1), deviceMessage.get(2), deviceMessage.get(3), new HttpResultObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBeen, String friendlyText) {
                try {
                    token = userInfoBeen.getToken();
                    // The token is kept with a "Bearer " prefix both in MyApplication and in
                    // preferences.
                    MyApplication.getInstance().token = "Bearer " + token;
                    PreferenceUtil.setPreference_String("TOKEN", "Bearer " + token);
                    uid = String.valueOf(userInfoBeen.getId());
                    userName = userInfoBeen.getUserName();
                    nickName = userInfoBeen.getNickName();
                    loginName = userInfoBeen.getLoginName();
                    mobile = userInfoBeen.getMobile();
                    schoolName = userInfoBeen.getSchoolName();
                    realName = userInfoBeen.getRealName();
                    avatarImg = userInfoBeen.getAvatarImg();
                    cardNo = userInfoBeen.getCardNo();
                    String isHeadTeacher = userInfoBeen.getIsHeadTeacher();
                    PreferenceUtil.setPreference_String("REALNAME", realName);
                    PreferenceUtil.setPreference_String("CARD_NO", cardNo);
                    PreferenceUtil.setPreference_String("isHeadTeacher", isHeadTeacher);
                    PreferenceUtil.setPreference_String("AVATARIMG", avatarImg);
                    // An empty image-service value from the server falls back to
                    // Constant.BASE_URL, and the result is also written to the static
                    // Constant.IMG_BASE_URL.
                    if (TextUtils.isEmpty(userInfoBeen.getImageService())) {
                        imageService = Constant.BASE_URL;
                    } else {
                        imageService = userInfoBeen.getImageService();
                    }

                    PreferenceUtil.setPreference_String("IMAGE_SERVICE", imageService);
                    Constant.IMG_BASE_URL = imageService;


                    userType = userInfoBeen.getUserType();
                    students = userInfoBeen.getStudents();
                    // The mobile is saved to ACCOUNT_INFO unless it equals this one fixed number;
                    // a null mobile throws here, and the catch block turns that into a toast.
                    if (!mobile.equals("10000000001")) {
                        edit.putString("ACCOUNT_INFO_MOBILE", mobile);
                        edit.apply();
                    }
                    DemoDBManager.getInstance().closeDB();
                    // Teacher path: the school count is saved as SCHOOL_SIZE, a single school also
                    // saves its schoolId, more than one school goes to OrganizationChangeActivity,
                    // and zero or one school goes on to the isFull check.
                    if (userType == 1) {
                        List<SchoolBean> schoolInfoOutDtos = userInfoBeen.getSchoolInfoOutDtos();
                        PreferenceUtil.setPreference_Int("SCHOOL_SIZE", schoolInfoOutDtos.size());
                        if (schoolInfoOutDtos.size() == 1) {
                            String schoolId = schoolInfoOutDtos.get(0).getSchoolId();
                            PreferenceUtil.setPreference_String("schoolId", schoolId);
                        }
                        if (schoolInfoOutDtos.size() > 1) {
                            String userTypestr = String.valueOf(userType);
                            PreferenceUtil.setPreference_String("UID", uid);
                            PreferenceUtil.setPreference_String("USERNAME", userName);
                            PreferenceUtil.setPreference_String("NICKNAME", nickName);
                            PreferenceUtil.setPreference_String("MOBILE", mobile);
                            PreferenceUtil.setPreference_String("userloginName", name);
                            // Login name and password are saved before the school chooser opens,
                            // because the chat login has not run on this path.
                            PreferenceUtil.setPreference_String("userloginPass", pass);
                            PreferenceUtil.setPreference_String("userloginType", userTypestr);

                            if (TextUtils.isEmpty(imageService)) {
                                imageService = Constant.BASE_URL;
                            }
                            PreferenceUtil.setPreference_String("IMAGE_SERVICE", imageService);
                            // Login time is stored in whole seconds, so 1234567 milliseconds is
                            // stored as "1234".
                            long time = (System.currentTimeMillis()) / 1000;
                            PreferenceUtil.setPreference_String(Constant.LOGIN_TIME, time + "");
                            Constant.IMG_BASE_URL = imageService;
                            if (!mobile.equals("10000000001")) {
                                edit.putString("ACCOUNT_INFO_MOBILE", mobile);
                                edit.apply();
                            }
                            PreferenceUtil.setPreference_String("LOGIN_TYPE", "teacher");
                            PreferenceUtil.setPreference_String("LOGINNAME", loginName);
                            PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                            dismissDialog();
                            Intent intent = new Intent(AccRegistPassActivity.this, OrganizationChangeActivity.class);
                            intent.putExtra("type", "login");
                            startActivity(intent);
                        } else {
                            String isFull1 = userInfoBeen.getIsFull();

                            // An isFull of "0" sends the teacher to TeacherPerfectActivity with
                            // the avatar and card number, and any other value goes on to the chat
                            // login.
                            if (isFull1.equals("0")) {
                                String userTypestr = String.valueOf(userType);
                                PreferenceUtil.setPreference_String("UID", uid);
                                PreferenceUtil.setPreference_String("USERNAME", userName);
                                PreferenceUtil.setPreference_String("NICKNAME", nickName);
                                PreferenceUtil.setPreference_String("MOBILE", mobile);
                                PreferenceUtil.setPreference_String("userloginName", name);
                                PreferenceUtil.setPreference_String("userloginPass", pass);
                                PreferenceUtil.setPreference_String("userloginType", userTypestr);
                                if (TextUtils.isEmpty(imageService)) {
                                    imageService = Constant.BASE_URL;
                                }
                                PreferenceUtil.setPreference_String("IMAGE_SERVICE", imageService);
                                long time = (System.currentTimeMillis()) / 1000;
                                PreferenceUtil.setPreference_String(Constant.LOGIN_TIME, time + "");
                                Constant.IMG_BASE_URL = imageService;
                                if (!mobile.equals("10000000001")) {
                                    edit.putString("ACCOUNT_INFO_MOBILE", mobile);
                                    edit.apply();
                                }
                                PreferenceUtil.setPreference_String("LOGIN_TYPE", "teacher");
                                PreferenceUtil.setPreference_String("LOGINNAME", loginName);
                                PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                                dismissDialog();
                                Intent intent = new Intent(AccRegistPassActivity.this, TeacherPerfectActivity.class);
                                intent.putExtra("avatarImg", avatarImg);
                                intent.putExtra("CARD_NO", cardNo);
                                startActivity(intent);

                            } else {


                                DemoHelper.getInstance().setCurrentUserName(loginName);
                                UserCacheManager.save(loginName, nickName, userInfoBeen.getAvatarImg());
                                // The chat password is the MD5 of loginName plus a fixed suffix,
                                // not the account password, so it can be rebuilt from loginName
                                // alone.
                                LoginEMC(loginName, MD5Util.encrypt(loginName + "school-portal.example"), students);
                            }
                        }

                    } else {
                        // Family path by student count: zero shows a toast and stops, one checks
                        // isFull and the school count, and more than one saves the credentials and
                        // opens Select_ChildActivity.
                        if (students.size() == 0) {
                            ToastUtil.show(AccRegistPassActivity.this, getString(R.string.no_find_yourkid));
                            dismissDialog();
                        } else if (students.size() == 1) {
                            studentsBean = students.get(0);
                            final String studentId = students.get(0).getId();
                            String isFull = students.get(0).getIsFull();
                            schoolInfoOutDtos = userInfoBeen.getSchoolInfoOutDtos();
                            PreferenceUtil.setPreference_Int("SCHOOL_SIZE", schoolInfoOutDtos.size());
                            // An isFull of "0" dismisses the loading dialog and shows the
                            // completion dialog, and onItemClick takes the flow from there.
                            if (isFull.equals("0")) {

                                dismissDialog();
                                mAlertViewExt.show();


                            } else {

                                if (schoolInfoOutDtos.size() == 1) {
                                    // The chat user is loginName followed by studentId, so
                                    // loginName "p1" with student "7" logs in as "p17".
                                    DemoHelper.getInstance().setCurrentUserName(loginName + studentId);
                                    UserCacheManager.save(loginName + studentId, nickName, userInfoBeen.getAvatarImg());
                                    LoginEMC(loginName + studentId, MD5Util.encrypt(loginName + "school-portal.example"), students);
                                } else {

                                    // With other than one school, the first student's details are
                                    // saved under the family keys, userloginType is set to "2",
                                    // and the user goes on to OrganizationChangeActivity.
                                    UserInfoBean.StudentsBean studentsBean = students.get(0);
                                    String classId = studentsBean.getClassId();
                                    String communityId = studentsBean.getCommunityId();
                                    String studentName = studentsBean.getStudentName();
                                    String gradeName = studentsBean.getGradeName();
                                    String className = studentsBean.getClassName();
                                    String parentId = studentsBean.getParentId();
                                    String studentImg = studentsBean.getStudentImg();
                                    String schoolName = studentsBean.getSchoolName();
                                    String schoolId = studentsBean.getSchoolId();
                                    String idCard = studentsBean.getIdCard();

                                    PreferenceUtil.setPreference_String("userloginType", 2 + "");
                                    PreferenceUtil.setPreference_String("userloginName", name);
                                    PreferenceUtil.setPreference_String("userloginPass", pass);
                                    PreferenceUtil.setPreference_String("studentId", studentId);
                                    PreferenceUtil.setPreference_String("schoolId", schoolId);
                                    PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
                                    PreferenceUtil.setPreference_String("community_id", communityId);
                                    PreferenceUtil.setPreference_String("STUDENGT_NAME", studentName);
                                    PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                                    PreferenceUtil.setPreference_String("GRADECLASS", gradeName + className);
                                    PreferenceUtil.setPreference_String("PARENTID", parentId);
                                    PreferenceUtil.setPreference_String("STUDENTIMG", studentImg);
                                    PreferenceUtil.setPreference_String("LOGINNAME", loginName + studentId);
                                    PreferenceUtil.setPreference_String("ID_CARD", idCard);

                                    dismissDialog();
                                    Intent intent = new Intent(AccRegistPassActivity.this, OrganizationChangeActivity.class);
                                    intent.putExtra("type", "login");
                                    startActivity(intent);


                                }
                            }


                        } else {

                            dismissDialog();
                            // Family state is set and the credentials saved before
                            // Select_ChildActivity opens with isToLogin "yes".
                            LoginContext.getInstance().setmState(new FamilyLoginState());
                            PreferenceUtil.setPreference_String("userloginName", name);
                            PreferenceUtil.setPreference_String("userloginPass", pass);
                            Intent intent = new Intent(AccRegistPassActivity.this, Select_ChildActivity.class);
                            intent.putExtra("isToLogin", "yes");
                            startActivity(intent);

                        }
                    }
                } catch (Exception e) {
                    dismissDialog();

                    ToastUtil.show(AccRegistPassActivity.this, e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(AccRegistPassActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                ToastUtil.show(AccRegistPassActivity.this, msg);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                // Unlike the other error branches, this one does not dismiss the dialog here and
                // hands the session to logout.
                logout(AccRegistPassActivity.this);
            }

        });
    }

    /**
     * name and pass are the chat credentials, so the saved login name and password come from the
     * phone and intPut_againpass fields instead; work that touches the UI is moved onto the UI
     * thread with runOnUiThread.
     */
    private void LoginEMC(final String name, final String pass, final List<UserInfoBean.StudentsBean> students) {
        EMClient.getInstance().login(name, pass, new EMCallBack() {

            @Override
            public void onSuccess() {
                // The LOGINING flag and the loading of groups and conversations happen before any
                // navigation.
                PreferenceUtil.setPreference_Boolean("LOGINING", true);
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // load the current user's profile
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                String userTypestr = String.valueOf(userType);
                PreferenceUtil.setPreference_String("UID", uid);
                PreferenceUtil.setPreference_String("USERNAME", userName);
                PreferenceUtil.setPreference_String("NICKNAME", nickName);
                PreferenceUtil.setPreference_String("MOBILE", mobile);
                PreferenceUtil.setPreference_String("userloginName", phone);
                PreferenceUtil.setPreference_String("userloginPass", intPut_againpass);
                PreferenceUtil.setPreference_String("userloginType", userTypestr);
                if (TextUtils.isEmpty(imageService)) {
                    imageService = Constant.BASE_URL;
                }
                PreferenceUtil.setPreference_String("IMAGE_SERVICE", imageService);
                long time = (System.currentTimeMillis()) / 1000;
                PreferenceUtil.setPreference_String(Constant.LOGIN_TIME, time + "");
                Constant.IMG_BASE_URL = imageService;
                if (!mobile.equals("10000000001")) {
                    edit.putString("ACCOUNT_INFO_MOBILE", mobile);
                    edit.apply();
                }


                runOnUiThread(new Runnable() {
                    public void run() {
                // Type "1" goes straight to MainActivity as a teacher; for other types only a
                // one-student list saves the student and goes on through sendInfo.
                if (userTypestr.equals("1")) {
                    dismissDialog();
                    LoginContext.getInstance().setmState(new TeacherLoginState());

                    PreferenceUtil.setPreference_String("LOGIN_TYPE", "teacher");
                    PreferenceUtil.setPreference_String("LOGINNAME", loginName);
                    PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);

                    AccRegistPassActivity.this.baseStartActivity(AccRegistPassActivity.this, MainActivity.class);

                } else {
                    if (students.size() == 1) {
                        UserInfoBean.StudentsBean studentsBean = students.get(0);
                        String studentId = studentsBean.getId();
                        String classId = studentsBean.getClassId();
                        String communityId = studentsBean.getCommunityId();
                        String studentName = studentsBean.getStudentName();
                        String gradeName = studentsBean.getGradeName();
                        String className = studentsBean.getClassName();
                        String parentId = studentsBean.getParentId();
                        String studentImg = studentsBean.getStudentImg();
                        String schoolName = studentsBean.getSchoolName();
                        String schoolId = studentsBean.getSchoolId();
                        String idCard = studentsBean.getIdCard();
                        studentsBean.getIsFull();
                        PreferenceUtil.setPreference_String("studentId", studentId);
                        PreferenceUtil.setPreference_String("schoolId", schoolId);
                        PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
                        PreferenceUtil.setPreference_String("community_id", communityId);
                        PreferenceUtil.setPreference_String("STUDENGT_NAME", studentName);
                        PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
                        PreferenceUtil.setPreference_String("GRADECLASS", gradeName + className);
                        PreferenceUtil.setPreference_String("PARENTID", parentId);
                        PreferenceUtil.setPreference_String("STUDENTIMG", studentImg);
                        PreferenceUtil.setPreference_String("LOGINNAME", loginName + studentId);
                        PreferenceUtil.setPreference_String("ID_CARD", idCard);

                        // The dialog stays up here, since sendInfo dismisses it on each outcome.
                        sendInfo(parentId, studentId);


                    }

                }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                // The toast joins the Login_failed string with the chat service's message, after
                // the dialog is dismissed on the UI thread.
                AccRegistPassActivity.this.runOnUiThread(new Runnable() {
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
     * Checks both ids before any request; an empty studentId or parentId shows
     * studentsParent_explain and stops.
     */
    private void sendInfo(String parentId, String studentId) {
        List<String> deviceMessage = getDeviceMessage();
        if (studentId.equals("") || parentId.equals("")) {
            dismissDialog();
            ToastUtil.show(AccRegistPassActivity.this, getString(R.string.studentsParent_explain));
            return;
        }

        HttpsService.getqiehuanChild(parentId, studentId, deviceMessage.get(0), deviceMessage.get(1), deviceMessage.get(2), deviceMessage.get(3), new HttpResultObserver<QieHuanBean>() {
            @Override
            public void onSuccess(QieHuanBean qieHuanBean, String friendlyText) {
                // Success sets the family login state and LOGIN_TYPE "family" before opening
                // MainActivity.
                dismissDialog();
                LoginContext.getInstance().setmState(new FamilyLoginState());
                PreferenceUtil.setPreference_String("LOGIN_TYPE", "family");
                Intent intent = new Intent(AccRegistPassActivity.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(AccRegistPassActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(AccRegistPassActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                // A logged-out result is passed to logout without a toast here.
                logout(AccRegistPassActivity.this);
            }

        });
    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        // Any position other than -1 from the completion dialog opens Select_ChildActivity with
        // the saved phone and password, and returns early.
        if (o == mAlertViewExt) {
            if (position != -1) {

                LoginContext.getInstance().setmState(new FamilyLoginState());
                PreferenceUtil.setPreference_String("userloginName", phone);
                PreferenceUtil.setPreference_String("userloginPass", intPut_againpass);
                Intent intent = new Intent(AccRegistPassActivity.this, Select_ChildActivity.class);
                intent.putExtra("isToLogin", "yes");
                startActivity(intent);

                return;

            }

        }


        // Every other case continues the one-student login that the dialog interrupted, using the
        // schoolInfoOutDtos and studentsBean saved in login.
        if (schoolInfoOutDtos.size() == 1) {
            // The loading dialog is shown again because login dismissed it before the completion
            // dialog appeared; here the student id comes from getStudentId of the saved first
            // student.
            showLoadingDialog();
            final String studentId = studentsBean.getStudentId();
            DemoHelper.getInstance().setCurrentUserName(loginName + studentId);
            UserCacheManager.save(loginName + studentId, nickName, avatarImg);
            LoginEMC(loginName + studentId, MD5Util.encrypt(loginName + "school-portal.example"), students);

        } else {
            // Matches login's multi-school family branch, but saves phone and intPut_againpass,
            // which hold the same values login received, since SetPass calls login with phone and
            // the confirmed password.
            UserInfoBean.StudentsBean studentsBean = students.get(0);
            String classId = studentsBean.getClassId();
            final String studentId = students.get(0).getId();
            String communityId = studentsBean.getCommunityId();
            String studentName = studentsBean.getStudentName();
            String gradeName = studentsBean.getGradeName();
            String className = studentsBean.getClassName();
            String parentId = studentsBean.getParentId();
            String studentImg = studentsBean.getStudentImg();
            String schoolName = studentsBean.getSchoolName();
            String schoolId = studentsBean.getSchoolId();
            String idCard = studentsBean.getIdCard();

            PreferenceUtil.setPreference_String("userloginType", 2 + "");
            PreferenceUtil.setPreference_String("userloginName", phone);
            PreferenceUtil.setPreference_String("userloginPass", intPut_againpass);
            PreferenceUtil.setPreference_String("studentId", studentId);
            PreferenceUtil.setPreference_String("schoolId", schoolId);
            PreferenceUtil.setPreference_String("BANJIQUAN_ID", classId);
            PreferenceUtil.setPreference_String("community_id", communityId);
            PreferenceUtil.setPreference_String("STUDENGT_NAME", studentName);
            PreferenceUtil.setPreference_String("SCHOOL_NAME", schoolName);
            PreferenceUtil.setPreference_String("GRADECLASS", gradeName + className);
            PreferenceUtil.setPreference_String("PARENTID", parentId);
            PreferenceUtil.setPreference_String("STUDENTIMG", studentImg);
            PreferenceUtil.setPreference_String("LOGINNAME", loginName + studentId);
            PreferenceUtil.setPreference_String("ID_CARD", idCard);
            dismissDialog();
            Intent intent = new Intent(AccRegistPassActivity.this, OrganizationChangeActivity.class);
            intent.putExtra("type", "login");
            startActivity(intent);

        }

    }
}
