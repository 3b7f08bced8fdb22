/*
 * Shows one class activity or class honor item for a given newsId, and lets the user delete it or
 * start editing or publishing. onCreate reads the newsId and type extras, then init picks the
 * labels from type and either shows the empty state or calls data to load the item. A successful
 * delete resets the stored item and runs init again, so the screen switches to its empty state.
 * The send button starts ClassDetailOneStepActivity with the current type, newsId, title and
 * content. Result code 54 coming back from that chain closes this screen.
 */
package rt.myschool.ui.fabu.banpai.classactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.bean.banpai.NewsDetailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.ServiceFactory;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichEditor;

/**
 * These fields are filled by ButterKnife.bind in onCreate, so nothing may touch them before that
 * call.
 */
public class ClassDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.clean)
    RelativeLayout clean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.class_title)
    TextView classTitle;
    @BindView(R.id.tv_null_message)
    TextView tvNullMessage;
    @BindView(R.id.ll_null_content)
    LinearLayout llNullContent;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.richEditor)
    RichEditor richEditor;
    /**
     * type "1" selects the class activity strings and "2" the class honor strings; any other value
     * leaves those labels unchanged.
     */
    private String type;
    /**
     * HTML from the last successful load, forwarded to the edit step; it stays null until data
     * succeeds and is set to "" after a delete.
     */
    private String content;
    /**
     * An empty value means nothing is published; init then shows the empty state.
     */
    private String newsId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_class_detail);
        // Binding has to follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both extras are read before init, which branches on them.
        newsId = intent.getStringExtra("newsId");
        type = intent.getStringExtra("type");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stylesheet is applied again each time the screen comes to the front, including on
        // return from the edit steps.
        richEditor.loadCSS(ServiceFactory.serverUrl("http://static.example/richtest.css"));
    }

    /**
     * Loads the item for newsId. On success it keeps content for the edit step and shows title and
     * HTML. On a load error the screen shows the message and closes.
     */
    private void data() {
        HttpsService.getNewsDetail(newsId, new HttpResultObserver<NewsDetailBean>() {
            @Override
            public void onSuccess(NewsDetailBean s, String message) {
                // content is stored here so the send button can forward it; the title is later
                // read back from classTitle rather than from this field.
                content = s.getContent();
                title = s.getTitle();
                richEditor.setHtml(content);
                classTitle.setText(title);
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(ClassDetailActivity.this, e.getMessage());
                // On a load error the message is shown first, then the screen closes.
                baseFinish();
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                ToastUtil.show(ClassDetailActivity.this, message);
                baseFinish();
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {

            }
        });
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("");
        llBottom.setVisibility(View.VISIBLE);
        if (type.equals("1")) {
            tvPhotoTitle.setText(R.string.class_activity);
        } else if (type.equals("2")) {
            tvPhotoTitle.setText(R.string.class_honor);
        }
        // A missing extra (null) is turned into "", so later code passes "" rather than null. For
        // example, an intent without newsId gives the empty state with the publish label.
        if (TextUtils.isEmpty(newsId)) {
            newsId = "";
            if (type.equals("1")) {
                tvNullMessage.setText(R.string.no_send_class_activity);
            } else if (type.equals("2")) {
                tvNullMessage.setText(R.string.no_send_class_hor);
            }
            llNullContent.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            // Only the button label differs between the two states; both go through the same
            // btn_send path in onViewClicked.
            btnSend.setText(R.string.fabu);
        } else {
            llNullContent.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            btnSend.setText(R.string.editor);
            data();
        }
        // The editor is display only on this screen; editing happens in the step activities.
        richEditor.setInputEnabled(false);
    }

    @OnClick({R.id.back, R.id.btn_delete, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_delete:
                // deleteNews runs only from the dialog's listener, so a delete always needs
                // confirmation.
                showDialog(getString(R.string.prompt), getString(R.string.sure_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteNews();
                    }
                });
                break;
            case R.id.btn_send:

                Intent intent = new Intent(this, ClassDetailOneStepActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("newsId", newsId);
                // The title comes from the label's text, so after a delete the edit step receives
                // "".
                intent.putExtra("title", classTitle.getText().toString());
                intent.putExtra("content", content);
                // onActivityResult checks only the result code, so request code 1 has no effect
                // there.
                startActivityForResult(intent, 1);
                break;
        }
    }

    private void deleteNews() {
        // The loading dialog is dismissed in the success callback and in both error callbacks.
        showLoadingDialog();
        HttpsService.deleteNews(newsId, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String message) {
                // Resetting newsId to "" makes the init call below take the empty-state branch,
                // which hides delete and sets the button to publish.
                newsId = "";
                classTitle.setText("");
                content = "";
                richEditor.setHtml("");
                init();
                ToastUtil.show(ClassDetailActivity.this, getString(R.string.brand_delete_success));
                dismissDialog();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ClassDetailActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                dismissDialog();
                ToastUtil.show(ClassDetailActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                // A logout result is handed to logout_message with the server message.
                logout_message(ClassDetailActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 54 is passed back by the editing steps when this screen should close
        if (resultCode == 54) {
            // baseFinish closes the screen whatever the request code was.
            baseFinish();
        }
    }
}
