/*
 * Binds the department and teacher tree for notices: a row with an empty userId is a department
 * row, and any other row is a teacher row. Department selection is keyed in the application-wide
 * BMmap by the row id parsed as an int. Teacher selection is keyed in PEOPLEmap by userId. In both
 * maps, presence of the key alone means checked. Binding a checked row recounts selectNum over the
 * whole list, and checkbox changes leave through OnCheckListener.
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
 * description: 消息通知   教师树
 */

public class RecycleView_NoticeTreeAdapter extends BaseRecycleViewAdapter_T<NoticeTeacherTreeBean>{


    private List<NoticeTeacherTreeBean> mDataList ;
    //OnCheckListener，用于传出Check事件
    private OnCheckListener OnCheckListener = null;
    /**
     * Recounted from BMmap and PEOPLEmap over the whole list whenever a selected row is bound,
     * so rebinding a row does not count it again; setAllCheckNum overwrites it.
     */
    private int selectNum = 0;

    public RecycleView_NoticeTreeAdapter(Context context, int layoutId, List<NoticeTeacherTreeBean> datas) {
        super(context, layoutId, datas);
        this.mDataList = datas;


    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final NoticeTeacherTreeBean bean) {
        ImageView iv_right = (ImageView) holder.setViewBind(R.id.iv_right);
        ImageView iv_head = (ImageView) holder.setViewBind(R.id.iv_head);
        TextView  tv_name = (TextView) holder.setViewBind(R.id.tv_name);
        String headImgUrl = bean.getAvatarImg();
        // The avatar is requested for every row, department rows included, though their head view
        // is hidden just below.
        holder.setImageLoader(R.id.iv_head,headImgUrl);

        CheckBox checkBox = (CheckBox) holder.setViewBind(R.id.checkBox);
        // Dropping the recycled row's listener before setChecked keeps binding from reporting a
        // change for whatever row this holder showed earlier.
        checkBox.setOnCheckedChangeListener(null);//先设置setOnCheckedChangeListener(null);
        String userId = bean.getUserId();
        if(userId.equals("")){
            iv_right.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.GONE);
            tv_name.setText(bean.getDepartmentName());
            // Department ids must be numeric text; Integer.parseInt throws NumberFormatException
            // otherwise, here and in countChecked.
            int id = Integer.parseInt(bean.getId());
            if(MyApplication.getInstance().BMmap.containsKey(id)){
                checkBox.setChecked(true);
                selectNum = countChecked();
            }else{
                checkBox.setChecked(false);
            }

        }else{
            iv_right.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            tv_name.setText(bean.getTeacherName());
            String pid = bean.getUserId();
            if(MyApplication.getInstance().PEOPLEmap.containsKey(pid)){
                checkBox.setChecked(true);
                selectNum = countChecked();
            }else{
                checkBox.setChecked(false);
            }

        }


        //在赋值完成后，监听选择框的点击事件
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean challenge) {
                // The id passed out is the userId, which is empty for department rows, so
                // listeners must rely on the position there.
                if (OnCheckListener != null) {
                    //如果改变了状态，则调用OnCheckClick方法，并把当前位置、选中状态和id传出去
                    OnCheckListener.OnCheckClick(position, challenge,bean.getUserId());

                }
            }
        });

    }


    /**
     * 对外方法
     * 获取当前选中的数量
     */
    public int getAllChecknum() {

        // Reflects the last recount or setAllCheckNum value; binding unchecked rows leaves it as
        // is.
        return selectNum;
    }
    /**
     * 设置选中的值
     */
    public void setAllCheckNum(int num) {
        this.selectNum = num;
    }

    private int countChecked() {
        int n = 0;
        for (NoticeTeacherTreeBean b : mDataList) {
            // Example: BMmap holding 3, PEOPLEmap holding "t1", and a list of department 3,
            // department 4, teacher t1 and teacher t2 counts 2.
            if (b.getUserId().equals("") ? MyApplication.getInstance().BMmap.containsKey(Integer.parseInt(b.getId()))
                    : MyApplication.getInstance().PEOPLEmap.containsKey(b.getUserId())) {
                n++;
            }
        }
        return n;
    }

    /**
     * 监听选框点击事件的方法
     *
     * @param onCheckListener 监听对象
     */
    public void setonCheckClickListener(OnCheckListener onCheckListener) {
        this.OnCheckListener = onCheckListener;
    }

    /**
     * 当CheckBox改变时用于监听的方法
     */
    public interface OnCheckListener {
        void OnCheckClick(int position, boolean ischecked,String id);
    }

}
