/*
 * Shows one student clock-in record per item: a period label with the check-in and check-out
 * times, a period icon, one status badge and an optional remark. Times are converted by
 * TimeData.timethour before display. The status badge is chosen by first hiding all five status
 * views and then showing the one matching the status code.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.StudentDayClockBean;
import rt.myschool.utils.TimeData;

public class RecycleView_StudentClockAdapter extends BaseRecycleViewAdapter_T<StudentDayClockBean.StudentAttendanceLogListBean> {
    private Context context;
    /**
     * Holds the same list reference passed to the base class and is read by position for the
     * status code.
     */
    private List<StudentDayClockBean.StudentAttendanceLogListBean> data;

    public RecycleView_StudentClockAdapter(Context context, int layoutResId, List<StudentDayClockBean.StudentAttendanceLogListBean> listdata) {
        super(context, layoutResId, listdata);
        this.context = context;
        data = listdata;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final StudentDayClockBean.StudentAttendanceLogListBean clockBeanList) {
        final String attendanceTimeType = clockBeanList.getAttendanceTimeType();

        String checkinTime = clockBeanList.getCheckinTime();
        String checkoutTime = clockBeanList.getCheckoutTime();

        String checkintime;
        String checkouttime;

        // A missing check-in time leaves that part blank rather than calling TimeData.timethour on
        // empty text.
        if (TextUtils.isEmpty(checkinTime)) {
            checkintime = "";
        } else {
            checkintime = TimeData.timethour(checkinTime);
        }

        if (TextUtils.isEmpty(checkoutTime)) {
            checkouttime = "";
        } else {
            // The dash goes only before the check-out time, so both times give "in-out", only
            // check-in gives "in", and only check-out gives "-out".
            checkouttime = "-" + TimeData.timethour(checkoutTime);
        }

        // Codes 2, 3 and 4 are morning, afternoon and evening, and 5 is custom, without an icon.
        // Every other code, including 1, is shown as full day with the morning icon.
        if (attendanceTimeType.equals("2")) {
            //上午
            holder.setText(R.id.tv_time, context.getString(R.string.am) + "  " + checkintime + checkouttime);
            holder.setImageResource(R.id.iv_apm, R.mipmap.punch_am);

        } else if (attendanceTimeType.equals("3")) {
            //下午
            holder.setText(R.id.tv_time, context.getString(R.string.pm) + "  " + checkintime + checkouttime);
            holder.setImageResource(R.id.iv_apm, R.mipmap.punch_pm);

        } else if (attendanceTimeType.equals("4")) {
            //晚上
            holder.setText(R.id.tv_time, context.getString(R.string.attendance_night) + "  " + checkintime + checkouttime);
            holder.setImageResource(R.id.iv_apm, R.mipmap.punch_night);

        } else if (attendanceTimeType.equals("5")) {
            //自定义
            holder.setText(R.id.tv_time, context.getString(R.string.attendance_custom) + "  " + checkintime + checkouttime);
            // Custom entries pass 0 in place of an icon resource.
            holder.setImageResource(R.id.iv_apm, 0);

        } else {
            //全天
            holder.setText(R.id.tv_time, context.getString(R.string.all_day) + "  " + checkintime + checkouttime);
            holder.setImageResource(R.id.iv_apm, R.mipmap.punch_am);

        }

        // All five status views are hidden first, so a recycled item never keeps the badge of the
        // record it showed before.
        holder.setViewVisibility(R.id.tv_normal_num, View.GONE);
        holder.setViewVisibility(R.id.tv_leave_num, View.GONE);
        holder.setViewVisibility(R.id.tv_late_num, View.GONE);
        holder.setViewVisibility(R.id.tv_early_num, View.GONE);
        holder.setViewVisibility(R.id.tv_absenteeism_num, View.GONE);

        // Status codes 0 to 4 map to normal, leave, late, early leave and absenteeism. Any other
        // code leaves every badge hidden, and a null code throws NullPointerException.
        String checkStatus = data.get(position).getCheckStatus();

        if (checkStatus.equals("0")) {
            holder.setText(R.id.tv_normal_num, context.getString(R.string.normal));
            holder.setViewVisibility(R.id.tv_normal_num, View.VISIBLE);
        } else if (checkStatus.equals("1")) {
            holder.setText(R.id.tv_leave_num, context.getString(R.string.leave));
            holder.setViewVisibility(R.id.tv_leave_num, View.VISIBLE);
        } else if (checkStatus.equals("2")) {
            holder.setText(R.id.tv_late_num, context.getString(R.string.late));
            holder.setViewVisibility(R.id.tv_late_num, View.VISIBLE);
        } else if (checkStatus.equals("3")) {
            holder.setText(R.id.tv_early_num, context.getString(R.string.early_leave));
            holder.setViewVisibility(R.id.tv_early_num, View.VISIBLE);
        } else if (checkStatus.equals("4")) {
            holder.setText(R.id.tv_absenteeism_num, context.getString(R.string.absenteeism));
            holder.setViewVisibility(R.id.tv_absenteeism_num, View.VISIBLE);
        }

        String remark = clockBeanList.getRemark();

        // An empty or null remark hides the remark view. Otherwise the text is prefixed with the
        // localized beizhu label.
        if (TextUtils.isEmpty(remark)) {
            holder.setViewVisibility(R.id.tv_remark, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_remark, View.VISIBLE);
            holder.setText(R.id.tv_remark, context.getString(R.string.beizhu) + remark);
        }

    }

}
