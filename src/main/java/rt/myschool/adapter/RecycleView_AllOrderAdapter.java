/*
 * Fills each order row with the goods name, the store name and a status label, and hides the mask
 * view. Setters store a delete-click listener and a review-click listener in fields for the two
 * callback interfaces declared below.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.OrderAllBean;

public class RecycleView_AllOrderAdapter extends BaseRecycleViewAdapter_T<OrderAllBean> {


    private OnItemOnClickListener_delete onDeleteOnClickListener;
    private OnItemOnClickListener_pingjia onpingjiaOnClickListener;
    public RecycleView_AllOrderAdapter(Context mContext, int mLayoutResId, List<OrderAllBean> mDatas) {
        super(mContext, mLayoutResId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final OrderAllBean bean) {
          // The mask is reset on every bind because rows are reused and could otherwise keep a
          // mask from an earlier order.
          holder.getView(R.id.view_mask).setVisibility(View.GONE);
          holder.setText(R.id.tv_name, bean.getGoodName());
          holder.setText(R.id.tv_shop_name, bean.getStoreName());
          // Not used yet, used and waiting for a review, or reviewed.
          holder.setText(R.id.tv_state, mContext.getString("0".equals(bean.getUseStatus()) ? R.string.order_to_use
                  : TextUtils.isEmpty(bean.getReviewId()) ? R.string.order_to_review : R.string.order_reviewed));
    }






    /**
     * 删除点击事件
     */
    public interface OnItemOnClickListener_delete {
        /**
         * Receives the clicked view, the row position and that row's order bean.
         */
        void onDeleteClick(View v, int position, Object mData);
    }
    /**
     * Replaces any earlier delete listener; passing null clears it.
     */
    public void setOnDeleteClickListener(OnItemOnClickListener_delete onDeleteOnClickListener) {
        this.onDeleteOnClickListener = onDeleteOnClickListener;
    }

    /**
     * 评价点击事件
     */
    public interface OnItemOnClickListener_pingjia {
        void onPingJiaClick(View v, int position, Object mData);
    }
    /**
     * Replaces any earlier review listener; passing null clears it.
     */
    public void setOnPingJiaOnClickListener(OnItemOnClickListener_pingjia onpingjiaOnClickListener) {
        this.onpingjiaOnClickListener = onpingjiaOnClickListener;
    }
}
