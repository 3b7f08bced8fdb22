/*
 * Shows each confirmed student's photo, loaded from the bean's image value by the holder's image
 * loader, and the student's name.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.ConfirmedCheckBean;

public class RecycleView_StudentListAdapter extends BaseRecycleViewAdapter_T<ConfirmedCheckBean> {
    private Context context;


    public RecycleView_StudentListAdapter(Context context, int layoutResId, List<ConfirmedCheckBean> listdata) {
        super(context, layoutResId, listdata);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder holder, final int position, final ConfirmedCheckBean listBean) {

        // The photo view is made visible on every bind before the image is loaded into it.
        holder.setViewVisibility(R.id.iv_bookgriend_headpic, View.VISIBLE);
        holder.setImageLoader(R.id.iv_bookgriend_headpic, listBean.getStudentImg());

        holder.setText(R.id.tv_name, listBean.getStudentName());

    }


}
