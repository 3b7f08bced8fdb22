/*
 * Lists exam types, titling each row with the exam name directly followed by its type, or with
 * only the type when the name is null or empty.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.score.ExamTypeBean;

public class RecycleView_ScoreClassifyAdapter extends BaseRecycleViewAdapter_T<ExamTypeBean> {
    private Context context;

    public RecycleView_ScoreClassifyAdapter(Context context, int layoutId, List<ExamTypeBean> data) {
        super(context, layoutId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder holder, int position, ExamTypeBean bean) {
        String examName = bean.getExamName();
        // The name and type are joined with no separator. An empty name falls back to the type
        // alone, so no stray text is shown.
        if (!TextUtils.isEmpty(examName)){
            holder.setText(R.id.tv_title,examName+bean.getExamType());
        }else
            holder.setText(R.id.tv_title,bean.getExamType());
    }
}
