/*
 * Lets the user edit an appraisal text and publish it, then closes the screen. onCreate reads the
 * starting text and some identifiers from the launching Intent, binds the views, fills the editor
 * and sets up the toolbar with a publish action in the more slot. A tap on that action picks one
 * of two requests: a term and exam-type appraisal when appraiseType is non-empty, otherwise a
 * single appraisal keyed by id. On success, either request shows the server message, closes the
 * screen and posts SendAppraiseSuccessEvent on the default EventBus.
 */
package rt.myschool.ui.wode.Tscore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import rt.myschool.R;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.wode.Tscore.event.SendAppraiseSuccessEvent;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class AppraiseScoreActivity extends BaseActivity {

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
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.et_appraise)
    EditText etAppraise;

    /**
     * studentId and id are both read from the "id" extra, so they hold the same value; studentId
     * goes to the term request and id goes to the single request.
     */
    private String studentId;
    private String classId;
    private String term;
    private String examType;
    private String id;
    /**
     * Only checked for emptiness in onViewClicked; its value is never sent.
     */
    private String appraiseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise_score);
        // Must come after setContentView, because the views are looked up in that layout; until
        // then etAppraise and the other fields are null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String appraise = intent.getStringExtra("appraise");
        studentId = intent.getStringExtra("id");
        classId = intent.getStringExtra("classId");
        term = intent.getStringExtra("term");
        examType = intent.getStringExtra("examType");
        id =  intent.getStringExtra("id");
        appraiseType =intent.getStringExtra("appraiseType");
        etAppraise.setText(appraise);
        // The text must be set first, because setSelection beyond the current length throws; this
        // places the cursor after the prefilled text.
        etAppraise.setSelection(appraise.length());
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("");
        // The more slot becomes the publish button, and its clicks reach onViewClicked through the
        // binder.
        more.setVisibility(View.VISIBLE);
        tvMore.setText(R.string.fabu);
        tvMore.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // Only the back and more ids are handled, the two views the binder gives a listener.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                // TextUtils.isEmpty treats null and "" alike, so an Intent without an appraiseType
                // extra leads to sendSignleAppraise.
                if(!TextUtils.isEmpty(appraiseType)) {
                    sendAppraise();
                }else{
                    sendSignleAppraise();
                }
                break;
        }
    }

    /**
     * 按学期和考试类型发布评价
     */
    private void sendAppraise() {
        String content = etAppraise.getText().toString().trim();
        // The loading dialog opens before the request; the success and both error callbacks close
        // it.
        showLoadingDialog();
        HttpsService.getEvaluateStudent(term, studentId, examType, classId, content, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String o, String msg) {
                dismissDialog();
                ToastUtil.show(AppraiseScoreActivity.this, msg);
                // The screen is closed before the event is posted, which does not depend on the
                // activity still being open.
                baseFinish();
                EventBus.getDefault().post(new SendAppraiseSuccessEvent(true));
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(AppraiseScoreActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int type) {
                dismissDialog();
                ToastUtil.show(AppraiseScoreActivity.this, msg);

            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int type) {
                // A logged-out session is handed to logout with this activity as context.
                logout(AppraiseScoreActivity.this);
            }
        });
    }

    /**
     * 单个学生评价
     */
    private void sendSignleAppraise (){
        String content = etAppraise.getText().toString().trim();
        // Text made only of spaces trims to "", so "  " is rejected with a toast and no request is
        // sent.
        if(TextUtils.isEmpty(content)){
            ToastUtil.show(this,"评价内容不能为空");
        }else{
            showLoadingDialog();
            // Only the record id and the trimmed content go to this request; term, examType and
            // classId are not used here.
            HttpsService.getEvaluateStudentSignle(id, content, new HttpResultObserver<String>() {
                @Override
                public void onSuccess(String o, String msg) {
                    dismissDialog();
                    ToastUtil.show(AppraiseScoreActivity.this, msg);
                    baseFinish();
                    EventBus.getDefault().post(new SendAppraiseSuccessEvent(true));
                }

                @Override
                public void _onError(Throwable e) {
                    dismissDialog();
                    ToastUtil.show(AppraiseScoreActivity.this, e.getMessage());
                }

                @Override
                public void _onErrorLocal(Throwable e, String msg, int type) {
                    dismissDialog();
                    ToastUtil.show(AppraiseScoreActivity.this, msg);

                }

                @Override
                public void _onLoginOut(Throwable e, String msg, int type) {
                    logout(AppraiseScoreActivity.this);
                }
            });

        }
    }
}
