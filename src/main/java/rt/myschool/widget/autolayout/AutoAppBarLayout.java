package rt.myschool.widget.autolayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * The collapsing header bar of the app's screens (a design-library AppBarLayout).
 */
public class AutoAppBarLayout extends AppBarLayout {

    public AutoAppBarLayout(Context context) {
        super(context);
    }

    public AutoAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
