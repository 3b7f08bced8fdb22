/*
 * Shows one course type per row by writing the bean's type into the row's tv_type text view; no
 * other state is kept.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.huodong.KeChengTypeBean;

public class RecycleView_kechengTypeAdapter extends BaseRecycleViewAdapter_T<KeChengTypeBean> {


    public RecycleView_kechengTypeAdapter(Context mContext, int mLayoutId, List<KeChengTypeBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }



    @Override
    protected void convert(BaseViewHolder holder, final int position, KeChengTypeBean bean) {

        TextView tv= (TextView) holder.getView(R.id.tv_type);
        tv.setText(bean.getType());
    }
}
