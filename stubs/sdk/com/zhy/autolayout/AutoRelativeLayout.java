// Stand-in for zhy AutoLayout's com.zhy.autolayout.AutoRelativeLayout (not served here): a plain
// RelativeLayout (design-size scaling left out).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
