/*
 * Fills one score-detail row from a subject-teacher record: posting time, teacher avatar and
 * caption, a score-type line built from the stored student name, the comment, the score, the class
 * average, and the class and grade rankings. Each ranking shows as "rank/count" when its count is
 * present. A ranking's line is hidden when the ranking is empty or "0". The containers ll_term and
 * ll_ave are collapsed last, by reading back the visibility their children were given, so every
 * child must be settled before those checks run.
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

public class RecycleView_ScoreDetailAdapter extends BaseRecycleViewAdapter_T<TermScoreDetailBean.SubjectTeacherOutDtoBean> {
    private Context context;

    public RecycleView_ScoreDetailAdapter(Context context, int layoutId, List<TermScoreDetailBean.SubjectTeacherOutDtoBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final TermScoreDetailBean.SubjectTeacherOutDtoBean item) {
        // These sections, and the ranking and summary containers further down, are first set
        // VISIBLE because later branches may set them GONE. Without this reset, a holder bound
        // earlier with GONE would stay hidden.
        holder.setViewVisibility(R.id.ll_score, View.VISIBLE);
        holder.setViewVisibility(R.id.ll_teacher, View.VISIBLE);
        String createTime = item.getCreateTime();
        // A null or empty time clears tv_time instead of leaving earlier text, and skips
        // TimeData.timeYDHM.
        if (!TextUtils.isEmpty(createTime)) {
            String showTime = TimeData.timeYDHM(createTime);
            holder.setText(R.id.tv_time, showTime);
        } else {
            holder.setText(R.id.tv_time, "");
        }
        // Any exception in this block is printed and the remaining steps are skipped, so later
        // views keep what they showed before.
        try {
            holder.setImageLoader(R.id.cir_teacher, item.getTeacherImage());
            // Null getters become the text "null" through concatenation. For example, teacher "T"
            // and subject "Math" give "T(Math" followed by the teacher_ string.
            holder.setText(R.id.tv_name, item.getTeacherName() + "(" + item.getSubjectName() + context.getString(R.string.teacher_));
            // With no stored "STUDENGT_NAME", the default "" leaves nothing between the under
            // string and ": ".
            String student_name = PreferenceUtil.getPreference_String("STUDENGT_NAME", "");
            holder.setText(R.id.tv_score_type, context.getString(R.string.under) + student_name + ": “" + item.getTerm() + "”" + item.getExamType() + context.getString(R.string.score_));
            if (TextUtils.isEmpty(item.getContent())) {
                holder.setViewVisibility(R.id.tv_comment, View.GONE);
            } else {
                holder.setViewVisibility(R.id.tv_comment, View.VISIBLE);
                holder.setText(R.id.tv_comment, item.getContent());
            }
            holder.setText(R.id.tv_kemu, item.getSubjectName());
            // A null status is treated as not "1".
            String issubjectStatus = item.getSubjectstatus();
            if ("1".equals(issubjectStatus)) {
                holder.setViewVisibility(R.id.tv_main, View.VISIBLE);
            } else {
                holder.setViewVisibility(R.id.tv_main, View.INVISIBLE);
            }
            holder.setText(R.id.tv_grade, item.getScore());
            String classAve = item.getAverageScore();
            if (TextUtils.isEmpty(classAve)) {
                holder.setViewVisibility(R.id.ll_class_ave, View.GONE);
            } else {
                holder.setViewVisibility(R.id.ll_class_ave, View.VISIBLE);
                holder.setText(R.id.tv_class_average, classAve);
            }
            String classRanking = item.getClassRanking();
            String gradeRanking = item.getGradeRanking();
            String xiao = item.getStudentCount();
            String nian = item.getGradeStudentCount();
            // The result of setViewBind is cast, so ll_graderanking must be a LinearLayout in the
            // row layout; otherwise the ClassCastException ends this block.
            LinearLayout ll_graderanking = (LinearLayout) holder.setViewBind(R.id.ll_graderanking);
            holder.setViewVisibility(R.id.ll_classranking, View.VISIBLE);
            // Example: classRanking "3" with xiao "40" shows "3/40", and with an empty xiao it
            // shows "3". A classRanking of "" or "0" hides ll_classranking in both cases.
            // ll_graderanking is aligned RIGHT while the class ranking shows and LEFT once it is
            // hidden.
            if (TextUtils.isEmpty(xiao)) {
                if (!TextUtils.isEmpty(classRanking) && !classRanking.equals("0")) {
                    holder.setText(R.id.tv_class_ranking, classRanking);
                    ll_graderanking.setGravity(Gravity.RIGHT);
                } else {
                    holder.setViewVisibility(R.id.ll_classranking, View.GONE);
                    ll_graderanking.setGravity(Gravity.LEFT);
                }
            } else {
                if (!TextUtils.isEmpty(classRanking) && !classRanking.equals("0")) {
                    holder.setText(R.id.tv_class_ranking, classRanking + "/" + xiao);
                    ll_graderanking.setGravity(Gravity.RIGHT);
                } else {
                    holder.setViewVisibility(R.id.ll_classranking, View.GONE);
                    ll_graderanking.setGravity(Gravity.LEFT);
                }
            }
            holder.setViewVisibility(R.id.ll_graderanking, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_term, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_ave, View.VISIBLE);
            // The grade ranking follows the same rule. gradeRanking "12" with nian "300" shows
            // "12/300", an empty nian shows "12", and "" or "0" hides ll_graderanking.
            if (TextUtils.isEmpty(nian)) {
                if (!TextUtils.isEmpty(gradeRanking) && !gradeRanking.equals("0")) {
                    holder.setText(R.id.tv_grade_ranking, gradeRanking);
                } else {
                    holder.setViewVisibility(R.id.ll_graderanking, View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(gradeRanking) && !gradeRanking.equals("0")) {
                    holder.setText(R.id.tv_grade_ranking, gradeRanking + "/" + nian);
                } else {
                    holder.setViewVisibility(R.id.ll_graderanking, View.GONE);
                }
            }
            LinearLayout ll_classranking = (LinearLayout) holder.setViewBind(R.id.ll_classranking);
            LinearLayout ll_class_ave = (LinearLayout) holder.setViewBind(R.id.ll_class_ave);
            LinearLayout ll_classranking_com = (LinearLayout) holder.setViewBind(R.id.ll_classranking_com);
            // ll_term collapses only when both rankings were hidden above; if either one shows, it
            // stays VISIBLE from the earlier reset.
            if (ll_classranking.getVisibility() == View.GONE && ll_graderanking.getVisibility() == View.GONE) {
                holder.setViewVisibility(R.id.ll_term, View.GONE);
            }
            // This method never sets ll_classranking_com. ll_ave therefore collapses only when the
            // class average is hidden and ll_classranking_com is already GONE from the layout or
            // an earlier state.
            if (ll_class_ave.getVisibility() == View.GONE && ll_classranking_com.getVisibility() == View.GONE) {
                holder.setViewVisibility(R.id.ll_ave, View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
