/*
 * Shows and edits three message-notification settings: new-message alerts, sound and vibration.
 * onCreate inflates the layout, binds the views and calls init. init reads each flag from the
 * model returned by DemoHelper.getInstance().getModel(), sets the switches to match, and only then
 * attaches the shared listener. From then on each toggle writes its flag back to that model
 * through the listener, and turning new-message alerts off hides the sound and vibration rows.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;

import rt.myschool.R;
import rt.myschool.hyphenate.DemoHelper;
import rt.myschool.hyphenate.DemoModel;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 消息设置界面
 */

public class MessageSetActivity extends BaseActivity  {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;

    @BindView(R.id.sb_new)
    SwitchButton sbNew;
    @BindView(R.id.sb_voice)
    SwitchButton sbVoice;
    @BindView(R.id.sb_yuyin)
    SwitchButton sbYuyin;
    @BindView(R.id.sb_detail)
    SwitchButton sbDetail;
    @BindView(R.id.sb_mian)
    SwitchButton sbMian;
    @BindView(R.id.sb_zhendong)
    SwitchButton sbZhendong;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_zhengdong)
    RelativeLayout rlZhengdong;
    /**
     * Assigned in init and read by the listener. The listener is registered in init after this
     * assignment, so it never sees null here.
     */
    private DemoModel settingsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_message_set);
        // ButterKnife.bind must follow setContentView, because it looks the views up in the
        // inflated layout, and must come before init, which uses them.
        ButterKnife.bind(this);
        init();
    }
    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.message_setting);
        settingsModel = DemoHelper.getInstance().getModel();

        // A 1 ms animation makes the initial setChecked calls below show their final state at once
        // instead of sliding when the screen opens.
        sbNew.setAnimationDuration(1);
        sbVoice.setAnimationDuration(1);
        sbZhendong.setAnimationDuration(1);


        // 新消息提醒
        if (settingsModel.getSettingMsgNotification()) {
            sbNew.setChecked(true);
            // The sound and vibration rows depend on the new-message switch, so they start visible
            // or gone to match the stored flag, the same rule the listener applies later.
            rlVoice.setVisibility(View.VISIBLE);
            rlZhengdong.setVisibility(View.VISIBLE);
        } else {
            sbNew.setChecked(false);
            rlVoice.setVisibility(View.GONE);
            rlZhengdong.setVisibility(View.GONE);
        }

        // 提示声音
        if (settingsModel.getSettingMsgSound()) {
            sbVoice.setChecked(true);
        } else {
            sbVoice.setChecked(false);
        }

        // 震动
        if (settingsModel.getSettingMsgVibrate()) {
            sbZhendong.setChecked(true);
        } else {
            sbZhendong.setChecked(false);
        }


        // Restores a 250 ms animation for user taps once the initial state is set.
        sbNew.setAnimationDuration(250);
        sbVoice.setAnimationDuration(250);
        sbZhendong.setAnimationDuration(250);
        // Listeners are attached last so that the setChecked calls above do not fire
        // onCheckedChanged and write the values just read straight back to the model.
        sbNew.setOnCheckedChangeListener(listener);
        sbVoice.setOnCheckedChangeListener(listener);
        sbZhendong.setOnCheckedChangeListener(listener);



    }
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only R.id.back is handled, and baseFinish closes the screen.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }



    /**
     * One listener serves all three switches and tells them apart by view id. It is created in the
     * field initializer, so it already exists before onCreate calls init.
     */
    private SwitchButton.OnCheckedChangeListener listener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
            // isChecked picks the value written. For example, switching sb_new off calls
            // setSettingMsgNotification(false) and hides rlVoice and rlZhengdong, while the sound
            // and vibration flags keep their stored values.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.sb_new:
                        settingsModel.setSettingMsgNotification(true);
                        rlVoice.setVisibility(View.VISIBLE);
                        rlZhengdong.setVisibility(View.VISIBLE);
                        break;
                    case R.id.sb_voice:
                        settingsModel.setSettingMsgSound(true);
                        break;
                    case R.id.sb_zhendong:
                        settingsModel.setSettingMsgVibrate(true);
                        break;
                }
            } else {
                switch (buttonView.getId()) {
                    case R.id.sb_new:
                        settingsModel.setSettingMsgNotification(false);
                        rlVoice.setVisibility(View.GONE);
                        rlZhengdong.setVisibility(View.GONE);
                        break;
                    case R.id.sb_voice:
                        settingsModel.setSettingMsgSound(false);
                        break;
                    case R.id.sb_zhendong:
                        settingsModel.setSettingMsgVibrate(false);
                        break;
                }
            }
        }
    };
}
