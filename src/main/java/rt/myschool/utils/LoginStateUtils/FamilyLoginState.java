/*
 * Parent side of the login role: while a parent is logged in, LoginContext forwards each role call
 * here. It hides the teacher-only rows and controls and builds the home tabs as the school news
 * plus the child's homework, with the new-homework count as the second tab's badge.
 */
package rt.myschool.utils.LoginStateUtils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rt.myschool.R;
import rt.myschool.ui.xiaoyuan.XiaoYuanNewsListFragment;
import rt.myschool.ui.xiaoyuan.XiaoYuanWorkListFragment;
import rt.myschool.widget.autolayout.AutoTabLayout;

/**
 * A parent (family) is logged in.
 */
public class FamilyLoginState implements LoginState {

    @Override
    public String getState() {
        // This literal is what LoginContext.getState reports for a parent; the teacher side
        // returns Constant.teacher instead.
        return "family";
    }

    /** A parent switches child, sees orders and the child's attendance; publishing and approval are a teacher's. */
    @Override
    public void WodeFragment_Function(View rlMyFabu, View rlShenhe, View rlBanpai, View rlOrder, View llChild, View rlMyKaoqin) {
        rlMyFabu.setVisibility(View.GONE);
        rlShenhe.setVisibility(View.GONE);
        rlBanpai.setVisibility(View.GONE);
        rlOrder.setVisibility(View.VISIBLE);
        llChild.setVisibility(View.VISIBLE);
        rlMyKaoqin.setVisibility(View.VISIBLE);
    }

    @Override
    public void BanJiQuanFragment_Function(View view) {
        // GONE rather than INVISIBLE, so the teacher-only control also takes no space on a
        // parent's page.
        view.setVisibility(View.GONE);
    }

    /** Recommend: the school's news; Campus: the child's homework, with a red dot while new homework came in. */
    @Override
    public void XiaoYuanTab(Activity activity, FragmentManager fragmentManager, AutoTabLayout tabLayout, ViewPager viewPager, int newWorkCount) {
        String[] titles = {activity.getString(R.string.xiaoyuan_tab_recommend), activity.getString(R.string.xiaoyuan_tab_campus)};
        // showTabs calls create only while the pager has no adapter, so the homework page is made
        // once; the badges 0 and newWorkCount are renewed on every call.
        LoginContext.showTabs(activity, fragmentManager, tabLayout, viewPager, new LoginContext.PageList() {
            @Override
            public List<Fragment> create() {
                List<Fragment> pages = new ArrayList<>();
                pages.add(XiaoYuanNewsListFragment.newInstance(XiaoYuanNewsListFragment.TYPE_ALL));
                pages.add(new XiaoYuanWorkListFragment());
                return pages;
            }
        }, titles, Arrays.asList(0, newWorkCount));
    }
}
