/*
 * Collects feedback text, capped at 200 characters, with a live counter shown as "n/200". A
 * TextWatcher cuts off any overflow after each edit and refreshes the counter. The close button
 * requires non-empty text, then shows a success toast and finishes the screen without making a
 * request. An InputFilter rejects any insertion that matches a fixed character pattern.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 作用：意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.close)
    Button close;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_feedback);
        ButterKnife.bind(this);
        // init needs the views bound on the line above.
        init();

    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.feedback);
        // Counter value before any text is typed.
        tvNum.setText("0/200");
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change: pasting 250 characters into an empty box deletes
                // positions 200 to 249 and leaves 200. The delete edits s, so the watcher runs
                // again, sees 200 and only updates the counter.
                if (s.length() > 200) {
                    s.delete(200, s.length());
                    ToastUtil.show(FeedbackActivity.this, "标题不能超过200个字");
                }
                // Length is read after the cut, so the counter never shows more than 200.
                int num =s.length();
                tvNum.setText(num+"/200");
            }
        });

    }


    @OnClick({R.id.back, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.close:
                String  content=etFeedback.getText().toString().trim();
                // Input made only of whitespace counts as empty after trim.
                if (content.equals("")){
                    ToastUtil.show(this,"请输入反馈内容~");
                }else {
                    // Only a toast and finish happen here; the content is not sent anywhere.
                    ToastUtil.show(this,"发送成功");
                    baseFinish();
                }
                break;
        }
    }

    /**
     * For an InputFilter, returning "" throws away the incoming text and returning null accepts it
     * unchanged.
     */
    InputFilter emojiFilter = new InputFilter() {

        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-" + "\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern
                .CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // The matcher scans the whole source and not just start to end, and one match anywhere
            // rejects the entire insertion, not only the matched characters.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtil.show(FeedbackActivity.this,"暂不支持输入表情");
                return "";
            }
            return null;
        }
    };




}
