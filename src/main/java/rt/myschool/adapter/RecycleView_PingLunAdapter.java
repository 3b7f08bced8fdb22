/*
 * Binds rows telling the user who commented on or liked their posts, showing the commenter's name,
 * avatar, comment text, an action line and a relative time.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.chat.PingLunBean;
import rt.myschool.utils.TimeData;

/**
 * description:评论和我适配器
 */

public class RecycleView_PingLunAdapter extends  BaseRecycleViewAdapter_T<PingLunBean.DataBean> {

    /**
     * Any value other than 1 produces the like wording.
     */
    private int type; //1   评论   2  赞

    public RecycleView_PingLunAdapter(Context context, int layoutId, List<PingLunBean.DataBean> datas, int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, PingLunBean.DataBean bean) {
        String createUserName = bean.getCommentUser();
        holder.setText(R.id.tv_name,createUserName);
        holder.setImageLoader(R.id.iv_head,bean.getAvatarImg());
        holder.setText(R.id.tv_value,bean.getCommentText());
        String title = "";
        String getNewsStyleTypeStr = bean.getNewsStyleTypeStr();
        // The action line is the fixed phrase plus the post type text from the bean.
        title =  type == 1?"评论了您发布的" + getNewsStyleTypeStr:"赞了您发布的" + getNewsStyleTypeStr ;
        holder.setText(R.id.tv_explain,title);
        String creattime = bean.getCommentTime();
        // commentTime is millisecond epoch text; a non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        Long valueTime = Long.valueOf(creattime);
        Date date=new Date(valueTime);
        String str=TimeData.getTimeFormatText(date);
        holder.setText(R.id.tv_time,str);
    }
}
