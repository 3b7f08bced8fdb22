/*
 * Renders ParentChildBean entries with student name, school and photo, and marks which entries are
 * checked. A checked entry gets an accent border on its photo and its mask hidden, the others get
 * a white border and a visible mask. Tapping a photo reports the row position and the whole list
 * to the listener set through setOnPicClickListener. The adapter never changes the checked flags
 * itself, so that work falls to the listener.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.user.ParentChildBean;
import rt.myschool.widget.CircleImageView;

public class RecycleView_ChildAdapter extends BaseRecycleViewAdapter_T<ParentChildBean> {
    private Context context;
    /**
     * The same list reference given to the base class, handed to the listener so it can read or
     * change the entries.
     */
    private List<ParentChildBean> data;

    /**
     * Stays null until setOnPicClickListener is called, and photo taps are ignored while it is
     * null.
     */
    private OnPicClickListener OnPicClickListener = null;

    public RecycleView_ChildAdapter(Context context, int layoutId, List<ParentChildBean> data) {
        super(context, layoutId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, ParentChildBean bean) {
        CircleImageView headPic = (CircleImageView) holder.getView(R.id.civ_head);
        CircleImageView view_mask = (CircleImageView) holder.getView(R.id.view_mask);
        boolean checked = bean.isChecked();
        if (checked) {
            headPic.setBorderColor(context.getResources().getColor(R.color.colorAccent));
            view_mask.setVisibility(View.GONE);
        } else {
            headPic.setBorderColor(context.getResources().getColor(R.color.white));
            view_mask.setVisibility(View.VISIBLE);
        }


        holder.setText(R.id.tv_name, bean.getStudentName());
        holder.setText(R.id.tv_school, bean.getSchoolName());
        // TextUtils.isEmpty treats both null and "" as no photo, so either case shows the family
        // icon.
        if (TextUtils.isEmpty(bean.getStudentImg())) {
            holder.setImageResource(R.id.civ_head, R.mipmap.family_icon);
        } else {
            holder.setHeadImageLoader(R.id.civ_head, bean.getStudentImg());

        }

        // A fresh listener is attached on every bind so the captured position matches the bean now
        // shown in this row.
        headPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnPicClickListener != null) {
                    OnPicClickListener.onPicClick(position, data);
                }
            }
        });
    }

    public interface OnPicClickListener {
        void onPicClick(int position, List<ParentChildBean> data);
    }

    public void setOnPicClickListener(OnPicClickListener OnPicClickListener) {
        this.OnPicClickListener = OnPicClickListener;
    }
}
