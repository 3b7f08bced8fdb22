/*
 * Shows the images attached to one shop comment as a grid and forwards cell clicks to an item
 * listener. Cells are inflated with this adapter as their shared click handler. Binding loads each
 * picture from its entry's path and tags the cell view with its position. onClick turns that tag
 * back into a position and list entry. The adapter reads the constructor's list by reference on
 * each bind and click, so the caller's list must stay in step with what is displayed.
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
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener;
import rt.myschool.bean.huodong.ShopComment;
import rt.myschool.service.serviceutil.ImageLoadUtil;

public class RecycleView_GridView_Allcomment_Adapter extends BaseRecycleViewAdapter_Complex
                                                     implements View.OnClickListener {
    private Context mContext;
    /**
     * Read directly by position in onBindViewHolder and onClick.
     */
    List<ShopComment.ImgUrlListBean> datas ;
    private LayoutInflater inflater;
    private View view;
    private OnItemOnClickListener onItemOnClickListener = null;

    public RecycleView_GridView_Allcomment_Adapter(Context context, List<ShopComment.ImgUrlListBean> datas){
        super(context,datas);
        this.mContext = context;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
    }
    public void setOnItemClicklistener(OnItemOnClickListener clicklistener){
        this.onItemOnClickListener=clicklistener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view =  inflater.inflate(R.layout.item_comment_img, parent, false);
        MyViewHold viewHold=new MyViewHold(view);
        // A single handler serves all cells. The position comes from the tag, not from the view,
        // so this works for recycled cells too.
        view.setOnClickListener(this);
        return viewHold;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHold viewHold= (MyViewHold) holder;
        String atachName = datas.get(position).getPathName();
        ImageLoadUtil.ImageLoad(mContext,atachName,((MyViewHold) holder).iv_image);
        // Re-tagging on every bind keeps a recycled cell's tag equal to the entry it now shows,
        // for example position 4 after it has scrolled to the fifth image.
        viewHold.itemView.setTag(position);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
        // The listener is read at click time, so it can be set after the grid is shown.
        if(onItemOnClickListener != null){
            // Hands the clicked view, its tagged position and the entry at that position to the
            // listener as an Object.
            onItemOnClickListener.onItemClick(view,(int)view.getTag(),(datas.get ((int)view.getTag()-0)));
        }
    }
    class MyViewHold extends RecyclerView.ViewHolder{
        ImageView iv_image;
        public MyViewHold(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
