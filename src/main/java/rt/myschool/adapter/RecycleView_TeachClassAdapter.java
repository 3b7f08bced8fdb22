/*
 * Shows each class a teacher teaches with a one-character badge. Teacher job "1" gets the yellow
 * head-teacher badge, and any other value gets the blue subject badge with the subject name.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.Tscore.TeachClassListBean;

public class RecycleView_TeachClassAdapter extends BaseRecycleViewAdapter_T<TeachClassListBean> {
    private Context context;


    public RecycleView_TeachClassAdapter(Context context, int layoutResId, List<TeachClassListBean> listdata) {
        super(context, layoutResId, listdata);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final int position, final TeachClassListBean classList) {


        holder.setText(R.id.tv_classname, classList.getClassName());
        TextView tvClass = (TextView)holder.setViewBind(R.id.tv_class);
        // Only the exact string "1" selects the head-teacher case. A null teacherJob throws
        // NullPointerException.
        if(classList.getTeacherJob().equals("1")){
            tvClass.setText("班");
            tvClass.setBackgroundResource(R.drawable.shape_round_yellow);
            holder.setText(R.id.tv_subject,"班主任");
        }else{
            tvClass.setText("科");
            tvClass.setBackgroundResource(R.drawable.shape_round_blue);
            holder.setText(R.id.tv_subject, classList.getSubjectName());
        }

    }





}
