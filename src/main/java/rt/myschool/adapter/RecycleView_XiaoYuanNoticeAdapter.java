/*
 * Holds a list of notice beans but reports at most one row, and updateList rotates the list so
 * that this row refers to a different bean on each call. The adapter keeps the very list object
 * the caller passed in, so the caller sees the rotation too.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.bean.xiaoyuan.XiaoYuanBean;

public class RecycleView_XiaoYuanNoticeAdapter extends BaseRecycleViewAdapter_T<XiaoYuanBean> {

    private Context context;

    private OnItemOnClickListener_delete onItemOnClickListener = null;
    private List<XiaoYuanBean> data =new ArrayList<>();


    public RecycleView_XiaoYuanNoticeAdapter(Context mContext, int mLayoutId, List<XiaoYuanBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.context=mContext;
        this.data=mDatas;

    }

    @Override
    public int getItemCount() {
        // Reports one row, or none while data is empty (binding reads the item at the row).
        return Math.min(data.size(), 1);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position,XiaoYuanBean bean) {

    }

    public void setImageOnItemClick (OnItemOnClickListener_delete onItemOnClickListener)  {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    /**
     * Moves the first bean to the end, so [A, B, C] becomes [B, C, A], then refreshes row 0, the
     * only row shown; an empty list is left untouched.
     */
    public void updateList() {

        if (!data.isEmpty()) {
            // 把第一项移到末尾
            data.add(data.get(0));
            data.remove(0);
            notifyItemChanged(0);
        }
    }

}
