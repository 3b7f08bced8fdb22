/*
 * Binds each institution row. convert builds a fixed list of eight course titles and sets a
 * three-star rating that can't be clicked. It then fills the row's nested RecyclerView with a
 * RecycleView_JigouItem_Adapter over that list, using a LinearLayoutManager. Tapping any course in
 * the nested list starts KeChengDetailActivity from the stored context. The "more" row is shown or
 * hidden by comparing the list size with 3, the same number of rows the nested adapter shows by
 * default.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.adapter.ClickListenerInterface.OnItemOnClickListener_delete;
import rt.myschool.bean.huodong.JiGouBean;
import rt.myschool.ui.huodong.KeChengDetailActivity;
import rt.myschool.widget.ratingbar.ProperRatingBar;

//类别适配器
public class RecycleView_JiGouAdapter extends BaseRecycleViewAdapter_T<JiGouBean> {
    /**
     * Kept because convert needs it both to build the nested adapter and layout manager and to
     * start the detail activity.
     */
    private Context context;
    private List<JiGouBean> data;

    /**
     * Null until setImageOnItemClick stores a listener.
     */
    private OnItemOnClickListener_delete onItemOnClickListener = null;

    public RecycleView_JiGouAdapter(Context context, int layoutId, List<JiGouBean> data) {
        super(context, layoutId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, int position, JiGouBean jiGouBean) {

        // A new list is made on every bind, and the nested adapter holds onto it. Each row
        // therefore has its own eight titles.
        final ArrayList<Object> kecheng = new ArrayList<>();

        kecheng.clear();
        kecheng.add("1专业少儿拉丁舞 - 6~8岁一对一课程");
        kecheng.add("2专业少儿拉丁舞 - 6~8岁一对一课程");
        kecheng.add("3专业少儿拉丁舞 - 6~8岁一对一课程");
        kecheng.add("4专业少儿拉丁舞 - 6~8岁一对一课程");
        kecheng.add("5专业少儿拉丁舞 - 6~8岁一对一课程");
        kecheng.add("6专业少儿拉丁舞 - 6~8岁一对一课程");
        kecheng.add("7专业少儿拉丁舞 - 6~8岁一对一课程");
        kecheng.add("8专业少儿拉丁舞 - 6~8岁一对一课程");

        ProperRatingBar properRatingBar = (ProperRatingBar)holder.getView(R.id.lowerRatingBar);

        properRatingBar.setRating(3); //星星个数,maxStars需按照layout中的定义个数来对应
        properRatingBar.setClickable(false); //仅仅表示

        // Every bind creates a new nested adapter and layout manager and sets them on the row's
        // RecyclerView, replacing whatever a reused row held before.
        final RecycleView_JigouItem_Adapter adapter = new RecycleView_JigouItem_Adapter(context, kecheng);
        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_rcv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewListener(new RecycleView_JigouItem_Adapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is not passed on, so every course opens the same detail
                // screen.
                context.startActivity(new Intent(context, KeChengDetailActivity.class));

            }

            @Override
            public boolean onItemLongClick(int position) {
                // The nested adapter ignores this return value.
                return false;
            }
        });

        final LinearLayout moreView = (LinearLayout) holder.getView(R.id.chakanmore);

        TextView tv_one = (TextView) holder.getView(R.id.tv_one);
        TextView tv_two = (TextView) holder.getView(R.id.tv_two);
        TextView tv_three = (TextView) holder.getView(R.id.tv_three);
        TextView tv_shou = (TextView) holder.getView(R.id.tv_shou);


        // With eight titles, 8 > 3, so the more row is VISIBLE. A list of three or fewer would
        // hide it, and the nested adapter would then show every entry.
        if (kecheng.size() > 3) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    public void setImageOnItemClick(OnItemOnClickListener_delete onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

}
