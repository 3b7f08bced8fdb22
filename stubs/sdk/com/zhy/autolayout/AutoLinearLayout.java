// Stand-in for zhy AutoLayout's com.zhy.autolayout.AutoLinearLayout (not served here): a plain
// LinearLayout (design-size scaling left out).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
