/*
 * Binds one homework entry per row: class, subject, teacher, creation and due times, the weekday
 * of the due time, an unread count and an optional image from the first attachment. Times arrive
 * as strings and pass through TimeData for display.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.xiaoyuan.XiaoYuan_WorkBean;
import rt.myschool.utils.TimeData;

public class RecycleView_XiaoYuanWorkAdapter extends BaseRecycleViewAdapter_T<XiaoYuan_WorkBean.DataBean> {

    private Context context;

    public RecycleView_XiaoYuanWorkAdapter(Context mContext, int mLayoutId, List<XiaoYuan_WorkBean.DataBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.context=mContext;

    }



    @Override
    protected void convert(BaseViewHolder holder, final int position,XiaoYuan_WorkBean.DataBean bean) {
        String finishTime = bean.getFinishTime();
        String createTime = bean.getCreateTime();
        String timet = TimeData.timet(createTime);
        String finish = TimeData.timet(finishTime);
        holder.setText(R.id.tv_class,bean.getGradeName()+bean.getClassName());
        holder.setText(R.id.tv_time_complete,finish);
        holder.setText(R.id.tv_vlaue,bean.getTitle());
        holder.setText(R.id.tv_kemu,bean.getSubjectName()+"作业");
        holder.setText(R.id.tv_aburen,bean.getTeacherName()+"老师");
        holder.setText(R.id.tv_time,timet);

        // finishTime must be a decimal string of epoch milliseconds. Long.valueOf throws on
        // anything else, and Date reads the value as milliseconds to find the weekday.
        Long aLong = Long.valueOf(finishTime);
        Date date = new Date(aLong);
        String tv_week = TimeData.getWeekOfDate(date);
        holder.setText(R.id.tv_week,tv_week);

        TextView tv_noread = (TextView) holder.setViewBind(R.id.tv_readnum);
        int noReadCount = bean.getNoReadCount();
        // A count of zero shows an all-read label in grey; any other count is shown with its
        // number in red, so 3 gives "3人未读".
        if (noReadCount==0){
            holder.setText(R.id.tv_readnum,"全部已读");
            tv_noread.setTextColor(Color.parseColor("#808080"));
        }else{
            holder.setText(R.id.tv_readnum,noReadCount+"人未读");
            tv_noread.setTextColor(Color.parseColor("#f70044"));
        }

        ImageView top_view = (ImageView) holder.setViewBind(R.id.iv_image_one);
        List<XiaoYuan_WorkBean.DataBean.CommAttachListBean> commAttachList = bean.getCommAttachList();
       // Only the first attachment is shown. An empty list hides the image, so a reused row does
       // not keep an old picture.
       if (commAttachList.size()!=0){
           String pathName = commAttachList.get(0).getPathName();

           top_view.setVisibility(View.VISIBLE);
           // Every "/file/" segment in the path becomes "/file_min/", so "/file/a.jpg" loads
           // "/file_min/a.jpg".
           String titleImgUrl_min = pathName.replace("/file/", "/file_min/");
           holder.setImageLoader(R.id.iv_image_one,titleImgUrl_min);
       }else{
           top_view.setVisibility(View.GONE);
       }

    }


}
