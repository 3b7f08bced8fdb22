/*
 * Shows PhotoDetailBean.DetailBean photos by URL through BaseRecycleViewAdapter_T. Taps on a row's
 * delete icon are reported to an OnCleanListener with that row's position, and the icon is shown
 * only when type is "4".
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banpai.PhotoDetailBean;

public class RecycleViewBrandPhotoAdapter extends BaseRecycleViewAdapter_T<PhotoDetailBean.DetailBean> {
    private Context context;
    private String type;//4可以删除，其他不可以删除

    public RecycleViewBrandPhotoAdapter(Context context, int layoutResId, List<PhotoDetailBean.DetailBean> data,String type) {
        super(context, layoutResId, data);
        this.context = context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, PhotoDetailBean.DetailBean bean) {
        holder.setImageLoader(R.id.iv_photo, bean.getPicUrl());
        // type is compared with equals, so it must be non-null; any value other than "4" hides the
        // icon.
        if (type.equals("4")) {
            holder.setViewVisibility(R.id.v_clean,View.VISIBLE);
        }else{
            holder.setViewVisibility(R.id.v_clean,View.GONE);
        }

        // The tap listener is attached on every row, but a GONE icon takes no taps, so only type
        // "4" rows can report a delete.
        holder.setViewBind(R.id.v_clean).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (OnCleanListener!=null){
                    OnCleanListener.OnCleanClick(v,position);
                }
            }
        });
    }
    /**
     * Delete taps do nothing until a listener is set.
     */
    private OnCleanListener OnCleanListener = null;

    public void setOnCleanListener(OnCleanListener OnCleanListener) {
        this.OnCleanListener = OnCleanListener;
    }
    public interface OnCleanListener {
        void OnCleanClick(View view, int position);
    }
}
