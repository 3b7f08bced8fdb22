/*
 * Binds the grade and class tree used when publishing a notice: a row with an empty classId is a
 * grade row, and any other row is a class row. Checked state comes from the application-wide
 * Grademap and Classmap. Binding a checked row recounts selectNum over the whole list. The adapter
 * only reads those maps; checkbox changes leave through OnCheckListener.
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
import rt.myschool.bean.fabu.NoticeClassTreeBean;

/**
 * description: 发布通知   班级树
 */

public class RecycleView_NoticeClassTreeAdapter  extends BaseRecycleViewAdapter_T<NoticeClassTreeBean>{


    /**
     * Same list the base adapter displays; countChecked walks it to recount selections.
     */
    private List<NoticeClassTreeBean> mDataList ;
    //OnCheckListener，用于传出Check事件
    private OnCheckListener OnCheckListener = null;
    /**
     * Recounted from Grademap and Classmap over the whole list whenever a selected row is bound,
     * so rebinding a row does not count it again; setAllCheckNum overwrites it.
     */
    private int selectNum = 0;

    public RecycleView_NoticeClassTreeAdapter(Context context, int layoutId, List<NoticeClassTreeBean> datas) {
        super(context, layoutId, datas);
        this.mDataList = datas;


    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final NoticeClassTreeBean bean) {
        ImageView iv_right = (ImageView) holder.setViewBind(R.id.iv_right);
        ImageView iv_head = (ImageView) holder.setViewBind(R.id.iv_head);
        iv_head.setVisibility(View.GONE);
        TextView tv_name = (TextView) holder.setViewBind(R.id.tv_name);

        CheckBox checkBox = (CheckBox) holder.setViewBind(R.id.checkBox);
        // Clearing the recycled row's old listener first stops setChecked below from reporting a
        // change for the row this holder showed before.
        checkBox.setOnCheckedChangeListener(null);//先设置setOnCheckedChangeListener(null);
        if(bean.getClassId().equals("")){
            iv_right.setVisibility(View.VISIBLE);

            tv_name.setText(bean.getGradeName());
            String gradeId = bean.getGradeId();
            if(MyApplication.getInstance().Grademap.containsKey(gradeId)){
                // For grades, the stored value in Grademap decides the check, so a present key can
                // still show unchecked; such a row is not counted.
                checkBox.setChecked(MyApplication.getInstance().Grademap.get(gradeId));
                selectNum = countChecked();
            }else{
                checkBox.setChecked(false);
            }

        }else{
            iv_right.setVisibility(View.GONE);
            tv_name.setText(bean.getClassName());
            String classId = bean.getClassId();
            if(MyApplication.getInstance().Classmap.containsKey(classId)){
                // Class rows count as checked by key presence alone; the stored value is not read.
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
                // The id passed out is the class id, which is empty for grade rows, so a listener
                // must use the position to tell which grade changed.
                if (OnCheckListener != null) {
                    //如果改变了状态，则调用OnCheckClick方法，并把当前位置、选中状态和id传出去
                    OnCheckListener.OnCheckClick(position, challenge,bean.getClassId());

                }
            }
        });

    }


    /**
     * 对外方法
     * 获取当前选中的数量
     */
    public int getAllChecknum() {

        // Holds the last recount or setAllCheckNum value; binding unchecked rows never changes it.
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
        for (NoticeClassTreeBean b : mDataList) {
            // Boolean.TRUE.equals treats a missing grade key and a stored false alike as
            // unchecked. Example: Grademap {g1:true, g2:false}, Classmap holding c5, and a list of
            // g1, g2, c5, c6 gives 2.
            if (b.getClassId().equals("") ? Boolean.TRUE.equals(MyApplication.getInstance().Grademap.get(b.getGradeId()))
                    : MyApplication.getInstance().Classmap.containsKey(b.getClassId())) {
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
