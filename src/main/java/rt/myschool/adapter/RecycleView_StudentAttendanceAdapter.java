/*
 * Shows one attendance entry per item: grade plus class name, and, unless the list type is
 * "Daily", the check date and a localized label for the attendance period code.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.TeacherAttenClassBean;

public class RecycleView_StudentAttendanceAdapter extends BaseRecycleViewAdapter_T<TeacherAttenClassBean.AttendanceCheckListBean> {
    private Context context;
    /**
     * Compared with "Daily" on every bind, so it must not be null or equals throws
     * NullPointerException.
     */
    private String type;

    public RecycleView_StudentAttendanceAdapter(Context context, int layoutResId, List<TeacherAttenClassBean.AttendanceCheckListBean> listdata, String type) {
        super(context, layoutResId, listdata);
        this.context = context;

        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder holder, final int position, final TeacherAttenClassBean.AttendanceCheckListBean attendanceCheckListBean) {

        final String checkDateName = attendanceCheckListBean.getCheckDateName();//签到时间
        final String attendanceTimeType = attendanceCheckListBean.getAttendanceTimeType(); //考勤时段（考勤类型）1：全天  2：上午  3：下午 4：晚上

        holder.setViewVisibility(R.id.tv_class, View.VISIBLE);
        // Grade and class names are joined with no separator.
        holder.setText(R.id.tv_name, attendanceCheckListBean.getGradeName() + attendanceCheckListBean.getFullClassName());

        // The Daily list hides the day and time views. tv_day is also emptied so the view holds no
        // date text.
        if (type.equals("Daily")) {
            //Daily
            holder.setText(R.id.tv_day, "");
            holder.setViewVisibility(R.id.tv_day, View.INVISIBLE);
            holder.setViewVisibility(R.id.tv_time, View.INVISIBLE);

        } else {
            holder.setText(R.id.tv_day, checkDateName);


            // An unrecognised period code leaves tv_time empty. A null code throws
            // NullPointerException here.
            if (attendanceTimeType.equals("1")) {
                holder.setText(R.id.tv_time, context.getString(R.string.all_day));
            } else if (attendanceTimeType.equals("2")) {
                holder.setText(R.id.tv_time, context.getString(R.string.attendance_am));
            } else if (attendanceTimeType.equals("3")) {
                holder.setText(R.id.tv_time, context.getString(R.string.attendance_pm));
            } else if (attendanceTimeType.equals("4")) {
                holder.setText(R.id.tv_time, context.getString(R.string.attendance_night));
            } else {
                holder.setText(R.id.tv_time, "");
            }

        }

    }
}
