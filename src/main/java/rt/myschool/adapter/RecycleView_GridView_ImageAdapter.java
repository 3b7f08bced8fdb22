/*
 * Shows a grid of picked images followed by one extra add cell, and reports a tap on any cell's
 * image to an optional listener. getItemCount adds one to the list size. onBindViewHolder draws
 * each ImageItem's bitmap for indices below the size and an add icon for the index equal to it.
 * The index is stored as the image view's tag and read back in onClick, which passes the matching
 * item, or null for the add cell.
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
import rt.myschool.utils.imagelookorbrowse.imageViewer.ImageItem;

public class RecycleView_GridView_ImageAdapter extends BaseRecycleViewAdapter_Complex implements View.OnClickListener{
    private  Context mContext;
    List<ImageItem> datas;
    private View view;
    private LayoutInflater inflater;
    private  MyViewHold viewHold;
    private boolean isDeleteShow=false;
    private OnItemOnClickListener onItemOnClickListener=null;
    public RecycleView_GridView_ImageAdapter(Context context, List<ImageItem> data) {
        super(context,data);
        this.mContext = context;
        this.datas = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add cell: with 3 items there are 4 cells, indices 0 to 2 show
        // bitmaps and index 3 shows the add icon, and an empty list still shows one add cell.
        return datas.size()+1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.list_grideview_image, parent, false);
        viewHold = new MyViewHold(view);
        // The listener goes on the image view rather than on the whole cell, which is why
        // onBindViewHolder tags the image view and onClick switches on R.id.iv_image.
        viewHold. iv_image.setOnClickListener(this);
        return viewHold;
    }
    public  void setIsDeleteShow(boolean isDeleteShow)
    {
        this.isDeleteShow=isDeleteShow;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHold viewHold = (MyViewHold) holder;
        if(position<datas.size())
        {
            ImageItem imageItem= datas.get(position) ;
            viewHold.iv_image.setImageBitmap(imageItem.getBitmap());
        }
        else if(position==datas.size())
        {
            viewHold.iv_image.setImageResource(R.mipmap.icon_add_image);
        }
        viewHold.iv_image.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (onItemOnClickListener != null) {
            switch (view.getId()) {
                case R.id.iv_image:
                    // A tag equal to the list size marks the add cell, which has no item, so null
                    // is passed instead of calling datas.get out of range.
                    if((int)view.getTag()!=datas.size())
                    {
                        onItemOnClickListener.setOnItemClickListener(view, (Integer) view.getTag(), datas.get((Integer) view.getTag()));
                    }else
                    {
                        onItemOnClickListener.setOnItemClickListener(view, (Integer) view.getTag(), null);
                    }
                    break;
            }
        }
    }

    public void setOnItemClicklistener(OnItemOnClickListener clicklistener) {
        onItemOnClickListener = clicklistener;
    }
    class MyViewHold extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public MyViewHold(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    public  interface  OnItemOnClickListener
    {
        /**
         * 点击事件
         *
         * @param view
         * @param position
         * @param object
         */
        void setOnItemClickListener(View view, int position, Object object);
    }
}
