/*
 * Host callbacks that give an adapter each position's view type, a View for that type, and the
 * binding step.
 */
package rt.myschool.base.adapter;

import android.view.View;

public interface MultiItemRecyclerTypeSupport<T> {
    int getMultiItemViewType(int position);

    void onBindViewMultiSupport(View itemView, int position, int viewTyp, T t);

    View getLayoutView(int viewType);
}
