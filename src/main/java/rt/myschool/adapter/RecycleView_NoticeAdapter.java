package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.AllListBean;
import rt.myschool.utils.TimeData;

public class RecycleView_NoticeAdapter extends BaseRecycleViewAdapter_T<AllListBean.DataBean> {
    public RecycleView_NoticeAdapter(Context context, int layoutId, List<AllListBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, AllListBean.DataBean bean) {
        holder.setText(R.id.tv_title,bean.getNewsStyleTypeStr());
        holder.setText(R.id.tv_content,bean.getTitle());
        String createTime = bean.getCreateTime();
        // createTime must be a string of epoch milliseconds; a null or non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        Long valueTime=Long.valueOf(createTime);
        Date date = new Date(valueTime);
        String str = TimeData.getTimeFormatText(date);
        holder.setText(R.id.tv_time,str);
        boolean isRead = bean.isMarkRead();  //    true:已读   false:未读
        ImageView iv_red = (ImageView) holder.setViewBind(R.id.iv_red);
        // The red dot marks an unread item and is hidden once markRead is true.
        if(isRead){
            iv_red.setVisibility(View.GONE);
        }else{
            iv_red.setVisibility(View.VISIBLE);
        }
        String newsStyleType = bean.getNewsStyleType();
        // Only types "3" and "4" set a head icon; other types leave iv_head unchanged.
        // newsStyleType must not be null.
        if(newsStyleType.equals("3")){
            holder.setImageResource(R.id.iv_head,R.mipmap.rt_information_inform1);
        }else if(newsStyleType.equals("4")){
            holder.setImageResource(R.id.iv_head,R.mipmap.rt_information_inform2);
        }

    }



}
