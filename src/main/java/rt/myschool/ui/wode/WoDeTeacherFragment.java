/*
 * Shows a teacher's profile page with avatar, name, job title and points, plus shortcut rows that
 * open other screens. The root view is inflated once per instance and reused; that first pass
 * binds views, registers for EventBus, reads the cached user settings from preferences and
 * configures the page. Data is fetched by Data on every onStart, on pull-to-refresh and on
 * integral or school-switch events, and its network callbacks fill the header and end the refresh
 * animation. onResume rereads the preferences and sets which rows are visible. Clicks from the
 * bound views all go through onViewClicked, which starts the matching activity.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.bean.refreshApprovalRedtEvent;
import rt.myschool.bean.user.UserDataBean;
import rt.myschool.bean.wode.HeadClassBean;
import rt.myschool.bean.wode.jifen.refreshIntegralEvent;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.banjiquan.event.SelectChangeEvent;
import rt.myschool.ui.fabu.shenpi.ShenPiActivity;
import rt.myschool.ui.wode.Tscore.TeachClassListActivity;
import rt.myschool.ui.wode.activate.ActivateStateActivity;
import rt.myschool.ui.wode.head.HeadClassActivity;
import rt.myschool.ui.wode.head.HeadWokActivity;
import rt.myschool.ui.wode.integral.MyIntegralActivity;
import rt.myschool.ui.wode.integral.SaveIntegralActivity;
import rt.myschool.ui.wode.integral.SignActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.WaveView;
import rt.myschool.widget.dialog.event.RefreshSwitchSchoolEvent;

/**
 * Expects to be hosted by MainActivity, because init casts getActivity() to it.
 */
