package rt.myschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A strip whose content slides sideways when it is wider than the screen.
 */
public class SlideView extends HorizontalScrollView {

    public SlideView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
