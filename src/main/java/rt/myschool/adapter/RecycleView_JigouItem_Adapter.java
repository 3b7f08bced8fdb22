/*
 * A plain RecyclerView adapter that shows course titles, one TextView per row inflated from
 * rt_item_jigou_seconditem. Once the list holds more than three entries, it shows at most
 * itemCount rows. Each ViewHolder records its adapter position at bind time and sends clicks and
 * long clicks on the whole row to the single OnRecyclerViewListener, if one is set. addItemNum
 * changes the cap, and updaterall swaps in a new list and refreshes all rows.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;

public class RecycleView_JigouItem_Adapter extends RecyclerView.Adapter<RecycleView_JigouItem_Adapter.ViewHolder> {

    //上下文
    private Context mContext;
    //数据集合
    private List<Object> mDataList;

    /**
     * Row cap used by getItemCount, and only when the list holds more than 3 entries.
     */
    private int itemCount = 3;
    //事件的监听回调
    private RecycleView_JigouItem_Adapter.OnRecyclerViewListener onRecyclerViewListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        /**
         * Filled in by onBindViewHolder and handed to the listener on click and long click.
         */
        public int vhPosition;
        private final TextView tv_kecheng;
        private final TextView tv_free;


        public ViewHolder(LinearLayout itemView) {
            super(itemView);
            tv_kecheng = (TextView) itemView.findViewById(R.id.kecheng);
            tv_free = (TextView) itemView.findViewById(R.id.free);
            //注册点击事件
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        //点击事件监听
        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {

                onRecyclerViewListener.onItemClick(vhPosition);
            }
        }

        //长按监听
        @Override
        public boolean onLongClick(View v) {

            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemLongClick(vhPosition);

            }
            // The listener's own return value is dropped. Returning false leaves the long press
            // unconsumed, so Android also delivers onClick when the finger lifts.
            return false;
        }
    }


    //创造函数，把传递进来的值赋值给全局变量
    public RecycleView_JigouItem_Adapter(Context mContext, List<Object> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    //recycleview创建Viewholder的函数
    @Override
    public RecycleView_JigouItem_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过LayoutInflater把引入文件变成一个view
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.rt_item_jigou_seconditem, parent, false);
        //实例化viewholder
        return new RecycleView_JigouItem_Adapter.ViewHolder(v);
    }

    //viewbind
    @Override
    public void onBindViewHolder(final RecycleView_JigouItem_Adapter.ViewHolder holder, int position) {

        // The position is stored at bind time, so a click reports where the row was when it was
        // last bound.
        holder.vhPosition = holder.getAdapterPosition();

        // Every element must be a String, or this cast throws ClassCastException. tv_free is not
        // set here.
        holder.tv_kecheng.setText((String) mDataList.get(position));
    }

    //计算长度大小

    @Override
    public int getItemCount() {

        // With 8 entries and itemCount 3, min(3, 8) gives 3 rows. With 2 entries, 2 rows. After
        // addItemNum(10) with 8 entries, 8 rows. With 3 or fewer entries, the cap is skipped, so
        // addItemNum(1) still shows 3 of 3.
        return (mDataList.size() > 3 )? Math.min(itemCount, mDataList.size()) : mDataList.size();

    }

    public void setOnRecyclerViewListener(RecycleView_JigouItem_Adapter.OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    //设置监听
    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

    public void addItemNum(int number) {
        // No notify call is made here, so a new cap appears the next time the adapter refreshes,
        // for example through updaterall.
        this.itemCount = number;
    }

    //数据更新
    public void updaterall(List<Object> mDataList) {
        this.mDataList =mDataList;
        notifyDataSetChanged();
    }
}
