/*
 * Shows one subject result per row on an exam detail screen. Subject, exam name, score and exam
 * type are copied from each SubjectTeacherOutDtoBean straight into four text views, with no
 * formatting or branching.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.score.TermScoreDetailBean;

/**
 * 普通考试详情
 */
public class RecycleView_CommonDetailAdapter extends BaseRecycleViewAdapter_T<TermScoreDetailBean.SubjectTeacherOutDtoBean> {
    private Context context;

    public RecycleView_CommonDetailAdapter(Context context, int layoutResId, List<TermScoreDetailBean.SubjectTeacherOutDtoBean> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final TermScoreDetailBean.SubjectTeacherOutDtoBean bean) {

        holder.setText(R.id.tv_subject, bean.getSubjectName());
        holder.setText(R.id.tv_term, bean.getExamName());
        holder.setText(R.id.tv_score, bean.getScore());
        holder.setText(R.id.tv_type, bean.getExamType());
    }
}
