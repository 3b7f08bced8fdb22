/*
 * The final homework step reads the earlier choices from its Intent extras, shows them as a
 * summary line and a title, and collects the homework text in one EditText. Tapping the finish
 * button runs send(), which rejects blank text, shows a loading dialog and submits through
 * HttpsService.getSendHomeWork. Every observer callback except the logout one dismisses the
 * dialog; success also posts a refreshMySendEvent and finishes with RESULT_OK, while errors only
 * toast and leave the screen open for another try.
 */
package rt.myschool.ui.fabu.homework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.bean.fabu.SendWorkBean;
import rt.myschool.bean.wode.refreshMySendEvent;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Last step of publishing homework: the text of the homework whose subject, classes, due date
 * and title were chosen in the earlier steps, then publish. Finishes with RESULT_OK so the
 * earlier steps close too.
 */
public class WorkThrActivity extends BaseActivity {

    /**
     * The only input on this screen; read in send() and trimmed before use.
     */
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_work_thr);
        init();
    }

    @Override
    public void init() {
        // send() rereads the ids from getIntent(), so this screen keeps depending on the extras
        // the previous step put there for its whole lifetime.
        Intent intent = getIntent();
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.thr_step);
        ((TextView) findViewById(R.id.tv_work_info)).setText(getString(R.string.homework_of,
                intent.getStringExtra("subject"), intent.getStringExtra("className"), intent.getStringExtra("workTime")));
        ((TextView) findViewById(R.id.tv_work_title)).setText(intent.getStringExtra("workTitle"));
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Trimming means text of only spaces or newlines counts as empty and is rejected below.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, getString(R.string.toast_content_null));
            return;
        }
        Intent intent = getIntent();
        showLoadingDialog();
        // Arguments go in the service's order: title, subject id from "kemuId", class and grade
        // ids, due time, then the body as html; the two empty strings sit where YuLanActivity
        // passes imgurl and sourceFileName. Each newline becomes a br tag inside one paragraph, so
        // typing "Read p.5", Enter, "Do ex.2" sends "<p>Read p.5<br>Do ex.2</p>".
        HttpsService.getSendHomeWork(intent.getStringExtra("workTitle"), intent.getStringExtra("kemuId"),
                intent.getStringExtra("classid"), intent.getStringExtra("gradeid"), intent.getStringExtra("workTime"),
                "<p>" + content.replace("\n", "<br>") + "</p>", "", "", new HttpResultObserver<SendWorkBean>() {
                    @Override
                    public void onSuccess(SendWorkBean data, String message) {
                        dismissDialog();
                        ToastUtil.show(WorkThrActivity.this, message);
                        // Only the second flag is true, the same flags YuLanActivity posts after
                        // publishing homework.
                        EventBus.getDefault().post(new refreshMySendEvent(false, true, false, false));
                        // setResult comes before baseFinish so the caller receives RESULT_OK when
                        // this screen closes.
                        setResult(RESULT_OK);
                        baseFinish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // The loading dialog is dismissed on each failure path so the user can
                        // edit the text and tap finish again.
                        dismissDialog();
                        ToastUtil.show(WorkThrActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        dismissDialog();
                        ToastUtil.show(WorkThrActivity.this, message);
                    }

                    // Only this callback skips dismissDialog() and goes straight to logout().
                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        logout(WorkThrActivity.this);
                    }
                });
    }
}
