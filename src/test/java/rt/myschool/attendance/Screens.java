package rt.myschool.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.Wait;

/** Drives the app's screens the way a user does: log in, follow started screens, find text. */
final class Screens {

    private Screens() {
    }

    /** Logs in through the Login screen (AppFlow); returns the screen Login opened (MainActivity). */
    static Activity login(String name, String password, boolean parent) throws InterruptedException {
        return start(AppFlow.login(name, password, parent));
    }

    /** Waits for the screen that the given one starts next, and starts it. */
    static Activity next(Activity from) throws InterruptedException {
        Wait.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(intent);
    }

    static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible TextViews under root whose text contains the given text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The one visible TextView under root showing that text. */
    static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        assertEquals("views showing \"" + text + "\"", 1, found.size());
        return found.get(0);
    }

    /** Taps the view, or the nearest clickable view around it (a row, a tab). */
    static void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** Visible under root: the one view showing that text. Waits for it (the server answers first). */
    static TextView await(View root, String text) throws InterruptedException {
        Wait.waitFor(() -> !texts(root, text).isEmpty());
        return text(root, text);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
