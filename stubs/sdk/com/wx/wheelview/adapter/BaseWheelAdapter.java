// Stand-in for WheelView's com.wx.wheelview.adapter.BaseWheelAdapter (not served here): the list
// adapter a WheelView takes. It holds the wheel's data and leaves one blank row per half wheel before
// and after it, so that the first and last item can come to the middle row; subclasses make the row
// view of one item in bindView.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();
    private int padding;
    private int rowHeight = AbsListView.LayoutParams.WRAP_CONTENT;

    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    /** Called by the WheelView: its data, the number of blank rows at each end and the row height. */
    public final void setData(List<T> list, int padding, int rowHeight) {
        this.mList = list;
        this.padding = padding;
        this.rowHeight = rowHeight;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return mList.size() + 2 * padding;
    }

    @Override
    public final T getItem(int position) {
        int index = position - padding;
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = bindView(position - padding, convertView, parent);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight));
        view.setVisibility(getItem(position) == null ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
