/*
 * Binds one homework-management row: class, subject, publisher, publish and due times with the due
 * weekday, an unread count, a cover image from the first attachment, and a nested grid of images.
 * Clicks in the nested grid are forwarded to the listener set through setImageOnItemClick.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.bean.user.MyWorkBean;
import rt.myschool.utils.TimeData;

/**
 * 作业管理
 */

public class RecycleView_ZuoYeManageAdapter extends BaseRecycleViewAdapter_T<MyWorkBean.DataBean> {

    private Context context;

    private OnItemOnClickListener_delete onItemOnClickListener = null;


    public RecycleView_ZuoYeManageAdapter(Context mContext, int mLayoutId, List<MyWorkBean.DataBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.context=mContext;
    }



    @Override
    protected void convert(BaseViewHolder holder, final int position,MyWorkBean.DataBean bean) {
        String className = bean.getClassName();
        String gradeName = bean.getGradeName();
        String teacherName = bean.getTeacherName();
        String finishTime = bean.getFinishTime();//作业完成时间
        String createTime = bean.getCreateTime();//作业发表时间
        String timet = TimeData.timet2(finishTime);//完成时间
        String createT = TimeData.timet2(createTime);//发表作业时间
        String subjectName = bean.getSubjectName();//科目名称
        // finishTime must be a decimal string of epoch milliseconds. Long.valueOf throws
        // otherwise, and the Date built from it gives the weekday shown after the due time.
        Long aLong = Long.valueOf(finishTime);
        Date date = new Date(aLong);
        String weekOfDate = TimeData.getWeekOfDate(date);//周几

        int noReadCount = bean.getNoReadCount();//未读总数
        TextView tv_noread = (TextView) holder.setViewBind(R.id.tv_noread);
        // Zero unread shows an all-read label in grey; any other count shows the number with an
        // unread suffix in red.
        if (noReadCount==0){
            holder.setText(R.id.tv_noread,"全部已读");
            tv_noread.setTextColor(Color.parseColor("#808080"));
        }else{
            holder.setText(R.id.tv_noread,+noReadCount+"人未读");
            tv_noread.setTextColor(Color.parseColor("#f70044"));
        }
        holder.setText(R.id.tv_class,gradeName+ className);
        holder.setText(R.id.tv_time,"完成时间："+timet+"   "+weekOfDate);
        holder.setText(R.id.tv_sendname,"发布人："+ teacherName);
        holder.setText(R.id.tv_sendtime,createT);
        holder.setText(R.id.tv_kemu,subjectName+"作业");
        // A failure while setting the title is printed and skipped, so the rest of the row still
        // binds.
        try{
            holder.setText(R.id.tv_conent,"" + bean.getTitle());
        }catch (Exception e){
            e.printStackTrace();
        }

        ImageView top_view= (ImageView) holder.setViewBind(R.id.top_img);
        List<MyWorkBean.DataBean.CommAttachListBean> commAttachList = bean.getCommAttachList();
        // Only the first attachment's path is used. Glide shows the stub icon while loading and if
        // loading fails, and skips the fade-in.
        if (commAttachList.size()!=0){
            String pathName = commAttachList.get(0).getPathName();
            top_view.setVisibility(View.VISIBLE);
            Glide.with(context).load(pathName).placeholder(R.mipmap.icon_stub)
                    .error(R.mipmap.icon_stub)
                    .dontAnimate()
                    .into(top_view);
        }else{
            top_view.setVisibility(View.GONE);
        }


        //图片控件
        List<Object> images = new ArrayList<>();
        RecycleView_GridZuoYeManageAdapter recycleView_gridZuoYeManageAdapter = new RecycleView_GridZuoYeManageAdapter(context,images);
        //点击监听
        recycleView_gridZuoYeManageAdapter.setOnItemClicklistener(new OnItemOnClickListener_delete() {
            @Override
            public void onItemClick(View view, int position, Object mDatas) {
                // The outer listener is read when the click happens, so it may be set after
                // binding. Delete clicks from the grid are ignored.
                if (onItemOnClickListener != null) {
                    onItemOnClickListener.onItemClick(view, position, mDatas);
                }
            }

            @Override
            public void onDeleteClick(int position, Object mDatas) {

            }
        });
        holder.setRecycleView(R.id.img_rcv,recycleView_gridZuoYeManageAdapter);

    }

    public void setImageOnItemClick (OnItemOnClickListener_delete onItemOnClickListener)  {
        this.onItemOnClickListener = onItemOnClickListener;
    }

}
