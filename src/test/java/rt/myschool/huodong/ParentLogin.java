package rt.myschool.huodong;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rt.myschool.R;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.Login;

/** Logs a parent in through the Login screen and opens the main screen it leads to. */
class ParentLogin {

    static MainActivity login(String name, String password) throws InterruptedException {
        ActivityController<Login> controller = Robolectric.buildActivity(Login.class).setup();
        final Login login = controller.get();
        login.findViewById(R.id.tv_jiazhang).performClick();
        // ButterKnife takes one click per main-loop turn.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.login).performClick();
        final Intent[] main = new Intent[1];
        Wait.waitFor(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main[0] = next;
            }
            return main[0] != null;
        });
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }
}
