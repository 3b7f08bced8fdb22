package rt.myschool.utils.LoginStateUtils;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import rt.myschool.widget.autolayout.AutoTabLayout;

/**
 * What differs between a teacher's and a parent's login; LoginContext hands every call to the
 * current state.
 */
interface LoginState {
    String getState();

    void WodeFragment_Function(View rlMyFabu, View rlShenhe, View rlBanpai, View rlOrder, View llChild, View rlMyKaoqin);

    void BanJiQuanFragment_Function(View view);

    void XiaoYuanTab(Activity activity, FragmentManager fragmentManager, AutoTabLayout tabLayout, ViewPager viewPager, int newWorkCount);
}
