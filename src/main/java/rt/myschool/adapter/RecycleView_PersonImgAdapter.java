package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;

/**
 * The pictures of a person's recent circle posts, one cell per picture path.
 */
public class RecycleView_PersonImgAdapter extends BaseRecycleViewAdapter_T<String> {

    public RecycleView_PersonImgAdapter(Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, String path) {
        holder.setImageLoader(R.id.iv_person_img, path);
    }
}
