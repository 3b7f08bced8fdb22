/*
 * Shows a list of photo paths in a RecyclerView, followed by one extra "add" cell at the end.
 * getItemCount reports one more item than the list size, and getItemViewType picks the add layout
 * for the slot just past the last path. onCreateViewHolder and onBindViewHolder then inflate and
 * fill the matching cell kind. Paths starting with "http" load through ImageLoaderUtils, and other
 * paths are read as local files through Glide. Taps on a photo or on the add cell go to the item
 * listener, and taps on the delete icon go to the clean listener, each with the position the row
 * was bound at.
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

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

import rt.myschool.R;
import rt.myschool.utils.ImageLoaderUtils;

public class BrandPhotoAdapter extends RecyclerView.Adapter<BrandPhotoAdapter.PhotoViewHolder> {

    /**
     * The constructor stores the caller's list object itself, so once the adapter is notified,
     * paths added to or removed from that list change what is shown.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;

    public static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;
    /**
     * Upper bound on the reported item count, with the add cell counted.
     */
    public final static int MAX = 100000;//最多图片数量

    public BrandPhotoAdapter(Context mContext, ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Optional; every click handler checks it for null, so taps do nothing until a listener is
     * set.
     */
    private OnItemListener OnItemListener = null;

    public void setOnItemListener(OnItemListener OnItemListener) {
        this.OnItemListener = OnItemListener;
    }
    private OnCleanListener OnCleanListener = null;

    public void setOnCleanListener(OnCleanListener OnCleanListener) {
        this.OnCleanListener = OnCleanListener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // getItemViewType returns only TYPE_ADD or TYPE_PHOTO, so one of these two layouts is
        // inflated.
        View itemView = null;
        switch (viewType) {
            case TYPE_ADD:
                itemView = inflater.inflate(R.layout.item_class_brand_add, parent, false);
                break;
            case TYPE_PHOTO:
                itemView = inflater.inflate(R.layout.item_class_brand_photo, parent, false);
                break;
        }
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ADD://添加图标
                // The add cell reports its own position, which equals photoPaths.size(), so the
                // listener can tell it apart from a photo tap.
                holder.vAdd.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (OnItemListener!=null){
                            OnItemListener.OnItemClick(arg0,position);
                        }
                    }
                });
                break;
            case TYPE_PHOTO://图片
                // Network URLs go through ImageLoaderUtils, and the delete icon's visibility is
                // left unchanged on that branch.
                if (photoPaths.get(position).startsWith("http")){ // 网络图片
                    ImageLoaderUtils.getGlideImage(mContext,photoPaths.get(position),holder.ivPhoto);
                }else {
                    Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
                    // Glide is started only when AndroidLifecycleUtils says the view's context can
                    // still load images; otherwise the view keeps what it showed before.
                    boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext());
                    // The delete icon is made visible here, for local files.
                    holder.vClean.setVisibility(View.VISIBLE);
                    if (canLoadImage) {
                        // thumbnail(0.1f) shows a tenth-size image first, the placeholder shows
                        // until loading ends, and the broken-image icon replaces it if loading
                        // fails.
                        Glide.with(mContext)
                                .load(uri)
                                .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                                .error(R.drawable.__picker_ic_broken_image_black_48dp)
                                .dontAnimate()
                                .thumbnail(0.1f)
                                .into(holder.ivPhoto);
                    }
                }

                // Both photo handlers pass the position captured when this row was bound.
                holder.vClean.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (OnCleanListener!=null){
                            OnCleanListener.OnCleanClick(v,position);
                        }
                    }
                });
                holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (OnItemListener!=null){
                            OnItemListener.OnItemClick(v,position);
                        }
                    }
                });

                break;
        }
    }

    public int getItemCount() {//多返回一个，用来展示添加按钮
        // Example: three paths give a count of 4, with positions 0 to 2 as photos and position 3
        // as the add cell.
        int count = photoPaths.size() + 1;
        // With MAX or more paths the count is held at MAX, so no position reaches
        // photoPaths.size() and the add cell is no longer shown.
        if (count > MAX) {
            count = MAX;
        }
        return count;
    }

    public int getItemViewType(int position) {
        //如果没有达到最大图片数，且 position 等于 photoPaths.size()，就展示添加按钮
        return (position == photoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    /**
     * onBindViewHolder uses only vAdd for the add cell, and only ivPhoto and vClean for photo
     * cells.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView vClean;
        private ImageView vAdd;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vClean = (ImageView) itemView.findViewById(R.id.v_clean);
            vAdd = (ImageView) itemView.findViewById(R.id.iv_add);

        }
    }

    /**
     * item点击事件
     */
    public interface OnItemListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Receives the delete-icon tap with the bound position; the adapter does not remove the path
     * itself.
     */
    public interface OnCleanListener {
        void OnCleanClick(View view, int position);
    }

}
