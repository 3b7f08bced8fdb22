package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import rt.myschool.service.serviceutil.ImageLoadUtil;

/**
 * Row holder of the list adapters: looks each child view up once and keeps it by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /** The row's child view of that id, typed as the caller needs it. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /** Same view as getView; callers use it to cast the view or set its listeners. */
    public <T extends View> T setViewBind(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    /** Loads a picture with Glide; a path without "http" gets Constant.IMG_BASE_URL in front. */
    public void setImageLoader(int viewId, String url) {
        ImageLoadUtil.ImageLoad(mContext, url, (ImageView) getView(viewId));
    }

    /** As setImageLoader, with the head placeholder. */
    public void setHeadImageLoader(int viewId, String url) {
        ImageLoadUtil.headImageLoad(mContext, url, (ImageView) getView(viewId));
    }

    public View setViewVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return view;
    }

    public void setCheckBox(int viewId, boolean checked) {
        ((CheckBox) getView(viewId)).setChecked(checked);
    }

    public void setCheckBoxVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setBottonOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    /** A nested picture grid of three columns. */
    public void setRecycleView(int viewId, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) getView(viewId);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /** A nested horizontal strip of spanCount rows. */
    public void setStaggeredRecycleView(int viewId, RecyclerView.Adapter adapter, int spanCount) {
        RecyclerView recyclerView = (RecyclerView) getView(viewId);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
