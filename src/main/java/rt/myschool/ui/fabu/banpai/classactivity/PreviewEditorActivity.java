/*
 * Shows the HTML handed over by the editing screen, along with its titles. onCreate reads
 * Orangetitle, html and title from the intent, and init puts them into the views. onResume applies
 * the stylesheet to the editor every time the screen resumes. Tapping back closes the screen.
 */
package rt.myschool.ui.fabu.banpai.classactivity;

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
import rt.myschool.service.ServiceFactory;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichEditor;

public class PreviewEditorActivity extends BaseActivity {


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
    @BindView(R.id.richEditor)
    RichEditor richEditor;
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
    /**
     * The editing screen's toolbar title, shown here in tvPhotoTitle.
     */
    private String Orangetitle;
    /**
     * The editor HTML taken at the moment preview was tapped.
     */
    private String html;
    /**
     * The post title from the editing screen's intent; it may be empty or absent.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_class_detail);
        // Must run before init, which writes into the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Orangetitle = intent.getStringExtra("Orangetitle");
        html = intent.getStringExtra("html");
        title = intent.getStringExtra("title");
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stylesheet is reapplied on every resume. The HTML itself is loaded only once, in
        // init.
        richEditor.loadCSS(ServiceFactory.serverUrl("http://static.example/richtest.css"));
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        richEditor.setHtml(html);
        tvPhotoTitle.setText(Orangetitle);
        // An empty or missing title hides classTitle; otherwise it is shown with the text.
        if (TextUtils.isEmpty(title)) {
            classTitle.setVisibility(View.GONE);
        } else {
            classTitle.setVisibility(View.VISIBLE);
            classTitle.setText(title);
        }

    }

    @OnClick(R.id.back)
    public void onViewClicked(View v) {
        // back is the only id registered in @OnClick, so it is the only case here.
        switch (v.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
