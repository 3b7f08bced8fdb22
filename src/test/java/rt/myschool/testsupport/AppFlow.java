package rt.myschool.testsupport;

import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.testsupport.Wait.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rt.myschool.R;
import rt.myschool.service.ServiceFactory;
import rt.myschool.ui.user.Login;
import rt.myschool.utils.NoDoubleClickUtils;

/** Drives the app as a user does: the launcher screen, the role, the name and password, the login button. */
public class AppFlow {

    /** Logs in on the Login screen; answers the intent of the screen that Login opens next. */
    public static Intent login(String name, String password, boolean parent) throws InterruptedException {
        // Login sends the app's calls without a token until it has the new one: the screens of the
        // user before finish their loading first, as they would before anyone logged in again.
        settle();
        ActivityController<Login> controller = Robolectric.buildActivity(Login.class).setup();
        Login login = controller.get();
        if (parent) {
            login.findViewById(R.id.tv_jiazhang).performClick();
            // ButterKnife's click listener takes one click per main-looper turn
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.login).performClick();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Answers the photo picker the activity started last with new small image files, one per name,
     * and returns their paths.
     */
    public static ArrayList<String> pickPhotos(Activity activity, String... names) throws IOException {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        if (picker == null) {
            throw new AssertionError("no photo picker was started");
        }
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            paths.add(file.getAbsolutePath());
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        shadowOf(Looper.getMainLooper()).idle();
        return paths;
    }

    /** Opens the screen of the given intent (e.g. the one login answered) and lets it load. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets the app's calls on their way reach their screens: idles the main looper until no call is
     * running and nothing is due for a while.
     */
    public static void settle() throws InterruptedException {
        int quietTurns = 0;
        for (int turn = 0; turn < 500 && quietTurns < 20; turn++) {
            shadowOf(Looper.getMainLooper()).idle();
            quietTurns = requestsRunning() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quietTurns + 1 : 0;
            Thread.sleep(10);
        }
    }

    private static int requestsRunning() {
        try {
            Field client = ServiceFactory.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(ServiceFactory.getInstance())).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Forgets the app's last guarded tap: NoDoubleClickUtils drops a tap that comes within a second
     * of the one before by the wall clock, which a test cannot move. This stands for the time a
     * user takes between two deliberate taps.
     */
    public static void forgetLastTap() {
        try {
            Field last = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