public class WoDeTeacherFragment extends BaseFragment {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_kemu)
    TextView tvKemu;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.tv_childname)
    TextView tvChildname;
    @BindView(R.id.school_line)
    View schoolLine;
    @BindView(R.id.ll_child)
    LinearLayout llChild;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.imgRelease)
    ImageView imgRelease;
    @BindView(R.id.rl_my_fabu)
    RelativeLayout rlMyFabu;
    @BindView(R.id.imgCircle)
    ImageView imgCircle;
    @BindView(R.id.rl_quanzi_dongtai)
    RelativeLayout rlQuanziDongtai;
    @BindView(R.id.imgApproval)
    ImageView imgApproval;
    @BindView(R.id.tv_shenpiwode)
    TextView tvShenpiwode;
    @BindView(R.id.iv_shenpi_wodered)
    ImageView ivShenpiWodered;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rlShenhe;
    @BindView(R.id.rl_my_dianming)
    RelativeLayout rlMyDianming;
    @BindView(R.id.rl_my_jihuo)
    RelativeLayout rlMyJihuo;
    @BindView(R.id.imgSet)
    ImageView imgSet;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_to_jifen)
    TextView tvToJifen;
    @BindView(R.id.ll_teacher_jifen)
    LinearLayout llTeacherJifen;
    @BindView(R.id.ll_save_jifen)
    LinearLayout llSaveJifen;
    @BindView(R.id.rl_all_work)
    RelativeLayout rlAllWork;
    @BindView(R.id.tv_score)
    TextView tvScore;
    /**
     * Cached root view. onCreateView inflates only while this is null, so binding, EventBus
     * registration and init run once per fragment instance.
     */
    private View view;
    /**
     * Written by the SelectChangeEvent handler and reset to false on first inflation.
     */
    private boolean isChange;
    /**
     * Read from the UID preference. It is sent with the user-data request and passed as an extra
     * to QuanZiDongTaiActivity.
     */
    private String uid;
    /**
     * Set only when the guide is shown; onDestroy removes the guide through it if it exists.
     */
    private Controller controller;
    private String schoolName;
    private String userloginType;
    /**
     * Read from the isHeadTeacher preference. Only the value "1" shows the head-teacher rows, the
     * guide and the class-score label.
     */
    private String ISHeadTeacher;

    /**
     * 获取实例
     */
    public static WoDeTeacherFragment getInstance() {
        // Takes no arguments; all per-user data comes from preferences at runtime.
        WoDeTeacherFragment fragment = new WoDeTeacherFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the same view is returned unchanged, so nothing inside this block runs
        // twice. Registering EventBus a second time from the same subscriber would throw.
        if (view == null) {
            isChange = false;
            view = inflater.inflate(R.layout.rt_fragment_wode_teacher, container, false);
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
            // These preferences are read before init() because init dereferences ISHeadTeacher. If
            // init ran first, ISHeadTeacher would still be null and its equals call would throw.
            uid = PreferenceUtil.getPreference_String("UID", "");
            schoolName = PreferenceUtil.getPreference_String("SCHOOL_NAME", "");
            userloginType = PreferenceUtil.getPreference_String("userloginType", "");
            ISHeadTeacher = PreferenceUtil.getPreference_String("isHeadTeacher", "");
            setThemeColor(R.color.colorAccent, R.color.colorPrimary);
            init();
            // The guide highlights rlMyDianming and rlMyJihuo, which init has just made visible
            // for this same "1" value.
            if (ISHeadTeacher.equals("1")) {
                showGuide();
            }
        }
        return view;
    }

    private void setThemeColor(int colorPrimary, int colorPrimaryDark) {
        // Sets the refresh layout's two theme colors from resource ids, not color values.
        mRefreshLayout.setPrimaryColorsId(colorPrimary, colorPrimaryDark);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the unread-approval flag so the red dot is current each time the page
        // returns to the foreground.
        approvalRed();
        uid = PreferenceUtil.getPreference_String("UID", "");
        schoolName = PreferenceUtil.getPreference_String("SCHOOL_NAME", "");
        userloginType = PreferenceUtil.getPreference_String("userloginType", "");
        ISHeadTeacher = PreferenceUtil.getPreference_String("isHeadTeacher", "");
        schoolName = PreferenceUtil.getPreference_String("SCHOOL_NAME", "");
        tvChildname.setText(schoolName);

        // Rows that only a head teacher may use are shown for "1" and removed from layout, not
        // just hidden, for any other value, including an empty one.
        if (ISHeadTeacher.equals("1")) {
            rlMyDianming.setVisibility(View.VISIBLE);
            rlMyJihuo.setVisibility(View.VISIBLE);
            rlAllWork.setVisibility(View.VISIBLE);

        } else {
            rlMyDianming.setVisibility(View.GONE);
            rlMyJihuo.setVisibility(View.GONE);
            rlAllWork.setVisibility(View.GONE);
        }
        // A user attached to exactly one school gets no school switcher or divider line.
        if (PreferenceUtil.getPreference_Int("SCHOOL_SIZE", 0) == 1) {
            schoolLine.setVisibility(View.GONE);
            llChild.setVisibility(View.GONE);
        } else {
            schoolLine.setVisibility(View.VISIBLE);
            llChild.setVisibility(View.VISIBLE);
        }
        // The same score row opens TeachClassListActivity; only its label changes, class score for
        // head teachers and student score otherwise.
        if (ISHeadTeacher.equals("1")) {
            tvScore.setText(R.string.class_score);
        } else {
            tvScore.setText(R.string.student_score);
        }
    }

    @Override
    public void init() {
        ((MainActivity) getActivity()).initCount();

        // Reads the school name again from preferences and shows it in the switcher row.
        schoolName = PreferenceUtil.getPreference_String("SCHOOL_NAME", "");
        tvChildname.setText(schoolName);
        if (ISHeadTeacher.equals("1")) {
            rlMyDianming.setVisibility(View.VISIBLE);
            rlMyJihuo.setVisibility(View.VISIBLE);
            rlAllWork.setVisibility(View.VISIBLE);

        } else {
            rlMyDianming.setVisibility(View.GONE);
            rlMyJihuo.setVisibility(View.GONE);
            rlAllWork.setVisibility(View.GONE);
        }
        // Shows the school switcher and its divider only when the user has more than one school.
        if (PreferenceUtil.getPreference_Int("SCHOOL_SIZE", 0) > 1) {
            schoolLine.setVisibility(View.VISIBLE);
            llChild.setVisibility(View.VISIBLE);
        } else {
            schoolLine.setVisibility(View.GONE);
            llChild.setVisibility(View.GONE);
        }
        //波浪动画监听
        waveView.setOnWaveAnimationListener(new WaveView.OnWaveAnimationListener() {
            @Override
            public void OnWaveAnimation(float y) {


            }
        });
        //刷新
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // Pull-to-refresh posts Data after Constant.RefreshDelay on the layout's handler. The
            // refresh animation stops only when a Data callback calls finishRefresh.
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Data();
                    }
                }, Constant.RefreshDelay);
            }

        });
    }

    /**
     * Builds a guide overlay on the activity that highlights the roll-call and activation rows and
     * uses guide_teacher_mime as its layout, with iv_btn as the view that dismisses it.
     */
    private void showGuide() {
        //高亮控件
        controller = NewbieGuide.with(getActivity())
                .setLabel("guide3")//引导层标示，区分多个引导层
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .addHighLight(rlMyDianming)
                        .addHighLight(rlMyJihuo)
                        .setLayoutRes(R.layout.guide_teacher_mime, R.id.iv_btn))
                .build();
        // Removes any overlay this controller already has before showing, so the guide layer is
        // never added twice.
        controller.remove();
        controller.show();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this page always re-fetches the user data.
        Data();
    }

    /**
     * Asks the server whether any approvals are unread and shows or hides the red dot on the
     * approval row to match.
     */
    private void approvalRed() {
        HttpsService.getnoReadApprover(new HttpResultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, String message) {
                // true shows the dot and false hides it. The error callbacks leave it as it was,
                // so a failed request keeps the previous state.
                if (aBoolean) {
                    ivShenpiWodered.setVisibility(View.VISIBLE);
                } else {
                    ivShenpiWodered.setVisibility(View.GONE);
                }

            }

            @Override
            public void _onError(Throwable e) {

            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {

            }
        });
    }

    @Override
    protected void Data() {
        uid = PreferenceUtil.getPreference_String("UID", "");
        schoolName = PreferenceUtil.getPreference_String("SCHOOL_NAME", "");
        userloginType = PreferenceUtil.getPreference_String("userloginType", "");
        ISHeadTeacher = PreferenceUtil.getPreference_String("isHeadTeacher", "");

        HttpsService.getUserData(uid, new HttpResultObserver<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean userDataBean, String message) {
                // Ends the pull-to-refresh animation, which matters when this call came from
                // onRefresh; every callback repeats this step.
                if (mRefreshLayout.isEnableRefresh()) {
                    mRefreshLayout.finishRefresh();
                }
                String avatarImg = userDataBean.getAvatarImg();
                String userName = userDataBean.getUserName();
                String nickName = userDataBean.getNickName();
                String jobTitle = userDataBean.getJobTitle();
                // With an empty avatar URL the placeholder depends on login type: "1" gets the
                // teacher icon and any other value the family icon. Otherwise Glide loads the URL
                // into the circle image.
                if (avatarImg.equals("")) {
                    if (userloginType.equals("1")) {
                        ivHead.setImageResource(R.mipmap.rt_teacher_icon);
                    } else {
                        ivHead.setImageResource(R.mipmap.rt_family_icon);
                    }
                } else {
                    ImageLoaderUtils.getGlideImage(getActivity(), avatarImg, ivHead);
                }
                tvUsername.setText(nickName);
                //昵称保存至sp
                PreferenceUtil.setPreference_String("NICKNAME", nickName);

                // A job title equal to the literal 无 is shown as an empty subject line instead of
                // the text itself.
                if (jobTitle.equals("无")) {
                    tvKemu.setText("");
                } else {
                    tvKemu.setText(jobTitle);
                }
                //赋值
                tvJifen.setText(userDataBean.getBonusPoint());//总积分

            }

            @Override
            public void _onError(Throwable e) {
                if (mRefreshLayout.isEnableRefresh()) {
                    mRefreshLayout.finishRefresh();
                }
                // Closes any loading dialog and shows the exception message in a toast. The "" +
                // prefix turns a null message into the text "null" instead of passing null.
                dismissDialog();
                ToastUtil.show(getActivity(), "" + e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                if (mRefreshLayout.isEnableRefresh()) {
                    mRefreshLayout.finishRefresh();
                }
                dismissDialog();
                ToastUtil.show(getActivity(), message);

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                if (mRefreshLayout.isEnableRefresh()) {
                    mRefreshLayout.finishRefresh();
                }
                // A logged-out response ends the session through the base fragment's logout
                // instead of showing an error.
                logout(getActivity());
            }
        });

    }


    /**
     * The thirteen ids here match the thirteen listeners attached by the view binder, and each one
     * reaches this method.
     */
    @OnClick({R.id.rl_my_fabu, R.id.iv_head, R.id.rl_quanzi_dongtai, R.id.rl_shenhe, R.id.rl_setting, R.id.ll_child, R.id.rl_my_dianming
            , R.id.ll_save_jifen, R.id.ll_sign, R.id.rl_my_jihuo, R.id.ll_teacher_jifen, R.id.rl_all_work, R.id.rl_all_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                baseStartActivity(getActivity(), BianJiGeRenZiLiaoActivity.class);
                break;
            case R.id.ll_sign:
                baseStartActivity(getActivity(), SignActivity.class);
                break;
            case R.id.ll_child:
                baseStartActivity(getActivity(), OrganizationChangeActivity.class);
                break;
            case R.id.rl_my_fabu:
                baseStartActivity(getActivity(), MySendActivity.class);
                break;
            case R.id.rl_quanzi_dongtai:
                // This screen needs the current user's UID as an extra, unlike those opened
                // through baseStartActivity.
                Intent intent = new Intent(getActivity(), QuanZiDongTaiActivity.class);
                intent.putExtra("UID", uid);
                startActivity(intent);
                break;
            case R.id.rl_shenhe:
                baseStartActivity(getActivity(), ShenPiActivity.class);
                break;
            case R.id.rl_my_dianming:
                Intent intentDm = new Intent(getActivity(), DailyCheckActivity.class);
                // Opened with isDaily set to "no"; DailyCheckActivity reads this extra.
                intentDm.putExtra("isDaily", "no");
                startActivity(intentDm);
                break;
            case R.id.rl_my_jihuo:
                Intent intent2 = new Intent(getActivity(), ActivateStateActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_setting:
                baseStartActivity(getActivity(), SettingActivity.class);
                break;

            case R.id.ll_teacher_jifen:
                baseStartActivity(getActivity(), MyIntegralActivity.class);
                break;
            case R.id.ll_save_jifen:
                baseStartActivity(getActivity(), SaveIntegralActivity.class);
                break;

            case R.id.rl_all_work:
                // This row does not open a screen directly; it first asks the server how many
                // classes are involved.
                allWork();
                break;
            case R.id.rl_all_score:
                baseStartActivity(getActivity(), TeachClassListActivity.class);
                break;

        }
    }

    /**
     * 所有作品
     */

    private void allWork() {
        // Shows a loading dialog, then fetches the head-teacher class list and picks the next
        // screen from how many classes come back.
        showLoadingDialog();
        HttpsService.getHeadClassList(new HttpResultObserver<List<HeadClassBean>>() {
            @Override
            public void onSuccess(List<HeadClassBean> headClassBeen, String message) {
                dismissDialog();
                // Zero classes only shows a toast, one opens that class's works directly, and two
                // or more open HeadClassActivity so the user can pick one.
                if (headClassBeen.size() == 0) {
                    ToastUtil.show(getActivity(), getString(R.string.no_class));
                } else if (headClassBeen.size() == 1) {
                    //直接跳入
                    HeadClassBean t = headClassBeen.get(0);
                    Intent intent = new Intent(getActivity(), HeadWokActivity.class);
                    intent.putExtra("classId", t.getClassId());
                    // The title is the grade name and class name joined with no separator, for
                    // example "Grade 3" and "Class 2" give "Grade 3Class 2".
                    intent.putExtra("className", t.getGradeName() + t.getClassName());
                    startActivity(intent);
                } else {
                    baseStartActivity(getActivity(), HeadClassActivity.class);

                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(getActivity(),e.getMessage());

            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(getActivity(),message);

            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(getActivity());

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Runs on the posting thread and only stores the event's flag in isChange.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(SelectChangeEvent event) {
        if (event != null) {
            isChange = event.isChange();
        }
    }




    /**
     * Has no thread mode, so it runs on the posting thread; it re-checks the approval dot only
     * when the event reports a change.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(refreshApprovalRedtEvent event) {
        if (event != null) {
            if (event.isChange()) {
                approvalRed();
            }
        }
    }

    /**
     * Delivered on the main thread because Data's callbacks update views; a refresh flag reloads
     * the points and profile.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(refreshIntegralEvent event) {
        if (event.isRefresh()) {
            Data();//刷新
        }

    }

    /**
     * Switching school changes the user's data, so the profile is fetched again when the event
     * reports a change.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSwitchSchoolEvent event) {//切换学校刷新
        if (event.isChange()) {
            Data();//刷新
        }

    }

    @Override
    public void onDestroy() {
        // Unregistered here, not in onDestroyView, because registration happens once per instance
        // when the root view is first inflated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // controller exists only if showGuide ran, which happens only for head teachers.
        if (controller != null) {
            controller.remove();
        }
    }
}
