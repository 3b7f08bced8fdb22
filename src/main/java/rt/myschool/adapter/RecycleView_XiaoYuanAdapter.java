/*
 * Binds each AllListBean.DataBean to a row with an indented title, the creator name, a time text,
 * an optional thumbnail and a type label. On every bind it also hides tv_ispass and aligns the
 * name view to its parent's left edge.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.AllListBean;
import rt.myschool.utils.TimeData;

public class RecycleView_XiaoYuanAdapter extends BaseRecycleViewAdapter_T<AllListBean.DataBean> {
    private Context context;

    public RecycleView_XiaoYuanAdapter(Context context, int layoutId, List<AllListBean.DataBean> data) {
        super(context, layoutId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, AllListBean.DataBean bean) {


        // The Unicode space escapes in front of the title indent its first line.
        holder.setText(R.id.tv_xioayuan_title,"\u3000\u3000\u3000\u3000\u2000"+bean.getTitle());
        holder.setText(R.id.tv_teacher,bean.getCreateUserName());
        String startTime = bean.getCreateTime();
        // getCreateTime here is a string of epoch milliseconds. Long.valueOf parses it, e.g.
        // "1500000000000", and throws NumberFormatException on an empty or non-numeric string.
        Long aLong = Long.valueOf(startTime);
        Date date = new Date(aLong);
        String str = TimeData.getTimeFormatText(date);
        holder.setText(R.id.tv_time,str);
        String titleImgUrl = bean.getTitleImgUrl();
        ImageView titleimg = (ImageView) holder.getView(R.id.iv_image_one);
        // An empty URL hides the image; otherwise "/file/" becomes "/file_min/" before loading,
        // and the view is shown.
        if(titleImgUrl.equals("")){

            titleimg.setVisibility(View.GONE);
        }else {

            String titleImgUrl_min = titleImgUrl.replace("/file/", "/file_min/");
            holder.setImageLoader(R.id.iv_image_one,titleImgUrl_min);
            titleimg.setVisibility(View.VISIBLE);
        }

        String newsStyleTypeStr = bean.getNewsStyleTypeStr();
        holder.setText(R.id.tv_newtype,newsStyleTypeStr);
        TextView tv_ispass = (TextView) holder.setViewBind(R.id.tv_ispass);
        tv_ispass.setVisibility(View.GONE);
        TextView tv_name = (TextView) holder.setViewBind(R.id.tv_teacher);
        // The cast requires tv_teacher's parent to be a RelativeLayout; adding ALIGN_PARENT_LEFT
        // again on a rebind sets the same rule.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_name.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tv_name.setLayoutParams(lp);

    }
}
