package rt.myschool;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's resources apk, built by aapt, loads under Robolectric with the app's package. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppBuildTest {

    @Test
    public void resourcesOfTheAppLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("rt.myschool", context.getPackageName());
        assertEquals("MySchool", context.getString(R.string.app_name));
    }
}
