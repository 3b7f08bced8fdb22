/*
 * Shows photos from a list of image path strings, loading each one after rewriting its path.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;

public class RecycleView_ShopPhoto_Adapter extends BaseRecycleViewAdapter_T<String> {
    private List<String> data;

    public RecycleView_ShopPhoto_Adapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.data = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final String item) {
        // Every "/file/" becomes "/file_min/", so "a/file/b.jpg" loads "a/file_min/b.jpg"; a
        // string without it loads unchanged.
        String atachName2 = item.replace("/file/", "/file_min/");
        holder.setImageLoader(R.id.iv_photo, atachName2);


    }
}
