/*
 * Shows the logged-in user's profile and lets them edit it. onCreate binds the views and reads the
 * uid, login type and student name from preferences. init then sets up the toolbar, hides rows
 * according to the role from LoginContext and sets a default avatar, and data fetches the profile
 * and fills in the rows. Clicks open the avatar screen, the sex picker or a nickname dialog. The
 * profile is reloaded by calling data again, either after a return with request code 5 or 6 or
 * after a nickname is saved.
 */
package rt.myschool.ui.wode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.bean.user.UserDataBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 编辑个人资料
 */
public class BianJiGeRenZiLiaoActivity extends BaseActivity {

    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private int PhotoMAX = 1;
    /**
     * avatarImg and sex stay null until the first profile load succeeds; the sex click falls back
     * to "0" for that case.
     */
    private String state,userloginType,avatarImg,uid,stuendtName,sex;
    /**
     * Not private, because the binder class in this package assigns these fields directly.
     */
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_mingzi)
    TextView tvMingzi;
    @BindView(R.id.rl_mingzi)
    RelativeLayout rlMingzi;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.iv_QRcode)
    ImageView ivQRcode;
    @BindView(R.id.rl_QRcode)
    RelativeLayout rlQRcode;
    @BindView(R.id.tv_zhiwu)
    TextView tvZhiwu;
    @BindView(R.id.rl_zhiwu)
    RelativeLayout rlZhiwu;
    @BindView(R.id.tv_xueke)
    TextView tvXueke;
    @BindView(R.id.rl_xueke)
    RelativeLayout rlXueke;
    @BindView(R.id.tv_mingzijiazhang)
    TextView tvMingzijiazhang;
    @BindView(R.id.rl_mingzijiazhang)
    RelativeLayout rlMingzijiazhang;
    @BindView(R.id.tv_mingzi_xuesheng)
    TextView tvMingziXuesheng;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.rl_mingzixuesheng)
    RelativeLayout rlMingzixuesheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_actiity_bianjigerenziliao);
        // Binding must follow setContentView, since the views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        // A missing preference reads as an empty string rather than null, which the equals checks
        // in init depend on.
        uid = PreferenceUtil.getPreference_String("UID", "");
        userloginType = PreferenceUtil.getPreference_String("userloginType", "");
        stuendtName = PreferenceUtil.getPreference_String("STUDENGT_NAME", "");
        // init runs first, so the role-based rows and the default avatar are in place before the
        // network response arrives.
        init();
        data();
    }

    /**
     * 请求数据
     */
    private void data() {
        HttpsService.getUserData(uid, new HttpResultObserver<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean data, String message) {
                avatarImg = data.getAvatarImg();
                String nickName = data.getNickName();
                sex = data.getSex();
                // The value "0" shows 男 (male); any other value, including an empty one, shows 女
                // (female).
                if (sex.equals("0")) {
                    tvSex.setText("男");
                } else {
                    tvSex.setText("女");
                }
                String jobTitle = data.getJobTitle();
                String subjects = data.getSubjects();
                // The nickname fills both name rows, but init leaves only one of them visible,
                // depending on the role.
                tvMingzijiazhang.setText(nickName);
                tvMingzi.setText(nickName);
                // An empty avatar URL falls back to the same role-based icon that init chose;
                // otherwise Glide loads the URL into the circular view.
                if (avatarImg.equals("")) {
                    if (userloginType.equals("1")) {
                        ivHead.setImageResource(R.mipmap.rt_teacher_icon);
                    } else {
                        ivHead.setImageResource(R.mipmap.rt_family_icon);
                    }
                } else {
                    ImageLoaderUtils.getGlideImage(BianJiGeRenZiLiaoActivity.this, avatarImg, ivHead);
                }
                tvZhiwu.setText(jobTitle);
                tvXueke.setText(subjects);
                // The student name comes from preferences read in onCreate, not from the response.
                tvMingziXuesheng.setText(stuendtName);
            }

            @Override
            public void _onError(Throwable e) {
                // A general failure shows the exception message, while the server-reported error
                // below shows its result message instead.
                ToastUtil.show(BianJiGeRenZiLiaoActivity.this,e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String resultMsg, int code) {
                ToastUtil.show(BianJiGeRenZiLiaoActivity.this, resultMsg);
            }


            @Override
            public void _onLoginOut(Throwable e, String resultMsg, int code) {
                // A logged-out response ends the session through the base activity rather than
                // showing a message.
                logout(BianJiGeRenZiLiaoActivity.this);
            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.gerenziliao);
        state = LoginContext.getInstance().getState();
        // For example, state "teacher" hides the parent and student name rows; any other state
        // hides the job title, nickname and subject rows.
        if (state.equals("teacher")) {
            rlMingzijiazhang.setVisibility(View.GONE);
            rlMingzixuesheng.setVisibility(View.GONE);
        } else {
            rlZhiwu.setVisibility(View.GONE);
            rlMingzi.setVisibility(View.GONE);
            rlXueke.setVisibility(View.GONE);
        }
        // Login type "1" gets the teacher icon and any other value gets the family icon; data may
        // later replace it with the real avatar.
        if (userloginType.equals("1")) {
            ivHead.setImageResource(R.mipmap.rt_teacher_icon);
        } else {
            ivHead.setImageResource(R.mipmap.rt_family_icon);
        }
    }

    @OnClick({R.id.back, R.id.rl_head, R.id.rl_mingzi, R.id.rl_sex, R.id.rl_zhiwu, R.id.rl_xueke,R.id.rl_QRcode})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.rl_head:
                intent = new Intent(this, HeadBigPicActivity.class);
                intent.putExtra("avatarImg", avatarImg);
                // Request code 5 makes onActivityResult reload the profile when the avatar screen
                // returns.
                startActivityForResult(intent, 5);
                break;
            case R.id.rl_sex:
                intent = new Intent(this, SexActivity.class);
                // Falls back to "0" when the profile has not loaded yet.
                intent.putExtra("sex", sex == null ? "0" : sex);
                // Request code 6 reloads the profile too.
                startActivityForResult(intent, Constant.REQUEST_CODE_SEX);
                break;
            case R.id.rl_mingzi:
                editNickName();
                break;
        }
    }

    /**
     * Asks for a new nickname and saves it; the profile is reloaded after.
     */
    private void editNickName() {
        // The field is prefilled with the nickname currently shown, so the user edits it rather
        // than retyping it.
        final EditText etNick = new EditText(this);
        etNick.setSingleLine(true);
        etNick.setText(tvMingzi.getText());
        new AlertDialog.Builder(this)
                .setTitle(R.string.nickname_edit)
                .setView(etNick)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed first, so input of only spaces counts as empty, shows a toast
                        // and saves nothing; the dialog still closes.
                        final String nickName = etNick.getText().toString().trim();
                        if (nickName.isEmpty()) {
                            ToastUtil.show(BianJiGeRenZiLiaoActivity.this, R.string.nickname_empty);
                            return;
                        }
                        // Only the nickname is sent; the other two arguments are passed as empty
                        // strings.
                        HttpsService.getchanggeUserData(nickName, "", "", new HttpResultObserver<String>() {
                            @Override
                            public void onSuccess(String result, String message) {
                                ToastUtil.show(BianJiGeRenZiLiaoActivity.this, message);
                                // Stored locally before data reloads the profile, so other screens
                                // that read this preference see the new name.
                                PreferenceUtil.setPreference_String("NICKNAME", nickName);
                                data();
                            }

                            @Override
                            public void _onError(Throwable e) {
                                ToastUtil.show(BianJiGeRenZiLiaoActivity.this, e.getMessage());
                            }

                            @Override
                            public void _onErrorLocal(Throwable e, String message, int code) {
                                ToastUtil.show(BianJiGeRenZiLiaoActivity.this, message);
                            }

                            @Override
                            public void _onLoginOut(Throwable e, String message, int code) {
                                logout(BianJiGeRenZiLiaoActivity.this);
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reloads for both codes no matter what the result code is, including when the user
            // backs out without changing anything.
            case 5:
                data();
                break;
            case 6:
                data();
                break;
        }
    }
}
