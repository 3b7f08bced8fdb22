/*
 * Lists score stages; each row shows the stage label and its count followed by 人.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.Tscore.ScoreAnalyzeBean;

public class RecycleView_ScoreSubsectionAdapter extends BaseRecycleViewAdapter_T<ScoreAnalyzeBean.StageListBean> {
    private Context context;

    public RecycleView_ScoreSubsectionAdapter(Context context, int layoutId, List<ScoreAnalyzeBean.StageListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final ScoreAnalyzeBean.StageListBean item) {

        holder.setText(R.id.tv_distribution, item.getStage());
        // getCount() is joined by string concatenation, so a count of 7 shows "7人".
        holder.setText(R.id.tv_num, item.getCount() + "人");


    }
}
