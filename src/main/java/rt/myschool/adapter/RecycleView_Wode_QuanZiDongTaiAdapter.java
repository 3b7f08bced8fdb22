/*
 * Binds each DongTaiBean.DataBean post to a row that shows either a shared-link card or the post
 * body. The row then gets a day and month date header, the community name, the content and up to
 * four thumbnails in a NineGridImageView. The header is shown on a post whose day and month differ
 * from the previous post's. convert compares neighbouring createTime values through TimeData and
 * writes the outcome into the beans with setVisble, so the shared data list carries header state
 * from one bind to the next. Clicks on the link card reach the OnShareListener set with
 * setOnShareListener, along with the row position.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banji.DongTaiBean;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.utils.TimeData;
import rt.myschool.widget.groupimageview.NineGridImageView;
import rt.myschool.widget.groupimageview.NineGridImageViewAdapter;

/**
 * 动态
 */

public class RecycleView_Wode_QuanZiDongTaiAdapter extends BaseRecycleViewAdapter_T<DongTaiBean.DataBean> {
    private Context context;
    /**
     * Rebuilt on every bind that has attachments, so it only ever holds the thumbnail paths of the
     * last such row.
     */
    private List<String> mPostList;
    /**
     * The same list the base adapter holds; convert reads neighbouring items from it and writes
     * their header flags.
     */
    private List<DongTaiBean.DataBean> data;
    private RecycleView_Wode_QuanZiDongTaiAdapter.OnShareListener OnShareListener = null;
    /**
     * One image adapter shared by every row's grid; each path is loaded through
     * ImageLoaderUtils.getGlideImage.
     */
    NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {

            ImageLoaderUtils.getGlideImage(context, s, imageView);
        }

        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }
    };


    public RecycleView_Wode_QuanZiDongTaiAdapter(Context context, int layoutId, List<DongTaiBean.DataBean> data) {
        super(context, layoutId, data);
        this.context = context;
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, DongTaiBean.DataBean bean) {


        LinearLayout ll_share_link = (LinearLayout) holder.getView(R.id.ll_share_link);
        LinearLayout ll_dongtai = (LinearLayout) holder.getView(R.id.ll_dongtai);

        TextView share_content = (TextView) holder.getView(R.id.share_content);
        TextView month = (TextView) holder.getView(R.id.tv_month);
        TextView tv_day = (TextView) holder.getView(R.id.tv_day);
        String shareLink = bean.getShareLink();

        // getShareLink must be non-null for equals. An empty link shows the post body; any other
        // value shows the link card and hides the body.
        if (shareLink.equals("")) {

            ll_share_link.setVisibility(View.GONE);
            ll_dongtai.setVisibility(View.VISIBLE);
        } else {

            ll_share_link.setVisibility(View.VISIBLE);
            ll_dongtai.setVisibility(View.GONE);

            // TextUtils.isEmpty treats null like an empty string, so either one falls back to the
            // bundled z_lianjie5 image.
            if (!TextUtils.isEmpty(bean.getLinkImg())) {
                holder.setImageLoader(R.id.share_img, bean.getLinkImg());
            } else {

                holder.setImageResource(R.id.share_img, R.mipmap.z_lianjie5);
            }

            share_content.setText(bean.getLinkTitle());

            // 分享链接内容

            if(!TextUtils.isEmpty(bean.getContent())){

                holder.setText(R.id.tv_conent_share,bean.getContent());
                holder.setViewVisibility(R.id.tv_conent_share, View.VISIBLE);
            }else{

                // Hidden rather than left as is, so that a recycled row does not show text from an
                // earlier link post.
                holder.setViewVisibility(R.id.tv_conent_share, View.GONE);
            }


        }


        // A bean's date flag is decided by comparing it with the previous item. Here it is written
        // for this item and for the next item while this one binds. The bean at position 0 never has its flag
        // written, so it keeps its own value.
        if ((position + 1) < data.size()) {


            // Two posts share a header only when both the timetday and the timetmonth strings of
            // their times are equal.
            long createTime = data.get(position).getCreateTime();
            String str_time = String.valueOf(createTime);

            long createTime_next = data.get(position + 1).getCreateTime();
            String str_time_next = String.valueOf(createTime_next);

            String timetday = TimeData.timetday(str_time);
            String timetmonth = TimeData.timetmonth(str_time);

            String timetday_next = TimeData.timetday(str_time_next);
            String timetmonth_next = TimeData.timetmonth(str_time_next);

            // Recomputes this row's own flag from the previous item, so the result does not depend
            // on whether position - 1 was bound first.
            if (position > 0) {
                String str_time_last = String.valueOf(data.get(position - 1).getCreateTime());
                data.get(position).setVisble(!(timetday.equals(TimeData.timetday(str_time_last))
                        && timetmonth.equals(TimeData.timetmonth(str_time_last))));
            }

            // Also presets the next item's flag, so a header computed here is already in place for
            // it; that row's own bind recomputes the flag from this item the same way.
            if (timetday.equals(timetday_next) && timetmonth.equals(timetmonth_next)) {

                data.get(position + 1).setVisble(false);

            } else {

                data.get(position + 1).setVisble(true);
            }


            // A post whose timet2 text equals getCurrentTime gets the 今天 (today) day label and an
            // INVISIBLE month, which keeps its space in the layout, unlike GONE.
            if (TimeData.getCurrentTime().equals(TimeData.timet2(str_time))) {
                holder.setText(R.id.tv_day, "今天");
                month.setVisibility(View.INVISIBLE);
                // Only the day label follows the flag here, since the month is already invisible.
                if (bean.isVisble()) {

                    tv_day.setVisibility(View.VISIBLE);

                } else {

                    tv_day.setVisibility(View.INVISIBLE);
                }


            } else {


                String timetday2 = TimeData.timetday(str_time);
                String timetmonth2 = TimeData.timetmonth(str_time);

                holder.setText(R.id.tv_day, timetday2);
                holder.setText(R.id.tv_month, timetmonth2);

                // Both labels follow the flag; INVISIBLE rather than GONE keeps the header's space
                // when a post repeats the previous post's date.
                if (bean.isVisble()) {

                    tv_day.setVisibility(View.VISIBLE);
                    month.setVisibility(View.VISIBLE);
                } else {

                    tv_day.setVisibility(View.INVISIBLE);
                    month.setVisibility(View.INVISIBLE);
                }


            }


        } else if (position == 0) {

            // Reached only when the list holds exactly one item, since position 0 with no next
            // item means size 1; the bean's existing flag is used unchanged.
            long createTime = data.get(position).getCreateTime();
            String str_time = String.valueOf(createTime);

            String timetday = TimeData.timetday(str_time);
            String timetmonth = TimeData.timetmonth(str_time);


            if (TimeData.getCurrentTime().equals(TimeData.timet2(str_time))) {
                holder.setText(R.id.tv_day, "今天");
                month.setVisibility(View.INVISIBLE);
                if (bean.isVisble()) {

                    tv_day.setVisibility(View.VISIBLE);

                } else {

                    tv_day.setVisibility(View.INVISIBLE);
                }


            } else {


                String timetday2 = TimeData.timetday(str_time);
                String timetmonth2 = TimeData.timetmonth(str_time);

                holder.setText(R.id.tv_day, timetday2);
                holder.setText(R.id.tv_month, timetmonth2);

                if (bean.isVisble()) {

                    tv_day.setVisibility(View.VISIBLE);
                    month.setVisibility(View.VISIBLE);
                } else {

                    tv_day.setVisibility(View.INVISIBLE);
                    month.setVisibility(View.INVISIBLE);
                }


            }


        } else {

            // This is the last row of a list with two or more items. It has no next item, so its
            // flag comes from the previous item alone.
            long createTime = data.get(position).getCreateTime();
            String str_time = String.valueOf(createTime);

            long createTime_last = data.get(position - 1).getCreateTime();
            String str_time_last = String.valueOf(createTime_last);

            String timetday = TimeData.timetday(str_time);
            String timetmonth = TimeData.timetmonth(str_time);

            String timetday_last = TimeData.timetday(str_time_last);
            String timetmonth_last = TimeData.timetmonth(str_time_last);

            if (timetday.equals(timetday_last) && timetmonth.equals(timetmonth_last)) {

                data.get(position).setVisble(false);

            } else {

                data.get(position).setVisble(true);
            }


            if (TimeData.getCurrentTime().equals(TimeData.timet2(str_time))) {
                holder.setText(R.id.tv_day, "今天");
                month.setVisibility(View.INVISIBLE);
                if (bean.isVisble()) {

                    tv_day.setVisibility(View.VISIBLE);

                } else {

                    tv_day.setVisibility(View.INVISIBLE);
                }


            } else {


                String timetday2 = TimeData.timetday(str_time);
                String timetmonth2 = TimeData.timetmonth(str_time);

                holder.setText(R.id.tv_day, timetday2);
                holder.setText(R.id.tv_month, timetmonth2);

                if (bean.isVisble()) {

                    tv_day.setVisibility(View.VISIBLE);
                    month.setVisibility(View.VISIBLE);
                } else {

                    tv_day.setVisibility(View.INVISIBLE);
                    month.setVisibility(View.INVISIBLE);
                }


            }


        }


        // Set on every bind, whichever of the link card or the post body is showing.
        holder.setText(R.id.tv_class, bean.getCommunityName());
        holder.setText(R.id.tv_value, bean.getContent());

        // 根据图片数量显示

        LinearLayout llimg = (LinearLayout) holder.getView(R.id.ll_img);
        // getAttachs must return a non-null list, since size is called on it.
        List<DongTaiBean.DataBean.AttachsBean> attachs = bean.getAttachs();
        NineGridImageView iv_image_one = (NineGridImageView) holder.getView(R.id.iv_image_one);

        // The count label shows the full number while the grid gets at most four paths, e.g. 7
        // attachments show 共7张 (7 in total) with only the first four thumbnails.
        if (attachs.size() != 0) {
            llimg.setVisibility(View.VISIBLE);
            holder.setViewVisibility(R.id.tv_total, View.VISIBLE);
            holder.setText(R.id.tv_total, "共" + attachs.size() + "张");


            // A fresh list per bind means that lists already handed to other rows' grids are not
            // altered when this row fills mPostList.
            mPostList = new ArrayList<>();
            mPostList.clear();
            // More than four attachments uses indices 0 to 3, otherwise all of them; each path has
            // "/file/" rewritten to "/file_min/".
            if (attachs.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    String pathName = attachs.get(i).getPathName();
                    String atachName2 = pathName.replace("/file/", "/file_min/");
                    mPostList.add(atachName2);
                }
            } else {

                for (int i = 0; i < attachs.size(); i++) {
                    String pathName = attachs.get(i).getPathName();
                    String atachName2 = pathName.replace("/file/", "/file_min/");
                    mPostList.add(atachName2);
                }
            }

            iv_image_one.setAdapter(mAdapter);
            iv_image_one.setImagesData(mPostList);

        } else {
            // Both the image block and the count label are hidden when there are no attachments.
            llimg.setVisibility(View.GONE);
            holder.setViewVisibility(R.id.tv_total, View.GONE);
        }


        // Set anew on every bind with this row's captured position. It reports only if a listener
        // is registered, and only link rows show the card to tap.
        ll_share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnShareListener != null) {
                    OnShareListener.OnShareClick(v, position);
                }
            }
        });


    }

    public interface OnShareListener {


        /**
         * Receives the tapped link card view and the row position captured when that row was last
         * bound.
         */
        void OnShareClick(View view, int postion);
    }

    /**
     * The field is read at click time, so a listener set after binding still receives clicks.
     */
    public void setOnShareListener(OnShareListener OnShareListener) {
        this.OnShareListener = OnShareListener;
    }


}
