/*
 * Shows a class profile (logo, atmosphere, motto and introduction) fetched from HttpsService for
 * the class id stored in preferences under BRAND_CLASSID. From here the user can delete the
 * profile or open ClassInfoOneStepActivity to publish or edit it. data() drives the screen: it
 * runs on creation, after a successful delete and when the editor returns result code 54. Each run
 * switches between an empty-state placeholder and the content view. The last loaded values are
 * kept in fields so the editor can be seeded with them, and ButterKnife binding in onCreate must
 * come before init().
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
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ScrollViewInertia;

/**
 * Extends BaseActivity, which supplies the toolbar, loading-dialog, confirm-dialog, finish and
 * logout helpers called below.
 */
public class ClassInfoActivity extends BaseActivity {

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
    @BindView(R.id.iv_classlogo)
    ImageView ivClasslogo;
    @BindView(R.id.tv_classatmo)
    TextView tvClassatmo;
    @BindView(R.id.tv_classMotto)
    TextView tvClassMotto;
    @BindView(R.id.tv_classIntroduce)
    TextView tvClassIntroduce;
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
    @BindView(R.id.scroll_view)
    ScrollViewInertia scrollView;
    /**
     * Section name passed by the caller under the Typetitle extra. It is shown as the heading and
     * appended to the empty-state message.
     */
    private String typetitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_class_infol);
        // Binding must happen before init(), which writes to bound views straight away.
        ButterKnife.bind(this);
        typetitle = getIntent().getStringExtra("Typetitle");
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The toolbar title is blanked, and the section name goes into tvPhotoTitle instead.
        tvTitle.setText("");
        tvPhotoTitle.setText(typetitle);
        data();
    }

    /**
     * Fetches the class details and renders them. Each call shows a loading dialog, which the
     * success callback and both error callbacks dismiss.
     */
    private void data() {
        showLoadingDialog();
        // If the preference is unset, the default empty string is sent as the class id.
        String classid = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        HttpsService.getClassInfo(classid, new HttpResultObserver<ClassDetailBean>() {
            @Override
            public void onSuccess(ClassDetailBean mResult, String mResultCode) {
                dismissDialog();
                // The bottom bar holding delete and send appears on every successful response,
                // even one with no content.
                llBottom.setVisibility(View.VISIBLE);
                if (mResult != null) {
                    // Stored in fields so that btn_send can forward them to the editor and
                    // deleteClassInfo can resend classRegulations.
                    classAtmosphere = mResult.getClassAtmosphere();
                    classIntroduce = mResult.getClassIntroduce();
                    classLogo = mResult.getClassLogo();
                    classMotto = mResult.getClassMotto();
                    classRegulations = mResult.getClassRegulations();

                    // The empty state applies only when all four displayed fields are null or
                    // empty. classRegulations is not checked, so a class that has only regulations
                    // still lands here. For example, a logo of "" with the rest null shows the
                    // placeholder, and the send button is relabelled to publish.
                    if (TextUtils.isEmpty(classAtmosphere) && TextUtils.isEmpty(classIntroduce) && TextUtils.isEmpty(classLogo) && TextUtils.isEmpty(classMotto)) {
                        tvNullMessage.setText(getString(R.string.no_send) + typetitle);
                        llNullContent.setVisibility(View.VISIBLE);
                        btnDelete.setVisibility(View.GONE);
                        btnSend.setText(R.string.fabu);
                        scrollView.setVisibility(View.GONE);
                    } else {
                        // With text but no logo, such as a motto alone, the image view is hidden
                        // while the text views show, and empty ones are left blank.
                        if (TextUtils.isEmpty(classLogo)) {
                            ivClasslogo.setVisibility(View.GONE);
                        } else {
                            ivClasslogo.setVisibility(View.VISIBLE);
                            ImageLoaderUtils.getGlideImage(ClassInfoActivity.this, classLogo, ivClasslogo);
                        }
                        tvClassatmo.setText(classAtmosphere);
                        tvClassIntroduce.setText(classIntroduce);
                        tvClassMotto.setText(classMotto);

                        llNullContent.setVisibility(View.GONE);
                        btnDelete.setVisibility(View.VISIBLE);
                        btnSend.setText(R.string.editor);
                        scrollView.setVisibility(View.VISIBLE);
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
                ToastUtil.show(ClassInfoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String localMsg, int code) {
                dismissDialog();
                ToastUtil.show(ClassInfoActivity.this, localMsg);
            }

            // Responses for an expired session are handed to the base logout flow.
            @Override
            public void _onLoginOut(Throwable throwable, String localMsg, int code) {
                logout_message(ClassInfoActivity.this, localMsg);
            }
        });
    }

    /**
     * Last loaded values, null until the first successful load. A failed reload does not clear
     * them, so the editor receives whatever was loaded last.
     */
    private String classAtmosphere;
    private String classIntroduce;
    private String classLogo;
    private String classMotto;
    private String classRegulations;

    /**
     * One handler serves three views, told apart by id, and the binder forwards every click here.
     */
    @OnClick({R.id.back, R.id.btn_delete, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.btn_delete:
                // Deletion runs only from the confirm button of this dialog.
                showDialog(getString(R.string.prompt), getString(R.string.sure_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteClassInfo();
                    }
                });

                break;
            case R.id.btn_send:
                // The editor receives the current values as extras, which may be null. Publish and
                // edit share this path, and only the button label tells them apart.
                Intent intent = new Intent(this, ClassInfoOneStepActivity.class);
                intent.putExtra("classAtmosphere", classAtmosphere);
                intent.putExtra("classIntroduce", classIntroduce);
                intent.putExtra("classLogo", classLogo);
                intent.putExtra("classMotto", classMotto);
                intent.putExtra("classRegulations", classRegulations);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 54 triggers a reload, and the request code is not checked. Any other
        // result, including a cancelled editor, leaves the screen as it was.
        if (resultCode == 54) {
            data();
        }
    }

    /**
     * Deletes by posting the class info again with the class id, the kept classRegulations and
     * empty strings in the other four text arguments. On success it reloads through data(), so the
     * server's reply decides whether the empty state appears.
     */
    private void deleteClassInfo() {
        showLoadingDialog();
        String classid = PreferenceUtil.getPreference_String("BRAND_CLASSID", "");
        HttpsService.postClassInfo(classid, "", "", "", classRegulations, "", new HttpResultObserver<String>() {
            @Override
            public void onSuccess(String mResult, String mResultCode) {
                dismissDialog();
                ToastUtil.show(ClassInfoActivity.this, getString(R.string.brand_delete_success));
                data();
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(ClassInfoActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String localMsg, int code) {
                dismissDialog();
                ToastUtil.show(ClassInfoActivity.this, localMsg);
            }

            @Override
            public void _onLoginOut(Throwable throwable, String localMsg, int code) {
                logout_message(ClassInfoActivity.this, localMsg);
            }
        });
    }
}
