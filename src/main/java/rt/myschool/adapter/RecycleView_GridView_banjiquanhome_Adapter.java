/*
 * Shows a grid of attachment images, one for each AttachsBean in the data list, loading each
 * through ImageLoaderUtils.getGlideImage from a rewritten form of its path name. A tap on a cell
 * calls an optional listener with the cell's index and the whole AttachsBean at that index, not
 * the rewritten path. The index is read from the tag set at bind time.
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
import rt.myschool.bean.banji.BanJiQuanHomeBean;
import rt.myschool.utils.ImageLoaderUtils;

public class RecycleView_GridView_banjiquanhome_Adapter extends BaseRecycleViewAdapter_Complex implements View.OnClickListener{
    private  Context mContext;
    List<BanJiQuanHomeBean.DataBean.AttachsBean> datas;
    private View view;
    private LayoutInflater inflater;
    private OnItemOnClickListener_delete onItemOnClickListener=null;
    public RecycleView_GridView_banjiquanhome_Adapter(Context context, List<BanJiQuanHomeBean.DataBean.AttachsBean> data) {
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
        view = inflater.inflate(R.layout.rt_item_banjiquanhome_img, parent, false);
        MyViewHold viewHold = new MyViewHold(view);
        view.setOnClickListener(this);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final  MyViewHold viewHold = (MyViewHold) holder;
        String atachName=datas.get(position).getPathName();
        // String.replace swaps every "/file/" segment for "/file_min/", so "a/file/b.jpg" is
        // requested as "a/file_min/b.jpg". A path without "/file/" is used unchanged, and a null
        // path name throws here.
        String atachName2=atachName.replace("/file/","/file_min/");
        ImageLoaderUtils.getGlideImage(mContext, atachName2,((MyViewHold) holder).iv_image);
        viewHold.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
        if (onItemOnClickListener != null) {
            // The listener receives the bean rather than the rewritten path, so the original path
            // name stays available to it.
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
