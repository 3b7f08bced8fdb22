/*
 * Full-screen, non-focusable popup that shows an inflated layout and sets no dismiss handler of
 * its own. Callers close it through the PopupWindow API.
 */
package rt.myschool.utils.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import rt.myschool.R;

public class Popup_Yuran extends PopupWindow {

    public View view;


    public Popup_Yuran(Context context) {
        this.view = LayoutInflater.from(context).inflate(R.layout.rt_popup_yulan,null);


        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        // 0x0000000 has zero alpha, so the backdrop is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        setBackgroundDrawable(dw);
    }
}
