/*
 * Lists users from a ReadWorkBean's no-read list, each row with a picture and a nickname. Row
 * clicks come from the base adapter.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.fabu.ReadWorkBean;

/**
 * 未读的人
 */
public class RecycleView_NoReadPersonAdapter extends BaseRecycleViewAdapter_T<ReadWorkBean.NoReadUserListBean> {

    public RecycleView_NoReadPersonAdapter(Context context, int layoutId, List<ReadWorkBean.NoReadUserListBean> data) {
        super(context, layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, ReadWorkBean.NoReadUserListBean noReadUserListBean) {
        String avatarImg = noReadUserListBean.getAvatarImg();
        // An empty or null avatar path shows the family icon. A non-empty one goes through the
        // plain image loader, not the head loader.
        if (!TextUtils.isEmpty(avatarImg)) {
            holder.setImageLoader(R.id.iv_bookgriend_headpic, avatarImg);
        } else {
            holder.setImageResource(R.id.iv_bookgriend_headpic, R.mipmap.rt_family_icon);
        }
        holder.setText(R.id.tv_bookgriend_name, noReadUserListBean.getNickName());

    }
}
