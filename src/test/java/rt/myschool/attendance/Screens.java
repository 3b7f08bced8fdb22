package rt.myschool.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rt.myschool.R;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.user.Login;

/** Drives the app's screens the way a user does: log in, follow started screens, find text. */
final class Screens {

    private Screens() {
    }

    /** Logs in through the Login screen; returns the screen Login started (MainActivity). */
    static Activity login(String name, String password, boolean parent) throws InterruptedException {
        ActivityController<Login> controller = Robolectric.buildActivity(Login.class).setup();
        Login login = controller.get();
        if (parent) {
            login.findViewById(R.id.tv_jiazhang).performClick();
            // ButterKnife takes the next click only once the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.login).performClick();
        return next(login);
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
