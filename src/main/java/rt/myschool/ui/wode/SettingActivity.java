/*
 * Lists the settings entries and routes each tap: back closes the screen, four rows open their own
 * screens, and the log-out button asks for confirmation before logging out. One listener serves
 * all six views, dispatching on the view id.
 */
package rt.myschool.ui.wode;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Settings started from Mine: account security, message settings, general settings, feedback
 * and log-out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_setting);
        init();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.wode_setting);
        // Every id here needs a case in onClick, and every case needs its id here; otherwise a
        // view either does nothing when tapped or never gets the listener.
        int[] rows = {R.id.back, R.id.ll_account_safe, R.id.ll_message_set, R.id.ll_tongyong, R.id.ll_feedback, R.id.btn_logout};
        for (int id : rows) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.ll_account_safe:
                baseStartActivity(this, AccountSafeActivity.class);
                break;
            case R.id.ll_message_set:
                baseStartActivity(this, MessageSetActivity.class);
                break;
            case R.id.ll_tongyong:
                baseStartActivity(this, TongYongActivity.class);
                break;
            case R.id.ll_feedback:
                baseStartActivity(this, FeedbackActivity.class);
                break;
            case R.id.btn_logout:
                // The dialog uses the settings title and a confirm message; logging out happens
                // only inside the dialog's callback.
                showDialog(getString(R.string.wode_setting), getString(R.string.setting_logout_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading dialog covers the screen while logout runs.
                        showLoadingDialog();
                        logout(SettingActivity.this);
                    }
                });
                break;
        }
    }
}
