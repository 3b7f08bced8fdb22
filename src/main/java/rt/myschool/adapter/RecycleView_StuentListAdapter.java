/*
 * Shows each student's name in tv_student_name and does nothing else with the item.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.Tscore.StudentList;

public class RecycleView_StuentListAdapter extends BaseRecycleViewAdapter_T<StudentList> {
    private Context context;


    public RecycleView_StuentListAdapter(Context context, int layoutResId, List<StudentList> listdata) {
        super(context, layoutResId, listdata);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final int position, final StudentList studentList) {


        holder.setText(R.id.tv_student_name, studentList.getStudentName());
    }





}
