package rt.myschool.utils.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and the signed-in user's data (credentials, token, login time, ids),
 * all in one SharedPreferences file. init must run once, from MyApplication.onCreate, before any
 * other call.
 */
public class PreferenceUtil {

    /** Name of the one preference file. */
    public static final String FILE_NAME = "rt_myschool";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getPreference_String(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void setPreference_String(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static int getPreference_Int(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void setPreference_Int(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static float getPreference_Float(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public static void setPreference_Boolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes everything stored, at logout: the credentials, the token and its login time, and the
     * user's ids and names, so the next start finds no signed-in user.
     */
    public static void clean() {
        preferences.edit().clear().apply();
    }
}
