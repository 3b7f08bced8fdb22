package rt.myschool.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that this package's listener interfaces report about. No screen of the app shows one
 * (its pickers use com.wx.wheelview), so it has no behaviour of its own yet.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
