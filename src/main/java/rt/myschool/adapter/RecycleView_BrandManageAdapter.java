/*
 * Binds each BrandPhotoListBean to a list row. The title goes into the title view, and the same
 * title, compared against nine localized string resources, picks one of nine icons for the image
 * view. The context kept at construction resolves those strings, so the match follows the device
 * language. A title that matches none of the nine leaves the image view as it was, with no icon
 * set for this bind.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banpai.BrandPhotoListBean;

/**
 * 班牌管理列表
 */
public class RecycleView_BrandManageAdapter extends BaseRecycleViewAdapter_T<BrandPhotoListBean> {
    /**
     * Kept only so convert can resolve the string resources it compares titles against.
     */
    private Context context;

    public RecycleView_BrandManageAdapter(Context context, int layoutResId, List<BrandPhotoListBean> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final BrandPhotoListBean bean) {
        // The row's words: the icons carry none, and an album's title matches no icon.
        holder.setText(R.id.tv_brand_title, bean.getTitle());

        // An exact, case-sensitive match against the localized text, so a title that differs by
        // one space, or one written in another language, gets no icon. The first five titles use
        // release_inform icons and the last four use release_photo icons.
        if (bean.getTitle().equals(context.getString(R.string.class_photo))) {
            holder.setImageResource(R.id.iv_brand, R.mipmap.release_inform_1_icon);
        } else if (bean.getTitle().equals(context.getString(R.string.class_activity))) {
            holder.setImageResource(R.id.iv_brand, R.mipmap.release_inform_2_icon);
        } else if (bean.getTitle().equals(context.getString(R.string.class_honor))) {
            holder.setImageResource(R.id.iv_brand, R.mipmap.release_inform_3_icon);
        } else if (bean.getTitle().equals(context.getString(R.string.class_introduce))) {
            holder.setImageResource(R.id.iv_brand, R.mipmap.release_inform_4_icon);
        } else if (bean.getTitle().equals(context.getString(R.string.class_rule))) {
            holder.setImageResource(R.id.iv_brand, R.mipmap.release_inform_5_icon);
        } else if (bean.getTitle().equals(context.getString(R.string.class_style))) {
            holder.setImageResource(R.id.iv_brand, R.mipmap.release_photo_1_icon);
        } else if (bean.getTitle().equals(context.getString(R.string.photo_wall))) {
            holder.setImageResource(R.id.iv_brand, R.mipmap.release_photo_2_icon);
        } else if (bean.getTitle().equals(context.getString(R.string.class_meeting))) {
            holder.setImageResource(R.id.iv_brand, R.mipmap.release_photo_3_icon);
        } else if (bean.getTitle().equals(context.getString(R.string.photo_banner))) {
            holder.setImageResource(R.id.iv_brand, R.mipmap.release_photo_4_icon);
        }
    }
}
