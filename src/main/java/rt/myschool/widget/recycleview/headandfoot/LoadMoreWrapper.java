/*
 * Adds one footer row after another adapter's rows when a load-more view is set. Positions below
 * the wrapped count go straight to the wrapped adapter. The footer sits at the position equal to
 * that count and has its own view type. Each time the footer is bound, a posted task asks the
 * OnLoadMoreListener for more. Span settings make the footer take a full grid or staggered-grid
 * line.
 */
package rt.myschool.widget.recycleview.headandfoot;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter (of items T) and adds a "loading more" footer after its rows. Each time the footer comes into
 * view (the list was scrolled to its end) the OnLoadMoreListener is asked for more. The footer
 * takes a whole line in grid layouts.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The wrapped adapter must not use this view type, or its rows would be built as the footer.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter innerAdapter;
    /**
     * Null means no footer: the count then equals the wrapped count.
     */
    private View loadMoreView;
    private OnLoadMoreListener onLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    private boolean hasLoadMore() {
        return loadMoreView != null;
    }

    private boolean isLoadMorePosition(int position) {
        // Example: with 10 wrapped rows and a footer, position 10 is the footer and the total
        // count is 11.
        return hasLoadMore() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // A view can have only one parent, so the footer is taken out of its old parent before
            // a new holder wraps it.
            if (loadMoreView.getParent() != null) {
                ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
            }
            // Layout params already on the view are kept; only a view without any gets full width
            // and wrapped height.
            if (loadMoreView.getLayoutParams() == null) {
                loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
            // asked after this layout pass, so that the listener may change the list at once
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the task runs, so one set in the meantime is the
                    // one asked.
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The footer adds exactly one row only while a load-more view is set.
        return innerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // The footer comes after all wrapped rows, so the old lookup gets positions without
            // any shift.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isLoadMorePosition(position)) {
                        return grid.getSpanCount();
                    }
                    return inner != null ? inner.getSpanSize(position) : 1;
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Staggered grids set span per view, so the footer is marked full span as it attaches.
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    /**
     * Called on the footer view's UI thread through its posted task, once per bind of the footer.
     */
    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
