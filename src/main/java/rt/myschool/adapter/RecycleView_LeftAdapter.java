/*
 * Binds a list of titles whose highlight comes from a parallel list of Boolean flags. convert sets
 * the LeftBean title and colors the background with R.color.bg when the flag at the same position
 * is true, and with colorPrimary otherwise.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.huodong.LeftBean;

public class RecycleView_LeftAdapter extends BaseRecycleViewAdapter_T<LeftBean> {

    Context context;
    List<Boolean> isClicks;

    public RecycleView_LeftAdapter(Context context, int layoutId, List<LeftBean> data,List<Boolean> isClicks) {
        super(context, layoutId, data);
        this.context=context;
        this.isClicks=isClicks;
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, LeftBean leftBean) {

        TextView tv_leftright = (TextView) holder.getView(R.id.tv_leftright);
        tv_leftright.setText(leftBean.getTitle());
        // isClicks must hold at least as many entries as the data list, or get throws
        // IndexOutOfBoundsException. The caller owns this list, so a changed flag shows only after
        // its row is bound again.
        if (isClicks.get(position)){
            tv_leftright.setBackgroundColor(context.getResources().getColor(R.color.bg));
        }else {
            tv_leftright.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }
}
