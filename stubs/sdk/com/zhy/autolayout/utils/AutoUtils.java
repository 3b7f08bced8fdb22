// Stand-in for zhy AutoLayout's com.zhy.autolayout.utils.AutoUtils (not served here).
// autoSize scales a view built outside an Auto* layout from the design size to the screen; the
// scaling is a screen concern left out here, so the view keeps the sizes its layout gave it.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
