/*
 * Lists a parent's children with checkboxes whose ticked state lives in the application-wide
 * addParentMap, keyed by student id, so it outlives this adapter. convert makes sure every shown
 * id has an entry and sets the checkbox from it. setSelectItem toggles the entry and also keeps
 * NameList (id to name) and the adapter's own mSelectList in step. A tap on the checkbox itself
 * updates only addParentMap.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.user.ParentChildBean;

/**
 * 新增家长页面孩子list适配器
 */

public class Recycle_SelectStudent_AddAdapter extends BaseRecycleViewAdapter_T<ParentChildBean> {

    private Context mContext;
    private List<ParentChildBean> mDataList;
    private List<ParentChildBean> mSelectList = new ArrayList<>();


    public Recycle_SelectStudent_AddAdapter(Context context, int layoutResId, List<ParentChildBean> listdata) {
        super(context, layoutResId, listdata);
        mContext = context;
        mDataList = listdata;

    }


    @Override
    protected void convert(BaseViewHolder holder, int position, final ParentChildBean parentChildBean) {
        holder.setText(R.id.tv_bookgriend_name, parentChildBean.getStudentName());
        holder.setImageLoader(R.id.iv_bookgriend_headpic, parentChildBean.getStudentImg());

        final CheckBox checkBox = (CheckBox) holder.setViewBind(R.id.checkBox);
        // 先清除旧监听，避免复用时setChecked触发回调
        checkBox.setOnCheckedChangeListener(null);
        // setChecked below fires this listener, but it writes back the value just read from the
        // map, so the map is unchanged.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApplication.getInstance().addParentMap.put(parentChildBean.getStudentId(), isChecked);
            }
        });

        // Seeding false is required because the next setChecked unboxes the map value, and a
        // missing entry would throw NullPointerException.
        if (MyApplication.getInstance().addParentMap.get(parentChildBean.getStudentId()) == null) {
            MyApplication.getInstance().addParentMap.put(parentChildBean.getStudentId(), false);// 初始化map集合
        }

        // 根据map来设置checkbox的选中状况
        checkBox.setChecked(MyApplication.getInstance().addParentMap.get(parentChildBean.getStudentId()));

    }

    /**
     * The id must already be in addParentMap, which convert guarantees for bound items. Otherwise
     * unboxing null throws. notifyItemChanged rebinds the item so its checkbox shows the new
     * state.
     */
    public void setSelectItem(int position, String studetntId, ParentChildBean parentChildBean) {
        boolean selected = MyApplication.getInstance().addParentMap.get(studetntId);
        if (selected) {
            MyApplication.getInstance().addParentMap.put(studetntId, false);
            MyApplication.getInstance().NameList.remove(studetntId);
            mSelectList.remove(mDataList.get(position));
        } else {
            MyApplication.getInstance().addParentMap.put(studetntId, true);
            mSelectList.add(mDataList.get(position));
            MyApplication.getInstance().NameList.put(studetntId,parentChildBean.getStudentName());
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the shared application map itself, so changes made by callers affect every adapter
     * that uses it.
     */
    public Map<String, Boolean> getMap() {
        return MyApplication.getInstance().addParentMap;
    }

    public List<ParentChildBean> getList() {
        return mSelectList;
    }

    /**
     * Replaces the selection list reference. Later toggles add to and remove from the list passed
     * here.
     */
    public void setList(List<ParentChildBean> list) {
        mSelectList = list;
    }


}
