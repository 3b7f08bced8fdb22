/*
 * Full-screen popup that shows an inflated layout over a translucent black backdrop. A tap on its
 * close view dismisses it. Callers reach the content through the public view field.
 */
package rt.myschool.utils.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import rt.myschool.R;

public class PopupWindow_Receive extends PopupWindow{

    public View view;


    public PopupWindow_Receive(Context context) {
        this.view = LayoutInflater.from(context).inflate(R.layout.rt_pop_receive_coupon,null);

        view.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so the popup does not take key input from the window beneath it.
        setFocusable(false);
        // 0xb0000000 is black with alpha 0xb0, which is 176 of 255, or about 69% opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.receive_pop_anim);

    }


}
