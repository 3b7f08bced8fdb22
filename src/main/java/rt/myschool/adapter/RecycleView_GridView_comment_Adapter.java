/*
 * Renders the image list of a single shop review as a grid and reports which image was tapped.
 * Each inflated cell gets this adapter as its click listener. Binding loads the image for the
 * entry's path and sets the position as the cell's tag. A click converts the tag into a position,
 * fetches that entry and calls the registered OnItemOnClickListener. The review adapter in this
 * package builds one of these per row and relays its clicks further up.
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
import rt.myschool.bean.huodong.ShopAllBean;
import rt.myschool.service.serviceutil.ImageLoadUtil;

public class RecycleView_GridView_comment_Adapter extends BaseRecycleViewAdapter_Complex
                                                  implements View.OnClickListener {
    private Context mContext;
    /**
     * The same list reference that was passed to the base class, indexed by position below.
     */
    List<ShopAllBean.ReviewListBean.ImgUrlListBean> datas ;
    private LayoutInflater inflater;
    private View view;
    private OnItemOnClickListener onItemOnClickListener = null;

    public RecycleView_GridView_comment_Adapter(Context context, List<ShopAllBean.ReviewListBean.ImgUrlListBean> datas){
        super(context,datas);
        this.mContext = context;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
    }
    /**
     * Replaces any earlier listener. Only one listener is held at a time.
     */
    public void setOnItemClicklistener(OnItemOnClickListener clicklistener){
        this.onItemOnClickListener=clicklistener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view =  inflater.inflate(R.layout.item_comment_img, parent, false);
        MyViewHold viewHold=new MyViewHold(view);
        // All cells share this click handler, so identification relies on the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return viewHold;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHold viewHold= (MyViewHold) holder;
        String atachName = datas.get(position).getPathName();
        ImageLoadUtil.ImageLoad(mContext,atachName,((MyViewHold) holder).iv_image);
        // For example, binding the first image tags its cell 0, so tapping it reports position 0
        // and datas.get(0).
        viewHold.itemView.setTag(position);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
        if(onItemOnClickListener != null){
            // The tag is cast back to int for both the reported position and the lookup, so the
            // listener receives the entry bound at that position.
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
