/*
 * Adapter for ShopComment rows built on the base adapter. convert leaves every view of the row
 * unchanged.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.huodong.ShopComment;

//评论适配器
public class RecycleView_JiGouComment_Adapter extends BaseRecycleViewAdapter_T<ShopComment> {

    public RecycleView_JiGouComment_Adapter(Context context, int layoutId, List<ShopComment> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, ShopComment comment) {


    }

}
