/*
 * Lists classes, making the tv_class view visible on every row and labelling each row with the
 * grade name directly followed by the class name.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.HeadClassBean;

public class RecycleView_HeadClassAdapter extends BaseRecycleViewAdapter_T<HeadClassBean> {
    private Context context;

    public RecycleView_HeadClassAdapter(Context context, int layoutId, List<HeadClassBean> data) {
        super(context, layoutId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder holder, int position, HeadClassBean bean) {
        holder.setViewVisibility(R.id.tv_class, View.VISIBLE);
        // The two names are concatenated with no separator, so grade "3" and class "2" produce
        // "32".
        holder.setText(R.id.tv_name, bean.getGradeName()+bean.getClassName());
    }
}
