/*
 * Lists one tree level of departments and teachers with a checkbox per row. Each row's checked
 * state comes from the application-wide BMmap and PEOPLEmap, not from the bean. A row with an
 * empty userId is a department keyed by its id, and any other row is a person keyed by userId.
 * Checkbox changes go to OnCheckListener, and getAllChecknum reports how many rows in this list
 * appear in those maps.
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

public class RecycleView_ApprovalTreeAdapter extends BaseRecycleViewAdapter_T<NoticeTeacherTreeBean> {

    /**
     * Recounted from BMmap and PEOPLEmap over the whole list whenever a checked row is bound,
     * so rebinding a row does not count it again; setAllCheckNum overwrites it.
     */
    private int selectNum=0;
    private List<NoticeTeacherTreeBean> mDataList;

    public RecycleView_ApprovalTreeAdapter(Context context, int layoutResId, List<NoticeTeacherTreeBean> data) {
        super(context, layoutResId, data);
        this.mDataList = data;

    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final NoticeTeacherTreeBean bean) {
        ImageView iv_right = (ImageView) holder.setViewBind(R.id.iv_right);
        ImageView iv_head= (ImageView) holder.setViewBind(R.id.iv_head);
        TextView tv_name= (TextView) holder.setViewBind(R.id.tv_name);
        holder.setImageLoader(R.id.iv_head,bean.getAvatarImg());
        final CheckBox checkBox = (CheckBox) holder.setViewBind(R.id.checkBox);
        // Every row is bound with its checkbox hidden, but the box's checked state is still set
        // from the maps.
        checkBox.setVisibility(View.GONE);
        // The old listener is removed before setChecked below, so restoring a recycled row's state
        // does not report a change to OnCheckListener.
        checkBox.setOnCheckedChangeListener(null);
        // getUserId must be non-null; an empty string marks a department row.
        if (bean.getUserId().equals("")) {//部门
            iv_right.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.GONE);
            tv_name.setText(bean.getDepartmentName());
            String id = bean.getId();
            if (MyApplication.getInstance().BMmap.containsKey(id)) {
                checkBox.setChecked(true);
                // If no checked row is bound, selectNum keeps its previous value.
                selectNum = countChecked();
            } else {
                checkBox.setChecked(false);
            }
        }else{//人
            iv_right.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            tv_name.setText(bean.getTeacherName());
            String userId = bean.getUserId();
            if (MyApplication.getInstance().PEOPLEmap.containsKey(userId)) {
                checkBox.setChecked(true);
                selectNum = countChecked();
            } else {
                checkBox.setChecked(false);
            }
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (OnCheckListener!=null){
                    // For a department row the reported userId is the empty string, so the
                    // listener must use the position to find which department changed.
                    OnCheckListener.OnCheckClick(position,isChecked,bean.getUserId());
                }
            }
        });
    }

    public int getAllChecknum(){
        return selectNum;
    }
    /**
     * Lets the caller overwrite the count, for example after changing the maps; the next bind of a
     * checked row replaces it with a fresh count.
     */
    public void setAllCheckNum(int selectNum){
         this.selectNum=selectNum;
    }

    /**
     * Example: department A with its id in BMmap, teacher B in PEOPLEmap and teacher C in neither
     * map give a count of 2.
     */
    private int countChecked() {
        int n = 0;
        for (NoticeTeacherTreeBean b : mDataList) {
            if (b.getUserId().equals("") ? MyApplication.getInstance().BMmap.containsKey(b.getId())
                    : MyApplication.getInstance().PEOPLEmap.containsKey(b.getUserId())) {
                n++;
            }
        }
        return n;
    }
    private OnCheckListener OnCheckListener = null;

    public void setonCheckClickListener(OnCheckListener OnCheckListener) {
        this.OnCheckListener = OnCheckListener;
    }

    public interface OnCheckListener {
        void OnCheckClick(int position, boolean isChecked,String userId);
    }



}
