/*
 * First edit step for a class activity or honor item. It prefills the title field and refuses to
 * go on while that field is empty. Next passes type, the edited title, newsId and content to
 * ClassDetailTwoStepActivity. Both the toolbar back view and the hardware back key ask for
 * confirmation before closing. Result code 54 from the next step is passed up to this screen's
 * opener, and then this screen closes, so the whole chain unwinds.
 */
package rt.myschool.ui.fabu.banpai.classactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class ClassDetailOneStepActivity extends BaseActivity {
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
    @BindView(R.id.tv_notice_type)
    EditText tvNoticeType;
    @BindView(R.id.ll_notice_type)
    LinearLayout llNoticeType;
    @BindView(R.id.scroll_view)
    ReboundScrollView scrollView;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * Copied from the extras; all except title are forwarded unchanged to the next step.
     */
    private String type;
    private String title;
    private String newsId;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_classstyle_one);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        newsId = intent.getStringExtra("newsId");
        content = intent.getStringExtra("content");
        // init runs after the extras are read, because it branches on type and title.
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // "1" selects the class activity heading and "2" the class honor heading; any other value
        // leaves tvTitle unchanged.
        if (type.equals("1")) {
            tvTitle.setText(R.string.class_activity);
        } else if (type.equals("2")) {
            tvTitle.setText(R.string.class_honor);
        }
        // The field is prefilled only when a title was passed. setSelection puts the cursor at the
        // end, so for a 10-character title the cursor sits at position 10.
        if (!TextUtils.isEmpty(title)) {
            tvNoticeType.setText(title);
            tvNoticeType.setSelection(title.length());
        }
    }

    @OnClick({R.id.back, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaving asks for confirmation; only the dialog's listener closes the screen.
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
                break;
            case R.id.next_step:
                // TextUtils.isEmpty checks only length, so a title of two spaces (length 2)
                // passes.
                if (TextUtils.isEmpty(tvNoticeType.getText().toString().toString())) {
                    ToastUtil.show(this, getString(R.string.toast_title_null));
                } else {
                    Intent intent = new Intent(this, ClassDetailTwoStepActivity.class);
                    intent.putExtra("type", type);
                    // The edited text is forwarded, not the title this screen received.
                    intent.putExtra("title", tvNoticeType.getText().toString().toString());
                    intent.putExtra("newsId", newsId);
                    intent.putExtra("content", content);
                    // onActivityResult checks only the result code, so request code 0 is not used.
                    startActivityForResult(intent, 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pass the close signal on to the screen that opened this one
        if (resultCode == 54) {
            // setResult(54) must come before finishing so the opener's onActivityResult sees 54
            // and closes too.
            setResult(54);
            baseFinish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for the back key, so the default back handling never starts; the screen
        // stays open until the dialog's listener calls baseFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    baseFinish();
                }
            });
            return false;
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
