package rt.myschool.score;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;

/** Drives the app's screens in the score tests: log in, follow started screens, find and click views. */
final class Screens {

    private Screens() {
    }

    /** Logs in on the Login screen and opens the MainActivity it starts. */
    static MainActivity login(String name, String password, boolean teacher) throws InterruptedException {
        return start(MainActivity.class, AppFlow.login(name, password, !teacher));
    }

    /** Clicks a view; ButterKnife takes one click per main-looper pass, so the looper runs after it. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen that the given one starts, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        final Intent[] started = new Intent[1];
        Wait.waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        return start(type, started[0]);
    }

    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** Starts a screen; closeAll() ends it, so that it leaves the event bus. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Ends every screen the test started, newest first. */
    static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished itself is already gone
            }
        }
        OPEN.clear();
    }

    /** Waits until the list in this view (a RecyclerView or one inside it) shows rows, and returns them. */
    static List<View> rows(View container) throws InterruptedException {
        RecyclerView list = recycler(container);
        Wait.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && layout(list).getChildCount() > 0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A list that has not been laid out yet (no size) gets a layout pass of the window's size. */
    private static RecyclerView layout(RecyclerView list) {
        if (list.getChildCount() == 0 && list.getRootView().getWidth() > 0) {
            View root = list.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        return list;
    }

    /** The row of the list in this view that shows this text. */
    static View row(View container, String text) throws InterruptedException {
        List<View> rows = rows(container);
        for (View row : rows) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        List<List<String>> shown = new ArrayList<>();
        for (View row : rows) {
            shown.add(texts(row));
        }
        throw new AssertionError("no row shows " + text + ": " + shown);
    }

    static View row(Activity activity, int id, String text) throws InterruptedException {
        return row(activity.findViewById(id), text);
    }

    /** Every text shown in a view and its children, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }

    static String text(View root, int id) {
        TextView view = (TextView) root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /** Waits for a toast with this text. */
    static void toast(String text) throws InterruptedException {
        Wait.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
