/*
 * Lists parents, each with a check box that mirrors the entry's checked flag, plus the parent's
 * name, nickname and phone number.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.CheckBox;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.ParentListBean;

public class RecycleView_ParentChangeAdapter extends BaseRecycleViewAdapter_T<ParentListBean> {
    private Context context;
    private List<ParentListBean> data;

    public RecycleView_ParentChangeAdapter(Context context, int layoutId, List<ParentListBean> data) {
        super(context, layoutId, data);
        this.context = context;
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder holder, int position, ParentListBean bean) {
        CheckBox checkBox = (CheckBox)holder.setViewBind(R.id.checkBox);
        // The box is set in both cases so a reused holder never shows another entry's state. The
        // adapter only reads isChecked and writes nothing back to the bean.
        if (bean.isChecked()){
            checkBox.setChecked(true);
        }else checkBox.setChecked(false);
        holder.setText(R.id.tv_name,bean.getParentName());
        holder.setText(R.id.tv_nick,bean.getNickName());
        holder.setText(R.id.tv_phone,bean.getMobile());
    }
}
