/*
 * Shows one student per row: the student's name, and the score passed through
 * StringUtil.subZeroAndDot with the 分 suffix.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.Tscore.StudentListBean;
import rt.myschool.utils.StringUtil;

public class RecycleView_ScoreStudentAdapter extends BaseRecycleViewAdapter_T<StudentListBean> {
    private Context context;

    public RecycleView_ScoreStudentAdapter(Context context, int layoutId, List<StudentListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final StudentListBean item) {
        holder.setText(R.id.tv_name, item.getStudentName());
        // The suffix is appended to whatever subZeroAndDot returns, so an empty result shows only
        // 分.
        holder.setText(R.id.tv_score, StringUtil.subZeroAndDot(item.getScore()) + "分");


    }
}
