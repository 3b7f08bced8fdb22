/*
 * Binds one student's score row on the regular-score page: name, score, class ranking and a fixed
 * "修改成绩" label. The appraisal cell is forced visible and the grade-ranking cell hidden. When the
 * row has no comment content, the appraisal cell reads "无" in grey and ignores clicks. Otherwise
 * it reads "查看" in green and forwards clicks to the appraisal listener. Taps on either cell reach
 * a caller only after the matching setter has registered a listener.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.Tscore.PanelListBean;
import rt.myschool.widget.recycleview.CommonAdapter;
import rt.myschool.widget.recycleview.CommonViewHolder;

//平时页面
public class SingleOrdinaryAdapter extends CommonAdapter<PanelListBean> {

    private Context context;

    public SingleOrdinaryAdapter(Context context, List<PanelListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.context = context;
    }

    /**
     * Both listeners stay null until their setters run; until then, clicks are ignored.
     */
    private OnActionListener OnActionListener = null;
    private OnAppriaseListener OnAppriaseListener = null;
    @Override
    public void bindData(CommonViewHolder holder, final PanelListBean data) {

        // Visibility is set on every bind because recycled rows may have had it changed elsewhere.
        holder.setViewVisibility(R.id.id_tv_appraise, View.VISIBLE);
        holder.setViewVisibility(R.id.id_tv_grade_ranking, View.GONE);

        TextView mCom = holder.getView(R.id.id_tv_appraise);
        // TextUtils.isEmpty is true for both null and "", so either one counts as no comment.
        if(TextUtils.isEmpty(data.getContent())){
            holder.setText(R.id.id_tv_appraise, "无");
            mCom.setTextColor(Color.parseColor("#333333"));
            // Clearing the listener matters because a recycled view may still hold the click
            // handler from an earlier row that had content.
            mCom.setOnClickListener(null);
        }else{
            holder.setText(R.id.id_tv_appraise, "查看");
            mCom.setTextColor(Color.parseColor("#11CD86"));

            mCom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnAppriaseListener != null) {
                        // The position is read when the tap happens, not when the row was bound,
                        // so it reflects later inserts or removals; data is the bean captured at
                        // bind time.
                        OnAppriaseListener.OnClick(v, holder.getAdapterPosition(), data);
                    }
                }
            });
        }
        // setText returns the holder, which lets the four texts be chained; every bind sets all of
        // them, so no stale value survives recycling.
        holder.setText(R.id.id_name, data.getStudentName()).
                setText(R.id.id_tv_subjectpoint, data.getScore()).
                setText(R.id.id_tv_class_ranking, data.getClassRanking()).
                setText(R.id.id_tv_action, "修改成绩");

        TextView tVaction = holder.getView(R.id.id_tv_action);
        tVaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnActionListener != null) {
                    OnActionListener.OnClick(v, holder.getAdapterPosition(), data);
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

    public void setOnAppriaseListener(OnAppriaseListener OnAppriaseListener) {
        this.OnAppriaseListener = OnAppriaseListener;
    }

    public interface OnAppriaseListener {
        void OnClick(View view, int position, PanelListBean PanelListBean);
    }
}
