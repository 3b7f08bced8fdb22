/*
 * Passes ShenPiDetailPicBean items, a context and a row layout id to BaseRecycleViewAdapter_T; its
 * convert override sets nothing on the holder.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.fabu.shenpi.ShenPiDetailPicBean;

public class RecycleView_ShenPiPicAdapter extends BaseRecycleViewAdapter_T<ShenPiDetailPicBean> {

    public RecycleView_ShenPiPicAdapter(Context context, int layoutId, List<ShenPiDetailPicBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ShenPiDetailPicBean bean) {

    }
}
