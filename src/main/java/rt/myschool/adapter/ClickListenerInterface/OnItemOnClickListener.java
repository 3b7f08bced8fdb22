/*
 * Callback for item clicks, given the clicked view, position and an object.
 */
package rt.myschool.adapter.ClickListenerInterface;

import android.view.View;

public interface OnItemOnClickListener {
    //这个是主要用来处理item的点击事件
    void onItemClick(View v, int position,Object loader);
}
