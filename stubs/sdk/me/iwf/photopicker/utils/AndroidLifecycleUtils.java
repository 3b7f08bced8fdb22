// Stand-in for PhotoPicker's me.iwf.photopicker.utils.AndroidLifecycleUtils, which no registry here
// serves. Only canLoadImage(Context): false when the context belongs to a finishing or destroyed Activity.
package me.iwf.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public class AndroidLifecycleUtils {

    public static boolean canLoadImage(Context context) {
        // A view's context may wrap its Activity (theme or tint wrappers): unwrap it.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < 17 || !activity.isDestroyed();
    }
}
