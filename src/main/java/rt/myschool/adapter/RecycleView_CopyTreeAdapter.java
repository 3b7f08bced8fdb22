/*
 * Rows of a tree for picking copy recipients. A row whose userId is empty is a department, with an
 * arrow and no avatar; any other row is a teacher, with an avatar. Checked state is not kept in
 * the adapter. It is read from two maps on MyApplication: BMmap2 holds department ids and
 * PEOPLEmap2 holds user ids. A check box change is only passed to the OnCheckListener, and this
 * class never writes those maps.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.fabu.NoticeTeacherTreeBean;

/**
 * 抄送人适配器
 */
public class RecycleView_CopyTreeAdapter extends BaseRecycleViewAdapter_T<NoticeTeacherTreeBean> {


    private OnCheckListener OnCheckListener = null;

    private List<NoticeTeacherTreeBean> mDataList;
    /**
     * This is the number of rows in mDataList whose id is in the maps. It is recounted only when a
     * checked row binds, or overwritten by setAllCheckNum, so unchecking rows leaves it unchanged
     * until one of those happens.
     */
    private int selectNum = 0;// 所选个数


    public RecycleView_CopyTreeAdapter(Context context, int layoutResId, List<NoticeTeacherTreeBean> data) {
        super(context, layoutResId, data);
        mDataList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final NoticeTeacherTreeBean bean) {

        ImageView iv_right = holder.setViewBind(R.id.iv_right);
        ImageView iv_head = holder.setViewBind(R.id.iv_head);
        TextView tv_name = holder.setViewBind(R.id.tv_name);
        holder.setImageLoader(R.id.iv_head, bean.getAvatarImg());

        CheckBox checkBox = holder.setViewBind(R.id.checkBox);
        // Cleared before setChecked so that restoring state on a reused view does not fire the
        // listener left from an earlier bind, which holds another position and bean.
        checkBox.setOnCheckedChangeListener(null);
        // Only an exactly empty userId marks a department. Its checked state is then looked up by
        // department id instead of user id.
        if (bean.getUserId().equals("")) {
            iv_right.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.GONE);
            tv_name.setText(bean.getDepartmentName());

            String id = bean.getId();
            if (MyApplication.getInstance().BMmap2.containsKey(id)) {
                checkBox.setChecked(true);
                // selectNum is recounted over the whole list here, so a rebound row is not counted
                // twice. setAllCheckNum overwrites it.
                selectNum = countChecked();
            } else {
                checkBox.setChecked(false);
            }
        } else {
            iv_right.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            tv_name.setText(bean.getTeacherName());

            String userId = bean.getUserId();

            if (MyApplication.getInstance().PEOPLEmap2.containsKey(userId)) {
                checkBox.setChecked(true);
                selectNum = countChecked();
            } else {
                checkBox.setChecked(false);
            }
        }

        //CheckBox的点击事件
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (OnCheckListener != null) {
                    // For a department row the userId passed is "", so the listener must use the
                    // position to find which department changed.
                    OnCheckListener.OnCheckClick(position, isChecked, bean.getUserId());
                }
            }
        });
    }

    public int getAllChecknum() {
        return selectNum;
    }

    public void setAllCheckNum(int selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * Example: a list holding one department whose id is in BMmap2, and two teachers of whom one
     * is in PEOPLEmap2, gives 2.
     */
    private int countChecked() {
        int n = 0;
        for (NoticeTeacherTreeBean b : mDataList) {
            if (b.getUserId().equals("") ? MyApplication.getInstance().BMmap2.containsKey(b.getId())
                    : MyApplication.getInstance().PEOPLEmap2.containsKey(b.getUserId())) {
                n++;
            }
        }
        return n;
    }

    //内部接口对外提供的checkbox点击事件
    public interface OnCheckListener {
        void OnCheckClick(int position, boolean isChecked, String userId);
    }


    public void setonCheckClickListener(OnCheckListener OnCheckListener) {
        this.OnCheckListener = OnCheckListener;
    }

}
