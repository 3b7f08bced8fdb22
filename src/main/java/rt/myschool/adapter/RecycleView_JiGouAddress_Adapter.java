/*
 * Binds each shop address row: convert reads the address string from the ShopAddress and writes it
 * into the row's tv_shop_address TextView.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.huodong.ShopAddress;

//地址适配器
public class RecycleView_JiGouAddress_Adapter extends BaseRecycleViewAdapter_T<ShopAddress> {

    public RecycleView_JiGouAddress_Adapter(Context context, int layoutId, List<ShopAddress> data) {
        super(context, layoutId, data);
    }


    @Override
    protected void convert(final BaseViewHolder holder, int position, ShopAddress address) {
        String tv_address = address.getAddress();
        TextView tv_shop_address = (TextView) holder.getView(R.id.tv_shop_address);
        tv_shop_address.setText(tv_address);
    }

}
