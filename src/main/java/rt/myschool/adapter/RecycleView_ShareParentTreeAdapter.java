/*
 * Binds member rows with an avatar, a nickname and a checkbox that is checked when the bean's
 * login name is a key of MyApplication's Classmap; only the key's presence counts, not its value.
 * Checkbox changes are reported to the registered OnCheckListener with the login name as key, and
 * this adapter only reads Classmap. selectNum caches how many listed login names are keys in
 * Classmap.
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

public class RecycleView_ShareParentTreeAdapter extends BaseRecycleViewAdapter_T<ClassParentBean.ChildTreeListBean> {
    private List<ClassParentBean.ChildTreeListBean> mDataList;
    private rt.myschool.adapter.RecycleView_ShareParentTreeAdapter.OnCheckListener OnCheckListener = null;
    private int selectNum = 0;
    public RecycleView_ShareParentTreeAdapter(Context context, int layoutId, List<ClassParentBean.ChildTreeListBean> data) {
        super(context, layoutId, data);
        this.mDataList=data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final ClassParentBean.ChildTreeListBean bean) {

        View iv_head = holder.getView(R.id.iv_head);
        // The avatar is shown and loaded from getAvatarImg on every bind, while the arrow below is
        // hidden on every bind.
        iv_head.setVisibility(View.VISIBLE);
        holder.setImageLoader(R.id.iv_head,bean.getAvatarImg());
        // 小箭头
        View  iv_right = holder.getView(R.id.iv_right);
        iv_right.setVisibility(View.GONE);
        holder.setText(R.id.tv_name,bean.getNickName());

        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
        // Detached before setChecked so that restoring state on a recycled row does not report a
        // change for the bean it held before.
        checkBox.setOnCheckedChangeListener(null);
        if (MyApplication.getInstance().Classmap.containsKey(bean.getLoginName())) {
            checkBox.setChecked(true);
            // Recounted from Classmap over the whole list, so rebinds do not count again.
            // setAllCheckNum overwrites it.
            selectNum = countChecked();
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (OnCheckListener != null) {
                    // The login name is the same key that countChecked looks up in Classmap.
                    OnCheckListener.OnCheckClick(position,isChecked,bean.getLoginName());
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
    public void setAllCheckNum(int checkNum) {
        selectNum = checkNum;
    }
    /**
     * Counts listed rows whose login name is a Classmap key; e.g. keys u1 and u9 over rows u1 and
     * u2 give 1, and a login name listed twice counts twice.
     */
    private int countChecked() {
        int n = 0;
        for (ClassParentBean.ChildTreeListBean b : mDataList) {
            if (MyApplication.getInstance().Classmap.containsKey(b.getLoginName())) {
                n++;
            }
        }
        return n;
    }
    public void setonCheckClickListener(rt.myschool.adapter.RecycleView_ShareParentTreeAdapter.OnCheckListener OnCheckListener){
        this.OnCheckListener=OnCheckListener;
    }

}
