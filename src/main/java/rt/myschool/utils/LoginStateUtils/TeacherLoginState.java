/*
 * Teacher side of the login role, the state LoginContext holds from the start. It shows the three
 * teacher rows and the class-circle control, hides the parent rows, and builds the home tabs from
 * two news list pages: all news and notices.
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

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.ui.xiaoyuan.XiaoYuanNewsListFragment;
import rt.myschool.widget.autolayout.AutoTabLayout;

/**
 * A teacher is logged in.
 */
public class TeacherLoginState implements LoginState {

    @Override
    public String getState() {
        // Constant.teacher is the value LoginContext.getState reports while this state is set.
        return Constant.teacher;
    }

    /** A teacher publishes and approves; the child, order and attendance rows are a parent's. */
    @Override
    public void WodeFragment_Function(View rlMyFabu, View rlShenhe, View rlBanpai, View rlOrder, View llChild, View rlMyKaoqin) {
        rlMyFabu.setVisibility(View.VISIBLE);
        rlShenhe.setVisibility(View.VISIBLE);
        rlBanpai.setVisibility(View.VISIBLE);
        rlOrder.setVisibility(View.GONE);
        llChild.setVisibility(View.GONE);
        rlMyKaoqin.setVisibility(View.GONE);
    }

    @Override
    public void BanJiQuanFragment_Function(View view) {
        // Set explicitly, because a view hidden by FamilyLoginState stays GONE until it is shown
        // again.
        view.setVisibility(View.VISIBLE);
    }

    /** Recommend: the school's news; Campus: the notices sent to this teacher. */
    @Override
    public void XiaoYuanTab(Activity activity, FragmentManager fragmentManager, AutoTabLayout tabLayout, ViewPager viewPager, int newWorkCount) {
        String[] titles = {activity.getString(R.string.xiaoyuan_tab_recommend), activity.getString(R.string.xiaoyuan_tab_campus)};
        // Both pages are news lists that differ only in type; newWorkCount goes unused and both
        // badge counts stay 0.
        LoginContext.showTabs(activity, fragmentManager, tabLayout, viewPager, new LoginContext.PageList() {
            @Override
            public List<Fragment> create() {
                List<Fragment> pages = new ArrayList<>();
                pages.add(XiaoYuanNewsListFragment.newInstance(XiaoYuanNewsListFragment.TYPE_ALL));
                pages.add(XiaoYuanNewsListFragment.newInstance(XiaoYuanNewsListFragment.TYPE_NOTICE));
                return pages;
            }
        }, titles, Arrays.asList(0, 0));
    }
}
