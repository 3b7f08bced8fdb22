/*
 * Shows one switch for the clock-in notice conversation and stores its state. The switch starts
 * from the ring flag kept for the signed-in chat user and the "admin" conversation, and each flip
 * writes the new state back under the same two keys.
 */
package rt.myschool.ui.xiaoxi;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSharedUtils;
import com.kyleduo.switchbutton.SwitchButton;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 考勤通知设置: whether the clock-in notices (the "admin" conversation) are muted, the same
 * per-conversation setting that ChatDetailActivity keeps for a chat.
 */
public class AttendanceSetActivity extends BaseActivity {

    /** The conversation that brings the clock-in notices. */
    private static final String NOTICE_USER = "admin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_attendance_set);
        init();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.attendance_set_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        SwitchButton sbMute = (SwitchButton) findViewById(R.id.sb_attendance_mute);
        // Keyed by the current chat user as well as the conversation, so the value read depends on
        // who is signed in.
        sbMute.setChecked(EaseSharedUtils.isEnableMsgRing(this, EMClient.getInstance().getCurrentUser(), NOTICE_USER));
        sbMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written on every change with no separate save step; the current user is read
                // again at each change.
                EaseSharedUtils.setEnableMsgRing(AttendanceSetActivity.this, EMClient.getInstance().getCurrentUser(), NOTICE_USER, isChecked);
            }
        });
    }
}
