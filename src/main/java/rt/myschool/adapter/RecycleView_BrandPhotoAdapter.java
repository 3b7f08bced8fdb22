/*
 * Binds BrandPhotoListBean items to rows, but convert reads nothing from the bean and only hides
 * each row's v_clean view.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banpai.BrandPhotoListBean;

/**
 * 班牌照片
 */
public class RecycleView_BrandPhotoAdapter extends BaseRecycleViewAdapter_T<BrandPhotoListBean> {
    private Context context;

    public RecycleView_BrandPhotoAdapter(Context context, int layoutResId, List<BrandPhotoListBean> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final BrandPhotoListBean bean) {

        // This is set on every bind, not once, so no row that is bound here ever shows v_clean.
        holder.setViewVisibility(R.id.v_clean, View.GONE);
    }
}
