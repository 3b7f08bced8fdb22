/*
 * One text row per fee type: convert writes each FeeTypeBean's dictName into tv_parent, and the
 * adapter keeps no context or other state of its own.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.jifen.FeeTypeBean;

/**
 * 缴费类型
 */
public class RecycleView_FeeType_Adapter extends BaseRecycleViewAdapter_T<FeeTypeBean> {


    public RecycleView_FeeType_Adapter(Context context, int layoutResId, List<FeeTypeBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final FeeTypeBean bean) {
        holder.setText(R.id.tv_parent, bean.getDictName());
    }
}
