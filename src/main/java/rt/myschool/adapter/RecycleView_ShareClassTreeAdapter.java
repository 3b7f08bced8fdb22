/*
 * Binds rows showing getCommunityName with a checkbox whose state is read from MyApplication's
 * Grademap, keyed by each bean's id. Toggling a box does not write Grademap here; the map is only
 * read. Each change is reported to the registered OnCheckListener with the row position, the new
 * state and the id. selectNum caches how many listed ids map to true.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.ClassParentBean;

public class RecycleView_ShareClassTreeAdapter extends BaseRecycleViewAdapter_T<ClassParentBean> {
    /**
     * The same list given to the base adapter, kept so countChecked can scan every row, bound or
     * not.
     */
    private List<ClassParentBean> mDataList;
    private rt.myschool.adapter.RecycleView_ShareClassTreeAdapter.OnCheckListener OnCheckListener = null;
    private int selectNum = 0;
    public RecycleView_ShareClassTreeAdapter(Context context, int layoutId, List<ClassParentBean> data) {
        super(context, layoutId, data);
        this.mDataList=data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final ClassParentBean bean) {

        View iv_head = holder.getView(R.id.iv_head);
        iv_head.setVisibility(View.GONE);

        holder.setText(R.id.tv_name,bean.getCommunityName());

        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
        // Detaching first stops setChecked on a recycled row from reporting a change for the bean
        // that row showed before.
        checkBox.setOnCheckedChangeListener(null);
        // Ids missing from Grademap render unchecked; a present id renders its stored Boolean, so
        // a false entry also renders unchecked.
        if (MyApplication.getInstance().Grademap.containsKey(bean.getId())) {
            checkBox.setChecked(MyApplication.getInstance().Grademap.get(bean.getId()));
            // Recounted from Grademap on each bind of a row found there, so rebinds and unchecked
            // rows are not added. setAllCheckNum overwrites it.
            selectNum = countChecked();
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (OnCheckListener != null) {
                    OnCheckListener.OnCheckClick(position,isChecked,bean.getId());
                }
            }
        });


    }
    /**
     * 勾选事件监听
     */
    public interface OnCheckListener {
        void OnCheckClick(int position, boolean isCheck, String key);
    }

    public int getAllChecknum() {
        return selectNum;
    }
    /**
     * Counts rows whose id maps to Boolean.TRUE, skipping missing and false entries; e.g. {a:true,
     * b:false} over rows a, b, c gives 1.
     */
    private int countChecked() {
        int n = 0;
        for (ClassParentBean b : mDataList) {
            if (Boolean.TRUE.equals(MyApplication.getInstance().Grademap.get(b.getId()))) {
                n++;
            }
        }
        return n;
    }
    public void setAllCheckNum(int checkNum) {
        selectNum = checkNum;
    }
    public void setonCheckClickListener(rt.myschool.adapter.RecycleView_ShareClassTreeAdapter.OnCheckListener OnCheckListener){
        this.OnCheckListener=OnCheckListener;
    }

}
