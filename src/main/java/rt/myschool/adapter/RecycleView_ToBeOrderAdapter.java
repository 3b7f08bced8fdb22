/*
 * Binds each OrderToBeBean to a row with the goods name, the store name and the fixed
 * R.string.order_to_use state text, with the view_mask overlay hidden. Rate and delete listeners
 * are stored through the two setters, each typed by one of the nested interfaces.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.OrderToBeBean;

public class RecycleView_ToBeOrderAdapter extends BaseRecycleViewAdapter_T<OrderToBeBean> {


    private OnItemOnClickListener_pingjia onpingjiaOnClickListener;
    private OnItemOnClickListener_delete onDeleteOnClickListener;

    public RecycleView_ToBeOrderAdapter(Context context, int layoutId, List<OrderToBeBean> data) {
        super(context, layoutId, data);
     }

    @Override
    protected void convert(final BaseViewHolder holder, int position, final OrderToBeBean bean) {


        // Hidden on every bind so that a recycled holder never keeps the mask visible.
        holder.getView(R.id.view_mask).setVisibility(View.GONE);
        holder.setText(R.id.tv_name, bean.getGoodName());
        holder.setText(R.id.tv_shop_name, bean.getStoreName());
        // Every row gets the same state text, whatever the bean holds.
        holder.setText(R.id.tv_state, mContext.getString(R.string.order_to_use));

    }


    public void setOnPingJiaOnClickListener(OnItemOnClickListener_pingjia onpingjiaOnClickListener) {
        this.onpingjiaOnClickListener = onpingjiaOnClickListener;
    }
    public void setOnDeleteClickListener(OnItemOnClickListener_delete onDeleteOnClickListener) {
        this.onDeleteOnClickListener = onDeleteOnClickListener;
    }

    /**
     * 评价接口
     */
    public interface OnItemOnClickListener_pingjia {

        /**
         * Receives the clicked view, the row position and the row's data as a plain Object.
         */
        void onPingJiaClick(View v, int position, Object data);
    }
    /**
     * 删除接口
     */
    public interface OnItemOnClickListener_delete {

        void onDeleteClick(View v, int position, Object data);
    }

}
