/*
 * Each row shows one student's attendance record for one period. It holds a label and icon from
 * attendanceTimeType, a check-in to check-out window formatted by TimeData.timethour, a single
 * status label and an optional remark. Unlike the class attendance detail list, the all-day case
 * here still shows the time window. The five status views are all hidden first, then at most one
 * is made visible. Raw and formatted times go to ApLogUtil on every bind.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.ConfirmedCheckBean;
import rt.myschool.utils.ApLogUtil;
import rt.myschool.utils.TimeData;

/**
 * 确认点名列表
 */
public class RecycleView_ConfirmDialogAdapter extends BaseRecycleViewAdapter_T<ConfirmedCheckBean.StudentAttendanceLogListBean> {
    private Context context;

    public RecycleView_ConfirmDialogAdapter(Context context, int layoutResId, List<ConfirmedCheckBean.StudentAttendanceLogListBean> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ConfirmedCheckBean.StudentAttendanceLogListBean bean) {
        //0-全天 2-上午 3-下午 4-晚上 5-自定义
        String attendanceTimeType = bean.getAttendanceTimeType();
        String checkinTime = bean.getCheckinTime();
        String checkoutTime = bean.getCheckoutTime();
        // The appended letter marks where the value ends, so an empty time logs as a bare "S" and
        // a null one as "nullS".
        ApLogUtil.e("checkinTime", checkinTime + "S");
        ApLogUtil.e("checkoutTime", checkoutTime + "S");

        // The start part is empty without a check-in time, and the end part gets its "-" only when
        // a check-out time exists. So a record with only a check-out reads "<label>  -<end>".
        String startTime;
        if (TextUtils.isEmpty(checkinTime)) {
            startTime = "";
        } else {
            startTime = TimeData.timethour(checkinTime);
        }
        String endTime;
        if (TextUtils.isEmpty(checkoutTime)) {
            endTime = "";
        } else {
            endTime = "-" + TimeData.timethour(checkoutTime);
        }
        ApLogUtil.e("startTime", startTime + "s");
        ApLogUtil.e("endTime", endTime + "s");
        // Type "0" and any code not listed take the final branch: the all-day label with the
        // window and the am icon. Type "5" passes resource id 0 instead of an icon.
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
            holder.setText(R.id.tv_time, context.getString(R.string.all_day) + "  " + startTime + endTime);
            holder.setImageResource(R.id.iv_apm, R.mipmap.punch_am);
        }
//        0-正常 1-请假 2-迟到 3-早退 4-旷工
        String checkStatus = bean.getCheckStatus();
        // Hiding all five first means a view reused from a row with another status cannot keep
        // that old label visible next to the new one.
        holder.setViewVisibility(R.id.tv_normal_num, View.GONE);
        holder.setViewVisibility(R.id.tv_leave_num, View.GONE);
        holder.setViewVisibility(R.id.tv_late_num, View.GONE);
        holder.setViewVisibility(R.id.tv_early_num, View.GONE);
        holder.setViewVisibility(R.id.tv_absenteeism_num, View.GONE);
        // The codes are 0 normal, 1 leave, 2 late, 3 early leave and 4 absenteeism. Any other code
        // leaves all five status views hidden.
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
        // TextUtils.isEmpty treats null and "" alike, so the beizhu-prefixed remark appears only
        // for non-empty text.
        String remark = bean.getRemark();
        if (TextUtils.isEmpty(remark)) {
            holder.setViewVisibility(R.id.tv_remark, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_remark, View.VISIBLE);
            holder.setText(R.id.tv_remark, context.getString(R.string.beizhu) + remark);
        }
    }
}
