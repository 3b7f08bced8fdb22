/*
 * Shows a grid of images attached to an appraisal and passes cell clicks on to a registered item
 * listener. onCreateViewHolder inflates a cell and makes this adapter its click handler.
 * onBindViewHolder loads the picture from the entry's path and stores the adapter position in the
 * cell's tag. onClick reads that tag back to look up the matching entry. The list given to the
 * constructor is held by reference and read on every bind and click.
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
import rt.myschool.bean.wode.AppraiseDetailBean;
import rt.myschool.service.serviceutil.ImageLoadUtil;

public class RecycleView_GridViewMyAppraise_Adapter extends BaseRecycleViewAdapter_Complex
                                                   implements View.OnClickListener {
    private Context mContext;
    /**
     * Kept alongside the base adapter's copy of the reference, because bind and click index into
     * it by position.
     */
    List<AppraiseDetailBean.ImgUrlListBean> datas ;
    private LayoutInflater inflater;
    private View view;
    private OnItemOnClickListener onItemOnClickListener = null;

    public RecycleView_GridViewMyAppraise_Adapter(Context context, List<AppraiseDetailBean.ImgUrlListBean> datas){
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
        // Every cell shares this adapter as its click handler, so onClick can tell cells apart
        // only by the tag set during binding.
        view.setOnClickListener(this);
        return viewHold;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHold viewHold= (MyViewHold) holder;
        String atachName = datas.get(position).getPathName();
        ImageLoadUtil.ImageLoad(mContext,atachName,((MyViewHold) holder).iv_image);
        // The tag is the position at bind time. For example, the third image is tagged 2, and a
        // click on it reports position 2 and datas.get(2).
        viewHold.itemView.setTag(position);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
        // Without a registered listener, clicks are ignored.
        if(onItemOnClickListener != null){
            onItemOnClickListener.onItemClick(view,(int)view.getTag(),(datas.get ((int)view.getTag()-0)));
        }
    }
    class MyViewHold extends RecyclerView.ViewHolder{
        ImageView iv_image;
        public MyViewHold(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so rebinding a recycled cell reuses it.
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
