/*
 * Shows a read-only preview of a class's logo, motto, atmosphere and introduction, all passed in
 * as intent extras. onCreate inflates the layout, binds the views and copies the extras into
 * fields, and only then calls init. init needs both the bound views and those fields to fill the
 * screen. The back button finishes the screen.
 */
package rt.myschool.ui.fabu.banpai.classinfo;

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
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ScrollViewInertia;

public class PreviewInfoActivity extends BaseActivity {
    private String classAtmosphere;
    private String classIntroduce;
    private String classLogo;
    private String classMotto;
    private String classRegulations;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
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
    @BindView(R.id.scroll_view)
    ScrollViewInertia scrollView;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_class_infol);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras come back null, and setText then shows an empty text.
        classAtmosphere = intent.getStringExtra("classAtmosphere");
        classIntroduce = intent.getStringExtra("classIntroduce");
        classLogo = intent.getStringExtra("classLogo");
        classMotto = intent.getStringExtra("classMotto");
        classRegulations = intent.getStringExtra("classRegulations");
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        // The toolbar title is blanked, while the section heading is taken from a string resource.
        tvTitle.setText("");
        tvPhotoTitle.setText(R.string.class_introduce);
        // With no logo, the image view is removed from the layout rather than left blank.
        // Otherwise the logo string is handed to the image loader for this view.
        if (TextUtils.isEmpty(classLogo)) {
            ivClasslogo.setVisibility(View.GONE);
        } else {
            ImageLoaderUtils.getGlideImage(this, classLogo, ivClasslogo);
        }
        tvClassatmo.setText(classAtmosphere);
        tvClassIntroduce.setText(classIntroduce);
        tvClassMotto.setText(classMotto);
        // Reveals the content area once each text and the logo have been set.
        scrollView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back id is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }
}
