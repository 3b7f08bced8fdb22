/*
 * Shows the teacher's classes with checkboxes and keeps the selection in two maps on
 * MyApplication: one maps a class id to its checked flag, the other maps a class id to the
 * selected bean. convert reads the flag to set each checkbox, and both checkbox taps and
 * setSelectItem write the maps. Only setSelectItem also maintains mSelectList; checkbox taps do
 * not touch it.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.fabu.TeacherClassBean;

public class Recycle_SelectAdapter extends BaseRecycleViewAdapter_T<TeacherClassBean> {

    private Context mContext;


    private List<TeacherClassBean> mSelectList = new ArrayList<>();
     private List<TeacherClassBean> mDataList;




    public Recycle_SelectAdapter(Context mContext, int mLayoutId, List<TeacherClassBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.mContext = mContext;
        this.mDataList = mDatas;


    }



    @Override
    protected void convert(BaseViewHolder holder, final int position, final TeacherClassBean bean) {
        String name = bean.getGradeName() + bean.getClassName();
        holder.setText(R.id.tv_bookgriend_name,name);

        final String classId = bean.getClassId();

        View headpic = holder.getView(R.id.iv_bookgriend_headpic);
        headpic.setVisibility(View.GONE);
        CheckBox checkBox = (CheckBox) holder.setViewBind(R.id.checkBox);
        // The new listener is attached before setChecked below, so a state change on a reused
        // checkbox runs it and writes the same flag and bean back into the maps.
        checkBox.setOnCheckedChangeListener(null);

//       将boolean变量映射到item的checkBox
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MyApplication.getInstance().homeworkMapClassId.put(classId,b);//改变选中状态
                if (b){
                    MyApplication.getInstance().homeworkMapGradeId.put(classId,bean);//存入所选
                }else{
                    MyApplication.getInstance().homeworkMapGradeId.remove(classId);
                }

            }
        });

        // A class seen for the first time starts unchecked with no stored bean, which also keeps
        // the unboxing in setChecked from meeting null.
        if(MyApplication.getInstance().homeworkMapClassId.get(classId)==null){
            MyApplication.getInstance().homeworkMapClassId.put(classId,false);
            MyApplication.getInstance().homeworkMapGradeId.remove(classId);//新添加的加的
        }

        checkBox.setChecked( MyApplication.getInstance().homeworkMapClassId.get(classId) );

    }


    /**
     * 点击某条列表之后,切换该班级的选中状态,并刷新
     * @param p 点击的项
     */
    public void setSelectItem(int p,String classId,TeacherClassBean bean) {
        // The class id must already have a flag in the map, as convert puts one; a missing entry
        // would fail on unboxing.
        if(MyApplication.getInstance().homeworkMapClassId.get(classId)){
            //本来所选，去除
            MyApplication.getInstance().homeworkMapClassId.put(classId,false);
            MyApplication.getInstance().homeworkMapGradeId.remove(classId);
            // mSelectList gets the row's bean from the adapter list at p, not the bean argument.
            mSelectList.remove(mDataList.get(p));
        }else{
            //本来未选，添加
            MyApplication.getInstance().homeworkMapClassId.put(classId,true);
            MyApplication.getInstance().homeworkMapGradeId.put(classId,bean);
            mSelectList.add(mDataList.get(p));
        }

        // Rebinding row p makes its checkbox show the new flag.
        notifyItemChanged(p);
    }


    /**
     * Returns the application's map itself, so changes made through it change the shared
     * selection.
     */
    public Map<String,Boolean> getMap(){
        return MyApplication.getInstance().homeworkMapClassId;
    }

    public List<TeacherClassBean> getList() {
        return mSelectList;
    }

    public void setList(List<TeacherClassBean> list) {
        this.mSelectList = list;
    }



}
