package rt.myschool.widget.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike WheelAdapter, which returns item text, this adapter builds item Views and a separate
 * empty-item View.
 */
public interface WheelViewAdapter {

    /**
     * 获得Item的数量
     * @return Item数
     */
    int getItemsCount();

    /**
     * 获得Item的[index]项的View
     * @param index Item的索引
     * @param convertView 待绑定数据的View
     * @param parent 父View
     */
    View getItem(int index,View convertView,ViewGroup parent);

    /**
     * 获得空Item的View
     * @param convertView 待复用的View
     * @param parent 父View
     */
    View getEmptyItem(View convertView,ViewGroup parent);

    /**
     * Unregister each observer with the matching call below once it is no longer needed, so the
     * adapter keeps no stale reference.
     */
    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
