package rt.myschool.utils.LoginStateUtils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.adapter.TabLayouFragmentPageAdapter;
import rt.myschool.widget.autolayout.AutoTabLayout;

/**
 * 登录角色: holds whether a teacher or a parent is logged in and lets the screens ask the role
 * instead of testing it. The role lives in memory; Login sets it to the teacher at start.
 */
public class LoginContext {
    private static final LoginContext instance = new LoginContext();
    private LoginState mState = new TeacherLoginState();

    private LoginContext() {
    }

    public static LoginContext getInstance() {
        return instance;
    }

    public void setmState(TeacherLoginState state) {
        mState = state;
    }

    public void setmState(FamilyLoginState state) {
        mState = state;
    }

    /** "teacher" (Constant.teacher) for a teacher, "family" for a parent. */
    public String getState() {
        return mState.getState();
    }

    /** Shows the rows of the Mine page that the role has, hides the others. */
    public void WodeFragment_Function(View rlMyFabu, View rlShenhe, View rlBanpai, View rlOrder, View llChild, View rlMyKaoqin) {
        mState.WodeFragment_Function(rlMyFabu, rlShenhe, rlBanpai, rlOrder, llChild, rlMyKaoqin);
    }

    /** Shows a class-circle control that only a teacher may use (post a photo, create a group). */
    public void BanJiQuanFragment_Function(View view) {
        mState.BanJiQuanFragment_Function(view);
    }

    /** Builds the home page's tabs (recommend / campus) under tabLayout once; later calls only renew the tab badges. */
    public void XiaoYuanTab(Activity activity, FragmentManager fragmentManager, AutoTabLayout tabLayout, ViewPager viewPager, int newWorkCount) {
        mState.XiaoYuanTab(activity, fragmentManager, tabLayout, viewPager, newWorkCount);
    }

    /**
     * Puts the pages under the tabs the first time (pages is asked for only then), so a later call
     * keeps the pages and the page shown, and only renews each tab's title and red dot.
     */
    static void showTabs(Activity activity, FragmentManager fragmentManager, AutoTabLayout tabLayout, ViewPager viewPager,
                         PageList pages, String[] titles, List<Integer> badgeCounts) {
        List<Fragment> fragments = new ArrayList<>();
        if (viewPager.getAdapter() == null) {
            fragments = pages.create();
        }
        TabLayouFragmentPageAdapter adapter = new TabLayouFragmentPageAdapter(fragmentManager, activity, fragments, titles, badgeCounts);
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The support TabLayout keeps a replaced custom view, so the old one is cleared first.
            tabLayout.getTabAt(i).setCustomView(null).setCustomView(adapter.getTabItemView(i));
        }
    }

    /** The pages of the home tabs, made only when the tabs are first built. */
    interface PageList {
        List<Fragment> create();
    }
}
