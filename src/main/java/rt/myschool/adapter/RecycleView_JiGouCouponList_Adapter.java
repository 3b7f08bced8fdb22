/*
 * Binds coupon rows. convert builds a fixed title as a SpannableString and gives it a color span
 * from index 2 to the end. It then passes the string form to the tv_title view through the holder.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.huodong.ShopCouponBean;

//优惠卷适配器
public class RecycleView_JiGouCouponList_Adapter extends BaseRecycleViewAdapter_T<ShopCouponBean> {

    public RecycleView_JiGouCouponList_Adapter(Context context, int layoutId, List<ShopCouponBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, ShopCouponBean couponBean) {
        SpannableString str = new SpannableString("精选 培养自我认同感体验课培养自我认同感自感..." );
        // Index 2 is the space after the two-character prefix, so the span covers that space and
        // the rest of the title. The color literal is parsed again on each bind.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#F70044")), 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_title, str.toString());
    }

}
