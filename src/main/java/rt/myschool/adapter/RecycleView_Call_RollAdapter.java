/*
 * Roll-call list in which each row shows a student name, a check box and a coloured attendance
 * status. Selection state lives in map, keyed by row position, not in the beans. The constructor
 * fills the map with false for every item, convert reads it to set the check box, and
 * setSelectItem flips one entry and redraws only that row. A tap on the row's ll_check_select area
 * does not change the selection. It only passes position and bean to the listener set through
 * setOnCheckClickListener, so selection changes only through setSelectItem or through the map that
 * getMap returns.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rt.myschool.R;
import rt.myschool.bean.wode.NoCheckAttendanceListBean;

/**
 * 点名
 */
public class RecycleView_Call_RollAdapter extends BaseRecycleViewAdapter_T<NoCheckAttendanceListBean.StudentAttendanceLogListBean> {

    private Context context;
    /**
     * Kept so initMap knows how many positions to reset.
     */
    private List<NoCheckAttendanceListBean.StudentAttendanceLogListBean> data;

    /**
     * Keys are adapter positions, not student ids, so inserting or removing items does not move
     * the entries. initMap resets keys 0 to size-1 but leaves any larger key left over from a
     * longer earlier list.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public RecycleView_Call_RollAdapter(Context context, int layoutResId, List<NoCheckAttendanceListBean.StudentAttendanceLogListBean> data) {
        super(context, layoutResId, data);
        this.context = context;
        this.data = data;
        initMap();
    }

    //map的初始化
    public void initMap() {
        // Example: with 3 students the map becomes {0:false, 1:false, 2:false}. Calling this again
        // later clears every selection in that range.
        for (int i = 0; i < data.size(); i++) {
            map.put(i, false);
        }
    }

    //对外提供的获取map数据的方法
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final NoCheckAttendanceListBean.StudentAttendanceLogListBean bean) {
        final CheckBox checkBox = holder.setViewBind(R.id.checkBox);
        LinearLayout ll_select = holder.setViewBind(R.id.ll_check_select);
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnCheckBokClickListener != null) {
                    OnCheckBokClickListener.OnCheckBokClick(position, bean);
                }
            }
        });
        //设置map初始值
        if (map.get(position) == null) {
            map.put(position, false);// 第一次初始化时，默认ListView的所有选项为未选中
        }

        //根据状态设置checkBox是否被选中
        checkBox.setChecked(map.get(position));
        //设置数据
        holder.setText(R.id.tv_name, bean.getStudentName());

        TextView tV_state = holder.setViewBind(R.id.tv_state);
        String checkStatus = bean.getCheckStatus();
        // The codes "0" to "4" map to normal, leave, late, early leave and absenteeism, each with
        // its own colour. Any other code leaves the text and background as they were.
        if (checkStatus.equals("0")) {
            tV_state.setText(context.getString(R.string.normal));
            tV_state.setBackgroundResource(R.color.kaoqin_74);
        } else if (checkStatus.equals("1")) {
            tV_state.setText(context.getString(R.string.leave));
            tV_state.setBackgroundResource(R.color.kaoqin_42);
        } else if (checkStatus.equals("2")) {
            tV_state.setText(context.getString(R.string.late));
            tV_state.setBackgroundResource(R.color.kaoqin_ec);
        } else if (checkStatus.equals("3")) {
            tV_state.setText(context.getString(R.string.early_leave));
            tV_state.setBackgroundResource(R.color.kaoqin_f494);
        } else if (checkStatus.equals("4")) {
            tV_state.setText(context.getString(R.string.absenteeism));
            tV_state.setBackgroundResource(R.color.kaoqin_f4);
        }
    }

    /**
     * 改变CheckBox状态的方法
     *
     * @param position
     */
    public void setSelectItem(final int position) {
        //对当前点击的项的状态取反
        if (map.get(position)) {
            // The test above unboxes map.get(position), so the position must already be a key, put
            // there by initMap or by a convert of that row.
            map.put(position, false);
        } else {
            map.put(position, true);
        }

        //这里用局部刷新，防止整个页面都刷新
        notifyItemChanged(position);
    }

    //内部接口对外提供的checkbox点击事件
    public interface OnCheckBokClickListener {
        /**
         * The bean arrives typed as Object, so the receiver casts it back to the row bean.
         */
        void OnCheckBokClick(int position, Object bean);
    }

    /**
     * Stays null until setOnCheckClickListener is called; convert's click handler checks for null,
     * so taps before then do nothing.
     */
    private OnCheckBokClickListener OnCheckBokClickListener;

    public void setOnCheckClickListener(OnCheckBokClickListener listener) {
        this.OnCheckBokClickListener = listener;
    }
}
