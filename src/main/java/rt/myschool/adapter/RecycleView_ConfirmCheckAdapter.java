/*
 * Lists students after a roll call is confirmed, with one name per row and a status badge. The
 * ll_check_select area is hidden on every bind, so this list offers no selection. The isNormal
 * value decides the badge.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.ConfirmedCheckBean;

/**
 * 确认点名列表
 */
public class RecycleView_ConfirmCheckAdapter extends BaseRecycleViewAdapter_T<ConfirmedCheckBean> {

    private Context context;
    private List<ConfirmedCheckBean> data;

    public RecycleView_ConfirmCheckAdapter(Context context, int layoutResId, List<ConfirmedCheckBean> data) {
        super(context, layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final ConfirmedCheckBean bean) {
        //设置姓名
        holder.setText(R.id.tv_name, bean.getStudentName());
        holder.setViewVisibility(R.id.ll_check_select, View.GONE);

        TextView tv_State = holder.getView(R.id.tv_state);
        // Only "1" shows the abnormal text on kaoqin_ec. Any other value, including an unexpected
        // code, shows normal on kaoqin_74.
        if (bean.getIsNormal().equals("1")) {
            //0-正常 1-异常
            tv_State.setText(R.string.abnormal);
            tv_State.setBackgroundResource(R.color.kaoqin_ec);
        } else {
            tv_State.setText(R.string.normal);
            tv_State.setBackgroundResource(R.color.kaoqin_74);
        }
    }
}
