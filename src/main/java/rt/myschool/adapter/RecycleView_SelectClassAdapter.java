package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rt.myschool.R;
import rt.myschool.bean.fabu.TeacherClassBean;

/**
 * Classes to pick for homework, under sticky pinyin letters, each with a check box.
 * getMap() holds the checked state by index in the full list; getList() holds the picked classes.
 */
public class RecycleView_SelectClassAdapter extends BaseRecycleViewAdapter_PY<TeacherClassBean> {
    private OnRecyclerViewListener onRecyclerViewListener;
    private final Map<Integer, Boolean> map = new HashMap<>();
    private final List<TeacherClassBean> list = new ArrayList<>();
    /** The full list given at construction; map keys are indexes into it, whatever list is shown. */
    private final List<TeacherClassBean> all;

    public RecycleView_SelectClassAdapter(Context context, List<TeacherClassBean> data) {
        super(context, R.layout.rt_list_select_class, data);
        all = data;
        for (int i = 0; i < data.size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, TeacherClassBean bean) {
        holder.setText(R.id.tv_select_class_name, bean.getClassName());
        holder.setCheckBox(R.id.checkBox, Boolean.TRUE.equals(map.get(all.indexOf(bean))));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onRecyclerViewListener != null && onRecyclerViewListener.onItemLongClick(position);
            }
        });
    }

    /** Checks or unchecks the class at position and adds it to or takes it from getList(). */
    public void setSelectItem(int position) {
        int index = all.indexOf(mDatas.get(position));
        boolean checked = !Boolean.TRUE.equals(map.get(index));
        map.put(index, checked);
        if (checked) {
            list.add(mDatas.get(position));
        } else {
            list.remove(mDatas.get(position));
        }
        notifyItemChanged(position);
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public List<TeacherClassBean> getList() {
        return list;
    }

    /** Shows the given (sorted) list from now on. */
    public void updateListView(List<TeacherClassBean> data) {
        updaterall(data);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);

        void onIsAddClick(int position);
    }
}
