/*
 * Shows a list of class-name strings, each with a remove button, followed by one extra "add" cell
 * at the end. getItemCount and getItemViewType treat the position equal to the list size as the
 * add cell, and onCreateViewHolder inflates the matching layout for each type. Pressing remove on
 * a name row takes the entry out of the list given to the constructor, redraws the whole list,
 * then tells the listener registered through setItemOnCloseListener.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import rt.myschool.R;

//班级管理
public class Recycle_Work_ClassAdapter extends RecyclerView.Adapter<Recycle_Work_ClassAdapter.PhotoViewHolder> {
    public static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * The constructor replaces this empty list, so the adapter always works on the caller's list.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();

    private OnCloseListener listener;

    public Recycle_Work_ClassAdapter(Context mContext, ArrayList<String> paths) {
        // Keeps the caller's own list object rather than a copy, so removals made here are visible
        // to the caller, and items the caller adds appear after the next notify call.
        this.photoPaths = paths;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public Recycle_Work_ClassAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //带删除按钮
        View itemView = null;
        // Any view type other than the two constants leaves itemView null.
        switch (viewType) {
            case TYPE_ADD:
                itemView = inflater.inflate(R.layout.item_work_add, parent, false);
                break;
            case TYPE_PHOTO:
                itemView = inflater.inflate(R.layout.item_work_fir_class, parent, false);
                break;
        }
        return new Recycle_Work_ClassAdapter.PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Recycle_Work_ClassAdapter.PhotoViewHolder holder, final int position) {
        //带删除按钮
        if (getItemViewType(position) == TYPE_PHOTO) {
            holder.tvClassName.setText((photoPaths.get(position)));
            holder.iVclose.setVisibility(View.VISIBLE);
            holder.iVclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when the row was bound; notifyDataSetChanged then
                    // rebinds every row so later rows pick up their shifted positions.
                    photoPaths.remove(position);
                    notifyDataSetChanged();
                    // The listener is called after removal and gets the index the item had before
                    // it was removed; with no listener set, the item is still removed.
                    if (listener != null)
                        listener.onClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the trailing add cell, e.g. 3 names give 4 items:
        // positions 0–2 are names and 3 is the add cell.
        return photoPaths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list gives a single item at position 0, which equals the size 0 and so is the
        // add cell.
        return position == photoPaths.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private TextView tvClassName;

        private ImageView iVclose;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            tvClassName = itemView.findViewById(R.id.tv_classname);
            iVclose = itemView.findViewById(R.id.iv_remove);
        }
    }

    //带删除按钮
    public interface OnCloseListener {
        void onClick(View view, int position);
    }

    public void setItemOnCloseListener(OnCloseListener itemOnCloseListener) {
        this.listener = itemOnCloseListener;
    }
}
