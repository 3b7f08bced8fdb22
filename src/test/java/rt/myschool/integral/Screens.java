package rt.myschool.integral;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.utils.LoadingDialog;

/** Drives the app's screens in the points tests: log in, open tabs and started screens, read lists. */
final class Screens {

    private Screens() {
    }

    private static final Map<Activity, ActivityController<? extends Activity>> OPEN = new LinkedHashMap<>();

    /** Logs a teacher in on the Login screen and opens the MainActivity it starts. */
    static MainActivity login(String name, String password) throws InterruptedException {
        return start(MainActivity.class, AppFlow.login(name, password, false));
    }

    /** The view of the main screen's tab at that index (the last is Mine), once chosen. */
    static View tab(MainActivity main, int index) {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_main_tabs);
        click(tabs.getChildAt(index < 0 ? tabs.getChildCount() + index : index));
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        assertNotNull(shown);
        return shown.getView();
    }

    /** Starts a screen; closeAll() ends it, so that it leaves the event bus. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.put(controller.get(), controller);
        return controller.get();
    }

    /** Recreates a screen as a rotation does (its state saved, then built again) and returns the new one. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T recreate(T activity) {
        ActivityController<? extends Activity> controller = OPEN.get(activity).recreate();
        OPEN.remove(activity);
        OPEN.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) controller.get();
    }

    /** Ends every screen the test started, newest first. */
    static void closeAll() {
        List<ActivityController<? extends Activity>> open = new ArrayList<>(OPEN.values());
        for (int i = open.size() - 1; i >= 0; i--) {
            try {
                open.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished itself is already gone
            }
        }
        OPEN.clear();
    }

    /**
     * Hands a finished screen's result back to the one that started it, which comes to the front
     * again (onActivityResult, then onResume), as Android does; the finished one is destroyed.
     */
    static void returnTo(Activity child, Activity parent) {
        assertTrue("screen still open: " + child.getClass().getSimpleName(), child.isFinishing());
        ActivityController<? extends Activity> controller = OPEN.get(parent);
        controller.pause();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        controller.resume();
        OPEN.remove(child).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the loading dialog of the current request is gone. */
    static void settle() throws InterruptedException {
        Wait.waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** A finger tap on the row at that position (lists that listen to touches rather than clicks). */
    static void tap(RecyclerView list, int position) throws InterruptedException {
        Wait.waitFor(() -> layout(list).getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view; ButterKnife takes one click per main-looper turn, so the looper runs after it. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next screen of that class the given one starts (waiting for the server first). */
    static Intent started(Activity from, Class<?> type) throws InterruptedException {
        final Intent[] found = new Intent[1];
        Wait.waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            found[0] = intent;
            return intent != null;
        });
        return found[0];
    }

    /** Starts the next screen of that class the given one starts. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return start(type, started(from, type));
    }

    /** Waits until a text view shows this text. */
    static void shows(View root, int id, String text) throws InterruptedException {
        TextView view = (TextView) root.findViewById(id);
        assertNotNull(view);
        Wait.waitFor(() -> text.equals(view.getText().toString()));
    }

    /** The texts of every row of the list, once it has rows laid out. */
    static List<List<String>> rows(View root, int id) throws InterruptedException {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        Wait.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && layout(list).getChildCount() > 0);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The row of the list that shows this text. */
    static View row(View root, int id, String text) throws InterruptedException {
        rows(root, id);
        RecyclerView list = (RecyclerView) root.findViewById(id);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(root, id));
    }

    /** Waits until a row of the list shows exactly these texts. */
    static void rowShows(View root, int id, String... texts) throws InterruptedException {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        List<String> wanted = java.util.Arrays.asList(texts);
        Wait.waitFor(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).equals(wanted)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** A list that has not been laid out yet (no size) gets a layout pass of the window's size. */
    private static RecyclerView layout(RecyclerView list) {
        View root = list.getRootView();
        if (list.getChildCount() == 0 && root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        return list;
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

    /** Waits for a toast with this text. */
    static void toast(String text) throws InterruptedException {
        Wait.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
