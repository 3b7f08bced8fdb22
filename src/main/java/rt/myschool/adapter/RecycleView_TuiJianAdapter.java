/*
 * Binds each AllListBean.DataBean to a row with its title, its good and comment counts, and a
 * thumbnail. The thumbnail is loaded from the title image URL with "/file/" rewritten to
 * "/file_min/", or hidden when the URL is empty.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.AllListBean;

public class RecycleView_TuiJianAdapter extends BaseRecycleViewAdapter_T<AllListBean.DataBean> {
    private Context context;

    public RecycleView_TuiJianAdapter(Context context, int layoutId, List<AllListBean.DataBean> data) {
        super(context, layoutId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, AllListBean.DataBean bean) {



        holder.setText(R.id.tv_value,bean.getTitle());
        // Concatenating an empty string turns the count into text, e.g. 12 becomes "12".
        holder.setText(R.id.zan_num,bean.getGoodCount()+"");
        holder.setText(R.id.comment_num,bean.getCommentCount()+"");
        ImageView titleimg = (ImageView) holder.getView(R.id.iv_image);
        String titleImgUrl = bean.getTitleImgUrl();
        if(titleImgUrl.equals("")){

            titleimg.setVisibility(View.GONE);
        }else {

            // Every "/file/" is replaced, e.g. "/a/file/b.jpg" becomes "/a/file_min/b.jpg"; the
            // equals check above needs a non-null URL.
            String titleImgUrl_min = titleImgUrl.replace("/file/", "/file_min/");
            holder.setImageLoader(R.id.iv_image,titleImgUrl_min);
            titleimg.setVisibility(View.VISIBLE);
        }


    }
}
