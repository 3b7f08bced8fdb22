/*
 * Search results for experience tickets. Each row shows the ticket name, store, image and
 * remaining count, plus a button whose look and action depend on giveStatus. Status "1" greys the
 * button, and a tap on it does nothing. Any other status shows the get button in the accent style,
 * and a tap starts CheckReceiveActivity with the ticket's id under the extra key "ticketId".
 */
package rt.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.huodong.CouponSearchBean;
import rt.myschool.ui.huodong.CheckReceiveActivity;

/**
 * 体验劵领取搜索结果
 */
public class RecycleView_CouponResultList_Adapter extends BaseRecycleViewAdapter_T<CouponSearchBean.ExperienceTicketBean.DataBean> {
    private Context context;

    public RecycleView_CouponResultList_Adapter(Context context, int layoutResId, List<CouponSearchBean.ExperienceTicketBean.DataBean> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final CouponSearchBean.ExperienceTicketBean.DataBean bean) {
        holder.setText(R.id.tv_title, bean.getGoodName());//体验劵名称
        holder.setText(R.id.tv_shop_name, bean.getStoreName());//门店名称
        holder.setImageLoader(R.id.iv_coupon, bean.getGoodImg());//体验劵图片
        holder.setText(R.id.tv_num, context.getString(R.string.remaining) + bean.getSendCount());//剩余数量
        // Captured at bind time by the click handler, so a tap acts on the status the row was last
        // bound with. A changed status takes effect only after the row is bound again.
        final String giveStatus = bean.getGiveStatus();//领取状态0-未领取 1-已领取
        final TextView tv_give = holder.getView(R.id.tv_give);
        if (giveStatus.equals("1")) {
            tv_give.setText(R.string.already_get);
            tv_give.setBackgroundResource(R.drawable.button_radius_hui);
            tv_give.setTextColor(Color.parseColor("#808080"));
        } else {
            tv_give.setText(R.string.get_coupon);
            tv_give.setBackgroundResource(R.drawable.button_radius_accent);
            tv_give.setTextColor(Color.parseColor("#333333"));
        }
        tv_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //领取优惠券
                if (!giveStatus.equals("1")) {
                    String ticketId = bean.getExpTicketId();
                    Intent intent = new Intent(context, CheckReceiveActivity.class);
                    intent.putExtra("ticketId", ticketId);
                    context.startActivity(intent);
                }
            }
        });
    }
}
