/*
 * Fills each row of a list of ShenPiBean.DataBean entries with the creator's name, the formatted
 * creation time, the creator's avatar, a type label, the title and an optional top image. convert
 * reads one bean per row and writes through the BaseViewHolder helpers.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.fabu.ShenPiBean;
import rt.myschool.utils.TimeData;

public class RecycleView_DaiShenPiAdapter extends BaseRecycleViewAdapter_T<ShenPiBean.DataBean> {
    public RecycleView_DaiShenPiAdapter(Context context, int layoutId, List<ShenPiBean.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ShenPiBean.DataBean bean) {
        holder.setText(R.id.tv_name, bean.getCreateUserName());

        String createTime = bean.getCreateTime();
        // The raw createTime string goes through TimeData.timeYMDHM, so the row shows that
        // helper's output.
        String timet = TimeData.timeYMDHM(createTime);
        holder.setText(R.id.tv_time, timet);

        // An empty avatar string shows the bundled teacher icon, and getCreateUserImg must be
        // non-null for the equals call.
        if (bean.getCreateUserImg().equals("")) {
            holder.setImageResource(R.id.cir_headpic, R.mipmap.rt_teacher_icon);
        } else {
            holder.setImageLoader(R.id.cir_headpic, bean.getCreateUserImg());
        }
        holder.setText(R.id.tv_leixing, bean.getNewsStyleTypeStr());
        holder.setText(R.id.tv_neirong, bean.getTitle());

        ImageView topview = (ImageView) holder.getView(R.id.iv_topimg);
        // Visibility is set in both branches so a reused row view never keeps the previous bean's
        // image state.
        if (bean.getTitleImgUrl().equals("")) {
            topview.setVisibility(View.GONE);
        } else {
            topview.setVisibility(View.VISIBLE);
            holder.setImageLoader(R.id.iv_topimg, bean.getTitleImgUrl());
        }
    }
}
