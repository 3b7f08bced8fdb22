package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 数据与视图分离-列表型adapter, one row layout for every item.
 * Subclasses fill a row in convert(); a row click reports the position in the list and its item.
 */
public abstract class BaseRecycleViewAdapter_T<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListner onItemClickListner;
    private OnItemHaveHeadClickListner onItemHaveHeadClickListner;
    private OnItemLongClickListner onItemLongClickListner;

    public BaseRecycleViewAdapter_T(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    protected abstract void convert(BaseViewHolder holder, int position, T t);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The row listeners are set before convert, so a subclass may still replace them there.
        // position is the index in mDatas even when a header wrapper sits around this adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClickListner(v, position, mDatas.get(position));
                }
                if (onItemHaveHeadClickListner != null) {
                    onItemHaveHeadClickListner.OnItemHaveHeadClickListner(v, position, mDatas.get(position));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListner != null) {
                    onItemLongClickListner.onItemLongClickListner(v, position);
                    return true;
                }
                return false;
            }
        });
        convert(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Shows the given list from now on (it may be the list already shown). */
    public void updaterall(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setOnItemHaveHeadClickListner(OnItemHaveHeadClickListner onItemHaveHeadClickListner) {
        this.onItemHaveHeadClickListner = onItemHaveHeadClickListner;
    }

    public void setOnItemLongClickListner(OnItemLongClickListner onItemLongClickListner) {
        this.onItemLongClickListner = onItemLongClickListner;
    }

    public interface OnItemClickListner {
        void onItemClickListner(View v, int position, Object t);
    }

    /** For a list shown under a header row; the position still counts items only. */
    public interface OnItemHaveHeadClickListner {
        void OnItemHaveHeadClickListner(View v, int position, Object t);
    }

    public interface OnItemLongClickListner {
        void onItemLongClickListner(View v, int position);
    }
}
