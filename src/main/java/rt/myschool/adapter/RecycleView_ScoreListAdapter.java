/*
 * Row adapter for AllListBean.DataBean items. Its convert is empty, so no field of an item reaches
 * the row views.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.AllListBean;

public class RecycleView_ScoreListAdapter extends BaseRecycleViewAdapter_T<AllListBean.DataBean> {
    private Context context;

    public RecycleView_ScoreListAdapter(Context context, int layoutId, List<AllListBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    /**
     * Nothing is bound here; the rows show only what the layout itself holds.
     */
    @Override
    protected void convert(BaseViewHolder holder, int position, final AllListBean.DataBean item) {
    }
}
