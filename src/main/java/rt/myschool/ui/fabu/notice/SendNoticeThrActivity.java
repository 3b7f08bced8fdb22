/*
 * Final screen of notice publishing: it collects a title and body, checks that neither is empty,
 * and sends them in one request together with the values earlier steps placed in the intent. That
 * request either publishes the notice or saves it as a draft. When the intent carries a draft
 * notice, its HTML content is turned into plain text for editing and turned back into simple HTML
 * on send. A successful send posts a refresh event, sets the result and closes the screen. A
 * failed send leaves the fields as they are so the user can try again.
 */
package rt.myschool.ui.fabu.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.bean.fabu.SendTongZhiBean;
import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;
import rt.myschool.bean.wode.refreshMySendEvent;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Last step of publishing a notice: the title and text, then publish (or save as a draft) with
 * the type, recipients, sign-back date, approvers and copy users chosen in the earlier steps.
 * Finishes with result 53 so the earlier steps close too.
 */
public class SendNoticeThrActivity extends BaseActivity {

    private EditText etTitle;
    private EditText etContent;
    private String draftsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_notice_thr);
        // A missing extra becomes an empty string, so the request always gets "" rather than null
        // when no draft id was passed.
        draftsId = getIntent().getStringExtra("DraftsId");
        if (TextUtils.isEmpty(draftsId)) {
            draftsId = "";
        }
        init();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.fabu_notice);
        ((TextView) findViewById(R.id.tv_step)).setText(getIntent().getStringExtra("Step"));
        etTitle = (EditText) findViewById(R.id.et_title);
        etContent = (EditText) findViewById(R.id.et_content);
        shenpiDetaiBean draft = (shenpiDetaiBean) getIntent().getSerializableExtra("DraftsNotice");
        if (draft != null) {
            etTitle.setText(draft.getTitle());
            // fromHtml turns the stored markup into plain text, and trim drops the trailing line
            // breaks it adds after paragraphs. For example "<p>a<br>b</p>" becomes "a\nb". send()
            // reverses this.
            etContent.setText(Html.fromHtml(draft.getContent()).toString().trim());
        }
        TextView tvMore = (TextView) findViewById(R.id.tv_more);
        tvMore.setText(R.string.save_draft);
        tvMore.setVisibility(View.VISIBLE);
        // One listener serves the back arrow, the toolbar's save-draft text and the finish button.
        // The view id picks the action, and only the two send paths differ in editStatus.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        baseFinish();
                        break;
                    case R.id.tv_more:
                        send("1");
                        break;
                    case R.id.btn_finish:
                        send("2");
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(click);
        tvMore.setOnClickListener(click);
        findViewById(R.id.btn_finish).setOnClickListener(click);
    }

    /** editStatus "2" publishes, "1" keeps the notice as a draft. */
    private void send(final String editStatus) {
        // Both values are trimmed before checking, so a title or body of only spaces counts as
        // empty. The title is checked first, so when both are empty only the title toast appears.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, getString(R.string.toast_title_null));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, getString(R.string.toast_content_null));
            return;
        }
        Intent intent = getIntent();
        // The loading dialog opens only after validation passes, so the early returns above never
        // leave it showing.
        showLoadingDialog();
        // Each newline in the body becomes <br> and the whole body is wrapped in one paragraph, so
        // "a\nb" is sent as "<p>a<br>b</p>". Any extra that an earlier step did not set is passed
        // as null.
        HttpsService.getSendNotice(draftsId, title, "<p>" + content.replace("\n", "<br>") + "</p>",
                intent.getStringExtra("newsStyleTypes"), intent.getStringExtra("upclassId"),
                intent.getStringExtra("upUserId"), "", "", intent.getStringExtra("endApprovalUserId"),
                intent.getStringExtra("endUpCopyId"), intent.getStringExtra("SignTime"), editStatus,
                new HttpResultObserver<SendTongZhiBean>() {
                    @Override
                    public void onSuccess(SendTongZhiBean data, String message) {
                        dismissDialog();
                        ToastUtil.show(SendNoticeThrActivity.this, message);
                        // The event goes out before the screen finishes, so screens subscribed to
                        // it can reload while this one closes.
                        EventBus.getDefault().post(new refreshMySendEvent(false, false, false, true));
                        // The result must be set before finishing for the calling step to receive
                        // 53.
                        setResult(53);
                        baseFinish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // A failure only dismisses the dialog and shows the error. The screen
                        // stays open with the typed text intact.
                        dismissDialog();
                        ToastUtil.show(SendNoticeThrActivity.this, e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        dismissDialog();
                        ToastUtil.show(SendNoticeThrActivity.this, message);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        // A logged-out response hands off to logout() without dismissing the
                        // loading dialog here.
                        logout(SendNoticeThrActivity.this);
                    }
                });
    }
}
