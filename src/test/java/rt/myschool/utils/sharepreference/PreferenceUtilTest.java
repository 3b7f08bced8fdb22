/*
 * Stores the values a login leaves in PreferenceUtil and a message-sound setting in DemoModel,
 * then calls PreferenceUtil.clean. Each login value should then read back as the empty default
 * while the sound setting stays off.
 */
package rt.myschool.utils.sharepreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rt.myschool.hyphenate.DemoModel;

/**
 * The plain Application replaces the app's own Application class, so the app's startup code does
 * not run in this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceUtilTest {

    @Test
    public void cleanAtLogoutForgetsTheUserButNotTheMessageSettings() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.init(app);
        DemoModel settings = new DemoModel(app);
        settings.setSettingMsgSound(false);
        // what a login stores (Login.LoginEMC)
        PreferenceUtil.setPreference_String("userloginName", "13800000000");
        PreferenceUtil.setPreference_String("userloginPass", "secret1");
        PreferenceUtil.setPreference_String("TOKEN", "Bearer abc");
        PreferenceUtil.setPreference_String("", "1522598400");
        PreferenceUtil.setPreference_String("UID", "7");

        PreferenceUtil.clean();

        assertEquals("", PreferenceUtil.getPreference_String("userloginName", ""));
        assertEquals("", PreferenceUtil.getPreference_String("userloginPass", ""));
        assertEquals("", PreferenceUtil.getPreference_String("TOKEN", ""));
        // no login time left, so BaseActivity does not try to refresh a token
        assertEquals("", PreferenceUtil.getPreference_String("", ""));
        assertEquals("", PreferenceUtil.getPreference_String("UID", ""));
        // A new DemoModel reads the setting again, so the false value comes from storage that
        // clean left alone, not from the first instance.
        assertFalse(new DemoModel(app).getSettingMsgSound());
    }
}
