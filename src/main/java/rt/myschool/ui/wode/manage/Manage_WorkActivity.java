/*
 * Shows the homework management screen: a toolbar with a title and a send-work action, and two
 * tabs over a ViewPager. onCreate sets the layout, binds the annotated view fields and then calls
 * init. init configures the toolbar and builds the tabs, so the fields must already be bound. Each
 * tab holds a RecycleFragment created with its own key string and is paired by position with a
 * title. A click on back finishes the screen, and a click on more opens WorkActivity.
 */
package rt.myschool.ui.wode.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.TabLayouFragmentPageAdapter;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.homework.WorkActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * 作业管理界面
 */
public class Manage_WorkActivity extends BaseActivity {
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
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> dataFragment;
    private List<String> dataTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        // Binding must follow setContentView so that the ids resolve in the inflated layout. Until
        // then, every view field is null.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        // 设置工具栏
        setToolbar(toolbar);
        tvTitle.setText(R.string.zuoye_manage);
        tvMore.setText(getString(R.string.sendwork));
        // tvMore is made visible here so the more button shows its send-work label.
        tvMore.setVisibility(View.VISIBLE);
        initTab();
    }

    private void initTab() {
        // The fragment list and tabTitles are matched by index. Index 0 is the sent list
        // ("hadWork") under had_send, and index 1 is the drafts list ("DraftsWork") under drafts.
        // Reordering one without the other mislabels the tabs.
        List<Fragment> list_fragment = new ArrayList<>();
        RecycleFragment MySendFragment = RecycleFragment.newInstance("hadWork");
        RecycleFragment DraftsMySendFragment = RecycleFragment.newInstance("DraftsWork");
        list_fragment.add(MySendFragment);
        list_fragment.add(DraftsMySendFragment);
        String[] tabTitles = {
                getString(R.string.had_send),
                getString(R.string.drafts)
        };
        TabLayouFragmentPageAdapter tabLayouFragmentPageAdapter = new TabLayouFragmentPageAdapter(getSupportFragmentManager(), this, list_fragment, tabTitles);
        viewPager.setAdapter(tabLayouFragmentPageAdapter);
        // The tab layout takes its tabs from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(viewPager);
        // MODE_FIXED lays out both tabs across the full width without scrolling.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // Only back and more have click listeners, so other ids fall through the switch with no
        // action.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                baseStartActivity(this, WorkActivity.class);
                break;
        }
    }
}
