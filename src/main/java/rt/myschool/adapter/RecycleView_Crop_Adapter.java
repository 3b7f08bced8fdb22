/*
 * Shows each image Uri in its row's iv_crop view by passing the Uri, the view and the context kept
 * at construction to ImageLoaderUtils.getGlideUriImage, which runs on every bind.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.utils.ImageLoaderUtils;

/**
 * 照片适配器
 */
public class RecycleView_Crop_Adapter extends BaseRecycleViewAdapter_T<Uri> {

    private Context context;
    private List<Uri> data;

    public RecycleView_Crop_Adapter(Context context, int layoutResId, List<Uri> data) {
        super(context, layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final Uri bean) {
        ImageView iv = holder.setViewBind(R.id.iv_crop);
        ImageLoaderUtils.getGlideUriImage(context, bean, iv);
    }
}
