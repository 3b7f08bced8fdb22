/*
 * Shows a read-only preview of the item being published and sends it when the finish button is
 * tapped. onCreate stores the extras and the type; init() fills the title, the stored NICKNAME as
 * author, and a list of editor blocks. publish() picks the HttpsService call by type, and each
 * call gets a Sent observer carrying the refreshMySendEvent to post on success. Sent closes the
 * loading dialog on both error callbacks, and on success toasts, posts its event, sets the result
 * and finishes.
 */
package rt.myschool.ui.fabu.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.adapter.RecycleView_YuLanAdapter;
import rt.myschool.bean.YuLanBean;
import rt.myschool.bean.fabu.SendNewsBean;
import rt.myschool.bean.fabu.SendTongZhiBean;
import rt.myschool.bean.fabu.SendWorkBean;
import rt.myschool.bean.wode.refreshMySendEvent;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Preview of a notice, homework, news or school-style item built in an editor screen (extras
 * "title", "newString" (the html), "Data" (the editor blocks) and "type"), with the button that
 * publishes it. The one-page editors close on result 1; the step flow (which passes
 * "approvalUserId") closes on result 53.
 */
public class YuLanActivity extends BaseActivity {

    /**
     * Captured once in onCreate; init(), publish() and Sent all read from it, so they depend on
     * onCreate having run first.
     */
    private Bundle extras;
    /**
     * Defaults to "", so the equals checks in publish() never see null; an empty or unknown type
     * falls through to the news call.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_yulan);
        extras = getIntent().getExtras();
        type = extras.getString("type", "");
        init();
    }

    @Override
    public void init() {
        setToolbar((AutoToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.yulan);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseFinish();
            }
        });
        ((TextView) findViewById(R.id.tv_yulan_title)).setText(extras.getString("title"));
        ((TextView) findViewById(R.id.tv_yulan_name)).setText(PreferenceUtil.getPreference_String("NICKNAME", ""));
        // The warning is suppressed because getSerializable returns Serializable and the list's
        // element type cannot be checked at runtime; the sender must put a List of YuLanBean under
        // "Data".
        @SuppressWarnings("unchecked")
        List<YuLanBean> blocks = (List<YuLanBean>) extras.getSerializable("Data");
        // A missing "Data" extra yields an empty list, so the preview shows only the title and
        // author instead of handing the adapter null.
        if (blocks == null) {
            blocks = new ArrayList<>();
        }
        RecycleView_YuLanAdapter adapter = new RecycleView_YuLanAdapter(this, R.layout.rt_item_yulan_img, blocks);
        RecycleViewUtil.setRecyclView(this, (RecyclerView) findViewById(R.id.rcv_yulan), "linearlayout", "v", "", false, adapter);
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    /**
     * Extras absent from the intent become "", so each service call gets empty strings rather than
     * null.
     */
    private void publish() {
        String title = extras.getString("title", "");
        String content = extras.getString("newString", "");
        String newsStyleTypes = extras.getString("newsStyleTypes", "");
        String imgurl = extras.getString("imgurl", "");
        showLoadingDialog();
        // A notice sends classIds and userIds, and its success event sets only the fourth flag.
        if (type.equals("notice")) {
            HttpsService.getSendNotice(title, content, newsStyleTypes, extras.getString("classIds", ""),
                    extras.getString("userIds", ""), "", "", new Sent<SendTongZhiBean>(new refreshMySendEvent(false, false, false, true)));
        } else if (type.equals("homework")) {
            // Homework reads the lowercase keys "kemuid" and "time" and passes imgurl and
            // sourceFileName; its event sets only the second flag.
            HttpsService.getSendHomeWork(title, extras.getString("kemuid", ""), extras.getString("classid", ""),
                    extras.getString("gradeid", ""), extras.getString("time", ""), content, imgurl,
                    extras.getString("sourceFileName", ""), new Sent<SendWorkBean>(new refreshMySendEvent(false, true, false, false)));
        } else {
            // Any other type sends news: "fengcai" sets the first flag, anything else, including
            // an empty type, sets the third.
            refreshMySendEvent event = type.equals("fengcai") ? new refreshMySendEvent(true, false, false, false)
                    : new refreshMySendEvent(false, false, true, false);
            // Only the key's presence matters, not its value. Example: type "fengcai" with
            // "approvalUserId" calls the long getSendNews with DraftsId and copyUserId and
            // finishes with 53; without it, the short form runs and the result is 1.
            if (extras.containsKey("approvalUserId")) {
                HttpsService.getSendNews(extras.getString("DraftsId", ""), title, content, newsStyleTypes, imgurl, "",
                        extras.getString("approvalUserId", ""), extras.getString("copyUserId", ""), "2", new Sent<SendNewsBean>(event));
            } else {
                HttpsService.getSendNews(title, content, newsStyleTypes, imgurl, new Sent<SendNewsBean>(event));
            }
        }
    }

    /** Shows the server's message, tells the "my sent" lists to reload and closes the flow. */
    private class Sent<T> extends HttpResultObserver<T> {
        /**
         * Chosen per branch in publish(), so one observer class serves all three kinds of call.
         */
        private final refreshMySendEvent event;

        Sent(refreshMySendEvent event) {
            this.event = event;
        }

        @Override
        public void onSuccess(T data, String message) {
            dismissDialog();
            // Falls back to the issue_success string when the server sends an empty or null
            // message.
            ToastUtil.show(YuLanActivity.this, TextUtils.isEmpty(message) ? getString(R.string.issue_success) : message);
            EventBus.getDefault().post(event);
            // Checks the same key as publish(), so the result code always matches the call that
            // was made: 53 when "approvalUserId" is present, 1 otherwise; the empty Intent carries
            // no data.
            setResult(extras.containsKey("approvalUserId") ? 53 : 1, new Intent());
            baseFinish();
        }

        @Override
        public void _onError(Throwable e) {
            dismissDialog();
            ToastUtil.show(YuLanActivity.this, e.getMessage());
        }

        @Override
        public void _onErrorLocal(Throwable e, String message, int code) {
            dismissDialog();
            ToastUtil.show(YuLanActivity.this, message);
        }

        @Override
        public void _onLoginOut(Throwable e, String message, int code) {
            // Unlike the error callbacks, this one leaves the dialog alone and hands over to
            // logout().
            logout(YuLanActivity.this);
        }
    }
}
