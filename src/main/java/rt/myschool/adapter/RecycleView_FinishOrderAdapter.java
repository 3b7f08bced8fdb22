/*
 * Shows finished orders with the goods name, the store name and a status text taken from
 * resources. It also stores one callback for deleting and one for reviewing, each set through its
 * own setter.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.OrderFinishBean;

/**
 * 已完成订单
 */
public class RecycleView_FinishOrderAdapter extends BaseRecycleViewAdapter_T<OrderFinishBean> {

    /**
     * Null until setOnDeleteClickListener is called.
     */
    private OnItemOnClickListener_delete onDeleteOnClickListener;
    private OnItemOnClickListener_pingjia onpingjiaOnClickListener;

    public RecycleView_FinishOrderAdapter(Context context, int layoutId, List<OrderFinishBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, OrderFinishBean bean) {
        holder.setText(R.id.tv_name, bean.getGoodName());
        holder.setText(R.id.tv_shop_name, bean.getStoreName());
        // mContext comes from the base class, and the status text is the same order_to_review
        // string for every order, whatever the bean holds.
        holder.setText(R.id.tv_state, mContext.getString(R.string.order_to_review));
    }

    /**
     * 删除itemOnClickListener
     */
    public interface OnItemOnClickListener_delete {
        /**
         * The item is typed as Object, so the receiver must cast it to OrderFinishBean itself.
         */
        void onDeleteClick(View view, int position, Object item);
    }

    public void setOnDeleteClickListener(OnItemOnClickListener_delete OnItemOnClickListener_delete) {
        this.onDeleteOnClickListener = OnItemOnClickListener_delete;
    }

    /**
     * 评价点击事件
     */
    public interface OnItemOnClickListener_pingjia {
        /**
         * Gets the clicked view, the row position and the item as an Object, the same as the
         * delete callback.
         */
        void onPingJiaClick(View view, int position, Object item);
    }

    public void setOnPingJiaOnClickListener(OnItemOnClickListener_pingjia OnItemOnClickListener_pingjia) {
        this.onpingjiaOnClickListener = OnItemOnClickListener_pingjia;
    }
}
