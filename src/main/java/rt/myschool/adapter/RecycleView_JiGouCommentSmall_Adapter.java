/*
 * Shows a short preview of shop reviews. Each row gets the reviewer's name, avatar, text,
 * formatted time, star score, the shop's reply and a nested image grid. getItemCount caps the rows
 * at two however long the list is, so only the first two reviews appear. A tap on any image in a
 * row's grid is passed up through OnImgListener, together with the whole review rather than the
 * single image.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener;
import rt.myschool.bean.huodong.ShopAllBean;
import rt.myschool.utils.TimeData;
import rt.myschool.widget.ratingbar.ProperRatingBar;

public class RecycleView_JiGouCommentSmall_Adapter extends BaseRecycleViewAdapter_T<ShopAllBean.ReviewListBean> {
    private Context context;
    /**
     * Held here so getItemCount can apply the two-row cap to the list's current size.
     */
    private List<ShopAllBean.ReviewListBean> data;
    /**
     * Read when an image is tapped, so it can be set after the list is shown.
     */
    private OnImgListener OnImgListener = null;
    public RecycleView_JiGouCommentSmall_Adapter(Context context, int layoutId, List<ShopAllBean.ReviewListBean> data) {
        super(context, layoutId, data);
        this.context = context;
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder holder, int position, final ShopAllBean.ReviewListBean bean) {
        holder.setText(R.id.tv_name,bean.getReviewName());
        holder.setText(R.id.tv_content,bean.getReviewContent());
        holder.setImageLoader(R.id.civ_head,bean.getReviewAvatarImg());
        ProperRatingBar star = (ProperRatingBar)holder.getView(R.id.lowerRatingBar);
        String createTime = bean.getCreateTime();
        // A null or empty time clears the label, so a reused row shows no time from an earlier
        // review.
        if (TextUtils.isEmpty(createTime)){
            holder.setText(R.id.tv_time,"");
        }else {
            String timet = TimeData.timet(createTime);
            holder.setText(R.id.tv_time,timet);
        }
        String score = bean.getScore();
        // With no score, the rating bar is hidden. Otherwise it is shown again, since an earlier
        // bind of this holder may have hidden it.
        if(TextUtils.isEmpty(score)){
            star.setVisibility(View.GONE);
        }else {
            star.setVisibility(View.VISIBLE);
            // The score string is parsed as an integer. For example, "4" sets four stars, and text
            // that is not a whole number makes Integer.valueOf throw NumberFormatException.
            Integer integer = Integer.valueOf(score);
            star.setRating(integer);
        }
        View view4 = holder.getView(R.id.ll_background);
        // The reply box is hidden when there is no reply. Otherwise the store_reply string is
        // placed in front of the reply text.
        if (TextUtils.isEmpty(bean.getReplyContent())){
            view4.setVisibility(View.GONE);
        }else {
            view4.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_comment,context.getString(R.string.store_reply)+bean.getReplyContent());
        }
        List<ShopAllBean.ReviewListBean.ImgUrlListBean> imgUrlList = bean.getImgUrlList();
        // A new grid adapter is built on every bind, because each review has its own image list
        // and holders are reused across reviews.
        RecycleView_GridView_comment_Adapter RecycleView_GridView_comment_Adapter1 = new RecycleView_GridView_comment_Adapter(context, imgUrlList);
        holder.setRecycleView(R.id.rcv_photo,RecycleView_GridView_comment_Adapter1);
        RecycleView_GridView_comment_Adapter1.setOnItemClicklistener(new OnItemOnClickListener() {
            @Override
            public void onItemClick(View view, int position, Object mDatas) {
                if (OnImgListener != null) {
                    // The position passed on is the tapped image's index within its grid. The
                    // review is the bean captured by this bind, not the image entry.
                    OnImgListener.OnImgClick(view, position, bean);
                }
            }
        });
    }
    public void setOnImgListener(OnImgListener OnImgListener) {
        this.OnImgListener = OnImgListener;
    }
    public interface OnImgListener{
        void OnImgClick(View v,int p, ShopAllBean.ReviewListBean bean);
    }

    @Override
    public int getItemCount() {
        // Five reviews give 2, one review gives 1 and an empty list gives 0, which is the smaller
        // of the size and two.
        int isize = data.size();
        if (isize < 2)
            return isize;
        else
            return 2;
    }
}
