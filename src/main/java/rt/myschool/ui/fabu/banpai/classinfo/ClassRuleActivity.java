/*
 * Shows a class's regulations as read-only HTML and lets the user publish, edit or delete them.
 * The class record is loaded from the server using a class id kept in preferences, and its five
 * text fields are cached in the activity. Send opens a follow-up screen and passes it all five
 * cached fields. Delete posts the record back with empty regulations. Both routes end by calling
 * data() again, so the screen always shows what the server last returned.
 */
package rt.myschool.ui.fabu.banpai.classinfo;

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
import rt.myschool.bean.banpai.ClassDetailBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.ServiceFactory;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichEditor;

public class ClassRuleActivity extends BaseActivity {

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
    /**
     * Label for the content type, taken from the "Typetitle" extra. It is used as the section
     * title, in the empty-state message, and forwarded to the next screen.
     */
    private String typetitle;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.class_title)
    TextView classTitle;
    /**
     * These five fields cache the last successful load. Send and delete both read them, so they
     * hold only what was fetched, not edits made on this screen.
     */
    private String classRegulations;
    private String classAtmosphere;
    private String classIntroduce;
    private String classLogo;
    private String classMotto;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind runs, and typetitle must be read
        // before init, because init writes it into tvPhotoTitle.
        setContentView(R.layout.rt_activity_class_detail);
        ButterKnife.bind(this);
        typetitle = getIntent().getStringExtra("Typetitle");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stylesheet is reloaded on every resume, not only once in onCreate.
        richEditor.loadCSS(ServiceFactory.serverUrl("http://static.example/richtest.css"));
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("");
        tvPhotoTitle.setText(typetitle);
        classTitle.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        data();
        // Input is switched off so the rich editor works only as an HTML viewer.
        richEditor.setInputEnabled(false);
    }

    private void data() {
        // The loading dialog is closed in onSuccess and in both error callbacks. If no class id is
        // stored, the empty default is sent as the id.
        showLoadingDialog();
        String classid = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        HttpsService.getClassInfo(classid, new HttpResultObserver<ClassDetailBean>() {
            @Override
            public void onSuccess(ClassDetailBean classDetailBean, String msg) {
                dismissDialog();
                llBottom.setVisibility(View.VISIBLE);
                if (classDetailBean != null) {
                    classAtmosphere = classDetailBean.getClassAtmosphere();
                    classIntroduce = classDetailBean.getClassIntroduce();
                    classLogo = classDetailBean.getClassLogo();
                    classMotto = classDetailBean.getClassMotto();
                    classRegulations = classDetailBean.getClassRegulations();
                    // Null and "" are both treated as empty. For example, a record with
                    // regulations "" shows "<no_send text>" plus typetitle, hides delete and
                    // labels send with fabu. A non-empty value is rendered instead, delete is
                    // shown and send reads editor.
                    if (TextUtils.isEmpty(classRegulations)) {
                        tvNullMessage.setText(getString(R.string.no_send) + typetitle);
                        llNullContent.setVisibility(View.VISIBLE);
                        btnDelete.setVisibility(View.GONE);
                        btnSend.setText(R.string.fabu);
                    } else {
                        richEditor.setHtml(classRegulations);
                        llNullContent.setVisibility(View.GONE);
                        btnDelete.setVisibility(View.VISIBLE);
                        btnSend.setText(R.string.editor);
                    }
                } else {
                    tvNullMessage.setText(getString(R.string.no_send) + typetitle);
                    llNullContent.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                    btnSend.setText(R.string.fabu);
                }
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ClassRuleActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(ClassRuleActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                logout_message(ClassRuleActivity.this, msg);
            }
        });
    }


    /**
     * One handler serves all three bound views and branches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.back, R.id.btn_delete, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_delete:
                showDialog(getString(R.string.prompt), getString(R.string.sure_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteClassInfo();
                    }
                });
                break;
            case R.id.btn_send:
                // All five cached fields are passed on, not only the regulations, so the next
                // screen receives the rest of the record along with them.
                Intent intent = new Intent(this, ClassRuleOneStepActivity.class);
                intent.putExtra("Typetitle", typetitle);
                intent.putExtra("classRegulations", classRegulations);
                intent.putExtra("classAtmosphere", classAtmosphere);
                intent.putExtra("classIntroduce", classIntroduce);
                intent.putExtra("classLogo", classLogo);
                intent.putExtra("classMotto", classMotto);
                // Request code 1 is sent here, but onActivityResult does not check it.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 54 reloads the data. Any other result, including a cancelled one,
        // leaves the current display unchanged.
        if (resultCode == 54) {
            data();
        }
    }

    /**
     * Sends the cached logo, atmosphere, motto and introduction back unchanged, so those fields
     * keep the values from the last load.
     */
    private void deleteClassInfo() {
        showLoadingDialog();
        String classid = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        // Clears the regulations by posting the class info again with an empty value for them
        HttpsService.postClassInfo(classid, classLogo, classAtmosphere, classMotto, "", classIntroduce, new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                ToastUtil.show(ClassRuleActivity.this, getString(R.string.brand_delete_success));
                dismissDialog();
                // The editor is cleared before reloading because the empty-state branch in data()
                // hides the message area but never resets the editor's HTML. Without this, the
                // deleted text would stay visible.
                richEditor.setHtml("");
                data();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ClassRuleActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String msg, int code) {
                dismissDialog();
                ToastUtil.show(ClassRuleActivity.this, msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String msg, int code) {
                logout_message(ClassRuleActivity.this, msg);
            }
        });
    }
}
