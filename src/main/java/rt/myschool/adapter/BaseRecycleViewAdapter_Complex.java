package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Base of the adapters that build their own rows (several view types, own holders): it keeps the
 * context and the list and counts the items.
 */
public abstract class BaseRecycleViewAdapter_Complex<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;

    public BaseRecycleViewAdapter_Complex(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
