/*
 * Lists class contacts under the sticky pinyin letter headers of the base adapter, each row with a
 * nickname and an avatar. convert replaces the row listeners set by the base adapter with ones
 * that report only the position to OnRecyclerViewListener. The screen then reads the contact
 * through getItem. updateListView swaps in another list, and from then on getItem and every
 * position refer to that list.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banji.ContactListBean;

/**
 * 班级通讯录: contacts under sticky pinyin letters.
 */
public class RecycleView_TongXuluAdapter extends BaseRecycleViewAdapter_PY<ContactListBean> {
    private OnRecyclerViewListener onRecyclerViewListener;

    public RecycleView_TongXuluAdapter(Context context, List<ContactListBean> data) {
        super(context, R.layout.rt_list_tongxulu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, ContactListBean bean) {
        holder.setText(R.id.tv_tongxulu_name, bean.getNickName());
        // Without a picture, userType "1" gets the teacher icon and any other type the family icon.
        if (TextUtils.isEmpty(bean.getAvatarImg())) {
            holder.setImageResource(R.id.iv_tongxulu_head, "1".equals(bean.getUserType()) ? R.mipmap.rt_teacher_icon : R.mipmap.rt_family_icon);
        } else {
            // A non-empty path goes to the head loader, which uses its head placeholder.
            holder.setHeadImageLoader(R.id.iv_tongxulu_head, bean.getAvatarImg());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewListener != null) {
                    // Only the position goes out. Read it with getItem before the list is swapped
                    // again, or it may name a different contact.
                    onRecyclerViewListener.onItemClick(position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long click counts as handled only when a listener is set and it returns
                // true.
                return onRecyclerViewListener != null && onRecyclerViewListener.onItemLongClick(position);
            }
        });
    }

    /** Shows the given (sorted) list from now on. */
    public void updateListView(List<ContactListBean> list) {
        updaterall(list);
    }

    /** The contact shown at the position (of the list shown now, filtered or not). */
    public ContactListBean getItem(int position) {
        // Throws for a position outside the list shown now.
        return mDatas.get(position);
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
