/*
 * Passes shenpiDetaiBean.CopyUsersBean items, a context and a row layout id to
 * BaseRecycleViewAdapter_T; its convert override sets nothing on the holder.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;

public class RecycleView_ShenPiPersonAdapter extends BaseRecycleViewAdapter_T<shenpiDetaiBean.CopyUsersBean> {

    public RecycleView_ShenPiPersonAdapter(Context context, int layoutId, List<shenpiDetaiBean.CopyUsersBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, shenpiDetaiBean.CopyUsersBean bean) {

    }
}
