/*
 * Shows one text row per RightBean, filling tv_right with the bean's getAdress value.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.huodong.RightBean;

public class RecycleView_RightAdapter extends BaseRecycleViewAdapter_T<RightBean> {
    public RecycleView_RightAdapter(Context context, int layoutId, List<RightBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final RightBean bean) {
        // The text is set on every bind, so a recycled row never keeps an earlier address.
        TextView mTextView=holder.getView(R.id.tv_right);
        mTextView.setText(bean.getAdress());
    }
}
