/*
 * newInstance stores the picture addresses in the arguments, and onCreateView reads them once. It
 * builds a heading and a three-column RecyclerView whose adapter makes a cropped ImageView of
 * fixed height for each cell. Each address is loaded with ImageLoaderUtils.getGlideImage. A tap
 * posts the tapped address first and dismisses after.
 */
package rt.myschool.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import rt.myschool.R;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.widget.dialog.event.DialogShareDismissEvent;

/**
 * Shows the pictures found on a shared page, three to a row; the one tapped becomes the cover
 * (posted as DialogShareDismissEvent) and the dialog closes.
 */
public class ShareReceiveDialog extends DialogFragment {
    private static final String IMAGES = "images";

    public static ShareReceiveDialog newInstance(ArrayList<String> images) {
        ShareReceiveDialog dialog = new ShareReceiveDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(IMAGES, images);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Final so that the adapter methods, which run after onCreateView returns, read this same
        // list. It is null if newInstance got null, and getItemCount then gives an empty grid.
        final ArrayList<String> images = getArguments().getStringArrayList(IMAGES);
        LinearLayout box = DialogViews.box(getActivity());
        box.addView(DialogViews.text(getActivity(), getString(R.string.widget_choose_cover), 17));
        RecyclerView grid = new RecyclerView(getActivity());
        grid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Computed once for all cells. Every cell gets this height, while its width comes from its
        // column.
        final int size = DialogViews.dp(getActivity(), 90);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The MATCH_PARENT width fills a third of the row. The fixed height together with
                // CENTER_CROP gives every cell the same shape, whatever the picture's size.
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                int pad = DialogViews.dp(parent.getContext(), 2);
                imageView.setPadding(pad, pad, pad, pad);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and no
                // extra fields are needed here.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ImageLoaderUtils.getGlideImage(getActivity(), images.get(position), (ImageView) holder.itemView);
                // Each bind sets a new listener, which replaces the one left from the cell's
                // previous position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder when the tap happens, not taken
                        // from the bound position, so the address matches the cell as it is now.
                        EventBus.getDefault().post(new DialogShareDismissEvent(images.get(holder.getAdapterPosition())));
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return images == null ? 0 : images.size();
            }
        });
        // Weight 1 lets the grid take only the room left in the box, so a long list of pictures
        // scrolls inside the dialog.
        box.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return box;
    }
}
