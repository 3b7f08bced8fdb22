// Stand-in for NewbieGuide (com.app.hubert.guide.NewbieGuide), which no registry here serves.
// Only with(Activity): the entry to a Builder of guide pages shown over that activity.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
