/*
 * Shows one row per user in the list and wires each row's delete button to OnDeleteClickListener.
 * Row clicks and long clicks still come from the base adapter. The delete listener gets the row
 * position and the adapter's whole list as shown.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.user.User;

/**
 * 新的朋友: one row per friend request, with a delete button.
 */
public class RecycleView_New_FriendsAdapter extends BaseRecycleViewAdapter_T<User> {
    private OnDeleteClickListener onDeleteClickListener;

    public RecycleView_New_FriendsAdapter(Context context, int layoutId, List<User> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, User user) {
        holder.setBottonOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    // mDatas is read at click time, so it is the list shown now. position comes
                    // from this row's last bind.
                    onDeleteClickListener.onDeleteClick(position, mDatas);
                }
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position, List<User> mDatas);
    }
}
