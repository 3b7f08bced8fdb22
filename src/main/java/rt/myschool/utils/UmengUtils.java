package rt.myschool.utils;

import android.content.Context;

/**
 * Hooks of the Umeng analytics service.
 */
public class UmengUtils {

    // The analytics service is not rebuilt, so these hooks record nothing.
    public static void initUmeng() {
    }

    public static void onResumeToActivity(Context context) {
    }

    public static void onPauseToActivity(Context context) {
    }
}
