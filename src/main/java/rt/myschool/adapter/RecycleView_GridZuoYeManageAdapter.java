/*
 * Shows a grid of images from a list of path strings: each cell is inflated from
 * rt_item_shenpi_pic and its path is loaded into the iv_shenpi view through
 * ImageLoaderUtils.getGlideImage. A tap on a cell calls an optional listener with the index stored
 * as the cell's tag and the element at that index.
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
import rt.myschool.utils.ImageLoaderUtils;

public class RecycleView_GridZuoYeManageAdapter extends BaseRecycleViewAdapter_Complex implements View.OnClickListener{
    List<Object> datas;
    private  Context mContext;
    private OnItemOnClickListener_delete onItemOnClickListener=null;
    private View view;
    private LayoutInflater inflater;
    /**
     * The raw List parameter is stored as List<Object> with no check, so element types are only
     * enforced when onBindViewHolder casts them.
     */
    public RecycleView_GridZuoYeManageAdapter(Context context, List data) {
        super(context,data);
        this.mContext = context;
        this.datas=data;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClicklistener(OnItemOnClickListener_delete clicklistener) {
        onItemOnClickListener = clicklistener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.rt_item_shenpi_pic, parent, false);
        MyViewHold viewHold = new MyViewHold(view);
        view.setOnClickListener(this);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHold viewHold = (MyViewHold) holder;
        // Every element must be a String, or this cast throws ClassCastException on bind.
        String path=(String) datas.get(position);
        ImageLoaderUtils.getGlideImage(mContext,path,((MyViewHold) holder).iv_image);
        viewHold.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
        if (onItemOnClickListener != null) {
            // The index comes from the tag set at the last bind, so it matches datas only while
            // the list is unchanged since then.
            onItemOnClickListener.onItemClick(view, (Integer) view.getTag(), datas.get((Integer) view.getTag()));
        }
    }
    class MyViewHold extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public MyViewHold(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_shenpi);
        }
    }


}
