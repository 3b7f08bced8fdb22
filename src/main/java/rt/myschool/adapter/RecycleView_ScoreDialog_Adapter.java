/*
 * Row adapter for NoticeTypeBean items. Its convert sets nothing, so it writes no item data into
 * the inflated row views.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.fabu.NoticeTypeBean;

public class RecycleView_ScoreDialog_Adapter extends BaseRecycleViewAdapter_T<NoticeTypeBean> {
    private Context context;


    public RecycleView_ScoreDialog_Adapter(Context context, int layoutId, List<NoticeTypeBean> datas) {
        super(context, layoutId, datas);
        this.context = context;

    }

    /**
     * Empty body: neither the position nor the item is read.
     */
    @Override
    protected void convert(BaseViewHolder holder, int position, final NoticeTypeBean item) {


    }
}
