/*
 * Shows a grid of round avatar images, one for each URL string in the data list, each loaded into
 * a CircleImageView through ImageLoaderUtils.getGlideImage. A tap on a cell calls an optional
 * listener with the cell's index and the URL at that index. The index comes from the tag set in
 * onBindViewHolder.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.utils.ImageLoaderUtils;
import rt.myschool.widget.CircleImageView;

public class RecycleView_GridView_banjiquan_Adapter extends BaseRecycleViewAdapter_Complex implements View.OnClickListener{
    private  Context mContext;
    List<String> datas;
    private View view;
    private LayoutInflater inflater;
    /**
     * Null until setOnItemClicklistener is called, and onClick does nothing while it is null.
     */
    private OnItemOnClickListener_delete onItemOnClickListener=null;
    public RecycleView_GridView_banjiquan_Adapter(Context context, List<String> data) {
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
        view = inflater.inflate(R.layout.rt_item_banjiquan_headpic, parent, false);
        MyViewHold viewHold = new MyViewHold(view);
        view.setOnClickListener(this);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final  MyViewHold viewHold = (MyViewHold) holder;
        String picUrl=datas.get(position);
        CircleImageView iv_image=((MyViewHold) holder).iv_image;
        // Each bind requests the image for the URL at this position into the cell's circular view.
        ImageLoaderUtils.getGlideImage(mContext,picUrl,iv_image);
        // The tag is the position at bind time and onClick uses it to index datas, so the list
        // must not shrink without a rebind or datas.get can go out of range.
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
        CircleImageView iv_image;

        public MyViewHold(View itemView) {
            super(itemView);
            iv_image = (CircleImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
