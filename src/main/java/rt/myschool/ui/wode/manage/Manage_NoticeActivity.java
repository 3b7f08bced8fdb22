/*
 * Lays out sent and draft RecycleFragment pages as two tabs under a toolbar whose more button
 * opens NoticeTypeActivity rather than a send screen. onCreate inflates activity_manage, the same
 * layout the style and news screens use, binds its views, and runs init to set labels and build
 * the tabs. Taps on the back and more containers are handled in onViewClicked.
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
import rt.myschool.ui.fabu.notice.NoticeTypeActivity;
import rt.myschool.widget.autolayout.AutoToolbar;

public class Manage_NoticeActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to exist before binding, since each lookup the binder makes is
        // required and throws on an absent view.
        setContentView(R.layout.activity_manage);
        ButterKnife.bind(this);
        // Called after binding because it touches toolbar, tvTitle and tvMore.
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.notice);
        tvMore.setText(R.string.fabu_notice);
        tvMore.setVisibility(View.VISIBLE);
        initTab();
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        // Listeners exist only on back and more, so only those ids reach the switch; any other id
        // passes through untouched.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
            case R.id.more:
                baseStartActivity(this, NoticeTypeActivity.class);
                break;
        }
    }

    private void initTab() {
        List<Fragment> list_fragment = new ArrayList<>();   //fragment队列
        RecycleFragment MySendFragment = RecycleFragment.newInstance("hadNotice");
        RecycleFragment DraftsMySendFragment = RecycleFragment.newInstance("DraftsNotice");
        // 将要分拣显示的信息加入队列;
        list_fragment.add(MySendFragment);
        // A page's position in this list is its tab position. Index 0 pairs with tabTitles[0], so
        // the list and titles must match in both length and order.
        list_fragment.add(DraftsMySendFragment);
        String[] tabTitles = {getString(R.string.had_send), getString(R.string.drafts)};
        TabLayouFragmentPageAdapter tabLayouFragmentPageAdapter =
                new TabLayouFragmentPageAdapter(getSupportFragmentManager(), this, list_fragment, tabTitles);
        // The adapter goes in before setupWithViewPager so that the tab layout has pages to mirror
        // as tabs.
        viewPager.setAdapter(tabLayouFragmentPageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode divides the width evenly between the two tabs instead of letting them scroll.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }
}
