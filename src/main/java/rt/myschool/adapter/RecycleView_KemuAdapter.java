/*
 * Binds subject rows: convert writes each KemuBean's subject name into the tv_keumu TextView using
 * the base view holder's text setter.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.fabu.KemuBean;

public class RecycleView_KemuAdapter extends BaseRecycleViewAdapter_T<KemuBean> {

    public RecycleView_KemuAdapter(Context context, int layoutId, List<KemuBean> data) {
        super(context, layoutId, data);


    }

    @Override
    protected void convert(BaseViewHolder holder, int position, KemuBean kemuBean) {
        holder.setText(R.id.tv_keumu,kemuBean.getSubjectName());
    }
}
