/*
 * Binds each XiaoYuanBean.DataBean to a row with the title, the creator name, the creation time
 * text and an audit status. The status string alone picks the label text, its colour and whether
 * the iv_ispass icon shows.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.bean.xiaoyuan.XiaoYuanBean;
import rt.myschool.utils.TimeData;

public class RecycleView_Wode_MySend_NoticeAdapter extends BaseRecycleViewAdapter_T<XiaoYuanBean.DataBean> {
    private Context context;
    private OnItemOnClickListener_delete onItemOnClickListener = null;
    public RecycleView_Wode_MySend_NoticeAdapter(Context context, int layoutId, List<XiaoYuanBean.DataBean> data) {
        super(context, layoutId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, XiaoYuanBean.DataBean bean) {

        String createUserName = bean.getCreateUserName();
        String title = bean.getTitle();
        long createTime = bean.getCreateTime();
        // TimeData.timet2 takes the time as a decimal string, e.g. 1500000000000L becomes
        // "1500000000000".
        String s = String.valueOf(createTime);
        String time = TimeData.timet2(s);
        holder.setText(R.id.tv_title,title);
        holder.setText(R.id.tv_name,createUserName);
        holder.setText(R.id.tv_time,time);


        TextView tv_ispass = (TextView) holder.setViewBind(R.id.tv_type);
        String auditStatus = bean.getAuditStatus();
        // Status "1" shows 审核中 (under review) and "2" shows 审核通过 (approved), both without the
        // icon. Any other value, empty included, shows 未通过 (not passed) with the rt_not_pass icon.
        // auditStatus must be non-null for equals.
        if(auditStatus.equals("1")){

            // Each branch sets the icon's visibility because a recycled row may still show it from
            // a not-passed item.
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
