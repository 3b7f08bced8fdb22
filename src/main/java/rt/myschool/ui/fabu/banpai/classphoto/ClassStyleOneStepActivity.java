/*
 * First screen of a compose flow: it takes type, photoId, title and a photo list from the
 * launching intent, picks a header by type, and shows the title in an editable field. Next step
 * checks the edited title is non-empty, then forwards it with the other extras unchanged to
 * ClassStyleTwoStepActivity for a result. A result code of 54 from that screen is passed back up
 * and closes this one too. Both the toolbar back button and the hardware back key ask for
 * confirmation before finishing.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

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

import java.util.ArrayList;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class ClassStyleOneStepActivity extends BaseActivity {


    /**
     * Fields are package-private because the generated binder assigns them directly.
     */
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

    private String type;//1:班级风采,2:照片小墙 3:班会
    /**
     * Not used on this screen; passed through to the next step unchanged.
     */
    private String photoId;
    private String title;
    /**
     * Read and forwarded under the same case-sensitive key "PhotoList".
     */
    private ArrayList<String> photoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_classstyle_one);
        // Binding must follow setContentView so the ids resolve, and init runs after the extras
        // are read because it uses type and title.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        photoId = intent.getStringExtra("photoId");
        title = intent.getStringExtra("title");
        photoList = intent.getStringArrayListExtra("PhotoList");
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The intent must carry type; a value other than "1", "2" or "3" leaves the title view as
        // the layout set it.
        if (type.equals("1")) {
            tvTitle.setText(R.string.class_style);
        } else if (type.equals("2")) {
            tvTitle.setText(R.string.photo_wall);
        } else if (type.equals("3")) {
            tvTitle.setText(R.string.class_meeting);
        }
        tvNoticeType.setText(title);
        // Puts the caret after the last character, e.g. a 6-letter title gives position 6; the
        // intent must carry title.
        tvNoticeType.setSelection(title.length());
    }

    @OnClick({R.id.back, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                // Only a zero-length title is rejected; text made of spaces passes because isEmpty
                // does not trim.
                if (TextUtils.isEmpty(tvNoticeType.getText().toString().toString())) {
                    ToastUtil.show(ClassStyleOneStepActivity.this, getString(R.string.toast_title_null));
                } else {
                    Intent intent = new Intent(ClassStyleOneStepActivity.this, ClassStyleTwoStepActivity.class);
                    intent.putExtra("type", type);
                    // Forwards the edited text, not the title this screen received.
                    intent.putExtra("title", tvNoticeType.getText().toString().toString());
                    intent.putExtra("photoId", photoId);
                    intent.putExtra("PhotoList", photoList);
                    // onActivityResult ignores the request code and acts on the result code alone.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.back:
                // Only the dialog's confirm action finishes the screen; dismissing it keeps the
                // edit open.
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing 54 on before finishing lets the screen that opened this one react to the same
        // code; any other result leaves this screen open.
        if (resultCode == 54) {
            setResult(54);
            baseFinish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听手机返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    baseFinish();
                }
            });
            // Returning false without calling super blocks the default finish on back, leaving the
            // dialog to decide.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
