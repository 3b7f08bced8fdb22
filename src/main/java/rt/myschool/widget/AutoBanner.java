/*
 * A Banner that lets one registered listener see every touch event before the banner itself
 * handles it.
 */
package rt.myschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

public class AutoBanner extends Banner {
    private IsTouchListener listener;
    public AutoBanner(Context context) {
        super(context);
    }

    public AutoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsTouchListener(IsTouchListener listener){
        this.listener=listener;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(listener!=null){
            listener.touchListener(ev);
        }
        // The listener cannot consume or change the event, so the banner's own return value still
        // decides whether the touch is handled.
        return super.dispatchTouchEvent(ev);
    }

    public interface IsTouchListener{
        void  touchListener(MotionEvent ev);
    }
}
