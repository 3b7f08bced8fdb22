/*
 * Renders one clock record as a single text line and a morning or afternoon icon. The time of day
 * comes from reading the epoch-millisecond clockTime with a Calendar in the device's default time
 * zone. The label is built from a 上午 or 下午 prefix, the hour-formatted time, and an entry or exit
 * word.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.Calendar;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.AttendanceBean;
import rt.myschool.utils.TimeData;

public class RecycleView_AttendanceDetailAdapter extends BaseRecycleViewAdapter_T<AttendanceBean> {


    private Context context;

    public RecycleView_AttendanceDetailAdapter(Context mContext, int mLayoutResId, List<AttendanceBean> mDatas) {
        super(mContext, mLayoutResId, mDatas);
        this.context = mContext;
    }
    @Override
    protected void convert(BaseViewHolder holder, final int position, final AttendanceBean bean) {

        String clockTime = bean.getClockTime(); //打卡时间
        String clockStatus = bean.getClockStatus();//打卡状态  1入校 其他离校

        Calendar mCalendar= Calendar.getInstance();
        // clockTime must be decimal milliseconds; a non-numeric value throws here, outside the
        // guarded formatting below.
        Long times = Long.valueOf(clockTime);
        mCalendar.setTimeInMillis(times);
        // AM_PM is 0 before noon and 1 after, so a 13:05 local clock time takes the afternoon
        // branch.
        int apm = mCalendar.get(Calendar.AM_PM); //  AM:上午  PM:下午

        String timethour = "";

        // If formatting fails, timethour stays empty and the row still renders, e.g. "上午  入校打卡".
        try {
             timethour = TimeData.timethour(clockTime);
        }catch (Exception e){
            e.printStackTrace();
        }


        if (apm==0){
            // Only "1" counts as entering school; every other status is shown as leaving.
            if (clockStatus.equals("1")){
                holder.setText(R.id.tv_time,"上午 "+timethour+" 入校打卡");
            }else {
                holder.setText(R.id.tv_time,"上午 "+timethour+" 离校打卡");
            }
            holder.setImageResource(R.id.iv_apm,R.mipmap.punch_am);
        }else {
            if (clockStatus.equals("1")){
                holder.setText(R.id.tv_time,"下午 "+timethour+" 入校打卡");
            }else {
                holder.setText(R.id.tv_time,"下午 "+timethour+" 离校打卡");
            }
            holder.setImageResource(R.id.iv_apm,R.mipmap.punch_pm);
        }
    }
}
