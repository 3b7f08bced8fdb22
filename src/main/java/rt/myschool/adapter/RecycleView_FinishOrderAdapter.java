package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.bean.wode.OrderFinishBean;

/**
 * 已完成订单
 */
public class RecycleView_FinishOrderAdapter extends BaseRecycleViewAdapter_T<OrderFinishBean> {

    private OnItemOnClickListener_delete onDeleteOnClickListener;
    private OnItemOnClickListener_pingjia onpingjiaOnClickListener;

    public RecycleView_FinishOrderAdapter(Context context, int layoutId, List<OrderFinishBean> data) {
        super(context, layoutId, data);
    }

    /**
     * Binds nothing, so rows show the layout as inflated.
     */
    @Override
    protected void convert(BaseViewHolder holder, int position, OrderFinishBean bean) {
    }

    /**
     * 删除itemOnClickListener
     */
    public interface OnItemOnClickListener_delete {
        void onDeleteClick(View view, int position, Object item);
    }

    /**
     * Stores the callback for deleting an order. A later call replaces the earlier one.
     */
    public void setOnDeleteClickListener(OnItemOnClickListener_delete OnItemOnClickListener_delete) {
        this.onDeleteOnClickListener = OnItemOnClickListener_delete;
    }

    /**
     * 评价点击事件
     */
    public interface OnItemOnClickListener_pingjia {
        void onPingJiaClick(View view, int position, Object item);
    }

    /**
     * Stores the callback for rating an order. A later call replaces the earlier one.
     */
    public void setOnPingJiaOnClickListener(OnItemOnClickListener_pingjia OnItemOnClickListener_pingjia) {
        this.onpingjiaOnClickListener = OnItemOnClickListener_pingjia;
    }
}
