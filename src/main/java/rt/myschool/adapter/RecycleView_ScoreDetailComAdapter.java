/*
 * Fills a score-detail row much like RecycleView_ScoreDetailAdapter, but the score line is titled
 * with the exam name and only a combined class ranking and the class average are shown. ll_term is
 * collapsed for every row. ll_classranking_com shows "rank/xiao" when a ranking exists, and its
 * alignment depends on whether the class average is shown. ll_ave is then shown or collapsed from
 * the visibility of those two children, so their states must be set first.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.score.TermScoreDetailBean;
import rt.myschool.utils.TimeData;
import rt.myschool.utils.sharepreference.PreferenceUtil;

public class RecycleView_ScoreDetailComAdapter extends BaseRecycleViewAdapter_T<TermScoreDetailBean.SubjectTeacherOutDtoBean> {
    private Context context;

    public RecycleView_ScoreDetailComAdapter(Context context, int layoutId, List<TermScoreDetailBean.SubjectTeacherOutDtoBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final TermScoreDetailBean.SubjectTeacherOutDtoBean item) {
        holder.setViewVisibility(R.id.ll_score, View.VISIBLE);
        holder.setViewVisibility(R.id.ll_teacher, View.VISIBLE);
        String createTime = item.getCreateTime();
        // A null or empty time clears tv_time and skips TimeData.timeYDHM.
        if (!TextUtils.isEmpty(createTime)) {
            String showTime = TimeData.timeYDHM(createTime);
            holder.setText(R.id.tv_time, showTime);
        } else {
            holder.setText(R.id.tv_time, "");
        }
        // Any exception here is printed and the rest of this row's binding is skipped, leaving
        // later views as they were.
        try {
            holder.setImageLoader(R.id.cir_teacher, item.getTeacherImage());
            holder.setText(R.id.tv_name, item.getTeacherName() + "(" + item.getSubjectName() + context.getString(R.string.teacher_));
            String student_name = PreferenceUtil.getPreference_String("STUDENGT_NAME", "");
            // The quoted part is getExamName() rather than the term. A missing stored student name
            // leaves nothing between the under string and ": ".
            holder.setText(R.id.tv_score_type, context.getString(R.string.under) + student_name + ": “" + item.getExamName() + "”" + item.getExamType() + context.getString(R.string.score_));
            if (TextUtils.isEmpty(item.getContent())) {
                holder.setViewVisibility(R.id.tv_comment, View.GONE);
            } else {
                holder.setViewVisibility(R.id.tv_comment, View.VISIBLE);
                holder.setText(R.id.tv_comment, item.getContent());
            }
            holder.setText(R.id.tv_kemu, item.getSubjectName());
            String issubjectStatus = item.getSubjectstatus();
            // Only the exact string "1" shows tv_main. Null or any other value makes it INVISIBLE,
            // which keeps its space in the layout.
            if ("1".equals(issubjectStatus)) {
                holder.setViewVisibility(R.id.tv_main, View.VISIBLE);
            } else {
                holder.setViewVisibility(R.id.tv_main, View.INVISIBLE);
            }
            holder.setText(R.id.tv_grade, item.getScore());
            String classAve = item.getAverageScore();
            String classRanking = item.getClassRanking();
            String gradeRanking = item.getGradeRanking();
            String xiao = item.getStudentCount();
            String nian = item.getGradeStudentCount();
            LinearLayout ll_graderanking = (LinearLayout) holder.setViewBind(R.id.ll_graderanking);
            LinearLayout ll_classranking_com = (LinearLayout) holder.setViewBind(R.id.ll_classranking_com);
            holder.setViewVisibility(R.id.ll_term, View.GONE);
            // Example: classRanking "5" with xiao "38" shows "5/38". xiao is appended without a
            // check, so an empty xiao gives "5/" and a null one gives "5/null". A classRanking of
            // "" or "0" hides the line.
            if (TextUtils.isEmpty(classRanking) || classRanking.equals("0")) {
                holder.setViewVisibility(R.id.ll_classranking_com, View.GONE);
            } else {
                holder.setViewVisibility(R.id.ll_classranking_com, View.VISIBLE);
                holder.setText(R.id.tv_class_ranking_com, classRanking + "/" + xiao);
            }
            // With no class average, the ranking line is aligned LEFT; with one, it is aligned
            // RIGHT.
            if (TextUtils.isEmpty(classAve)) {
                holder.setViewVisibility(R.id.ll_class_ave, View.GONE);
                ll_classranking_com.setGravity(Gravity.LEFT);
            } else {
                holder.setViewVisibility(R.id.ll_class_ave, View.VISIBLE);
                holder.setText(R.id.tv_class_average, classAve);
                ll_classranking_com.setGravity(Gravity.RIGHT);
            }
            LinearLayout ll_class_ave = (LinearLayout) holder.setViewBind(R.id.ll_class_ave);
            LinearLayout ll_classranking_com_ = (LinearLayout) holder.setViewBind(R.id.ll_classranking_com);
            // ll_ave is set explicitly in both directions, so a holder bound after an all-empty
            // record shows it again once either child is visible.
            if (ll_class_ave.getVisibility() == View.GONE && ll_classranking_com_.getVisibility() == View.GONE) {
                holder.setViewVisibility(R.id.ll_ave, View.GONE);
            } else {
                holder.setViewVisibility(R.id.ll_ave, View.VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
