package rt.myschool.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.ui.MainActivity;

/** Logs in through the Login screen (AppFlow) and opens the MainActivity it starts; the home tab's lists. */
public final class HomeLogin {
    private HomeLogin() {
    }

    static ActivityController<MainActivity> asTeacher(String name, String password) throws InterruptedException {
        return login(name, password, false);
    }

    static ActivityController<MainActivity> asParent(String mobile, String password) throws InterruptedException {
        return login(mobile, password, true);
    }

    private static ActivityController<MainActivity> login(String name, String password, boolean parent)
            throws InterruptedException {
        return Robolectric.buildActivity(MainActivity.class, AppFlow.login(name, password, parent)).setup();
    }

    /** The list of a page of the home tabs, once that page is shown; null before. */
    public static RecyclerView homeList(MainActivity main, Class<? extends Fragment> page) {
        return homeList(main, page, null);
    }

    /** As homeList, for the page whose "type" argument is the given one. */
    static RecyclerView homeList(MainActivity main, Class<? extends Fragment> page, String type) {
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        for (Fragment tab : tabs == null ? Collections.<Fragment>emptyList() : tabs) {
            List<Fragment> pages = tab == null ? null : tab.getChildFragmentManager().getFragments();
            for (Fragment f : pages == null ? Collections.<Fragment>emptyList() : pages) {
                if (page.isInstance(f) && f.getView() != null
                        && (type == null || type.equals(f.getArguments().getString("type")))) {
                    return (RecyclerView) f.getView().findViewById(R.id.rcv_list);
                }
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized area so its rows exist as views. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The activity that the given one started last, created and shown. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }
}
