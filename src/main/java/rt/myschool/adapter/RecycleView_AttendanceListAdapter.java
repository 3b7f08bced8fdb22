/*
 * Binds attendance list rows: a header date taken from createTime, the clock time with an entry or
 * exit label, the month and day of the clock time, and the school name. A tap on the row's
 * ll_attendance layout passes the view and position to the listener set through setOnItemListener.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.wode.AttendanceListBean;
import rt.myschool.utils.TimeData;

public class RecycleView_AttendanceListAdapter extends BaseRecycleViewAdapter_T<AttendanceListBean.DataBean> {


    private OnItemListener onItemListener = null;

    public RecycleView_AttendanceListAdapter(Context mContext, int mLayoutResId, List<AttendanceListBean.DataBean> mDatas) {
        super(mContext, mLayoutResId, mDatas);
    }
    @Override
    protected void convert(BaseViewHolder holder, final int position, final AttendanceListBean.DataBean bean) {

        String clockStatus = bean.getClockStatus();       //打卡状态: 1入校 其他离校
        String clockTime = bean.getClockTime();     //打卡时间
        String createTime = bean.getCreateTime();   //创建时间


        // The header uses the record's creation time, while the three lines below are all
        // formatted from clockTime.
        String YDHM = TimeData.timeYDHM(createTime);
        holder.setText(R.id.tv_top_time,YDHM);



        String timethour = TimeData.timethour(clockTime);
        // Status "1" means entering school; any other value is shown as leaving.
        if (clockStatus.equals("1")){
            holder.setText(R.id.tv_ms_daka,timethour+"入校打卡");
        }else {
            holder.setText(R.id.tv_ms_daka,timethour+"离校打卡");
        }


        String md = TimeData.timeMD(clockTime);
        holder.setText(R.id.tv_md,md);


        holder.setText(R.id.tv_address,"地点打卡:"+bean.getSchoolName());

        // A new click handler is attached on every bind, capturing this row's position; the
        // listener field is read at click time.
        holder.getView(R.id.ll_attendance).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemListener !=null){
                    onItemListener.OnItemClick(v,position);
                }
            }
        });

    }

    public interface OnItemListener{
        void OnItemClick(View v,int position);
    }
    /**
     * Replaces any earlier listener; with null, row taps are ignored.
     */
    public void setOnItemListener(RecycleView_AttendanceListAdapter.OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }



}
