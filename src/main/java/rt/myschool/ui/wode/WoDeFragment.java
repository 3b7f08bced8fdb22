/*
 * Shows the signed-in user's profile screen: avatar, nickname, job title and selected child name,
 * plus a set of entries that each open another activity. The root view is inflated, bound and
 * registered with EventBus only on the first onCreateView call, and is reused afterwards. Profile
 * data is fetched from the server again on every onStart. A SelectChangeEvent only raises a flag,
 * and the next onResume acts on it by reloading the child name from preferences. onDestroy undoes
 * the EventBus registration.
 */
package rt.myschool.ui.wode;

import android.content.Intent;
import android.os.Bundle;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.bean.user.UserDataBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseFragment;
import rt.myschool.ui.banjiquan.event.SelectChangeEvent;
import rt.myschool.ui.fabu.banpai.BrandManageActivity;
import rt.myschool.ui.fabu.shenpi.ShenPiActivity;
import rt.myschool.ui.user.Select_ChildActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.WaveView;

public class WoDeFragment extends BaseFragment {


    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_kemu)
    TextView tvKemu;
    @BindView(R.id.rl_my_fabu)
    RelativeLayout rlMyFabu;
    @BindView(R.id.rl_quanzi_dongtai)
    RelativeLayout rlQuanziDongtai;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rlShenhe;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.rl_banpai)
    RelativeLayout rlBanpai;
    @BindView(R.id.rl_my_jifen)
    RelativeLayout rlMyJifen;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_childname)
    TextView tvChildname;
    @BindView(R.id.ll_child)
    LinearLayout llChild;
    @BindView(R.id.rl_my_kaoqin)
    RelativeLayout rl_my_kaoqin;

    /**
     * Cached root view; keeping it means later onCreateView calls return the same tree without
     * binding or registering again.
     */
    private View view;
    /**
     * Read from preferences once, when the view is first created. uid drives the profile request
     * and the UID extra, and userloginType picks the default avatar.
     */
    private String uid,studentName,userloginType;
    /**
     * Set by onEvent and reset to false in onResume, so the child name is refreshed once per
     * received change.
     */
    private boolean isChange;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            isChange=false;
            view = inflater.inflate(R.layout.rt_fragment_wode, container, false);
            // Binding must come before init, which reads the bound fields.
            ButterKnife.bind(this, view);
            // EventBus rejects registering the same subscriber twice, so this call has to stay
            // inside the cache check.
            EventBus.getDefault().register(this);
            uid= PreferenceUtil.getPreference_String("UID",Constant.FAMILY);
            studentName=PreferenceUtil.getPreference_String("STUDENGT_NAME",Constant.FAMILY);
            userloginType=PreferenceUtil.getPreference_String("userloginType",Constant.FAMILY);
            init();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a SelectChangeEvent with isChange true arrived since the last resume, this branch
        // rereads the child name and clears the flag. A resume without such an event leaves the
        // label untouched.
        if (isChange){
            studentName=PreferenceUtil.getPreference_String("STUDENGT_NAME","");
            tvChildname.setText(studentName);
            isChange=false;
        }
    }

    @Override
    public void init() {

        // LoginContext receives six of the entries first. The three setVisibility calls below run
        // after it, so rlBanpai, rlMyJifen and rl_order end up GONE whatever it did to them.
        LoginContext.getInstance().WodeFragment_Function(rlMyFabu,rlShenhe,rlBanpai,rl_order,llChild,rl_my_kaoqin);
        rlBanpai.setVisibility(View.GONE);
        rlMyJifen.setVisibility(View.GONE);
        rl_order.setVisibility(View.GONE);
        tvChildname.setText(studentName);

        waveView.setOnWaveAnimationListener(new WaveView.OnWaveAnimationListener() {
            @Override
            public void OnWaveAnimation(float y) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching on every start keeps the avatar and names current after returning from another
        // activity.
        Data();
    }

    @Override
    protected void Data() {

        // onSuccess fills the header views. The error callbacks close any dialog and show the
        // message in a toast, and a logged-out result calls logout.
        HttpsService.getUserData(uid, new HttpResultObserver<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean userDataBean, String msg) {
                String headerPic=userDataBean.getAvatarImg();
                String userName=userDataBean.getUserName();
                String nickName=userDataBean.getNickName();
                String kemu=userDataBean.getJobTitle();

                // An empty avatar URL falls back to a built-in icon: login type "1" gets the
                // teacher icon and any other value gets the family icon. A non-empty URL is loaded
                // through the Glide helper.
                if (headerPic.equals("")){
                    if (userloginType.equals("1")){
                        ivHead.setImageResource(R.mipmap.rt_teacher_icon);
                    }else {
                        ivHead.setImageResource(R.mipmap.rt_family_icon);
                    }

                }else {
                    ImageLoaderUtils.getGlideImage(getActivity(), headerPic, ivHead);
                }
                tvUsername.setText(nickName);
                // The nickname is also saved in preferences under NICKNAME on each successful
                // load.
                PreferenceUtil.setPreference_String("NICKNAME",nickName);
                tvKemu.setText(kemu);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(getActivity(), e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(getActivity(), msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                logout(getActivity());
            }
        });

    }


    @OnClick({R.id.rl_my_fabu, R.id.iv_head, R.id.rl_quanzi_dongtai
            , R.id.rl_shenhe, R.id.rl_banpai, R.id.rl_my_jifen, R.id.rl_setting,R.id.rl_order,R.id.ll_child,R.id.rl_my_kaoqin})
    public void onViewClicked(View view) {
        // Each id must also be listed in @OnClick above and wired in the view binder.
        switch (view.getId()) {
            // The braces around the case body only scope it; the break after them ends the case.
            case R.id.rl_order: {
                baseStartActivity(getActivity(), MyOrderActivity.class);
            }

            break;
            case R.id.rl_my_kaoqin: {
                baseStartActivity(getActivity(), AttendanceActivity.class);
            }

            break;
            case R.id.rl_my_fabu:
                baseStartActivity(getActivity(), MySendActivity.class);
                break;
            case R.id.iv_head:
                baseStartActivity(getActivity(), BianJiGeRenZiLiaoActivity.class);
                break;
            // This is the only entry that passes data along, the current uid as the UID extra, so
            // it builds a plain Intent instead of using baseStartActivity.
            case R.id.rl_quanzi_dongtai:

                Intent intent=new Intent(getActivity(), QuanZiDongTaiActivity.class);
                intent.putExtra("UID",uid);

                startActivity(intent);
                break;
            case R.id.rl_shenhe:
                baseStartActivity(getActivity(), ShenPiActivity.class);
                break;
            case R.id.rl_banpai:
                baseStartActivity(getActivity(), BrandManageActivity.class);
                break;
            case R.id.rl_my_jifen:
                baseStartActivity(getActivity(), MyJifenActivity.class);
                break;
            case R.id.rl_setting:
                baseStartActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.ll_child:
                baseStartActivity(getActivity(), Select_ChildActivity.class);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onEvent(SelectChangeEvent event) {
        // Only records the flag; the label itself is updated later in onResume.
        if (event != null) {

            isChange=event.isChange();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the single register in the first onCreateView. Without it, EventBus would
        // keep referencing this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
