package rt.myschool.huodong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.ui.MainActivity;

/** Steps through the app's screens as a user would, under Robolectric. */
class Screens {

    /** Logs a parent (one child) in through the Login screen and opens the main screen it leads to. */
    static MainActivity loginParent(String name, String password) throws InterruptedException {
        MainActivity main = AppFlow.open(MainActivity.class, AppFlow.login(name, password, true));
        idle();
        return main;
    }

    /** Taps the bottom tab with that title. */
    static void tab(MainActivity main, int title) {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (((TextView) tab.findViewById(R.id.tv_main_tab_text)).getText().toString().equals(main.getString(title))) {
                tab.performClick();
            }
        }
        idle();
    }

    /** Taps a view; ButterKnife takes one click per main-loop turn, so the loop runs after it. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at that position of a list, laid out on a phone-sized area. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen the given one started last, which must be of that class, built and shown. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
