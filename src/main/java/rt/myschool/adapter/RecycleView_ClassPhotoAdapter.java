/*
 * Shows one class photo per ClassPhotoBean by loading the path from getPathName into the row's
 * iv_photo view.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banji.ClassPhotoBean;
import rt.myschool.utils.ImageLoaderUtils;

public class RecycleView_ClassPhotoAdapter extends BaseRecycleViewAdapter_T<ClassPhotoBean> {
    /**
     * Kept from the constructor because ImageLoaderUtils.getGlideImage needs a Context for each
     * load.
     */
    private Context context;

    public RecycleView_ClassPhotoAdapter(Context context, int layoutId, List<ClassPhotoBean> data) {
        super(context, layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ClassPhotoBean bean) {
        ImageView image = (ImageView) holder.getView(R.id.iv_photo);
        ImageLoaderUtils.getGlideImage(context, bean.getPathName(), image);
    }
}
