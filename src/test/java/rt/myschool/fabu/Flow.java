package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.testsupport.Wait.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rt.myschool.bean.fabu.SendTongZhiBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.ui.MainActivity;
import rt.myschool.utils.LoadingDialog;
import rt.myschool.utils.sharepreference.PreferenceUtil;

/** Moves through the app's screens under Robolectric the way the app joins them. */
final class Flow {

    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    private Flow() {
    }

    /** Logs in on the Login screen (the lead's AppFlow); returns the MainActivity it opens. */
    static MainActivity login(String name, String password, boolean teacher) throws InterruptedException {
        PreferenceUtil.clean();
        Intent next = AppFlow.login(name, password, !teacher);
        controllers.clear();
        return open(next, MainActivity.class);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Creates and shows the activity an intent names, checking that it is the expected screen. */
    static <T extends Activity> T open(Intent intent, Class<T> expected) {
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen), screen);
    }

    /** Recreates a screen as a rotation does (its state saved, then built again) and returns the new one. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T recreate(T activity) {
        ActivityController<?> controller = controllers.get(activity).recreate();
        controllers.remove(activity);
        controllers.put(controller.get(), controller);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (T) controller.get();
    }

    /** Waits until the loading dialog of the current request is gone. */
    static void settle() throws InterruptedException {
        waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The screen the activity started last (and that nobody opened yet). */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(shadowOf(from).getNextStartedActivity(), expected);
    }

    /**
     * Hands a finished screen's result back to the one that started it for a result, and brings
     * that one to the front again (onActivityResult, then onResume), as Android does.
     */
    static void returnTo(Activity child, Activity parent) {
        assertTrue("screen still open: " + child.getClass().getSimpleName(), child.isFinishing());
        ActivityController<?> parentController = controllers.get(parent);
        parentController.pause();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        parentController.resume();
        ActivityController<?> childController = controllers.remove(child);
        if (childController != null) {
            childController.pause().stop().destroy();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until a list shows at least that many rows and lays it out. */
    static RecyclerView rows(Activity activity, int id, int count) throws InterruptedException {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.getLayoutManager().findViewByPosition(count - 1) != null);
        return list;
    }

    /** A finger tap on a row (lists that listen to touches rather than clicks). */
    static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row view at a position of a laid-out list. */
    static View row(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** Clicks the view showing exactly that text inside a view tree (dialog buttons). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view with text " + text, view);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static android.widget.EditText firstEditText(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = firstEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sends a notice to class 11 as the user logged in, waiting for the approver's approval; waits for the answer. */
    static void sendNotice(String title, String content, String approverId) throws InterruptedException {
        final boolean[] sent = new boolean[1];
        HttpsService.getSendNotice("", title, content, "8", "11", "", "", "", approverId, "", "", "2",
                new HttpResultObserver<SendTongZhiBean>() {
                    @Override
                    public void onSuccess(SendTongZhiBean data, String message) {
                        sent[0] = true;
                    }

                    @Override
                    public void _onError(Throwable e) {
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                    }
                });
        waitFor(() -> sent[0]);
    }
}
