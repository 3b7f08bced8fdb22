package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.OrderAllBean;

/**
 * Order rows. Delete and evaluate callbacks are registered through the two setters below.
 */
public class RecycleView_AllOrderAdapter extends BaseRecycleViewAdapter_T<OrderAllBean> {


    private OnItemOnClickListener_delete onDeleteOnClickListener;
    private OnItemOnClickListener_pingjia onpingjiaOnClickListener;
    public RecycleView_AllOrderAdapter(Context mContext, int mLayoutResId, List<OrderAllBean> mDatas) {
        super(mContext, mLayoutResId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final OrderAllBean bean) {
          // The mask is hidden on every bind so a reused row never keeps it visible.
          holder.getView(R.id.view_mask).setVisibility(View.GONE);
    }






    /**
     * 删除点击事件
     */
    public interface OnItemOnClickListener_delete {
        void onDeleteClick(View v, int position, Object mData);
    }
    public void setOnDeleteClickListener(OnItemOnClickListener_delete onDeleteOnClickListener) {
        this.onDeleteOnClickListener = onDeleteOnClickListener;
    }

    /**
     * 评价点击事件
     */
    public interface OnItemOnClickListener_pingjia {
        void onPingJiaClick(View v, int position, Object mData);
    }
    public void setOnPingJiaOnClickListener(OnItemOnClickListener_pingjia onpingjiaOnClickListener) {
        this.onpingjiaOnClickListener = onpingjiaOnClickListener;
    }
}
