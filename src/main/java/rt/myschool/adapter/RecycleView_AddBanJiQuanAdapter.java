/*
 * Binds each class-circle row to an item view, showing the grade and class name and showing either
 * an add button or an already-added button according to the bean's join flag. A click on the add
 * button goes to the listener set through setOnItemOnClickListener, which receives both buttons,
 * the row position and the bean, so it can change either button.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banji.BanJiQuanBean;

public class RecycleView_AddBanJiQuanAdapter extends BaseRecycleViewAdapter_T<BanJiQuanBean> {

    private RecycleView_AddBanJiQuanAdapter.OnItemOnClickListener_delete onItemOnClickListener;

    public RecycleView_AddBanJiQuanAdapter(Context mContext, int mLayoutResId, List<BanJiQuanBean> mDatas) {
        super(mContext, mLayoutResId, mDatas);
    }
    @Override
    protected void convert(BaseViewHolder holder, final int position, final BanJiQuanBean bean) {
        final Button btn_add = (Button) holder.getView(R.id.btn_add);
        final Button btn_yitianjia = (Button) holder.getView(R.id.btn_yitianjia);

        // Both branches set both visibilities because row views are reused, and a recycled view
        // would otherwise keep the previous row's buttons.
        boolean join = bean.isJoin();
        if (join){
            holder.getView(R.id.btn_add).setVisibility(View.GONE);
            holder.getView(R.id.btn_yitianjia).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.btn_add).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_yitianjia).setVisibility(View.GONE);
        }

        // Grade and class are joined with no separator, so "三年级" and "2班" show as "三年级2班".
        holder.setText(R.id.tv_classname,bean.getGradeName()+bean.getClassName());

        // The listener field is read when the click happens, so a listener set after binding still
        // receives it; with none set, the click does nothing.
        holder.setBottonOnClickListener(R.id.btn_add, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemOnClickListener != null) {
                    onItemOnClickListener.onItemClick(btn_add,btn_yitianjia, position,bean);
                }

            }
        });


    }

    public void setOnItemOnClickListener(RecycleView_AddBanJiQuanAdapter.OnItemOnClickListener_delete onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener_delete {
        void onItemClick(View v,View v1, int position,Object mData);
    }
}
