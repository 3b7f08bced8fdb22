// Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout), which no registry here serves.
// The app uses only setupWithViewPager, setTabMode and MODE_FIXED, all of which the support
// library's TabLayout provides: this is that TabLayout under the library's name.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
