/*
 * Backs a grid of group members with one extra add cell at the end, choosing each cell's layout
 * from getItemViewType. The item count is the member list size plus one, and the last index gets
 * the add layout unless it equals MAX. Every other index gets the photo layout, with its selection
 * overlay hidden.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import rt.myschool.R;
import rt.myschool.bean.chat.GroupPerpleBean;

public class RecycleView_GroupPeople_Adapter extends RecyclerView.Adapter<RecycleView_GroupPeople_Adapter.GroupViewHolder> {

    private Context mContext;
    /**
     * Used only in getItemViewType, where the add cell is not given its type once the last index
     * reaches this value.
     */
    public static final int MAX = 1000;

    public static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;
    private LayoutInflater inflater;
    private ArrayList<GroupPerpleBean> mData =new ArrayList<>();
    public RecycleView_GroupPeople_Adapter(Context context,ArrayList<GroupPerpleBean> data) {
        this.mContext = context;
        this.mData=data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View itemView = null;
        switch (viewType) {
            case TYPE_PHOTO:
                itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
                break;
            case TYPE_ADD:
                itemView = inflater.inflate(R.layout.rt_item_add, parent, false);
                break;
        }
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 members, index 3 is TYPE_ADD and indices 0 to 2 are TYPE_PHOTO. With 1000
        // members, index 1000 equals MAX and is typed as a photo.
        return  (position == mData.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private View vSelected;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
            // The null check lets this holder serve a layout that has no v_selected view.
            if (vSelected != null) vSelected.setVisibility(View.GONE);
        }
    }
}
