/*
 * Shows each SortBean's title in the row's tv_type text view, binding through
 * BaseRecycleViewAdapter_T.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.huodong.SortBean;

public class RecycleView_SortTypeAdapter extends BaseRecycleViewAdapter_T<SortBean> {

    public RecycleView_SortTypeAdapter(Context context, int layoutId, List<SortBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, SortBean bean) {

        // The cast requires tv_type in the layout passed to the constructor to be a TextView.
        TextView  tv = (TextView) holder.getView(R.id.tv_type);
        tv.setText(bean.getTitle());

    }
}
