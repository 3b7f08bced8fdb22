/*
 * Lists the user's orders in three tabs that page between fragments. onCreate inflates the layout,
 * binds the views, sets the toolbar and title through init, and then builds the tabs in initTab.
 * initTab hands the three fragments and the tabTitles array to a TabLayouFragmentPageAdapter on
 * the ViewPager and links the tab strip to the pager. The back button ends the screen.
 */
package rt.myschool.ui.wode;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.TabLayouFragmentPageAdapter;
import rt.myschool.ui.BaseActivity;
import rt.myschool.widget.autolayout.AutoTabLayout;
import rt.myschool.widget.autolayout.AutoToolbar;

public class MyOrderActivity extends BaseActivity  {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.myorder_tab)
    AutoTabLayout myorderTab;
    @BindView(R.id.myorder_viewpager)
    ViewPager myorderViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_my_order);
        ButterKnife.bind(this);
        init();
        // initTab runs after ButterKnife.bind because it uses the bound pager and tab layout.
        initTab();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.myorder);
    }

    /**
     * add tabLayout
     */
   String[] tabTitles = {"全部", "待使用", "待评价"};
    private void initTab() {
        // The list is filled in the same order as tabTitles (全部, 待使用, 待评价), and both go to the
        // adapter side by side, so keep the two in step when adding or moving a tab.
        List<Fragment> list_fragment = new ArrayList<>();
        Order_AllFragment o_all = new Order_AllFragment();
        Order_ToBeUseFragment o_tobeuse = new Order_ToBeUseFragment();
        Order_FinishFragment o_finish = new Order_FinishFragment();
        list_fragment.add(o_all);
        list_fragment.add(o_tobeuse);
        list_fragment.add(o_finish);
        TabLayouFragmentPageAdapter tabLayouFragmentPageAdapter = new TabLayouFragmentPageAdapter(getSupportFragmentManager(),this, list_fragment, tabTitles);
        myorderViewpager.setAdapter(tabLayouFragmentPageAdapter);// 将adapter和ViewPager关联在一起；
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to come after
        // setAdapter.
        myorderTab.setupWithViewPager(myorderViewpager);      // 将TabLayout和ViewPager关联在一起；
        // MODE_FIXED shows all three tabs at once, sharing the width, with no scrolling.
        myorderTab.setTabMode(TabLayout.MODE_FIXED);       //fixed(固定模式)
    }



    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only R.id.back is bound to this handler, and it closes the screen through baseFinish.
        switch (view.getId()) {
            case R.id.back:
                baseFinish();
                break;
        }
    }

}
