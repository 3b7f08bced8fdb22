/*
 * Shows a grid of cells inflated from rt_list_image, one for each element of the data list, and
 * reports a tap on a cell to an optional listener along with the cell's index and its element.
 * Every cell is bound to the same drawable, so the list only sets how many cells exist and what a
 * tap hands back. The index reaches onClick from onBindViewHolder through the cell's view tag.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;

public class RecycleView_GridView_Adapter extends BaseRecycleViewAdapter_Complex implements View.OnClickListener{
    private  Context mContext;
    List<Object> datas;
    private View view;
    private LayoutInflater inflater;
    /**
     * Null until setOnItemClicklistener is called, and taps are ignored while it is null.
     */
    private OnItemOnClickListener_delete onItemOnClickListener=null;
    public RecycleView_GridView_Adapter(Context context, List<Object> data) {
        super(context,data);
        this.mContext = context;
        this.datas = data;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClicklistener(OnItemOnClickListener_delete clicklistener) {
        onItemOnClickListener = clicklistener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.rt_list_image, parent, false);
        MyViewHold viewHold = new MyViewHold(view);
        view.setOnClickListener(this);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHold viewHold = (MyViewHold) holder;
        ((MyViewHold) holder).iv_image.setImageResource(R.mipmap.xxxxxxx);
        ((MyViewHold) holder).iv_image.setAdjustViewBounds(true);
        // onClick reads this tag back as the index into datas, so the list must be rebound after
        // it changes for a tap to report the right element.
        viewHold.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
        if (onItemOnClickListener != null) {
            onItemOnClickListener.onItemClick(view, (Integer) view.getTag(), datas.get((Integer) view.getTag()));
        }
    }


    class MyViewHold extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public MyViewHold(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
