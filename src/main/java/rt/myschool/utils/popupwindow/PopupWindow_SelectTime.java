/*
 * Wraps a PopupWindow that holds a date-time picker and is shown at the bottom of an activity.
 * init_popup toggles: if a popup is showing, the call dismisses it; otherwise it builds and shows
 * a fresh popup and dims the activity window to 40% alpha. A dismiss listener is set on each new
 * popup and restores alpha to 1, so the dim is undone however the popup closes. The nested
 * interface carries a selected Calendar back to the caller.
 */
package rt.myschool.utils.popupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

import rt.myschool.R;
import rt.myschool.widget.datatime.MyDateTimePicker;

public class PopupWindow_SelectTime {
    private Activity activity;

    private PopupWindow popupWindow;
    private MyDateTimePicker dtp_dateTimePicker;
    private TextView tv_ok;
    private Calendar time;
    public PopupWindow_SelectTime(Activity activity) {
        this.activity = activity;
    }

    private OnTimeViewListener onTimeViewListener;

    /**
     * Each show inflates a new layout, so the picker and OK view fields point at the most recently
     * built popup.
     */
    public void init_popup(){

        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }else {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_select_time, null);
            // Spans the full width, while the height fits the layout's content.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.popupwindows_list);
            // 0x0000 has zero alpha, so the backdrop is invisible. A background drawable is still
            // present, which lets outside taps close the popup.
            ColorDrawable cd = new ColorDrawable(0x0000);
            popupWindow.setBackgroundDrawable(cd);
            // Dim the activity while the picker is shown
            WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
            lp.alpha = 0.4f;
            this.activity.getWindow().setAttributes(lp);
            popupWindow.update();
            // The view is passed only to supply a window token for showAtLocation. Gravity.BOTTOM
            // with zero offsets pins the popup to the bottom edge.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

            dtp_dateTimePicker = (MyDateTimePicker) view.findViewById(R.id.dtp_dateTimePicker);
            tv_ok = (TextView) view.findViewById(R.id.tv_ok);


            // Registered after showing, which still takes effect because the listener is read only
            // when the popup closes.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().setAttributes(lp);

                }
            });
        }


    }

    /**
     * Does nothing if init_popup was never called or the popup is already hidden.
     */
    public void dismiss(){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }


    public void setOnTimeViewListener(OnTimeViewListener onTimeViewListener) {
        this.onTimeViewListener = onTimeViewListener;
    }

    public interface OnTimeViewListener{
        void onSelected(Calendar ca);
    }

}
