/*
 * Adapter for ShopPhotoBean rows built on the base adapter. convert leaves every view of the row
 * unchanged.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.huodong.ShopPhotoBean;

//图片适配器
public class RecycleView_JiGouPhoto_Adapter extends BaseRecycleViewAdapter_T<ShopPhotoBean> {

    public RecycleView_JiGouPhoto_Adapter(Context context, int layoutId, List<ShopPhotoBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, ShopPhotoBean photoBean) {
    }

}
