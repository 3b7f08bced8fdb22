/*
 * Binds one news entry per row: title, author, formatted creation time, an optional title image,
 * the news type label and an audit-status label with a matching colour and icon. Every value is
 * read from the bean on each bind, and each branch sets visibility both ways, so a reused row
 * never keeps the previous entry's image or status.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.xiaoyuan.XiaoYuanBean;
import rt.myschool.utils.TimeData;

public class RecycleView_XiaoYuanNewsAdapter extends BaseRecycleViewAdapter_T<XiaoYuanBean.DataBean> {


    public RecycleView_XiaoYuanNewsAdapter(Context mContext, int mLayoutId, List<XiaoYuanBean.DataBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }



    @Override
    protected void convert(BaseViewHolder holder, final int position,XiaoYuanBean.DataBean bean) {
        // Wide Unicode spaces are prefixed to the title, pushing its first line to the right.
        holder.setText(R.id.tv_xioayuan_title,"\u3000\u3000\u3000\u3000\u2000"+bean.getTitle());
        holder.setText(R.id.tv_teacher,bean.getCreateUserName());
        long startTime = bean.getCreateTime();
        Long aLong = startTime;
        // The creation time is a long, but TimeData.timet2 takes it as text, so it is boxed and
        // turned into a decimal string first.
        String s = String.valueOf(aLong);
        String time = TimeData.timet2(s);
        holder.setText(R.id.tv_time,time);
        String titleImgUrl = bean.getTitleImgUrl();
        ImageView titleimg= (ImageView) holder.getView(R.id.iv_image_one);
        // An empty URL means there is no image; the URL must not be null, since equals is called
        // on it.
        if(titleImgUrl.equals("")){
            titleimg.setVisibility(View.GONE);
        }else{
            holder.setImageLoader(R.id.iv_image_one,titleImgUrl);
            titleimg.setVisibility(View.VISIBLE);
        }

        String newsStyleTypeStr = bean.getNewsStyleTypeStr();
        holder.setText(R.id.tv_newtype,newsStyleTypeStr);

        String auditStatus = bean.getAuditStatus();
        TextView tv_ispass= (TextView) holder.setViewBind(R.id.tv_ispass);
        // Only "1" and "2" get their own labels; any other status falls to the not-passed branch,
        // which is also the only one that shows the icon.
        if(auditStatus.equals("1")){
            holder.setViewVisibility(R.id.iv_ispass,View.GONE);
            tv_ispass.setText("审核中");
            tv_ispass.setTextColor(Color.parseColor("#FF7800"));
        }else if(auditStatus.equals("2")){
            holder.setViewVisibility(R.id.iv_ispass,View.GONE);
            tv_ispass.setText("审核通过");
            tv_ispass.setTextColor(Color.parseColor("#2AD7BE"));
        }else{
            holder.setViewVisibility(R.id.iv_ispass,View.VISIBLE);
            holder.setImageResource(R.id.iv_ispass,R.mipmap.rt_not_pass);
            tv_ispass.setText("未通过");
            tv_ispass.setTextColor(Color.parseColor("#FB5332"));
        }



    }


}
