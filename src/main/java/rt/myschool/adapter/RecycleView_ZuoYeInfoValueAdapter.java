/*
 * Shows exactly one of three views per row (text, image or voice), chosen by the bean's value
 * type; only visibility is set here, not the views' contents.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.SendValueBean;

/**
 * 在做作业界面显示各个的类型的控件
 */

public class RecycleView_ZuoYeInfoValueAdapter extends BaseRecycleViewAdapter_T<SendValueBean> {
    private Context context;

    public RecycleView_ZuoYeInfoValueAdapter(Context mContext, int mLayoutId, List<SendValueBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.context=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, SendValueBean bean) {

        // Comparing against the literal first tolerates a null type. A type that matches none of
        // the three leaves every visibility as it was, which on a reused holder means the previous
        // row's choice.
        if ("text".equals(bean.getValue_type())) {
            holder.setViewVisibility(R.id.tv_text,View.VISIBLE);
            holder.setViewVisibility(R.id.iv_image,View.GONE);
            holder.setViewVisibility(R.id.voice,View.GONE);
        } else if ("image".equals(bean.getValue_type())){
            holder.setViewVisibility(R.id.tv_text,View.GONE);
            holder.setViewVisibility(R.id.iv_image,View.VISIBLE);
            holder.setViewVisibility(R.id.voice,View.GONE);
        }else if ("voice".equals(bean.getValue_type())){
            holder.setViewVisibility(R.id.tv_text,View.GONE);
            holder.setViewVisibility(R.id.iv_image,View.GONE);
            holder.setViewVisibility(R.id.voice,View.VISIBLE);
        }
    }



}
