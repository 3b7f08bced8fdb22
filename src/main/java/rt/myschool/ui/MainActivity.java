package rt.myschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.bean.chat.MessageNoReadBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.banjiquan.BanJiQuanFragment;
import rt.myschool.ui.banjiquan.ParentBanjiQuanFragment;
import rt.myschool.ui.banjiquan.event.HomeUpdateEvent;
import rt.myschool.ui.huodong.HuoDongFragment;
import rt.myschool.ui.wode.WoDeFragment;
import rt.myschool.ui.wode.WoDeTeacherFragment;
import rt.myschool.ui.xiaoxi.XiaoXiFragment;
import rt.myschool.ui.xiaoyuan.XiaoYuanFragment;
import rt.myschool.utils.LoginStateUtils.LoginContext;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/**
 * 主页: where every login ends. Hosts the bottom tabs of the logged-in role:
 * teacher - Home, Circle, Messages, Mine; parent - Home, Circle, Activities, Messages, Mine.
 * A tab's fragment is added the first time it is chosen and then kept, shown and hidden.
 * Started again while it runs (singleTask), it builds its tabs anew for the current login.
 */
public class MainActivity extends BaseActivity {
    private LinearLayout llTabs;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private int current = -1;
    private TextView tvMessageBadge;
    /** The role and school the tabs were built for. */
    private String builtFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored after a recreate: the tabs are built from the login state.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        llTabs = (LinearLayout) findViewById(R.id.ll_main_tabs);
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void init() {
        builtFor = roleAndSchool();
        boolean teacher = Constant.teacher.equals(LoginContext.getInstance().getState());
        addTab(new XiaoYuanFragment(), R.string.main_tab_home, R.drawable.main_tab_home);
        addTab(teacher ? new BanJiQuanFragment() : new ParentBanjiQuanFragment(), R.string.banjiquan, R.drawable.main_tab_circle);
        if (!teacher) {
            addTab(new HuoDongFragment(), R.string.main_tab_activities, R.drawable.main_tab_activities);
        }
        tvMessageBadge = (TextView) addTab(new XiaoXiFragment(), R.string.message, R.drawable.main_tab_message).findViewById(R.id.tv_main_tab_badge);
        addTab(teacher ? WoDeTeacherFragment.getInstance() : new WoDeFragment(), R.string.main_tab_mine, R.drawable.main_tab_mine);
        selectTab(0);
        initCount();
    }

    private View addTab(Fragment fragment, int title, int icon) {
        final int index = fragments.size();
        View tab = LayoutInflater.from(this).inflate(R.layout.item_main_tab, llTabs, false);
        ((TextView) tab.findViewById(R.id.tv_main_tab_text)).setText(title);
        ((ImageView) tab.findViewById(R.id.iv_main_tab_icon)).setImageResource(icon);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        llTabs.addView(tab);
        fragments.add(fragment);
        tabViews.add(tab);
        return tab;
    }

    /** Shows the fragment of the tab (adding it the first time) and hides the others. */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.main_container, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            tabViews.get(i).setSelected(i == index);
        }
        transaction.commitNowAllowingStateLoss();
        current = index;
    }

    /** The unread count of notices, likes and comments, shown on the Messages tab. */
    public void initCount() {
        HttpsService.getNoReadCout(new HttpResultObserver<MessageNoReadBean>() {
            @Override
            public void onSuccess(MessageNoReadBean bean, String message) {
                int count = bean == null ? 0 : bean.getNoticeNoReadCount() + bean.getMarkGoodNoReadCount() + bean.getCommentNoReadCount();
                tvMessageBadge.setText(count > 99 ? "99+" : String.valueOf(count));
                tvMessageBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void _onError(Throwable e) {
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(MainActivity.this);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Started again for another role or school, the tabs are built anew. For another child
        // they stay: they reload themselves on SelectChangeEvent.
        if (builtFor.equals(roleAndSchool())) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        fragments.clear();
        tabViews.clear();
        llTabs.removeAllViews();
        current = -1;
        init();
    }

    private static String roleAndSchool() {
        return LoginContext.getInstance().getState() + PreferenceUtil.getPreference_String("schoolId", "");
    }

    /**
     * The home tab starts the QR scan from this activity, so its result comes here; it is handed
     * to the tab shown. Results of requests a fragment started itself reach it through super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0 && current >= 0 && fragments.get(current).isAdded()) {
            fragments.get(current).onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Pulling the home page down also renews the unread count. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeUpdateEvent event) {
        initCount();
    }

    /** Back leaves the app in the background, as on the login page. */
    @Override
    public void baseFinish() {
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
