/*
 * Declares a broadcast receiver whose onReceive takes no action on any delivered intent.
 */
package rt.myschool.hyphenate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
