/*
 * Feeds CheckNameBean items to a list-style parent. onlyAddAll appends items and notifies
 * observers. getView draws each item as a rounded TextView from the bean's name, colour and check
 * flag. setSelect only clears the flags and does not notify, so the caller must set the new flags
 * and call notifyDataSetChanged before the tags redraw.
 */
package rt.myschool.widget.flowTag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The status tags of the roll-call dialog: an outlined label in the status colour, filled with
 * that colour when it is the chosen status.
 */
public class CheckNameTagAdapter extends BaseAdapter {
    private final Context context;
    private final List<CheckNameBean> data = new ArrayList<>();

    public CheckNameTagAdapter(Context context) {
        this.context = context;
    }

    /** Appends the tags and shows them. */
    public void onlyAddAll(List<CheckNameBean> datas) {
        data.addAll(datas);
        notifyDataSetChanged();
    }

    /** Clears every tag's check, before the newly chosen ones are set. */
    public void setSelect() {
        for (CheckNameBean bean : data) {
            bean.setCheck(false);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView. Every property is set again below,
        // so nothing from its old position carries over.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        CheckNameBean bean = data.get(position);
        // Sizes are given in dp and multiplied by the density. For example, at density 2 the 14 dp
        // corner radius becomes 28 px and the stroke becomes 2 px.
        float density = context.getResources().getDisplayMetrics().density;
        int color = context.getResources().getColor(bean.getColorRes());
        tag.setText(bean.getName());
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tag.setPadding((int) (14 * density), (int) (6 * density), (int) (14 * density), (int) (6 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(14 * density);
        bg.setStroke((int) density, color);
        bg.setColor(bean.isCheck() ? color : Color.WHITE);
        tag.setBackgroundDrawable(bg);
        tag.setTextColor(bean.isCheck() ? Color.WHITE : color);
        return tag;
    }
}
