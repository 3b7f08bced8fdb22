package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.PinYinAbstract;

/**
 * List adapter for items sorted by their pinyin letter: each run of items with the same first
 * letter gets a sticky letter header, and getPositionForSection finds where a letter starts.
 */
public abstract class BaseRecycleViewAdapter_PY<T extends PinYinAbstract> extends RecyclerView.Adapter<BaseViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListner onItemClickListner;

    public BaseRecycleViewAdapter_PY(Context context, int layoutId, List<T> datas) {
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
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClickListner(v, position, mDatas.get(position));
                }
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

    /** First letter of the item's pinyin, upper case; '#' when it has none. */
    private char sectionOf(int position) {
        String pinyin = mDatas.get(position).getPinyin();
        return TextUtils.isEmpty(pinyin) ? '#' : Character.toUpperCase(pinyin.charAt(0));
    }

    /** Position of the first item under the letter, or -1 when no item has it. */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (sectionOf(i) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        return sectionOf(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rt_list_pinyin_head, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView head = (TextView) holder.itemView.findViewById(R.id.tv_pinyin_head);
        head.setText(String.valueOf(sectionOf(position)));
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public interface OnItemClickListner {
        void onItemClickListner(View v, int position, Object t);
    }
}
