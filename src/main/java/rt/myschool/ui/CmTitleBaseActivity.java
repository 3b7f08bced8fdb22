/*
 * Wraps every subclass screen in a shared title bar layout and routes title bar clicks to
 * overridable hooks. onCreate sets the title bar layout, looks up its views, inflates the subclass
 * layout from getLayoutRes() into the container so it fills it, binds ButterKnife and calls
 * onTitleInited. Only after that does it attach the click listeners. Subclasses change the bar
 * through the setter methods, and the right side shows either text or an icon, never both. The
 * back hook finishes the screen by default, and both right-side hooks do nothing until overridden.
 */
package rt.myschool.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoFrameLayout;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * <p>通用标题基类Activity</p>
 */
public abstract class CmTitleBaseActivity extends BaseActivity implements View.OnClickListener {


    //Title中View定义
    RelativeLayout back;
    /**
     * These title bar views are null until onCreate looks them up, so the setters below must not
     * run before then.
     */
    ImageView mImgBack, mRightIcon;
    TextView mCloseText, tvTitle, mRightText;
    AutoToolbar toolbar;
    private AutoFrameLayout mContainer;

    /**
     * Activity的创建
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_title_bar);
        back = (RelativeLayout) findViewById(R.id.back);
        mImgBack = (ImageView) findViewById(R.id.iv_back);
        mCloseText = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mRightIcon = (ImageView) findViewById(R.id.iv_more);
        mRightText = (TextView) findViewById(R.id.tv_more);
        toolbar = (AutoToolbar) findViewById(R.id.toolbar);
        mContainer = (AutoFrameLayout) findViewById(R.id.container);

        // Inflating with a null parent drops the layout_* attributes of the subclass root, which
        // is why the next lines set MATCH_PARENT params explicitly before adding it.
        View layout = getLayoutInflater().inflate(getLayoutRes(), null);
        AutoFrameLayout.LayoutParams params = new AutoFrameLayout.LayoutParams(AutoFrameLayout.LayoutParams.MATCH_PARENT,
                AutoFrameLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        mContainer.addView(layout);
        setToolbar(toolbar);
        // Binding comes after addView so that @BindView fields declared by the subclass can
        // resolve views inside its content layout.
        ButterKnife.bind(this);
        // The hook runs before the listeners below are set, so a listener a subclass sets on these
        // four views in onTitleInited is replaced by this class.
        onTitleInited(savedInstanceState);

        back.setOnClickListener(this);
        mRightText.setOnClickListener(this);
        mRightIcon.setOnClickListener(this);
        mCloseText.setOnClickListener(this);

    }

    /**
     * 设置Toolbar标题
     *
     * @param titleRes 标题的资源ID
     */
    protected void setCmTitle(int titleRes) {
        tvTitle.setText(titleRes);
    }

    /**
     * 设置Toolbar标题
     *
     * @param title 标题的文本
     */
    protected void setCmTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置左侧文本
     *
     * @param textRes 文本的资源ID
     */
    public void setLeftText(int textRes) {
        mCloseText.setVisibility(View.VISIBLE);
        mCloseText.setText(textRes);
    }

    /**
     * 设置左侧文本
     *
     * @param text 文本内容
     */
    public void setLeftText(String text) {
        mCloseText.setVisibility(View.VISIBLE);
        mCloseText.setText(text);
    }

    /**
     * 设置右侧文本
     *
     * @param textRes 文本的资源ID
     */
    public void setRightText(int textRes) {
        // Showing the text hides the icon; setRightIcon does the reverse, so the right slot holds
        // one of the two at a time.
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(textRes);
        mRightIcon.setVisibility(View.GONE);
    }

    /**
     * 设置右侧文本
     *
     * @param text 文本内容
     */
    public void setRightText(String text) {
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(text);
        mRightIcon.setVisibility(View.GONE);
    }

    /**
     * 设置右侧文本
     *
     * @param textRes   文本的资源ID
     * @param textColor 文本的颜色
     */
    public void setRightText(int textRes, int textColor) {
        setRightText(textRes);
        // textColor is a color resource ID resolved through getResources(), not a packed ARGB
        // value; passing a raw color such as 0xFFFF0000 would fail the resource lookup.
        mRightText.setTextColor(getResources().getColor(textColor));
    }

    /**
     * 设置右侧文本
     *
     * @param text      文本内容
     * @param textColor 文本的颜色
     */
    public void setRightText(String text, int textColor) {
        setRightText(text);
        mRightText.setTextColor(getResources().getColor(textColor));
    }

    /**
     * 设置右侧图标
     *
     * @param iconRes 图标的资源Id
     */
    public void setRightIcon(int iconRes) {
        mRightIcon.setVisibility(View.VISIBLE);
        mRightIcon.setImageResource(iconRes);
        mRightText.setVisibility(View.GONE);
    }

    /**
     * Titlt中View的点击事件
     *
     * @param v 被点击的子视图
     */
    @Override
    public void onClick(View v) {
        // Views are matched by identity against the looked-up fields, so a click on any other
        // registered view falls through every branch.
        if (v == back) {
            onBackClick();
        } else if (v == mRightText) {
            onRightTextClick();
        } else if (v == mRightIcon) {
            onRightIconClick();
        }
    }

    /**
     * 左侧点击事件
     */
    protected void onBackClick() {
        // Subclasses override this to intercept back, for example to confirm before leaving.
        baseFinish();
    }

    /**
     * 右侧点击事件
     */
    protected void onRightIconClick() {

    }

    /**
     * 右侧文本点击事件
     */
    protected void onRightTextClick() {

    }

    /**
     * This is a no-op here; subclasses set themselves up in onTitleInited instead.
     */
    @Override
    public void init() {

    }

    /**
     * 获取布局Res
     *
     * @return Res
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化结束后调用
     *
     * @param savedInstance Activity状态参数
     */
    protected abstract void onTitleInited(Bundle savedInstance);

}
