/*
 * Binds one student's row for the homework page without a header. It fills the name, score, class
 * ranking, grade ranking and a fixed "修改成绩" label. The appraisal cell reads "评价" when the row has
 * no comment and "查看/修改" when it has one. Taps on the action cell and the appraisal cell go to two
 * separate listeners, each registered through its own setter. Unlike the regular-score variant, no
 * cells are hidden here.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.Tscore.PanelListBean;
import rt.myschool.widget.recycleview.CommonAdapter;
import rt.myschool.widget.recycleview.CommonViewHolder;

// 作业页面  无标题
public class SingleWorkNoHeadAdapter extends CommonAdapter<PanelListBean> {
    private Context context;

    public SingleWorkNoHeadAdapter(Context context, List<PanelListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.context = context;
    }

    /**
     * Both listeners start null, and taps are ignored until the matching setter has run.
     */
    private OnActionListener OnActionListener = null;

    private OnAppraiseListener OnAppraiseListener = null;

    @Override
    public void bindData(CommonViewHolder holder, final PanelListBean data) {

        // TextUtils.isEmpty treats null and "" alike, so either gives the "评价" label.
        if(TextUtils.isEmpty(data.getContent())){
            holder.setText(R.id.id_tv_appraise, "评价");
        }else{
            holder.setText(R.id.id_tv_appraise, "查看/修改");
        }
        // The label chosen above is set before these chained texts, and all of them are rewritten
        // on every bind so recycled rows stay current.
        holder.
            setText(R.id.id_name, data.getStudentName()).
            setText(R.id.id_tv_subjectpoint, data.getScore()).
            setText(R.id.id_tv_class_ranking, data.getClassRanking()).
            setText(R.id.id_tv_action, "修改成绩").
            setText(R.id.id_tv_grade_ranking, data.getGradeRanking());

        TextView tVaction = holder.getView(R.id.id_tv_action);
        tVaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnActionListener != null) {
                    OnActionListener.OnClick(v, holder.getAdapterPosition(), data);
                }
            }
        });
        // The handler is attached for both labels, so the listener has to read data.getContent()
        // to know whether a comment already exists.
        TextView tVappraise = holder.getView(R.id.id_tv_appraise);
        tVappraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnAppraiseListener != null) {
                    // The position is read from the holder at tap time; data is the bean bound to
                    // this row.
                    OnAppraiseListener.OnClick(v, holder.getAdapterPosition(), data);
                }
            }
        });
    }


    public void setOnActionListener(OnActionListener OnActionListener) {
        this.OnActionListener = OnActionListener;
    }

    public interface OnActionListener {
        void OnClick(View view, int position, PanelListBean PanelListBean);
    }

    public void setOnAppraiseListener(OnAppraiseListener OnAppraiseListener) {
        this.OnAppraiseListener = OnAppraiseListener;
    }

    public interface OnAppraiseListener {
        void OnClick(View view, int position, PanelListBean PanelListBean);
    }
}
