/*
 * Binds notification rows. Every row gets a time text from TimeData based on createTime, plus the
 * avatar image and the nickname. A row whose msgType is "comment" shows the comment text and hides
 * the like icon. Any other type shows the like icon and hides the text.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banji.circleNotifyEntity;
import rt.myschool.utils.TimeData;

public class RecycleView_MessageAdapter extends BaseRecycleViewAdapter_T<circleNotifyEntity.DataBean> {


    public RecycleView_MessageAdapter(Context context, int layoutId, List<circleNotifyEntity.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, circleNotifyEntity.DataBean datas) {
        // createTime is passed to Date as milliseconds since the epoch.
        holder.setText(R.id.create_time, TimeData.getTimeFormatText(new Date(datas.getCreateTime())));
        String type = datas.getMsgType();
        ImageView iv_like = (ImageView) holder.setViewBind(R.id.iv_like);
        TextView tv_content = (TextView) holder.setViewBind(R.id.content);
        // msgType must not be null, or equals throws NullPointerException. Each branch sets both
        // views' visibility, so a reused row does not keep the previous row's state.
        if (type.equals("comment")) {     //评论
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(datas.getCommentText());
            iv_like.setVisibility(View.GONE);
        } else {
            iv_like.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        }
        holder.setImageLoader(R.id.avatarImg, datas.getAvatarImg());
        holder.setText(R.id.user_name, datas.getNickName());
    }
}
