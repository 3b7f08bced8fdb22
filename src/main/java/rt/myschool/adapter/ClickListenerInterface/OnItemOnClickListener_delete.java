/*
 * Two callbacks that share a position and an object argument; only the plain item click also
 * receives the view.
 */
package rt.myschool.adapter.ClickListenerInterface;

import android.view.View;

public interface OnItemOnClickListener_delete {
    //这个是主要用来处理item的点击事件
    void onItemClick(View v, int position, Object load);
    //这是处理item中删除按钮点击事件
    void onDeleteClick(int position,Object load);
}
