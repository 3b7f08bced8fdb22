/*
 * Lists circles by name and, when the type is "share", shows a checkbox on each row for choosing
 * circles to share to. Checked state is kept for each list position in a map seeded from
 * MyApplication's ShareGroupmap, keyed by each circle's hxId. setSelectItem flips both the map
 * entry and the global set, then rebinds the row. The checkboxes are not clickable, so a tap on
 * one does not toggle it, and selection changes come through setSelectItem.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.ui.banjiquan.entity.CircleEntity;

public class RecycleView_GroupListAdapter extends BaseRecycleViewAdapter_T<CircleEntity> {
    private Context context;
    private List<CircleEntity> data;
    private String type;
    /**
     * Maps a list position to its checked state. Positions are captured at construction, so the
     * map follows the list only while data keeps the same order and length.
     */
    private Map<Integer, Boolean> map;

    public RecycleView_GroupListAdapter(Context context, int layoutId, List<CircleEntity> data, String type) {
        super(context, layoutId, data);
        map = new HashMap<>();
        this.context = context;
        this.type = type;
        this.data = data;
        initMap();
    }

    private void initMap() {
        for (int i = 0; i < data.size(); i++) {
            String hxId = data.get(i).getHxId();
            if (MyApplication.getInstance().ShareGroupmap.containsKey(hxId)) {
                map.put(i, true);
            } else {
                map.put(i, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, CircleEntity bean) {
        CheckBox checkBox = holder.setViewBind(R.id.checkBox);
        holder.setText(R.id.tv_name, bean.getCircleName());
        // type must not be null here; any other value hides the checkbox but the map entries are
        // still kept.
        if (type.equals("share")) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setClickable(false);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        //注意这里是onCheckedChanged事件
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.put(position, isChecked);
            }
        });
        if (map.get(position) == null) {
            map.put(position, false);
        }
        checkBox.setChecked(map.get(position));
    }

    public void setSelectItem(int position) {
        String hxId = data.get(position).getHxId();
        // Unboxing needs an entry for this position, and initMap gives one to every index present
        // at construction.
        if (map.get(position)) {
            map.put(position, false);
            MyApplication.getInstance().ShareGroupmap.remove(hxId);
        } else {
            map.put(position, true);
            MyApplication.getInstance().ShareGroupmap.put(hxId, true);
        }
        notifyItemChanged(position);
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }
}
