package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.wode.allWorkBean;
import rt.myschool.utils.TimeData;

/**
 * One row per homework item: class, subject, teacher, times, unread count and the first attachment
 * image.
 */
public class RecycleView_AllWorkAdapter extends BaseRecycleViewAdapter_T<allWorkBean.DataBean> {
    private Context context;
    public RecycleView_AllWorkAdapter(Context context, int layoutResId, List<allWorkBean.DataBean> data) {
        super(context, layoutResId, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder holder, int position, allWorkBean.DataBean bean) {
        String finishTime = bean.getFinishTime();//完成时间
        String createTime=bean.getCreateTime();
        String timet=TimeData.timet(createTime);
        String finish=TimeData.timet(finishTime);

        holder.setText(R.id.tv_class,bean.getGradeName()+bean.getClassName());

        holder.setText(R.id.tv_time_complete,finish);
        holder.setText(R.id.tv_vlaue,bean.getTitle());
        holder.setText(R.id.tv_kemu,bean.getSubjectName()+context.getString(R.string.work_text));
        //显示老师名字

        if (MyApplication.getInstance().isEnglish) {
            holder.setText(R.id.tv_aburen,bean.getTeacherName());
        }
        else {
            holder.setText(R.id.tv_aburen,bean.getTeacherName()+context.getString(R.string.teacher));
        }
        holder.setText(R.id.tv_time,timet);
        // finishTime is read as epoch milliseconds. Text that is not a number makes Long.valueOf
        // throw.
        if (!TextUtils.isEmpty(finishTime)) {
            Long aLong = Long.valueOf(finishTime);
            Date date = new Date(aLong);
            String tv_week= TimeData.getWeekOfDate(date);
            holder.setText(R.id.tv_week,tv_week);
        }
        TextView tv_noread = (TextView) holder.setViewBind(R.id.tv_readnum);
        int noReadCount = bean.getNoReadCount();
        // Zero unread shows all_read in grey. Otherwise the count is prefixed, e.g. 3 gives "3"
        // followed by people_no_read, in red.
        if (noReadCount==0) {
            holder.setText(R.id.tv_readnum,context.getString(R.string.all_read));
            tv_noread.setTextColor(Color.parseColor("#808080"));
        }else {
            holder.setText(R.id.tv_readnum,noReadCount+context.getString(R.string.people_no_read));
            tv_noread.setTextColor(Color.parseColor("#f70044"));
        }

        ImageView top_view = (ImageView) holder.setViewBind(R.id.iv_image_one);
        List<allWorkBean.DataBean.CommAttachListBean> commAttachList = bean.getCommAttachList();
        // commAttachList must be non-null. Only the first attachment is shown.
        if (commAttachList.size()!=0) {
            String pathName = commAttachList.get(0).getPathName();
            top_view.setVisibility(View.VISIBLE);

            // Every "/file/" is swapped for "/file_min/", e.g. ".../file/a.jpg" becomes
            // ".../file_min/a.jpg".
            String titleImgUrl_min = pathName.replace("/file/", "/file_min/");
            holder.setImageLoader(R.id.iv_image_one,titleImgUrl_min);
        }else {
            top_view.setVisibility(View.GONE);
        }
    }
}
