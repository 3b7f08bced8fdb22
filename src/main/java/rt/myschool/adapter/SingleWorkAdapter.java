/*
 * Binds one student's row on the homework page, filling the name, score, class ranking, grade
 * ranking and a fixed "修改成绩" label. Taps on the action cell go to the listener set through
 * setOnActionListener, together with the tap-time position and the bound bean.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.Tscore.PanelListBean;
import rt.myschool.widget.recycleview.CommonAdapter;
import rt.myschool.widget.recycleview.CommonViewHolder;

// 作业页面
public class SingleWorkAdapter extends CommonAdapter<PanelListBean> {
    private Context context;

    public SingleWorkAdapter(Context context, List<PanelListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.context = context;
    }

    /**
     * Stays null until setOnActionListener runs; until then, taps on the action cell do nothing.
     */
    private OnActionListener OnActionListener = null;

    @Override
    public void bindData(CommonViewHolder holder, final PanelListBean data) {

        // All five texts are set on every bind, so a recycled row never keeps values from an
        // earlier student.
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
                    // getAdapterPosition is read when the tap happens, so it follows any shifts
                    // since binding, while data stays the bean captured at bind time.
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
}
