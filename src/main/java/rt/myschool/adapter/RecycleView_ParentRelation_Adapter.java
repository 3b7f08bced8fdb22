/*
 * Lists kinship relation names from QInQiListBean items and shows the view_mask overlay only on
 * rows whose isAddKins flag is set.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banji.QInQiListBean;

public class RecycleView_ParentRelation_Adapter extends BaseRecycleViewAdapter_T<QInQiListBean> {

    public RecycleView_ParentRelation_Adapter(Context context, int layoutId, List<QInQiListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, QInQiListBean bean) {
        holder.setText(R.id.tv_parent,bean.getDictName());
        View isAddkins = holder.getView(R.id.view_mask);
        // Both branches set visibility so a recycled row never keeps the previous row's mask.
        if (bean.isAddKins()){
            isAddkins.setVisibility(View.VISIBLE);
        }else{
            isAddkins.setVisibility(View.GONE);
        }
    }




}
