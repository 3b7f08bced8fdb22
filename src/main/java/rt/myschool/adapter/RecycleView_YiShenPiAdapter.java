/*
 * Binds one approval item per row: creator name, creation time formatted by TimeData.timeYMDHM,
 * avatar, type label, title and an optional top image.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.fabu.ShenPiBean;
import rt.myschool.utils.TimeData;

public class RecycleView_YiShenPiAdapter extends BaseRecycleViewAdapter_T<ShenPiBean.DataBean>{

    public RecycleView_YiShenPiAdapter(Context mContext, int mLayoutId, List<ShenPiBean.DataBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }
    @Override
    protected void convert(BaseViewHolder holder, final int position, ShenPiBean.DataBean bean) {
        holder.setText(R.id.tv_name,bean.getCreateUserName());
        String s = bean.getCreateTime();
        String timet = TimeData.timeYMDHM(s);
        holder.setText(R.id.tv_time,timet);
        // An empty avatar URL falls back to the bundled teacher icon instead of loading an image.
        if(bean.getCreateUserImg().equals("")){
            holder.setImageResource(R.id.cir_headpic,R.mipmap.rt_teacher_icon);
        }else{
            holder.setImageLoader(R.id.cir_headpic,bean.getCreateUserImg());
        }
        holder.setText(R.id.tv_leixing,bean.getNewsStyleTypeStr());
        // Concatenating with "" turns a null title into the text "null" rather than passing null
        // on.
        holder.setText(R.id.tv_neirong,"" + bean.getTitle());

        ImageView topview= (ImageView) holder.getView(R.id.iv_topimg);
        // Visibility is set in both branches, so a reused row never shows the previous item's
        // image.
        if(bean.getTitleImgUrl().equals("")){
            topview.setVisibility(View.GONE);
        }else{
            topview.setVisibility(View.VISIBLE);
            holder.setImageLoader(R.id.iv_topimg,bean.getTitleImgUrl());
        }
    }

}
