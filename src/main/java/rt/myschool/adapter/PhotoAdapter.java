/*
 * Shows the photos picked for a post as a grid of cells, with one more cell at the end that shows
 * the add icon while fewer than MAX are picked. Each photo path is loaded from local storage with
 * Glide. getItemViewType marks the extra cell by its position being equal to the list size, and
 * onBindViewHolder picks what to draw by that type. The list is kept as given and read on every
 * count and bind, so changes to it show once the adapter is notified.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import rt.myschool.R;

/**
 * The photos picked for a post, then one "add" cell (view type 1) while fewer than MAX are picked.
 * Clicks are handled by the screen through RecyclerItemClickListener.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;
    /** The picker lets a post have at most nine photos. */
    public static final int MAX = 9;

    private final ArrayList<String> photoPaths;
    private final Context mContext;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.mContext = context;
        this.photoPaths = photoPaths;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rt_item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivPhoto.setImageResource(R.mipmap.icon_add_image);
        } else {
            // Paths are local files, turned into a file Uri; the stub image shows while loading
            // and again if loading fails.
            Glide.with(mContext).load(Uri.fromFile(new File(photoPaths.get(position))))
                    .centerCrop().placeholder(R.mipmap.icon_stub).error(R.mipmap.icon_stub).into(holder.ivPhoto);
        }
    }

    @Override
    public int getItemCount() {
        // With 3 paths the count is 4: three photos plus the add cell. With 9 or more paths it
        // stays at 9, so no add cell appears and only the first nine paths show.
        return photoPaths.size() < MAX ? photoPaths.size() + 1 : MAX;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last path is the add cell. When the count is capped at
        // MAX, that position is never reached.
        return position == photoPaths.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }
}
