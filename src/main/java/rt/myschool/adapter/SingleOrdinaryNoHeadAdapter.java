/*
 * Binds one student's row for the regular-score page without a header. It hides the extra score
 * cell and the grade-ranking cell, then fills the name, score, class ranking and the fixed "修改成绩"
 * action label. The appraisal cell reads "评价" when the row has no comment and "查看/修改" when it has
 * one. The action cell and the appraisal cell each forward taps to their own listener, along with
 * the tap-time position and the bound bean.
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

// 平时页面  无标题
public class SingleOrdinaryNoHeadAdapter extends CommonAdapter<PanelListBean> {
    private Context context;

    public SingleOrdinaryNoHeadAdapter(Context context, List<PanelListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.context = context;
    }

    private OnActionListener OnActionListener = null;

    private OnAppraiseListener OnAppraiseListener = null;

    @Override
    public void bindData(CommonViewHolder holder, final PanelListBean data) {

        // Both cells are hidden on every bind, so a recycled row never shows them.
        holder.setViewVisibility(R.id.id_tv_subjectpointfenshu, View.GONE);
        holder.setViewVisibility(R.id.id_tv_grade_ranking, View.GONE);

        // Null and empty content both pick the "评价" label.
        if(TextUtils.isEmpty(data.getContent())){
            holder.setText(R.id.id_tv_appraise, "评价");
        }else{
            holder.setText(R.id.id_tv_appraise, "查看/修改");
        }
        holder.setText(R.id.id_name, data.getStudentName()).
                setText(R.id.id_tv_subjectpoint, data.getScore()).
                setText(R.id.id_tv_class_ranking, data.getClassRanking()).
                setText(R.id.id_tv_action, "修改成绩");
        TextView tVaction = holder.getView(R.id.id_tv_action);
        tVaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnActionListener != null) {
                    // Nothing happens until setOnActionListener has been called.
                    OnActionListener.OnClick(v, holder.getAdapterPosition(), data);
                }
            }
        });
        // The appraisal click handler is attached whether or not content exists, so the listener
        // has to check data.getContent() itself to tell a new appraisal from viewing an existing
        // one.
        TextView tVappraise = holder.getView(R.id.id_tv_appraise);
        tVappraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnAppraiseListener != null) {
                    // The position comes from the holder at tap time, while data is the bean bound
                    // to this row.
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
