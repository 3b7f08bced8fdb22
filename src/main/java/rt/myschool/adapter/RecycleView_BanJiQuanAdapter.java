/*
 * Lists the class circles (班级圈) the user follows. The type string given at construction picks the
 * layout for every row: "share" shows the share layout, and anything else shows the full layout
 * with counts, the newest post and its time. Each bind also builds a nested adapter over the
 * recent member avatars and attaches it to head_rcv. Avatar clicks from that adapter go to the
 * single listener set through setImageOnItemClick, which is read at click time, so it may be set
 * after the adapter is created.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Date;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.bean.banji.MyAttentionBean;
import rt.myschool.utils.TimeData;

public class RecycleView_BanJiQuanAdapter extends BaseRecycleViewAdapter_T<MyAttentionBean.DataBean> {


    private OnItemOnClickListener_delete onItemOnClickListener = null;

    private Context context;
    /**
     * Compared with equals in every bind, so it must be non-null.
     */
    private String type;

    public RecycleView_BanJiQuanAdapter(Context mContext, int mLayoutResId, List<MyAttentionBean.DataBean> mDatas, String type) {
        super(mContext, mLayoutResId, mDatas);
        this.context = mContext;
        this.type = type;

    }
    @Override
    protected void convert(BaseViewHolder holder, final int position, final MyAttentionBean.DataBean bean) {

        LinearLayout ll_share_banjiquan = (LinearLayout) holder.getView(R.id.ll_share_banjiquan);
        LinearLayout ll_banjiquan = (LinearLayout) holder.getView(R.id.ll_banjiquan);

        holder.setText(R.id.tv_banjiquan,bean.getCommunityName());//班级圈名称

        // Both layouts are set on each bind because recycled rows would otherwise keep the other
        // mode's visibility.
        if (type.equals("share")){
            ll_share_banjiquan.setVisibility(View.VISIBLE);
            ll_banjiquan.setVisibility(View.GONE);
        }else {
            ll_share_banjiquan.setVisibility(View.GONE);
            ll_banjiquan.setVisibility(View.VISIBLE);
        }





        // The community name goes into three text views, tv_banjiquan, tv_class and tv_classname,
        // so whichever layout is visible shows it.
        holder.setText(R.id.tv_class,bean.getCommunityName()); //班级名
        holder.setText(R.id.tv_classname,bean.getCommunityName()); //班级名
        holder.setText(R.id.tv_today_new,"今日"+bean.getTodayPostCount()); //今日新贴数
        holder.setText(R.id.tv_new_content,bean.getNewestPostContent()); //最新贴
        holder.setText(R.id.tv_comnum,bean.getTodayCommentCount()); //今日评论数


        holder.setText(R.id.tv_peoplenum,bean.getCommunityUserCount()); // 班级圈成员

        String newestPostTime = bean.getNewestPostTime();


        // An empty string means there is no newest post and the time view is left blank. Otherwise
        // the value is parsed as epoch milliseconds and turned into display text by
        // TimeData.getTimeFormatText.
        if (newestPostTime.equals("")){
            holder.setText(R.id.tv_time,newestPostTime); //最新动态时间
        }else {
            Long aLong = Long.valueOf(newestPostTime);
            Date date = new Date(aLong);
            String timeFormatText = TimeData.getTimeFormatText(date);
            holder.setText(R.id.tv_time,timeFormatText); //最新动态时间
        }


        List<String> newestUseaAvatarImgs1 = bean.getNewestUseaAvatarImgs();

        // A fresh avatar adapter is built for each bind from this row's avatar URL list.
        RecycleView_GridView_banjiquan_Adapter recycleView_classImg_Adapter = new RecycleView_GridView_banjiquan_Adapter(context,newestUseaAvatarImgs1);
        recycleView_classImg_Adapter.setOnItemClicklistener(new OnItemOnClickListener_delete() {
            @Override
            public void onItemClick(View v, int position, Object mData) {
                // The position passed on is the avatar's index inside the nested grid, not the
                // outer row's position.
                if (onItemOnClickListener != null) {
                    onItemOnClickListener.onItemClick(v, position, mData);
                }
            }

            // Delete clicks from the avatar grid are received and dropped.
            @Override
            public void onDeleteClick(int position, Object mData) {

            }
        });

        holder.setStaggeredRecycleView(R.id.head_rcv,recycleView_classImg_Adapter,1);
    }

    /**
     * 图片点击事件
     */
    public void setImageOnItemClick(OnItemOnClickListener_delete onItemOnClickListener) {
        // Replaces any earlier listener; while it is null, avatar clicks are ignored.
        this.onItemOnClickListener = onItemOnClickListener;
    }

}
