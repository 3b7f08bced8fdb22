/*
 * Lists recent chat contacts by name with an optional checkbox column for multi-select. Selection
 * is kept in selectList, and a row is bound checked when any entry there has the same id. The list
 * methods change only selectList and do not refresh the view. Their changes show on the next bind,
 * or after showCheckBox or dismissCheckBox.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.CheckBoxSelectBean;
import rt.myschool.bean.user.RecentlyChat;

public class RecycleView_RecentlyChatAdapter extends BaseRecycleViewAdapter_T<RecentlyChat> {
    private Context context;

    private boolean CheckBoxIsShow = false;  //CheckBox是否显示  默认不显示

    private List<CheckBoxSelectBean> selectList = new ArrayList<>();


    public RecycleView_RecentlyChatAdapter(Context context,
                                       int layoutId, List<RecentlyChat> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder holder, int position, RecentlyChat bean) {
        holder.setText(R.id.tv_bookgriend_name, bean.getName());

        if(CheckBoxIsShow){
            holder.setCheckBoxVisibility(R.id.checkBox, View.VISIBLE);
        }else{
            holder.setCheckBoxVisibility(R.id.checkBox, View.GONE);
        }
        // Reset to unchecked first so a recycled row does not keep the previous row's tick.
        holder.setCheckBox(R.id.checkBox,false);
        for (int i = 0 ;i < selectList.size();i++ ){
            if(bean.getId()  ==  selectList.get(i).getId()  ){
                holder.setCheckBox(R.id.checkBox,true);
            }
        }
    }


    public  boolean getCheckBoxIsShow(){
        return CheckBoxIsShow;
    }
    /**
     * notifyDataSetChanged rebinds every row so the checkbox column appears at once.
     */
    public void showCheckBox() {
        CheckBoxIsShow = true;
        notifyDataSetChanged();
    }

    public void dismissCheckBox() {
        CheckBoxIsShow = false;
        notifyDataSetChanged();
    }


    public void addSelectList(CheckBoxSelectBean checkBoxSelectBean) {
         this.selectList.add(checkBoxSelectBean);
    }
    /**
     * The index may run from 0 to the current size; ArrayList throws IndexOutOfBoundsException
     * beyond that.
     */
    public void addSelectList(CheckBoxSelectBean checkBoxSelectBean ,int position) {
        this.selectList.add(position ,checkBoxSelectBean);
    }
    /**
     * Removes by equals, while deleteSelectList(int) removes by index.
     */
    public void deleteSelectList(CheckBoxSelectBean checkBoxSelectBean) {
        this.selectList.remove(checkBoxSelectBean);
    }
    public void deleteSelectList(int position) {
        this.selectList.remove(position);
    }
    /**
     * Returns the live list, so a caller's edits change what convert sees.
     */
    public List<CheckBoxSelectBean> getSelectList() {
       return  selectList;
    }
    public void clearSelectList() {
        selectList.clear();
    }
    public int getSelectListSize() {
        return  selectList.size();
    }



}
