/*
 * Each row sums up one attendance period of a class from a ClassDayBean. It shows a label and icon
 * chosen by attendanceTimeType, a clock-in to clock-out window formatted by TimeData.timethour,
 * one line per status count, and an optional remark. Counts arrive as strings. Every count except
 * normal is hidden when it equals "0", while the normal line is always shown. Each count view and
 * the remark view get their visibility set on every bind, in both branches, so none keeps the
 * previous item's visibility.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.ClassDayBean;
import rt.myschool.utils.TimeData;

/**
 * 班级考勤详情
 */
public class RecycleView_ClassAttendanceDetailAdapter extends BaseRecycleViewAdapter_T<ClassDayBean> {
    private Context context;

    public RecycleView_ClassAttendanceDetailAdapter(Context context, int layoutResId, List<ClassDayBean> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final ClassDayBean bean) {
        //0-全天 2-上午 3-下午 4-晚上 5-自定义
        String attendanceTimeType = bean.getAttendanceTimeType();
        String clockInStartTime = bean.getClockInStartTime();
        String clockOutEndTime =  bean.getClockOutEndTime();
        // The start part is empty when there is no clock-in time, and the end part carries a
        // leading "-" only when a clock-out time exists. So the text reads "<label>
        // <start>-<end>" when both times are present, and "<label>  -<end>" when there is only a
        // clock-out time.
        String startTime;
        if (TextUtils.isEmpty(clockInStartTime)) {
            startTime = "";
        } else {
            startTime = TimeData.timethour(clockInStartTime);
        }
        String endTime;
        if (TextUtils.isEmpty(clockOutEndTime)) {
            endTime = "";
        } else {
            endTime = "-" + TimeData.timethour(clockOutEndTime);
        }
        // Type "0", and any code not listed, fall to the final branch: the all-day label with no
        // time window and the am icon. Type "5" passes resource id 0 where the others pass an
        // icon.
        if (attendanceTimeType.equals("2")) {
            holder.setText(R.id.tv_time, context.getString(R.string.am) + "  " + startTime + endTime);
            holder.setImageResource(R.id.iv_apm, R.mipmap.punch_am);
        } else if (attendanceTimeType.equals("3")) {
            holder.setText(R.id.tv_time, context.getString(R.string.pm) + "  " + startTime + endTime);
            holder.setImageResource(R.id.iv_apm, R.mipmap.punch_pm);
        } else if (attendanceTimeType.equals("4")) {
            holder.setText(R.id.tv_time, context.getString(R.string.attendance_night) + "  " + startTime + endTime);
            holder.setImageResource(R.id.iv_apm, R.mipmap.punch_night);
        } else if (attendanceTimeType.equals("5")) {
            holder.setText(R.id.tv_time, context.getString(R.string.attendance_custom) + "  " + startTime + endTime);
            holder.setImageResource(R.id.iv_apm, 0);
        } else {
            holder.setText(R.id.tv_time, context.getString(R.string.all_day));
            holder.setImageResource(R.id.iv_apm, R.mipmap.punch_am);
        }

        String classTotal = bean.getClassTotal();//总人数
        String normalTotal = bean.getNormalTotal();//正常人数
        String delayTotal = bean.getDelayTotal();//迟到人数
        String leaveTotal = bean.getLeaveTotal();//早退
        String askTotal = bean.getAskTotal();//请假
        String truancyTotal = bean.getTruancyTotal();//旷工
        // Both branches set the same text and make the view visible, so the normal line shows even
        // at "0", unlike the four counts below.
        if (normalTotal.equals("0")) {
            holder.setViewVisibility(R.id.tv_normal_num, View.VISIBLE);
            holder.setText(R.id.tv_normal_num, context.getString(R.string.normal) + normalTotal + context.getString(R.string.sign_people));
        } else {
            holder.setText(R.id.tv_normal_num, context.getString(R.string.normal) + normalTotal + context.getString(R.string.sign_people));
            holder.setViewVisibility(R.id.tv_normal_num, View.VISIBLE);
        }

        // Only the exact string "0" hides a line; any other value is shown as "<status
        // label><count><sign_people>".
        if (delayTotal.equals("0")) {
            holder.setViewVisibility(R.id.tv_late_num, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_late_num, View.VISIBLE);
            holder.setText(R.id.tv_late_num, context.getString(R.string.late) + delayTotal + context.getString(R.string.sign_people));
        }
        if (leaveTotal.equals("0")) {
            holder.setViewVisibility(R.id.tv_early_num, View.GONE);
        } else {
            holder.setText(R.id.tv_early_num, context.getString(R.string.early_leave) + leaveTotal + context.getString(R.string.sign_people));
            holder.setViewVisibility(R.id.tv_early_num, View.VISIBLE);
        }
        if (askTotal.equals("0")) {
            holder.setViewVisibility(R.id.tv_leave_num, View.GONE);
        } else {
            holder.setText(R.id.tv_leave_num, context.getString(R.string.leave) + askTotal + context.getString(R.string.sign_people));
            holder.setViewVisibility(R.id.tv_leave_num, View.VISIBLE);
        }
        if (truancyTotal.equals("0")) {
            holder.setViewVisibility(R.id.tv_absenteeism_num, View.GONE);
        } else {
            holder.setText(R.id.tv_absenteeism_num, context.getString(R.string.absenteeism) + truancyTotal + context.getString(R.string.sign_people));
            holder.setViewVisibility(R.id.tv_absenteeism_num, View.VISIBLE);
        }
        // TextUtils.isEmpty treats null and "" alike, so the remark line, prefixed with beizhu,
        // appears only for non-empty text.
        String remark = bean.getRemark();
        if (TextUtils.isEmpty(remark)) {
            holder.setViewVisibility(R.id.tv_remark, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_remark, View.VISIBLE);
            holder.setText(R.id.tv_remark, context.getString(R.string.beizhu) + remark);
        }
    }


}
