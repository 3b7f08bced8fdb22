/*
 * Lists points records in one of three modes set by the type string. "Detail" shows points
 * received, "Record" shows points spent and "Sign" shows daily sign-in points, each with its own
 * title. Every mode also shows the formatted creation time.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.jifen.IntegralRecordBean;
import rt.myschool.utils.TimeData;

public class RecycleView_RecordAdapter extends BaseRecycleViewAdapter_T<IntegralRecordBean.DataBean> {

    private Context context;
    /**
     * Compared with equals on every bind, so it must be non-null. Only "Detail", "Record" and
     * "Sign" fill the points and title.
     */
    private String type;
    public RecycleView_RecordAdapter(Context context, int layoutId, List<IntegralRecordBean.DataBean> data
            ,String type) {
        super(context, layoutId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, IntegralRecordBean.DataBean bean) {

        // A received value of 5 shows "+5", and a used value of 5 shows "-5". For any other type,
        // the points and title views are left unchanged.
        if (type.equals("Detail")){
            holder.setText(R.id.tv_jifennum,"+"+bean.getReceiveBonusPoint());
            holder.setText(R.id.tv_title,bean.getChangeName());
        }else if (type.equals("Record")){
            holder.setText(R.id.tv_jifennum,"-"+bean.getUseBonusPoint());
            holder.setText(R.id.tv_title,bean.getExchangeName());
        }else if (type.equals("Sign")){
            holder.setText(R.id.tv_jifennum,"+"+bean.getTodayPoints());
            // Sign-in rows use a fixed qiandao title instead of a name from the bean.
            holder.setText(R.id.tv_title,context.getString(R.string.qiandao));
        }
        String createTime = bean.getCreateTime();
        // When the create time is empty, tv_time is cleared.
        if (!TextUtils.isEmpty(createTime)){
            String time = TimeData.timeYMDHMS(createTime);
            holder.setText(R.id.tv_time,time);
        }else{
            holder.setText(R.id.tv_time,"");
        }

    }
}
