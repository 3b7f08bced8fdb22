/*
 * Full-screen, focusable popup that shows an inflated layout over a translucent black backdrop. A
 * tap anywhere on its root layout view dismisses it.
 */
package rt.myschool.utils.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import rt.myschool.R;

public class PopupWindow_Sign extends PopupWindow {

    public View view;


    public PopupWindow_Sign(Context context) {
        this.view = LayoutInflater.from(context).inflate(R.layout.rt_dialog_sign,null);

        // Because this listener covers the whole layout, a tap on any part of it that does not
        // handle clicks itself closes the popup.
        view.findViewById(R.id.popuplayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives key events such as back.
        setFocusable(true);
        // Black with alpha 0xb0, which is 176 of 255, or about 69% opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

    }


}
