/*
 * Passes QuanZiDongTai_QuanZiBean items, a context and a row layout id to BaseRecycleViewAdapter_T
 * and keeps the context in a field; convert sets nothing on the holder.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.wode.QuanZiDongTai_QuanZiBean;

public class RecycleView_Wode_QuanZiDongTai_QuanZiAdapter extends BaseRecycleViewAdapter_T<QuanZiDongTai_QuanZiBean> {
    private Context context;

    public RecycleView_Wode_QuanZiDongTai_QuanZiAdapter(Context context, int layoutId, List<QuanZiDongTai_QuanZiBean> data) {
        super(context, layoutId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, QuanZiDongTai_QuanZiBean bean) {




    }
}
