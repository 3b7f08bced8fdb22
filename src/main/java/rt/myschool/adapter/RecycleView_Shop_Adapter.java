/*
 * Passes ShopBean items, a context and a row layout id to BaseRecycleViewAdapter_T; its convert
 * override sets nothing on the holder.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.huodong.ShopBean;

public class RecycleView_Shop_Adapter extends BaseRecycleViewAdapter_T<ShopBean> {

    public RecycleView_Shop_Adapter(Context context, int layoutId, List<ShopBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ShopBean bean) {

    }
}
