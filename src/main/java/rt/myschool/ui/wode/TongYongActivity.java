/*
 * Settings screen for text size. init reads the current size index through ThemeManager, places
 * the slider there, and calls setTheme each time the slider reports a point. Leaving by the
 * toolbar back view or the hardware back key compares the slider's position with the index read at
 * start. If the two match, the screen just finishes; otherwise every activity is finished and
 * MainActivity is started.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rt.myschool.R;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.MainActivity;
import rt.myschool.widget.SetTextSizeView;
import rt.myschool.widget.autolayout.AutoToolbar;

public class TongYongActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.sample_tv)
    TextView sampleTv;
    @BindView(R.id.sizeview)
    SetTextSizeView sizeview;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    /**
     * The size index is read once in init and compared on exit to choose between finishing and
     * restarting.
     */
    private int themeSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_tong_yong);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.tongyong);

        themeSize = ThemeManager.getThemeSize(TongYongActivity.this);
        sizeview.setDefaultPosition(themeSize);
        //设置点结果
        sizeview.setOnPointResultListener(new SetTextSizeView.OnPointResultListener() {
            // Indexes 0 to 4 map to the normal style and four larger ones; any other index calls
            // nothing. Each point calls setTheme right away, but this screen is not restarted
            // here.
            @Override
            public void onPointResult(final int i) {
                if (i == 0) {

                    ThemeManager.setTheme(TongYongActivity.this, R.style.Norm_SIZE, false, i);
                }
                if (i == 1) {
                    ThemeManager.setTheme(TongYongActivity.this, R.style.Large1_SIZE, false, i);
                }
                if (i == 2) {
                    ThemeManager.setTheme(TongYongActivity.this, R.style.Large2_SIZE, false, i);
                }
                if (i == 3) {
                    ThemeManager.setTheme(TongYongActivity.this, R.style.Large3_SIZE, false, i);
                }
                if (i == 4) {
                    ThemeManager.setTheme(TongYongActivity.this, R.style.Large4_SIZE, false, i);
                }
            }
        });

    }

    /**
     * Closes every activity through the base class and then opens MainActivity.
     */
    private void restartActivity() {
        finishAllActivity();
        baseStartActivity(TongYongActivity.this, MainActivity.class);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                int defaultPosition = sizeview.getDefaultPosition();
                // Example: opened at index 1 and left at 1, the screen just finishes; left at 3,
                // restartActivity runs.
                if (themeSize == defaultPosition) {
                    baseFinish();
                } else {
                    restartActivity();

                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            int defaultPosition = sizeview.getDefaultPosition();
            if (themeSize == defaultPosition) {
                baseFinish();
            } else {
                restartActivity();

            }
            // Back is handled here without calling super.onKeyDown, and false is returned for it;
            // every other key goes to the superclass.
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
