/*
 * Adapter for ClassAddressBean rows whose convert writes nothing, so rows keep whatever the layout
 * itself shows.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.bean.huodong.ClassAddressBean;

public class RecycleView_ClassAdressAdapter extends BaseRecycleViewAdapter_T<ClassAddressBean> {
    public RecycleView_ClassAdressAdapter(Context context, int layoutId, List<ClassAddressBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ClassAddressBean bean) {

    }
}
