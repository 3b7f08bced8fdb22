/*
 * Runs the settings screen for a person's details: it binds the views, sets the title, and handles
 * taps. Back closes the screen, and the remark and recommendation rows each open their own
 * activity.
 */
package rt.myschool.ui.user;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 个人详情 更多 设置 页面逻辑代码
 */

public class PersonDetail_SettingActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.rl_tuijian)
    RelativeLayout rlTuijian;
    @BindView(R.id.switch_friend_xingbiao)
    SwitchCompat switchFriendXingbiao;
    @BindView(R.id.switch_he_nolook_my)
    SwitchCompat switchHeNolookMy;
    @BindView(R.id.switch_me_nolook_her)
    SwitchCompat switchMeNolookHer;
    @BindView(R.id.switch_add_blackbook)
    SwitchCompat switchAddBlackbook;
    @BindView(R.id.tousu)
    RelativeLayout tousu;
    @BindView(R.id.cardview_delete)
    CardView cardviewDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_persondetail_setting);
        // Binding must come before init, because init reads the toolbar and title fields.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.ziliaoshezhi);
    }

    /**
     * The report and delete views are listed here too, but their ids reach the default branch and
     * cause no action.
     */
    @OnClick({R.id.back, R.id.rl_beizhu, R.id.rl_tuijian, R.id.tousu, R.id.cardview_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.rl_beizhu:
                baseStartActivity(this, PersonDetail_Setting_BeiZhuActivity.class);
                break;
            case R.id.rl_tuijian:
                // Opens the screen that lists contacts for recommending a friend, in
                // PersonDetail_FriendTuiJianActivity.
                baseStartActivity(this, PersonDetail_FriendTuiJianActivity.class);
                break;
            default:
                break;
        }
    }

}
