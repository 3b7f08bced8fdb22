/*
 * Fills a head-teacher score row: time, subject, main-subject marker, score, class average, and
 * class and grade rankings. The student and grade counts come from the constructor and are the
 * same for every row; when non-empty, each is joined to its ranking as "rank/count". A ranking
 * that is empty or "0" makes its container INVISIBLE, which keeps its layout space, yet its text
 * is still written.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.score.TermScoreDetailBean;
import rt.myschool.utils.TimeData;

public class RecycleView_ScoreDetailHeadAdapter extends BaseRecycleViewAdapter_T<TermScoreDetailBean.HeadTeacherOutDtoBean> {
    private Context context;
    /**
     * Ranking denominators fixed at construction and shared by all rows. When null or empty, the
     * ranking shows alone.
     */
    private String studentCount;
    private String gradeStudentCount;

    public RecycleView_ScoreDetailHeadAdapter(Context context, int layoutId, List<TermScoreDetailBean.HeadTeacherOutDtoBean> datas, String studentCount, String gradeStudentCount) {
        super(context, layoutId, datas);
        this.context = context;
        this.studentCount = studentCount;
        this.gradeStudentCount = gradeStudentCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final TermScoreDetailBean.HeadTeacherOutDtoBean item) {
        holder.setViewVisibility(R.id.ll_score, View.VISIBLE);
        String createTime = item.getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            String showTime = TimeData.timeYDHM(createTime);
            holder.setText(R.id.tv_time, showTime);
        } else {
            holder.setText(R.id.tv_time, "");
        }
        // Any exception is printed and the remaining steps for this row are skipped.
        try {
            holder.setText(R.id.tv_kemu, item.getSubjectName());
            // A null status is treated as not "1".
            String issubjectStatus = item.getSubjectstatus();
            // Only the exact string "1" shows tv_main; null or other values make it INVISIBLE.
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

            // INVISIBLE rather than GONE, so the class and grade ranking slots keep their
            // positions when one of them is missing.
            if (TextUtils.isEmpty(classRanking) || classRanking.equals("0")) {
                holder.setViewVisibility(R.id.ll_classranking, View.INVISIBLE);
            } else {
                holder.setViewVisibility(R.id.ll_classranking, View.VISIBLE);
            }
            if (TextUtils.isEmpty(gradeRanking) || gradeRanking.equals("0")) {
                holder.setViewVisibility(R.id.ll_graderanking, View.INVISIBLE);
            } else {
                holder.setViewVisibility(R.id.ll_graderanking, View.VISIBLE);
            }
            // Example: classRanking "4" with studentCount "42" gives "4/42", and with an empty
            // studentCount it gives just "4". The text is set even for a hidden ranking, for
            // example "0/42".
            if (TextUtils.isEmpty(studentCount)) {
                holder.setText(R.id.tv_class_ranking, classRanking);
            } else {
                holder.setText(R.id.tv_class_ranking, classRanking + "/" + studentCount);
            }
            if (TextUtils.isEmpty(gradeStudentCount)) {
                holder.setText(R.id.tv_grade_ranking, gradeRanking);
            } else {
                holder.setText(R.id.tv_grade_ranking, gradeRanking + "/" + gradeStudentCount);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
