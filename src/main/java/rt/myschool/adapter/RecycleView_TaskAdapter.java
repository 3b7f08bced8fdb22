/*
 * Shows each points task's name and a status badge. Tasks already published show the success text
 * in an outlined badge, and the rest show "+points" plus the localized points word in a filled
 * white-text badge.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.jifen.TaskBean;

public class RecycleView_TaskAdapter extends BaseRecycleViewAdapter_T<TaskBean> {


    private Context context;


    public RecycleView_TaskAdapter(Context context, int layoutResId, List<TaskBean> listdata) {
        super(context, layoutResId, listdata);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder holder, final int position, final TaskBean taskBean) {
        // tvClassJifen is the same view as tv_work_jifen, so the holder's setText in the published
        // branch and the direct calls below change one view.
        final TextView tvClassJifen = (TextView) holder.setViewBind(R.id.tv_work_jifen);


        holder.setText(R.id.tv_name, taskBean.getTaskName());
        boolean publish = taskBean.isPublish();
        if (publish) {
            //已发放
            holder.setText(R.id.tv_work_jifen, context.getString(R.string.get_success));

            tvClassJifen.setBackgroundResource(R.drawable.ecc_border_10px_roundrect_bian);
            tvClassJifen.setTextColor(context.getResources().getColor(R.color.jifen_ecc));
        } else {
            // Builds text such as "+" + 10 + the jifen string when receiveBonusPoint is 10.
            tvClassJifen.setText("+" + taskBean.getReceiveBonusPoint() + context.getString(R.string.jifen));
            tvClassJifen.setBackgroundResource(R.drawable.ecc_border_10px_roundrect);
            tvClassJifen.setTextColor(context.getResources().getColor(R.color.white));
        }

    }


}
