/*
 * Hands a context, a row layout id and a list of LookHeadPicBean items to
 * BaseRecycleViewAdapter_T; convert sets nothing on the row.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.wode.LookHeadPicBean;

public class RecycleView_HeadPicAdapter extends BaseRecycleViewAdapter_T<LookHeadPicBean> {
    public RecycleView_HeadPicAdapter(Context context, int layoutId, List<LookHeadPicBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, LookHeadPicBean bean)
    {
    }
}
