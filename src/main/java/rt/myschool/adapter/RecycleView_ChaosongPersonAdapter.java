/*
 * Shows one row per copied user from shenpiDetaiBean.CopyUsersBean, with the nickname and the
 * avatar.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.fabu.shenpi.shenpiDetaiBean;

public class RecycleView_ChaosongPersonAdapter extends BaseRecycleViewAdapter_T<shenpiDetaiBean.CopyUsersBean> {
    public RecycleView_ChaosongPersonAdapter(Context context, int layoutId, List<shenpiDetaiBean.CopyUsersBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, shenpiDetaiBean.CopyUsersBean bean) {
        holder.setText(R.id.tv_name, bean.getNickName());
        // An empty avatar string shows the bundled teacher icon instead; getAvatarImg is expected
        // to be non-null.
        if (bean.getAvatarImg().equals("")) {
            holder.setImageResource(R.id.cir_headpic, R.mipmap.rt_teacher_icon);
        } else {
            holder.setImageLoader(R.id.cir_headpic, bean.getAvatarImg());
        }
    }
}
